/*
 * Robolectric tests for the hotel map in both data modes, the full-size image screen with its
 * pinch zoom, and the price ring. Each test first seeds the MyApplication static fields or a
 * LocalServer response, then builds the activity. Where work finishes off the main thread, the
 * test polls through waitFor before it asserts.
 */
package com.selvorix.hyderabad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.selvorix.imagezoom.ImageViewTouch;
import com.selvorix.ranger.CircularSeekBar1;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import pojo.POJO_HotelList;
import pojo.POJO_Hotel_Detail;

@RunWith(RobolectricTestRunner.class)
public class HotelScreensTest {

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls at most 500 times with 10 ms sleeps, about five seconds in all. Each round idles
		// the main looper so posted results such as onPostExecute can run. On timeout it returns
		// silently and leaves the failure to the next assertion.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	static MapView map() throws InterruptedException {
		// setup drives the activity through create, start and resume; the test treats a gone
		// progress bar as the end of loading.
		MapViewActivity activity = Robolectric.buildActivity(MapViewActivity.class).setup().get();
		View progress = activity.findViewById(R.id.progressBar1);
		waitFor(() -> progress.getVisibility() == View.GONE);
		return (MapView) activity.findViewById(R.id.map);
	}

	/**
	 * Coordinates are passed as strings because that is what POJO_Hotel_Detail takes. address1 and
	 * city are fixed, so only address2 varies between hotels.
	 */
	static POJO_Hotel_Detail hotel(String name, String latitude, String longitude, String address2) {
		POJO_Hotel_Detail hotel = new POJO_Hotel_Detail();
		hotel.setName(name);
		hotel.setLatitude(latitude);
		hotel.setLongitude(longitude);
		hotel.setAddress1("Road No 1");
		hotel.setAddress2(address2);
		hotel.setCity("Hyderabad");
		return hotel;
	}

	@Test
	public void hotelsMapMarksEachHotelAndTapShowsIt() throws Exception {
		MyApplication.rangerClass = "Hotels";
		MyApplication.sorted_List.clear();
		MyApplication.sorted_List.add(hotel("Taj Krishna", "17.4156", "78.4347", "Banjara Hills"));
		MyApplication.sorted_List.add(hotel("ITC Kakatiya", "17.4265", "78.4513", null));
		MapView map = map();
		assertEquals(2, map.getOverlays().size());
		// The centre is the last hotel's point in microdegrees: 17.4265 and 78.4513 times a
		// million.
		assertEquals(12, map.getZoomLevel());
		assertEquals(new GeoPoint(17426500, 78451300), map.getMapCenter());

		Overlay first = map.getOverlays().get(0);
		first.onTap(new GeoPoint(17415600, 78434700), map);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Taj Krishna", shadowOf(dialog).getTitle().toString());
		// The message is address1, address2 and city joined by single spaces.
		assertEquals("Road No 1 Banjara Hills Hyderabad", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void rangerMapMarksTheFilteredHotels() throws Exception {
		MyApplication.rangerClass = "Ranger";
		MyApplication.hotellistfilter.clear();
		for (int i = 0; i < 2; i++) {
			POJO_HotelList hotel = new POJO_HotelList();
			hotel.setHotelName("Hotel " + i);
			// Hotel 1 lands at 17.4 + 1/10.0, about 17.5. With longitude 78.5 that gives the
			// centre asserted below, again the last hotel's point.
			hotel.setLatitude(17.4 + i / 10.0);
			hotel.setLongitude(78.5);
			hotel.setAddress1("Abids");
			hotel.setCity("Hyderabad");
			MyApplication.hotellistfilter.add(hotel);
		}
		MapView map = map();
		assertEquals(2, map.getOverlays().size());
		assertEquals(new GeoPoint(17500000, 78500000), map.getMapCenter());
		map.getOverlays().get(1).onTap(new GeoPoint(17500000, 78500000), map);
		// Hotel 1 has no address2, so the message shows only address1 and city, with no double
		// space and no null text.
		assertEquals("Abids Hyderabad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void fullImageLoadsScaledIntoZoomView() throws Exception {
		// A real drawable from the source tree is served over loopback, so the screen runs its
		// normal download and decode path.
		String url = LocalServer.serve(200, Files.readAllBytes(Paths.get("src/main/res/drawable/hd_metro_common.png")));
		ImageFull activity = Robolectric.buildActivity(ImageFull.class,
				new Intent().putExtra("ImageUrl", url)).setup().get();
		ImageViewTouch image = (ImageViewTouch) activity.findViewById(R.id.image);
		waitFor(() -> image.getDrawable() != null);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(1000, shown.getHeight());
		assertEquals(3333, shown.getWidth());
		assertEquals(View.GONE, activity.findViewById(R.id.imgBackground_not_available_zoom).getVisibility());

		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100, 200));
		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 300));
		// the first move starts the pinch, the second doubles its span
		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 0, 400));
		// Spans go from 200 when the second finger lands, to 400 at the first move and 800 at this
		// one. The gesture factor is therefore 800 / 400 = 2, inside the 1 to 4 clamp.
		image.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, -200, 600));
		assertEquals(2f, image.getScale(), 0.01f);
	}

	// a touch with two fingers on one line, at x1 and x2
	static MotionEvent fingers(int action, float x1, float x2) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		// ACTION_DOWN carries only the first pointer, and every other action carries both. All
		// points sit at y 200, so the span is just the x distance.
		int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = i == 0 ? x1 : x2;
			coords[i].y = 200;
			coords[i].pressure = 1;
		}
		return MotionEvent.obtain(0, 100, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void ringTouchGivesPriceFromRatesAndDrawsLabels() {
		MyApplication.hotellistdetail.setMinRate(1000);
		MyApplication.hotellistdetail.setMaxRate(5000);
		MyApplication.maximumRate = 8000;
		// TermsOfUse only hosts the ring; its content is replaced with a 600 by 600 ring.
		TermsOfUse activity = Robolectric.buildActivity(TermsOfUse.class).setup().get();
		CircularSeekBar1 ring = new CircularSeekBar1(activity);
		activity.setContentView(ring, new FrameLayout.LayoutParams(600, 600));
		shadowOf(Looper.getMainLooper()).idle();
		// A one-element array lets the lambda record the last progress it hears.
		int[] heard = { 0 };
		ring.setSeekBarChangeListener((view, progress) -> heard[0] = progress);

		// 3 o'clock on the ring (radius 300 - 35): a quarter of (8000 + 2000 - 1000), plus 1000
		ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 565, 300, 0));
		assertEquals(90f, ring.getAngle(), 0f);
		// An angle of 90 at 3 o'clock shows that angles run clockwise from 12 o'clock, and 1000 +
		// 90/360 × 9000 = 3250.
		assertEquals(3250, heard[0]);

		// far inside the ring: ignored
		ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 320, 0));
		// Progress stays at 3250, so a touch 20 px from the centre does not count.
		assertEquals(3250, ring.getProgress());

		Canvas canvas = new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888));
		ring.draw(canvas);
		ShadowLegacyCanvas drawn = Shadow.extract(canvas);
		assertEquals(2, drawn.getTextHistoryCount());
		assertEquals("1000", drawn.getDrawnTextEvent(0).text);
		assertEquals("3250", drawn.getDrawnTextEvent(1).text);

		// set from outside: half the maximum progress is half the ring, and half of the span in rates
		ring.setProgress(50);
		assertEquals(180f, ring.getAngle(), 0f);
		// 1000 + 0.5 × 9000 = 5500, so setProgress sets a share of the ring while getProgress
		// reports the price.
		assertEquals(5500, ring.getProgress());
	}
}
