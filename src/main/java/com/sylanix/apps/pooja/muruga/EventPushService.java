/*
 * Posts a fixed reminder notification each time the service is started, with its title, ticker and
 * text taken from string literals and the launcher icon used for both icons. Tapping the
 * notification opens LaunchActivity in a new task and dismisses the notification. The service
 * binds nothing and does no other work, so the notify call is its whole effect.
 */
package com.sylanix.apps.pooja.muruga;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.IBinder;

public class EventPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Obtain a notification Intent
        Intent notificationIntent = new Intent(this, LaunchActivity.class);

        // Launch Flags
        int launchFlags = Intent.FLAG_ACTIVITY_NEW_TASK;
        notificationIntent.addFlags(launchFlags);

        // Create a PendingIntent
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        // Get a reference to the Notification Manager
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Obtain a reference to the resources
        Resources res = getResources();

        // Build a Notification
        Notification.Builder builder = new Notification.Builder(this);

        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(res, R.drawable.ic_launcher))
                .setTicker("\u0b85\u0bb0\u0bc1\u0bb3\u0bcd\u0bae\u0bbf\u0b95\u0bc1 \u0bae\u0bc1\u0bb0\u0bc1\u0b95\u0baa\u0bcd\u0baa\u0bc6\u0bb0\u0bc1\u0bae\u0bbe\u0ba9\u0bcd \u0baa\u0bc2\u0b9c\u0bc8")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle("\u0b85\u0bb0\u0bc1\u0bb3\u0bcd\u0bae\u0bbf\u0b95\u0bc1 \u0bae\u0bc1\u0bb0\u0bc1\u0b95\u0baa\u0bcd\u0baa\u0bc6\u0bb0\u0bc1\u0bae\u0bbe\u0ba9\u0bcd \u0baa\u0bc2\u0b9c\u0bc8")
                .setContentText("\u0bae\u0bc1\u0bb0\u0bc1\u0b95\u0baa\u0bc6\u0bb0\u0bc1\u0bae\u0bbe\u0ba9\u0bbf\u0ba9\u0bcd \u0b85\u0bb0\u0bc1\u0bb3\u0bc8 \u0baa\u0bc6\u0bb0\u0bc1\u0b95");

        // setWhen above stamps the notification with the time of this start. Id 0 is also used by
        // FCMReceiverService, so a reminder and a push message replace each other on screen rather
        // than stacking.
        Notification notification = builder.getNotification();

        // Display the notification
        notificationManager.notify(0, notification);

        // Not restarted after being killed, so only an alarm's start posts the reminder
        return START_NOT_STICKY;
    }
}
