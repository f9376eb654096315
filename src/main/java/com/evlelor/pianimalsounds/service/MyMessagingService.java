/*
 * Receives Firebase Cloud Messaging pushes and turns a message's notification payload into a
 * system notification that opens SplashScreen when tapped. onMessageReceived logs any data
 * payload, then hands the title and body to sendNotification, which creates the channel where
 * needed and posts the notification.
 */
package com.evlelor.pianimalsounds.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evlelor.pianimalsounds.R;
import com.evlelor.pianimalsounds.dashboard.SplashScreen;

public class MyMessagingService extends FirebaseMessagingService {

    private void sendNotification(String title, String messageBody) {
        Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
        // NEW_TASK with CLEAR_TASK starts SplashScreen in a fresh task and drops any activities
        // already open, so a tap restarts the app from its first screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Android 12 and later require every PendingIntent to state its mutability, which
        // FLAG_IMMUTABLE does here.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                0, intent, PendingIntent.FLAG_IMMUTABLE);
        String channelId = "CHANNEL_ID";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                getApplicationContext())
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating one whose id already exists adds no
        // duplicate, so running this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationBuilder.setChannelId(channelId);
        // The fixed id 999 makes each new push replace the one still shown instead of stacking.
        notificationManager.notify(999, notificationBuilder.build());
    }

    private void showNotification(String title, String text) {
        // Create a notification builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,
                getResources().getString(R.string.app_name))
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(false)
                .setContentText(text);

        // Show the notification
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // Posting under the same id 999 replaces a notification from sendNotification. With
        // auto-cancel off and no content intent, a tap neither opens anything nor dismisses it.
        notificationManager.notify(999, builder.build());
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getData().size() > 0) {
            Log.d("FIREBASE NOTIFICATION--", "null " + remoteMessage.getData());
        }
        // While the app is in the background, FCM shows notification payloads itself, so this
        // branch runs for them only in the foreground.
        if (remoteMessage.getNotification() != null) {

            sendNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody());

        }
    }
}
