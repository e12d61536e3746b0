/*
 * Drives the train and metro screens through Robolectric as a user would. Each screen's next
 * activity is built from the intent the previous one started, so a route button, a station spinner
 * and the submit button chain into the schedule list. Two tests instead start a screen from a
 * hand-built intent. The expected counts and times come from the schedule data the screens read.
 */
package com.selvorix.hyderabad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrainScheduleTest {

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Selects every position whose item equals the string, so the last match wins and a missing
	 * item leaves the selection unchanged; idling the main looper then runs the posted selection
	 * callbacks before the test reads or clicks.
	 */
	static void select(Spinner spinner, String item) {
		for (int i = 0; i < spinner.getCount(); i++) {
			if (item.equals(spinner.getItemAtPosition(i))) {
				spinner.setSelection(i);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void routeThenStationListsEveryTrainWithItsTime() {
		TrainScheduleActivity routes = Robolectric.buildActivity(TrainScheduleActivity.class).setup().get();
		routes.findViewById(R.id.btnh_to_f).performClick();
		// The details screen is built from the intent the route button started, so that intent's
		// extras pick the route.
		TrainScheduleDetailsActivity details = Robolectric.buildActivity(TrainScheduleDetailsActivity.class,
				shadowOf(routes).getNextStartedActivity()).setup().get();
		assertEquals("Hyderabad To Falaknuma", text(details, R.id.txtTrainName));
		Spinner stations = (Spinner) details.findViewById(R.id.spinnerFrom);
		// The Hyderabad to Falaknuma route has six stations, starting at Hyderabad.
		assertEquals(6, stations.getCount());
		assertEquals("Hyderabad", stations.getItemAtPosition(0));

		select(stations, "Secunderabad");
		details.findViewById(R.id.btSubmit).performClick();
		ScheduleTimeActivity times = Robolectric.buildActivity(ScheduleTimeActivity.class,
				shadowOf(details).getNextStartedActivity()).setup().get();
		assertEquals("Secunderabad Train Schedule", text(times, R.id.txt_title_bar));
		ListView list = (ListView) times.findViewById(R.id.listView1);
		// Three trains stop at Secunderabad; position 1 is the second row, rendered through the
		// adapter to read its number and time.
		assertEquals(3, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("47155", ((TextView) row.findViewById(R.id.txtTrain)).getText().toString());
		assertEquals("12:54", ((TextView) row.findViewById(R.id.txtTime)).getText().toString());
	}

	@Test
	public void routeListStopsAtItsNullEnd() {
		// Starts the details screen directly with a route's extras instead of through a route
		// button.
		Intent intent = new Intent().putExtra("Info", "FalaknumaToLingampally")
				.putExtra("Column", "FLlist").putExtra("TrainName", " FL_Train");
		TrainScheduleDetailsActivity details = Robolectric.buildActivity(TrainScheduleDetailsActivity.class,
				intent).setup().get();
		Spinner stations = (Spinner) details.findViewById(R.id.spinnerFrom);
		// The station list ends at its null end, giving seven stations with Lingampally last.
		assertEquals(7, stations.getCount());
		assertEquals("Lingampally", stations.getItemAtPosition(6));
	}

	@Test
	public void timesListTheTrainsBeforeANullTrainNumber() {
		// Flags 0 opens the database read-write; a row with a null TrainNo is appended to HF_Train
		// and the database is closed before the activity reads it.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(MyApplication.database_path, null, 0);
		ContentValues row = new ContentValues();
		row.putNull("TrainNo");
		db.insert("HF_Train", null, row);
		db.close();

		Intent intent = new Intent().putExtra("TrainTable", " HF_Train").putExtra("TrainName", "Secunderabad")
				.putExtra("tName", "HyderabadToFalaknuma");
		ScheduleTimeActivity times = Robolectric.buildActivity(ScheduleTimeActivity.class, intent).setup().get();
		ListView list = (ListView) times.findViewById(R.id.listView1);
		// The second row still matches the first test, so the appended null row does not disturb
		// the trains before it.
		View row1 = list.getAdapter().getView(1, null, list);
		assertEquals("47155", ((TextView) row1.findViewById(R.id.txtTrain)).getText().toString());
		assertEquals("12:54", ((TextView) row1.findViewById(R.id.txtTime)).getText().toString());
	}

	/**
	 * Opens the metro screen for first (true) or last (false) train times, picks both stations and
	 * submits; callers read the result from the returned activity.
	 */
	MetroTrainTime metro(boolean isFirst, String from, String to) {
		MetroTrainTime metro = Robolectric.buildActivity(MetroTrainTime.class,
				new Intent().putExtra("isFirst", isFirst)).setup().get();
		select((Spinner) metro.findViewById(R.id.spinnerFrom), from);
		select((Spinner) metro.findViewById(R.id.spinnerTo), to);
		metro.findViewById(R.id.btSubmit).performClick();
		return metro;
	}

	@Test
	public void metroShowsFirstAndLastTrainTimesOrNoRoute() {
		MetroTrainTime first = metro(true, "Hyderabad", "Falaknuma");
		assertEquals("First Train Time", text(first, R.id.txtTrainName));
		// Each time ends with a newline, so two first trains give two lines.
		assertEquals("04:40\n05:10\n", text(first, R.id.txtResult));

		MetroTrainTime last = metro(false, "Hitech City", "Hyderabad");
		assertEquals("Last Train Time", text(last, R.id.txtTrainName));
		assertEquals("22:50\n", text(last, R.id.txtResult));

		// A station pair with no route gives a message instead of times.
		assertEquals("No Route Found", text(metro(true, "Malakpet", "Hyderabad"), R.id.txtResult));
	}
}
