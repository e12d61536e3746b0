/*
 * Shows a list of nightlife venues and keeps a local SQLite copy of the venue data fresh when a
 * network is available. When the network is reachable, onCreate starts setData. Its background
 * step calls GetData to fetch and sort the data, then replaces every row of the Restaurant table.
 * onPostExecute then calls setUI, which reads only the 'Nightlife' rows back into the list.
 * Offline, setUI reads whatever the table already holds. A banner ad falls back to rotating local
 * images on a Timer while no ad is loaded. Both the back button and the back key open MyFragment
 * through backsetCondition.
 */
package com.selvorix.hyderabad;

import adapters.RestaurantInfoDataAdapter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.korovyansk.android.slideout.SlideoutActivity;

import constantcodes.Constants;

import customactivity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import parsers.MyGsonParser;

import pojo.POJO_Restaurant;
import pojo.POJO_RestaurantData;
import pojo.POJO_RestaurantDetail;

public class NightLifeInfo extends BaseActivity {
	private ListView listview_restaurantInfo;
	/**
	 * Appended to by setUI and never cleared there; it is created in onCreate before either the
	 * network path or the offline path can reach setUI.
	 */
	private ArrayList<POJO_RestaurantData> restaurantdataList;

	private Button btnBack;

	private Context context;
	private POJO_Restaurant pojo_restaurant;
	private TextView txt_restaurantinfodata_notfound;
	private ArrayList<String> restaurantcategoryname;

	private ProgressBar mDialog;
	private SlideoutActivity slideActivity;

	/**
	 * Shared by the background task and setUI; each opens and closes its own handle, and
	 * onPostExecute makes setUI run only after the background writes are done.
	 */
	private SQLiteDatabase database;

	private AdView adView;

	/**
	 * When false, taps on the ad view open a fallback link instead of leaving the tap to the ad.
	 */
	private boolean isAdLoaded = false;
	/**
	 * Index of the next fallback banner; MyTimerTask advances it on the timer thread and the click
	 * listener reads it on the UI thread.
	 */
	int adposition = 0;

