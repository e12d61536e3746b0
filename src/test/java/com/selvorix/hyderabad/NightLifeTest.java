/*
 * Robolectric tests for the night life screen, run against a LocalServer feed and the Restaurant
 * table of the copied database. An online fetch replaces the cached rows, a failed fetch falls
 * back to them, and going offline with nothing cached shows the not-found text.
 */
package com.selvorix.hyderabad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import constantcodes.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import pojo.POJO_RestaurantData;

@RunWith(RobolectricTestRunner.class)
public class NightLifeTest {

	/**
	 * Single quotes are accepted because Gson parses leniently. The feed has two categories, and
	 * only the Nightlife one, whose two places arrive out of name order, should be listed.
	 */
	static final String FEED = "{'resultflag':'1','restaurantslist':["
			+ "{'category_name':'Nightlife','category_image':'n.png','restaurantdata':["
			+ "{'restaurant_name':'Zeta Lounge','address':'Road No 36, Jubilee Hills','contact_num':'040 1111','thumbnail_url':'x'},"
			+ "{'restaurant_name':'Aqua Bar','address':'Banjara Hills','contact_num':'040 2222','thumbnail_url':'y'}]},"
			+ "{'category_name':'Cafe','category_image':'c.png','restaurantdata':["
			+ "{'restaurant_name':'Chai Point','address':'Ameerpet','contact_num':'040 3333','thumbnail_url':'z'}]}]}";

	static NightLifeInfo open() throws InterruptedException {
		NightLifeInfo screen = Robolectric.buildActivity(NightLifeInfo.class).setup().get();
		View progress = screen.findViewById(R.id.progressBar1);
		// Waits for loading to end, shown by the progress bar leaving VISIBLE.
		HotelScreensTest.waitFor(() -> progress.getVisibility() != View.VISIBLE);
		return screen;
	}

	static String names(NightLifeInfo screen) {
		ListView list = (ListView) screen.findViewById(R.id.listview_restaurantinfo);
		String names = "";
		// With no adapter set, the result is an empty string.
		for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
			names += ((POJO_RestaurantData) list.getItemAtPosition(i)).getRestaurant_name() + ";";
		}
		return names;
	}

	static SQLiteDatabase database() {
		// Flag 0 is OPEN_READWRITE, used on the file MyApplication copied at start.
		return SQLiteDatabase.openDatabase(MyApplication.database_path, null, 0);
	}

	@Test
	public void onlineFeedReplacesCacheAndListsNightlifeSorted() throws Exception {
		database().execSQL("INSERT INTO Restaurant (category, restaurant_name) VALUES ('Nightlife', 'Old Place')");
		Constants.RestaurantURL = LocalServer.serve(FEED);
		NightLifeInfo screen = open();
		// Aqua Bar before Zeta Lounge shows the list is sorted by name, and Old Place is gone.
		assertEquals("Aqua Bar;Zeta Lounge;", names(screen));
		// The three rows are the feed's three places across both categories, so the whole table
		// was replaced and every category was cached.
		assertEquals(3, database().rawQuery("SELECT * FROM Restaurant", null).getCount());
		assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("Night Life Screen"));
	}

	@Test
	public void failedFetchListsCachedRows() throws Exception {
		database().execSQL("INSERT INTO Restaurant (category, restaurant_name) VALUES ('Nightlife', 'Cached Club')");
		// A 500 status makes the download throw, so the screen lists the row inserted above.
		Constants.RestaurantURL = LocalServer.serve(500, new byte[0]);
		assertEquals("Cached Club;", names(open()));
	}

	@Test
	public void offlineWithEmptyCacheShowsNotFound() throws Exception {
		Constants.RestaurantURL = LocalServer.serve(FEED);
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
		NightLifeInfo screen = open();
		assertNull(((ListView) screen.findViewById(R.id.listview_restaurantinfo)).getAdapter());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_restaurantinfodata_notfound).getVisibility());
	}
}
