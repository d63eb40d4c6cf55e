/*
 * Turns FCM data messages into system notifications. A message is shown only when its data has
 * both messageTitle and messageSummary. The image URL, store link and message id are optional. The
 * image is downloaded while the notification is built and, when it loads, shown as a big picture.
 * Tapping the notification opens FCMLocalMessageHandlerActivity with the link and id as extras.
 */
package com.sylanix.apps.pooja.muruga.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v7.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sylanix.apps.pooja.muruga.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class FCMReceiverService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        if (data.containsKey("messageTitle") && data.containsKey("messageSummary")) {
            String messageTitle = data.get("messageTitle");
            String messageSummary = data.get("messageSummary");
            // Absent keys make get return null, and those nulls are passed on to sendNotification
            // as they are.
            String messageIcon = data.get("messageImageUrl");
            String messageLink = data.get("messageGooglePlayLink");
            String messageId = data.get("messageId");
            sendNotification(messageTitle, messageSummary, messageIcon, messageLink, messageId);
        }

    }

    private void sendNotification(String title, String summary, String icon, String link, String messageId) {
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // Stays null when the download throws or the bytes cannot be decoded as an image, which
        // selects the plain notification below.
        Bitmap iconBitmap = null;
        try {
            URL url = new URL(icon);
            InputStream stream = url.openConnection().getInputStream();
            iconBitmap = BitmapFactory.decodeStream(stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent receiverActivity = new Intent(this, FCMLocalMessageHandlerActivity.class);
        receiverActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        receiverActivity.putExtra("googlePlayLink", link);
        receiverActivity.putExtra("messageId", messageId);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every message and
        // overwrites its extras, so a tap always carries the newest message's link and id.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, receiverActivity, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification;
        // build notification
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // BigPictureStyle needs API 16 and a loaded bitmap. Otherwise the compat builder makes the
        // same notification without the picture, again with the summary as sub text.
        if (Build.VERSION.SDK_INT >= 16 && iconBitmap != null) {
            notification = new Notification.Builder(getBaseContext())
                    .setContentTitle(title)
                    .setSubText(summary)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(android.R.drawable.ic_input_add)
                    .setLargeIcon(largeIcon)
                    .setStyle(new Notification.BigPictureStyle()
                            .bigPicture(iconBitmap))
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .build();
            // Id 0, also used by EventPushService, means each new notification replaces the one on
            // screen instead of adding another.
            notificationManager.notify(0, notification);
        } else {
            notification = new NotificationCompat.Builder(getBaseContext())
                    .setContentTitle(title)
                    .setSubText(summary)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(android.R.drawable.ic_input_add)
                    .setLargeIcon(largeIcon)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .build();
            notificationManager.notify(0, notification);
        }

    }
}