	/**
	 * A null timer means no rotation is running; the ad listener uses this both to avoid starting
	 * a second timer and to know when there is one to cancel.
	 */
	private Timer mTimer;
	private MyTimerTask myTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A window feature must be requested before setContentView, or the request is rejected.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_restaurantinfodata);

		// The custom title layout is installed here so that initComponents can find txt_title_bar
		// in it.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_layout);

		context = this;

		/*
		 * Initialization and Attachment of Components
		 */
		initComponents();

		// Relies on btnBack having been looked up in initComponents.
		addListener();

		/*
		 * Initialization of ArrayList
		 */
		restaurantdataList = new ArrayList<POJO_RestaurantData>();

		/*
		 * Checking for Internet Connection
		 */
		if (((MyApplication) getApplicationContext()).checkNetworkRechability()) {

			/*
			 * Creating asynctask for getting data from server
			 */
			new setData().execute();

		} else {

			/*
			 * Calling Internal Database for Data
			 */
			setUI();
		}

		/*
		 * Adding list of Activity to Application Context
		 */
		((MyApplication) getApplicationContext()).addActivity(this);

		setGoogleAnalyticsEntity(getResources().getString(
				R.string.ga_nighlife_screen_load));
	}

	@Override
	protected void onResume() {
		// Records this screen in a static shared field each time it comes to the front.
		Constants.CurrentClass = "NightLife";
		adView.resume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void initComponents() {
		txt_title_bar = (TextView) findViewById(R.id.txt_title_bar);
		txt_restaurantinfodata_notfound = (TextView) findViewById(R.id.txt_restaurantinfodata_notfound);
		listview_restaurantInfo = (ListView) findViewById(R.id.listview_restaurantinfo);
		btnBack = (Button) findViewById(R.id.sample_button);

		btnBack.setVisibility(View.VISIBLE);

		txt_title_bar.setText("Categories");

		adView = (AdView) findViewById(R.id.MyAdView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(final int errorCode) {
				super.onAdFailedToLoad(errorCode);
				isAdLoaded = false;
				Log.e("Error", errorCode + "");

				// Rotate the built-in fallback banners while no ad is available
				if (mTimer == null) {
					myTask = new MyTimerTask();
					mTimer = new Timer();
					mTimer.scheduleAtFixedRate(myTask, 0, 10000);
				}
			}

			@Override
			public void onAdLoaded() {
				isAdLoaded = true;
				Log.e("loaded", "loaded");
				// A real ad has arrived, so rotation stops and the ad view's own content is used.
				if (mTimer != null) {
					mTimer.cancel();
					mTimer = null;
					myTask = null;
				}
			}

			@Override
			public void onAdOpened() {
				Log.e("opened", "opened");
				super.onAdOpened();
			}
		});

		adView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link chosen depends on adposition, which has already moved past the banner
				// on screen: while banner 0 shows, adposition is 1.
				if (!isAdLoaded) {
					Log.e("onclick_addview", "onclick_addview");
					if (adposition == 1) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.appmaker.example/selvorix"));
						startActivity(intent);
					} else if (adposition == 2) {
						Intent intent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://www.appmaker.example/mynino"));
						startActivity(intent);
					} else if (adposition == 0 || adposition == 3) {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.appmaker.example/"));
						startActivity(intent);
					}
				}
			}
		});
	}

	class MyTimerTask extends TimerTask {
		final int[] banners = { R.drawable.admob_1, R.drawable.admob_2,
				R.drawable.admob_3 };

		@Override
		public void run() {
			// The index is read before posting, so the UI runnable uses this tick's value even
			// though adposition changes right after.
			final int banner_id = banners[adposition];
			if (adView != null) {
				// Views may only be changed on the UI thread, while this method runs on the
				// Timer's thread.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						adView.setBackgroundResource(banner_id);
					}
				});
			}

			// After banner index 2 is shown, the increment gives 3 and the check below resets it,
			// so ticks cycle through 0, 1, 2.
			adposition++;
			// Wraps the index at the array length so banners[adposition] stays in range 0..2.
			if (adposition > banners.length - 1) {
				adposition = 0;
			}
		}
	}

	@Override
	public void addListener() {
		btnBack.setOnClickListener(clicklistener);
	}

	View.OnClickListener clicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			backsetCondition();
		}
	};

	/*
	 * Setting Data To UI
	 */
	@SuppressLint("Range")
	public void setUI() {
		// Reads only the Nightlife category from the table that setData rewrites.
		String strSQL = "SELECT restaurant_name, thumbnail_url, contact_num, address FROM Restaurant WHERE category='Nightlife'";

		try {
			// Flag 0 opens the file for reading and writing.
			database = SQLiteDatabase.openDatabase(
					MyApplication.database_path, null, 0);
			Cursor cursor = database.rawQuery(strSQL, null);

			// The loop runs getCount times and advances the cursor once per pass, so an empty
			// result adds nothing and shows the not-found text below.
			cursor.moveToFirst();

			for (int i = 0; i < cursor.getCount(); i++) {
				POJO_RestaurantData restaurantdata = new POJO_RestaurantData();

				restaurantdata.setRestaurant_name(cursor.getString(cursor
						.getColumnIndex("restaurant_name")));
				restaurantdata.setThumbnail_url(cursor.getString(cursor
						.getColumnIndex("thumbnail_url")));
				restaurantdata.setContact_num(cursor.getString(cursor
						.getColumnIndex("contact_num")));
				restaurantdata.setAddress(cursor.getString(cursor
						.getColumnIndex("address")));
				restaurantdataList.add(restaurantdata);
				cursor.moveToNext();
			}

			database.close();
			cursor.close();

			if (restaurantdataList != null && !restaurantdataList.isEmpty()) {
				RestaurantInfoDataAdapter adapter = new RestaurantInfoDataAdapter(
						this, restaurantdataList);
				listview_restaurantInfo.setAdapter(adapter);
			} else {
				txt_restaurantinfodata_notfound.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			// Any failure, such as a missing database file or table, shows the not-found text and
			// binds no adapter.
			txt_restaurantinfodata_notfound.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backsetCondition();
		}
		// Even after navigation is started, the key still reaches the default handling.
		return super.onKeyDown(keyCode, event);
	}

	public void backsetCondition() {
		// Converts 40 dp to pixels; at a density of 2.0 this gives 80.
		final int width = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 40, getResources()
						.getDisplayMetrics());
		SlideoutActivity.prepare(NightLifeInfo.this, R.id.inner_content, width);

		Intent setIntent = new Intent(NightLifeInfo.this, MyFragment.class);
		startActivity(setIntent);
		// Passing 0 and 0 turns off the window animation for the MyFragment start.
		overridePendingTransition(0, 0);

	}

	/**
	 * Runs on the background thread. It sorts categories by name, then sorts the restaurants in
	 * each category by name, using case-sensitive String order, so "Zed" comes before "alpha". Any
	 * exception, such as a null list or null name, ends with resultflag "Null", which
	 * doInBackground checks.
	 */
	public POJO_Restaurant GetData() {
		POJO_Restaurant pojo_restaurant = new POJO_Restaurant();

		MyGsonParser mGsonParser = new MyGsonParser();
		try {
			pojo_restaurant = (POJO_Restaurant) mGsonParser.getData(
					Constants.RestaurantURL, pojo_restaurant, 60000, this);

			Collections.sort(pojo_restaurant.getRestaurantslist(),
					new Comparator<POJO_RestaurantDetail>() {
						@Override
						public int compare(POJO_RestaurantDetail v1,
								POJO_RestaurantDetail v2) {
							return v1.getCategory_name().compareTo(
									v2.getCategory_name());
						}
					});

			for (POJO_RestaurantDetail eList : pojo_restaurant
					.getRestaurantslist()) {
				List<POJO_RestaurantData> cList = eList.getRestaurantdata();
				Collections.sort(cList, new Comparator<POJO_RestaurantData>() {
					@Override
					public int compare(POJO_RestaurantData v1,
							POJO_RestaurantData v2) {
						return v1.getRestaurant_name().compareTo(
								v2.getRestaurant_name());
					}
				});
			}

			return pojo_restaurant;
		} catch (Exception e) {
			// If getData threw, this marks the empty object created above; if a sort threw, it
			// marks the parsed one.
			pojo_restaurant.setResultflag("Null");
		}

		return pojo_restaurant;
	}

	public class setData extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Looked up here and hidden again in onPostExecute.
			mDialog = (ProgressBar) findViewById(R.id.progressBar1);
			mDialog.setVisibility(View.VISIBLE);

		}

		@Override
		protected Void doInBackground(Void... params) {
			pojo_restaurant = GetData();

			// If the fetch failed or returned no categories, the table is left untouched, so setUI
			// shows the older cache.
			if (pojo_restaurant != null
					&& !pojo_restaurant.getResultflag().equalsIgnoreCase("Null")) {

				if (pojo_restaurant.getRestaurantslist() != null
						&& pojo_restaurant.getRestaurantslist().size() > 0) {

					database = SQLiteDatabase.openDatabase(
							MyApplication.database_path, null, 0);
					// Deletes every row first, so that the table holds only the latest fetch.
					database.delete("Restaurant", null, null);

					// One ContentValues is reused; all six keys are overwritten before each
					// insert, so every restaurant gets a row that repeats its category's name and
					// image. Two categories with 3 and 4 restaurants give 7 rows.
					ContentValues cv = new ContentValues();

					for (int i = 0; i < pojo_restaurant.getRestaurantslist()
							.size(); i++) {
						for (int j = 0; j < pojo_restaurant
								.getRestaurantslist().get(i)
								.getRestaurantdata().size(); j++) {
							cv.put("category", pojo_restaurant
									.getRestaurantslist().get(i)
									.getCategory_name());
							cv.put(
									"category_image",
									pojo_restaurant.getRestaurantslist().get(i)
											.getCategory_image());
							cv.put(
									"address",
									pojo_restaurant.getRestaurantslist().get(i)
											.getRestaurantdata().get(j)
											.getAddress());
							cv.put(
									"contact_num",
									pojo_restaurant.getRestaurantslist().get(i)
											.getRestaurantdata().get(j)
											.getContact_num());
							cv.put(
									"restaurant_name",
									pojo_restaurant.getRestaurantslist().get(i)
											.getRestaurantdata().get(j)
											.getRestaurant_name());
							cv.put(
									"thumbnail_url",
									pojo_restaurant.getRestaurantslist().get(i)
											.getRestaurantdata().get(j)
											.getThumbnail_url());

							database.insert("Restaurant", null, cv);
						}
					}

					database.close();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// Runs on the UI thread after the background step, whether or not the refresh
			// succeeded.
			mDialog.setVisibility(View.GONE);

			setUI();
		}
	}

	/*
	 * GA Tracker for Google Analytics Setup for hits and page views
	 * 
	 * Param: The Screen Name which needs to set as screen
	 */
	public void setGoogleAnalyticsEntity(String ScreenName) {
		HashMap<String, String> hitParameters = new HashMap<String, String>();
		// Analytics hit parameters: the hit type is an app view, and the screen name goes in the
		// description field.
		hitParameters.put("&t", "appview");
		hitParameters.put("&cd", ScreenName);
		MyApplication.getGaTracker().send(hitParameters);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer so that it no longer posts banner changes for a destroyed activity.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
			myTask = null;
		}
		if (adView != null) {
			adView.destroy();
		}
	}
}
