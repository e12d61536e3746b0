/*
 * Handles a notification action. It cancels the notification whose id came in the intent, closes
 * open system dialogs such as the notification shade, and opens this app's store listing.
 */
package com.selvorix.hyderabad;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UpdateNowReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// A missing extra yields 0, so notification id 0 is cancelled.
		int notificationId = intent.getIntExtra("notificationId", 0);
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(notificationId);

		Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		context.sendBroadcast(it);

		// Play Store page of this app
		Uri storePageLocation = Uri
				.parse("https://play.google.com/store/apps/details?id=com.selvorix.hyderabad");
		Intent storePageIntent = new Intent(Intent.ACTION_VIEW,
				storePageLocation);
		// Required because a receiver's context is not an Activity, and starting an activity from
		// such a context without a new task fails.
		storePageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(storePageIntent);
	}

}
