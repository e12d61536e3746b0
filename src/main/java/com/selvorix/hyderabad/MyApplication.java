/*
 * Starts the app. onCreate copies the bundled database, records its path, sorts the screen density
 * into a class from 1 to 4 and builds the analytics tracker. From then on the static fields carry
 * data between screens for the rest of the process. getJsonResponse is the shared HTTP GET that
 * MyGsonParser reads feeds through.
 */
package com.selvorix.hyderabad;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import constantcodes.Constants;

import database.DBHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import pojo.POJO_HotelList;
import pojo.POJO_HotelListDetail;
import pojo.POJO_Hotel_Detail;

/**
 * Copies the bundled database at start and holds what the screens share.
 */
public class MyApplication extends Application {

	public static String database_path;

	// "Hotels" maps sorted_List, "Ranger" maps hotellistfilter; the hotel list screens set them.
	public static String rangerClass = "";
	public static ArrayList<POJO_Hotel_Detail> sorted_List = new ArrayList<POJO_Hotel_Detail>();
	public static ArrayList<POJO_HotelList> hotellistfilter = new ArrayList<POJO_HotelList>();
	public static POJO_HotelListDetail hotellistdetail = new POJO_HotelListDetail();
	public static int maximumRate, maximumDistance, maximumStarrating, flag;
	public static ArrayList<POJO_Hotel_Detail> hotelAmenities = new ArrayList<POJO_Hotel_Detail>();

	private static Tracker tracker;
	private ArrayList<Activity> activities = new ArrayList<Activity>();

	@Override
	public void onCreate() {
		super.onCreate();
		new DBHelper(this).createDatabaseFile();
		// This path is set only after createDatabaseFile has run, so it names the copied file;
		// tests open the database through it.
		database_path = getDatabasePath(DBHelper.DB_NAME).getAbsolutePath();

		int dpi = getResources().getDisplayMetrics().densityDpi;
		// Bucket bounds are the platform densities 160, 240 and 320 dpi, so a 213 dpi screen gives
		// 2 and a 480 dpi screen gives 4.
		Constants.DeviceVersion = dpi <= DisplayMetrics.DENSITY_MEDIUM ? 1
				: dpi <= DisplayMetrics.DENSITY_HIGH ? 2
						: dpi <= DisplayMetrics.DENSITY_XHIGH ? 3 : 4;

		tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId));
	}

	public static Tracker getGaTracker() {
		// Null until onCreate has run.
		return tracker;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public boolean checkNetworkRechability() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// False when no network is active, and also when one exists but is not connected.
		return info != null && info.isConnected();
	}

	public static String getJsonResponse(String url) throws IOException {
		// The default of 60000 ms, one minute, applies to both connecting and reading.
		return getJsonResponse(url, 60000);
	}

	// GETs the url and returns its body; timeout in milliseconds.
	public static String getJsonResponse(String url, int timeout) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		try {
			// For an error status such as 500, HttpURLConnection throws IOException here, so
			// callers see a failed request rather than the error body. The finally block still
			// disconnects.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = in.read(buffer)) != -1) {
				body.write(buffer, 0, length);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
