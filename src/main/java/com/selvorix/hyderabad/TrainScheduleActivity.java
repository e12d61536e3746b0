/*
 * Presents six route buttons and, on a tap, opens TrainScheduleDetailsActivity for that route.
 * Each listener sends the same three string extras. "Info" names the route table, which the
 * details screen splits on "To" to build its heading. "Column" names the column whose values fill
 * that screen's train list. "TrainName" is passed on again as the "TrainTable" extra to the next
 * screen.
 */
package com.selvorix.hyderabad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

public class TrainScheduleActivity extends Activity {
	Spinner Train_list;
	TextView txt_title_bar;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView, because Android rejects window
		// feature requests once content is set; its layout is then applied with setFeatureInt
		// after the content view.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.train_schedule);
		
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_layout);
		
		txt_title_bar = (TextView) findViewById(R.id.txt_title_bar);
		txt_title_bar.setText(Html
				.fromHtml("Train Schedule"));
		TextView txt=(TextView)findViewById(R.id.txt_citytraintiming_dislaimer);
		// The text goes through Html.fromHtml so that the font tags color the parts of the notice.
		txt.setText(Html.fromHtml("<font color=\"red\"> The information provided here is taken from this Website </font><br/><font color=\"blue\"><a href=\"http://www.mmtstraintimings.in\">(http://www.mmtstraintimings.in)</a></font><font color=\"red\"> on 6th July 2012.This data could have changed,so please cross check before planning.</font>"));
		ImageButton btnf_to_l = (ImageButton) findViewById(R.id.btnf_to_l);
		btnf_to_l.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(TrainScheduleActivity.this, TrainScheduleDetailsActivity.class);
				// The parts before and after "To" become the two halves of the details heading, so
				// "FalaknumaToLingampally" gives "Falaknuma To Lingampally". Each value therefore
				// needs one "To" between two names.
				i.putExtra("Info","FalaknumaToLingampally");
				i.putExtra("Column", "FLlist");
				// Forwarded unchanged, leading space included, as the "TrainTable" extra when the
				// details screen opens the timing screen.
				i.putExtra("TrainName"," FL_Train");
				startActivity(i);

			}
		});
		
		// The remaining buttons follow the same pattern; only the route and its two-letter code in
		// Column and TrainName change.
		ImageButton btnl_to_f = (ImageButton) findViewById(R.id.btnl_to_f);
		btnl_to_f.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(TrainScheduleActivity.this, TrainScheduleDetailsActivity.class);
				i.putExtra("Info","LingampallyToFalaknuma");
				i.putExtra("Column", "LFlist");
				i.putExtra("TrainName"," LF_Train");
				startActivity(i);

			}
		});
		
		ImageButton btnh_to_f = (ImageButton) findViewById(R.id.btnh_to_f);
		btnh_to_f.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(TrainScheduleActivity.this, TrainScheduleDetailsActivity.class);
				i.putExtra("Info","HyderabadToFalaknuma");
				i.putExtra("Column", "HFlist");
				i.putExtra("TrainName"," HF_Train");
				startActivity(i);

			}
		});
		ImageButton btnf_to_h = (ImageButton) findViewById(R.id.btnf_to_h);
		btnf_to_h.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(TrainScheduleActivity.this, TrainScheduleDetailsActivity.class);
				i.putExtra("Info","FalaknumaToHyderabad");
				i.putExtra("Column", "FHlist");
				i.putExtra("TrainName"," FH_Train");
				startActivity(i);

			}
		});
		ImageButton btnh_to_l = (ImageButton) findViewById(R.id.btnh_to_l);
		btnh_to_l.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(TrainScheduleActivity.this, TrainScheduleDetailsActivity.class);
				i.putExtra("Info","HyderabadToLingampally");
				i.putExtra("Column", "HLlist");
				i.putExtra("TrainName"," HL_Train");
				startActivity(i);

			}
		});
		ImageButton btnl_to_h = (ImageButton) findViewById(R.id.btnl_to_h);
		btnl_to_h.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(TrainScheduleActivity.this, TrainScheduleDetailsActivity.class);
				i.putExtra("Info","LingampallyToHyderabad");
				i.putExtra("Column", "LHlist");
				i.putExtra("TrainName"," LH_Train");
				startActivity(i);

			}
		});
		
	}

}
