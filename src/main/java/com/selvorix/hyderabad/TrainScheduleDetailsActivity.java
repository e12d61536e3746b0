/*
 * Shows the trains of one route in a spinner and passes the chosen one to ScheduleTimeActivity.
 * onCreate reads the route table and column from the intent and opens the database at
 * MyApplication.database_path. It gets rows through DBHelper.selectFromTrainSource, copies them
 * into listSource, and closes the cursor and the database before building the adapter. The spinner
 * listener records the selection in TrainName, which the submit button sends along with the
 * route's table name and train-table extra.
 */
package com.selvorix.hyderabad;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import database.DBHelper;

import java.util.ArrayList;

public class TrainScheduleDetailsActivity extends Activity {
	SQLiteDatabase db = null;
	DBHelper dbHelper = null;
	ArrayList<String> listSource = new ArrayList<String>();
	Spinner Train_list;
	String Tname;
	Cursor curSource;
	String Columnname;
	String tablename;
	String  TrainName;
	TextView txt_title_bar;
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Requested before setContentView, since window features cannot be requested after the
		// content is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_layout);
		setContentView(R.layout.train_schedule_details);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_layout);
		txt_title_bar = (TextView) findViewById(R.id.txt_title_bar);
		txt_title_bar.setText(Html
				.fromHtml("Train Schedule"));
		Train_list = (Spinner) findViewById(R.id.spinnerFrom);
		dbHelper = new DBHelper(TrainScheduleDetailsActivity.this);
		// The database is opened here and closed again once the train names are copied into
		// listSource.
		db = SQLiteDatabase.openDatabase(MyApplication.database_path, null,
				SQLiteDatabase.OPEN_READWRITE);
		tablename=getIntent().getStringExtra("Info");
		Columnname=getIntent().getStringExtra("Column");
		
		Tname=getIntent().getStringExtra("TrainName");
		Log.e("fdfd",tablename+Columnname+Tname);
		// "HyderabadToLingampally" splits into "Hyderabad" and "Lingampally". A value with no "To"
		// leaves tmp with one element, so reading tmp[1] throws; a missing "Info" extra makes the
		// split itself throw.
		String[] tmp=tablename.split("To");
		
		 String routeTitle=tmp[0]+" To "+tmp[1];
		 Log.e("fdfd",tablename+Columnname+Tname+routeTitle);
		 TextView txtTrainName=(TextView)findViewById(R.id.txtTrainName);
		 txtTrainName.setText(routeTitle);
		 
		 // The table and column names come straight from the route screen's "Info" and "Column"
		 // extras.
		 curSource=dbHelper.selectFromTrainSource(db, tablename,Columnname);
		 startManagingCursor(curSource);
		 curSource.moveToFirst();
	
		 System.out.println("curSource"+curSource.getCount());
		 // An empty result makes moveToFirst return false, which leaves listSource, and so the
		 // spinner, empty.
		 if (curSource.moveToFirst()) {
				while (!curSource.isAfterLast()) {

					// a null entry ends the list of trains for this route
					if(curSource.getString(0)==null)
					{
						break;
					}
					listSource.add(curSource.getString(0));
					System.out.println("curSource"+curSource.getCount());
					curSource.moveToNext();
				}
			}

				// The adapter reads only listSource and never the cursor, so the list does not
				// depend on the database after this point; the cursor is released with it, as a
				// managed cursor would be requeried against the closed database on restart.
				stopManagingCursor(curSource);
				curSource.close();
				db.close();
				ArrayAdapter<String> sourceAdapter = new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, listSource);
				sourceAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				Train_list.setAdapter(sourceAdapter);
				Train_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// TrainName stays null until the spinner reports a selection, so with an
						// empty list the submit button sends a null "TrainName".
						TrainName=Train_list.getAdapter().getItem(position).toString();	
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}

				});
				
				Button  btSubmit=(Button)findViewById(R.id.btSubmit);
				btSubmit.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent i = new Intent(TrainScheduleDetailsActivity.this, ScheduleTimeActivity.class);
						// "TrainTable" carries the TrainName extra received from the route screen,
						// while "tName" carries the route table name taken from "Info".
						i.putExtra("TrainTable",Tname);
						i.putExtra("TrainName", TrainName);
						i.putExtra("tName", tablename);
						Log.e("TrainName",""+TrainName);
						startActivity(i);

					}
				});
				
	}}
