/*
 * Robolectric tests for More: the fallback banner rotation and its links, the terms link, and the
 * feedback mail with its analytics event.
 */
package com.selvorix.hyderabad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	static int banner(View adView) {
		// Identifies the banner by the drawable resource its background bitmap was created from.
		return shadowOf((BitmapDrawable) adView.getBackground()).getCreatedFromResId();
	}

	static String tapBanner(More more) {
		more.findViewById(R.id.MyAdView).performClick();
		// The started intent's data string is the banner's link.
		return shadowOf(more).getNextStartedActivity().getDataString();
	}

	@Test
	public void failedAdRotatesFallbackBannersAndTapOpensTheirLink() throws Exception {
		More more = Robolectric.buildActivity(More.class).setup().get();
		// Waits for More to move adposition off 0, then idles so the banner change posted to the
		// main thread is applied.
		HotelScreensTest.waitFor(() -> more.adposition != 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.admob_1, banner(more.findViewById(R.id.MyAdView)));
		assertEquals("http://www.vendor.example/selvorix", tapBanner(more));

		more.new MyTimerTask().run();
		// Two more timer ticks step to the third banner and take adposition back to 0, so the
		// rotation wraps after three banners.
		more.new MyTimerTask().run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.admob_3, banner(more.findViewById(R.id.MyAdView)));
		assertEquals(0, more.adposition);
		assertEquals("http://www.vendor.example/", tapBanner(more));
	}

	@Test
	public void termsOpensTermsOfUse() {
		More more = Robolectric.buildActivity(More.class).setup().get();
		more.findViewById(R.id.txtTerms).performClick();
		Intent intent = shadowOf(more).getNextStartedActivity();
		// Starting TermsOfUse with the captured intent checks that the link targets that screen.
		TermsOfUse terms = Robolectric.buildActivity(TermsOfUse.class, intent).setup().get();
		assertEquals("Terms of Use", ((TextView) terms.findViewById(R.id.txt_title_bar)).getText().toString());
	}

	@Test
	public void feedbackOpensMailAndSendsEvent() {
		More more = Robolectric.buildActivity(More.class).setup().get();
		more.findViewById(R.id.txtFeedback).performClick();
		Intent mail = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertTrue(mail.getDataString().contains("subject=Hyderabad feedback from Android"));
		String hit = ShadowLog.getLogsForTag("Tracker").get(0).msg;
		// ea and ec are the event action and event category parameters of the logged analytics
		// hit.
		assertTrue(hit, hit.contains("&ea=Feedback Button Click") && hit.contains("&ec=More Screen"));
	}
}
