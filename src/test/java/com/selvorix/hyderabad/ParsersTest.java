/*
 * Checks the app's JSON parsers and its update receiver under Robolectric. City info is parsed
 * straight from a string. Hotel detail goes through hotel(), which fills a shared template and
 * parses what LocalServer.serve returns. Room types from that parse land in the static
 * MyApplication.hotelAmenities list rather than on the returned object, so each test reads that
 * list right after the parse that filled it. The last test drives UpdateNowReceiver against the
 * shadow notification manager and checks what it broadcasts and starts.
 */
package com.selvorix.hyderabad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parsers.CityInfoParser;
import parsers.HotelDetailParser;
import pojo.POJO_CityInfo;
import pojo.POJO_Hotel_Detail;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

	@Test
	public void cityInfoReadsNameInformationAndMaps() {
		// The map entry is a JSON array whose order the parser keeps, so index 1 is the second
		// element, titled MMTS.
		POJO_CityInfo city = new CityInfoParser().parse("{'resultflag':'1','city_name':'Hyderabad',"
				+ "'city_information':'City of Pearls','map':[{'Title':'Metro','Map_url':'http://m/1'},"
				+ "{'Title':'MMTS','Map_url':'http://m/2'}]}");
		assertEquals("1", city.getResultflag());
		assertEquals("Hyderabad", city.getCity_name());
		assertEquals("City of Pearls", city.getCity_information());
		assertEquals(2, city.getArrMap().size());
		assertEquals("MMTS", city.getArrMap().get(1).getTitle());
		assertEquals("http://m/2", city.getArrMap().get(1).getMap_url());
	}

	@Test
	public void cityInfoFlagsNoDataAndBrokenJsonAsNull() {
		// A resultflag of '0' makes the parser report the flag as the string "Null" and leave the
		// other fields unset, even though city_name is present.
		POJO_CityInfo none = new CityInfoParser().parse("{'resultflag':'0','city_name':'Hyderabad'}");
		assertEquals("Null", none.getResultflag());
		assertNull(none.getCity_name());
		// Truncated JSON gives the same "Null" flag instead of an exception, even with resultflag
		// '1'.
		assertEquals("Null", new CityInfoParser().parse("{'resultflag':'1','map':[{").getResultflag());
	}

	/**
	 * Its single %s receives the RoomTypes value, so tests vary room types while summary, details
	 * and images stay fixed; hotelPolicy holds HTML entities that the parser is expected to
	 * unescape.
	 */
	static final String HOTEL = "{'HotelInformationResponse':{"
			+ "'HotelSummary':{'address1':'Road No 1','city':'Hyderabad','hotelRating':'4.5',"
			+ "'latitude':'17.41','longitude':'78.43'},"
			+ "'HotelDetails':{'numberOfRooms':'120','numberOfFloors':'8','checkInTime':'12 PM',"
			+ "'hotelPolicy':'&lt;b&gt;No pets&lt;/b&gt;'},"
			+ "'HotelImages':{'@size':'2','HotelImage':[{'url':'http://i/1.jpg','thumbnailUrl':'http://t/1.jpg'},"
			+ "{'url':'http://i/2.jpg','thumbnailUrl':'http://t/2.jpg'}]},"
			+ "'RoomTypes':%s}}";

	/**
	 * Throws whatever String.format, LocalServer.serve or the parser throws.
	 */
	static POJO_Hotel_Detail hotel(String roomTypes) throws Exception {
		return new HotelDetailParser().getHotelDetail(LocalServer.serve(String.format(HOTEL, roomTypes)));
	}

	@Test
	public void hotelDetailReadsDetailImagesAndEveryRoomType() throws Exception {
		// The three room types cover three shapes: an array of amenities, a single amenity object
		// in place of an array, and no roomAmenities at all.
		POJO_Hotel_Detail hotel = hotel("{'@size':'3','RoomType':["
				+ "{'description':'Deluxe','roomAmenities':{'@size':'2','RoomAmenity':[{'amenity':'Wifi '},{'amenity':'TV'}]}},"
				+ "{'description':'Suite','roomAmenities':{'@size':'1','RoomAmenity':{'amenity':'Bath'}}},"
				+ "{'description':'Standard'}]}");
		assertEquals("Road No 1", hotel.getAddress1());
		assertEquals("4.5", hotel.getHotelRating());
		assertEquals("120", hotel.getNumberOfRooms());
		assertEquals("<b>No pets</b>", hotel.getHotelPolicy());
		// Only the first image comes back here, while the list getters join every URL with a comma
		// before each one, so two images give a string that starts with a comma.
		assertEquals("http://i/1.jpg", hotel.getImageurl());
		assertEquals(",http://i/1.jpg,http://i/2.jpg", hotel.getImageUrllist());
		assertEquals(",http://t/1.jpg,http://t/2.jpg", hotel.getThumbnailUrllist());

		assertEquals(3, MyApplication.hotelAmenities.size());
		// Each description is wrapped as bold HTML with a trailing colon and a line break.
		assertEquals("<b>Deluxe:</b><br>", MyApplication.hotelAmenities.get(0).getRoom_type());
		// Amenities are trimmed ("Wifi " loses its space) and joined with a comma and a space; a
		// room with no amenities shows "--".
		assertEquals("Wifi, TV", MyApplication.hotelAmenities.get(0).getRoom_amenity());
		assertEquals("Bath", MyApplication.hotelAmenities.get(1).getRoom_amenity());
		assertEquals("--", MyApplication.hotelAmenities.get(2).getRoom_amenity());
	}

	@Test
	public void hotelDetailReadsASingleRoomTypeAndNone() throws Exception {
		hotel("{'@size':'1','RoomType':{'description':'Deluxe',"
				+ "'roomAmenities':{'@size':'2','RoomAmenity':[{'amenity':'Wifi'},{'amenity':'TV'}]}}}");
		assertEquals(1, MyApplication.hotelAmenities.size());
		assertEquals("Wifi, TV", MyApplication.hotelAmenities.get(0).getRoom_amenity());

		// With '@size' 0 and no RoomType, the list holds one placeholder entry whose room type is
		// a message.
		hotel("{'@size':'0'}");
		assertEquals("Room types and amenities not available", MyApplication.hotelAmenities.get(0).getRoom_type());
	}

	@Test
	public void hotelDetailGivesTheServiceErrorMessageAndNoEarlierRooms() throws Exception {
		// This first call leaves one Deluxe entry in the shared list, so the assertions below can
		// show that the error response replaced it.
		hotel("{'@size':'1','RoomType':{'description':'Deluxe'}}");
		POJO_Hotel_Detail hotel = new HotelDetailParser().getHotelDetail(LocalServer.serve(
				"{'HotelInformationResponse':{'EanWsError':{'presentationMessage':'Hotel not found'}}}"));
		assertEquals("Hotel not found", hotel.getPresentationMessage());
		// On an EanWsError body only the message is set; summary fields come back as empty
		// strings, not null.
		assertEquals("", hotel.getAddress1());
		assertEquals(1, MyApplication.hotelAmenities.size());
		assertEquals("", MyApplication.hotelAmenities.get(0).getRoom_type());
	}

	@Test
	public void updateNowCancelsNotificationAndOpensStorePage() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Both ids 7 and 8 are posted so the test can show that only the id named in the intent is
		// cancelled.
		Notification notification = new Notification.Builder(app, "updates")
				.setSmallIcon(android.R.drawable.stat_notify_sync).build();
		manager.notify(7, notification);
		manager.notify(8, notification);

		new UpdateNowReceiver().onReceive(app, new Intent().putExtra("notificationId", 7));
		assertNull(shadowOf(manager).getNotification(7));
		// Only id 8 remains.
		assertEquals(1, shadowOf(manager).size());
		// Before opening the store page, the receiver sends ACTION_CLOSE_SYSTEM_DIALOGS, the first
		// recorded broadcast.
		assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, shadowOf(app).getBroadcastIntents().get(0).getAction());
		Intent store = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.selvorix.hyderabad", store.getDataString());
	}
}
