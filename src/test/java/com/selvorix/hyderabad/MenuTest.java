/*
 * Robolectric tests of start-up and the menu. Building an activity starts MyApplication, so its
 * database copy and density class can be checked. The tests then check each menu row's launch
 * target, how a failed copy is handled, and the way back to the menu from More.
 */
package com.selvorix.hyderabad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import constantcodes.Constants;

import database.DBHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void startCopiesDatabaseAndMenuOpensEachScreen() {
		MyFragment menu = Robolectric.buildActivity(MyFragment.class).setup().get();
		assertTrue(new File(MyApplication.database_path).length() > 0);
		// Robolectric's default screen is mdpi, 160 dpi, which falls in the lowest class.
		assertEquals(1, Constants.DeviceVersion);

		ListView list = menu.getListView();
		Class<?>[] screens = { TrainScheduleActivity.class, MetroTrainTime.class,
				MetroTrainTime.class, NightLifeInfo.class, More.class };
		for (int i = 0; i < screens.length; i++) {
			shadowOf(list).performItemClick(i);
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			if (i == 1 || i == 2) {
				// The default passed is the opposite of the expected value, so a missing extra
				// also fails.
				assertEquals(i == 1, next.getBooleanExtra("isFirst", !(i == 1)));
			}
		}
	}

	@Test
	public void failedDatabaseCopyLeavesNoFileSoTheNextStartCopiesAgain() {
		String bundled = DBHelper.DB_NAME;
		// DB_NAME is static and shared, so the finally block restores it for every later test.
		DBHelper.DB_NAME = "Missing.sqlite";
		try {
			new DBHelper(RuntimeEnvironment.getApplication()).createDatabaseFile();
			// No partial file may remain, since a leftover file would keep the next start from
			// copying again.
			assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("Missing.sqlite").exists());
		} finally {
			DBHelper.DB_NAME = bundled;
		}
	}

	@Test
	public void moreOpensMenuFromTitleButtonAndBackKey() {
		More more = Robolectric.buildActivity(More.class).setup().get();
		more.findViewById(R.id.sample_button).performClick();
		assertEquals(MyFragment.class.getName(),
				shadowOf(more).getNextStartedActivity().getComponent().getClassName());

		more.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MyFragment.class.getName(),
				shadowOf(more).getNextStartedActivity().getComponent().getClassName());
	}
}
