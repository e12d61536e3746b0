/*
 * Shows hotel locations as pushpin markers on a map. onCreate picks the source list from
 * MyApplication.rangerClass ("Hotels" uses sorted_List, "Ranger" uses hotellistfilter), stores its
 * size in hotelcnt and starts MapMarker. Each MapMarker run builds at most one marker, for index
 * cnt. Its onPostExecute adds that marker to the map and starts a fresh task, until cnt equals
 * hotelcnt. The last step zooms to level 12, centres on the last marker's position and hides the
 * progress bar.
 */
package com.selvorix.hyderabad;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.List;

public class MapViewActivity extends MapActivity {

	MapView map;
	private ProgressBar mDialog;
	public TextView txt_title_bar;
	List<Overlay> mapOverlays;
	GeoPoint position;
	  String Caller,place;

	/**
	 * cnt is the index of the next entry to place; hotelcnt is the list length fixed in onCreate.
	 * With any other rangerClass, hotelcnt stays 0, so the first task adds nothing and finishes
	 * the map at once.
	 */
	int cnt=0,hotelcnt=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.mapview);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_layout);
		txt_title_bar = (TextView) findViewById(R.id.txt_title_bar);
		map = (MapView) findViewById(R.id.map);
		txt_title_bar.setText(R.string.app_name);
		mDialog = (ProgressBar) findViewById(R.id.progressBar1);
		mDialog.setVisibility(View.VISIBLE);
		 
		if(MyApplication.rangerClass.equals("Hotels"))
		{		 
		hotelcnt=MyApplication.sorted_List.size();
		}
		 
		
		else if(MyApplication.rangerClass.equals("Ranger"))
		{
		    hotelcnt=MyApplication.hotellistfilter.size();		
		}
		
		 
new MapMarker().execute();
 	}
	 

	class MapMarker extends AsyncTask<Void, Void, Void> {
		
		/**
		 * Both are built when the task object is created on the UI thread, so each chained task
		 * owns a fresh overlay holding at most one marker.
		 */
		Drawable drawable = getResources().getDrawable(R.drawable.pushpin);
		HelloItemizedOverlay itemizedoverlay = new HelloItemizedOverlay(drawable,MapViewActivity.this);
		double lat,longt;
		 
		@Override
		protected void onPreExecute() {
			map.setBuiltInZoomControls(true);
			// Re-read on every run; this is the map's own overlay list, which onPostExecute
			// appends to.
			mapOverlays = map.getOverlays();

			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... unused) {
			
		 	if (cnt< hotelcnt) {
			 
		 		
		 		// Coordinates are scaled to millionths of a degree and truncated to int as
		 		// GeoPoint needs; for example, 17.385 becomes 17385000.
		 		if(MyApplication.rangerClass.equals("Hotels"))
		 		{
 			 		
 			// defining latitude
			lat = Double.parseDouble(MyApplication.sorted_List.get(cnt).getLatitude()) * 1e6;
						 
			// defining longtude
			longt = Double.parseDouble(MyApplication.sorted_List.get(cnt).getLongitude()) * 1e6;
						 
			// setting the location
			position = new GeoPoint((int) lat, (int) longt);
					// When address2 is missing, the snippet is address1 and city only; otherwise
					// all three are joined by spaces.
					if(MyApplication.sorted_List.get(cnt).getAddress2()!=null)
					{
					 OverlayItem overlayitem = new OverlayItem(position,MyApplication.sorted_List.get(cnt).getName().toString()
	 							,MyApplication.sorted_List.get(cnt).getAddress1().toString()+" "+ MyApplication.sorted_List.get(cnt).getAddress2().toString() +" "+ MyApplication.sorted_List.get(cnt).getCity().toString() );
						  
					 	itemizedoverlay.addOverlay(overlayitem);
					  
					}
					else
					{
					   OverlayItem overlayitem = new OverlayItem(position,MyApplication.sorted_List.get(cnt).getName().toString()
					        ,MyApplication.sorted_List.get(cnt).getAddress1().toString()  +" "+ MyApplication.sorted_List.get(cnt).getCity().toString() );
					   
					   itemizedoverlay.addOverlay(overlayitem);
					
					}
		 			Log.e("Marker", "marker" +cnt);
		  }else if(MyApplication.rangerClass.equals("Ranger"))
		  {
		 
		 	// defining latitude
			lat = MyApplication.hotellistfilter.get(cnt).getLatitude() * 1e6;
						 
			// defining longtude
			longt = MyApplication.hotellistfilter.get(cnt).getLongitude() * 1e6;
						 
			// setting the location
			position = new GeoPoint((int) lat, (int) longt);
	 			 		 
					if(MyApplication.hotellistfilter.get(cnt).getAddress2()!=null)
					{
					 OverlayItem overlayitem = new OverlayItem(position,MyApplication.hotellistfilter.get(cnt).getHotelName().toString()
	 							,MyApplication.hotellistfilter.get(cnt).getAddress1().toString()+" "+ MyApplication.hotellistfilter.get(cnt).getAddress2().toString() +" "+ MyApplication.hotellistfilter.get(cnt).getCity().toString());
						  
					 	itemizedoverlay.addOverlay(overlayitem);
					  
					}
					else
					{
					OverlayItem overlayitem = new OverlayItem(position,MyApplication.hotellistfilter.get(cnt).getHotelName().toString()
					           ,MyApplication.hotellistfilter.get(cnt).getAddress1().toString()  +" "+ MyApplication.hotellistfilter.get(cnt).getCity().toString());
					  	itemizedoverlay.addOverlay(overlayitem);
					}
      
	  		 }
		 		// Incremented only inside the guard, so cnt never passes hotelcnt and the equality
		 		// check below is reached.
		 		cnt++;
		}
		 
			return (null);
		}
	 
	 

		@Override
		protected void onPostExecute(Void unused) {

			// The overlay list is drawn on this thread, so the marker made in the background joins
			// it here.
			if (itemizedoverlay.size() > 0)
				mapOverlays.add(itemizedoverlay);
			// An AsyncTask instance can run only once, so each further marker needs a new task
			// object; each marker reaches the map before the next is built.
			if (cnt< hotelcnt) {
	 				new MapMarker().execute();
			} 
			else if(cnt==hotelcnt)
			{
			map.getController().setZoom(12);
			// position is null when no marker was made
			if (position != null)
				map.getController().setCenter(position);
			map.invalidate();
			mDialog.setVisibility(View.GONE);
			
			}
			super.onPostExecute(unused);
		}

	}
   	 
	/**
	 * MapActivity requires this override; here it reports that a route is shown.
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return true;
	}

}
