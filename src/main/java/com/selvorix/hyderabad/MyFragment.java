/*
 * Lists five screen names and starts the activity for the row that is tapped.
 */
package com.selvorix.hyderabad;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The slide-out menu and the launcher: lists the screens and opens the one tapped.
 */
public class MyFragment extends ListActivity {

	static final String[] SCREENS = { "Train Schedule", "Metro First Train",
			"Metro Last Train", "Night Life", "More" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, SCREENS));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent;
		// Cases go by position, so SCREENS order must match them. Row 1 opens MetroTrainTime with
		// isFirst true, row 2 opens the same screen with isFirst false, and any row from 4 up
		// falls through to More.
		switch (position) {
		case 0:
			intent = new Intent(this, TrainScheduleActivity.class);
			break;
		case 1:
		case 2:
			intent = new Intent(this, MetroTrainTime.class);
			intent.putExtra("isFirst", position == 1);
			break;
		case 3:
			intent = new Intent(this, NightLifeInfo.class);
			break;
		default:
			intent = new Intent(this, More.class);
			break;
		}
		startActivity(intent);
	}
}
