/*
 * Receives Firebase Cloud Messaging pushes and routes each one by whether the app's process is
 * visible. onCreate subscribes to the process lifecycle, and its start and stop events keep
 * isAppInForeground current. onMessageReceived then either broadcasts the message fields
 * in-process under the action MyData, or posts a notification that opens the start page. A
 * refreshed token is stored in shared preferences.
 */
package com.landavex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements LifecycleObserver {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * This stays false until the first ON_START arrives, so a message handled before then goes
     * down the notification path.
     */
    private boolean isAppInForeground;
    private LocalBroadcastManager broadcaster;

    @Override
    public void onCreate() {
        super.onCreate();
        // A newly added observer is brought up to the lifecycle's current state, so
        // onForegroundStart runs at once if the app is already visible; onDestroy removes it again
        // so the process lifecycle stops holding this service.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Local broadcasts reach only receivers in this process that are registered for the same
        // action.
        broadcaster = LocalBroadcastManager.getInstance(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForegroundStart() {
        isAppInForeground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onForegroundStop() {
        isAppInForeground = false;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (isAppInForeground) {

            // Title and body prefer the notification block and fall back to the data keys; target
            // and id come only from the data and are null when absent.
            Intent intent = new Intent("MyData");
            // getNotification() is null for data-only messages; title and body then come from the data.
            final RemoteMessage.Notification notification = remoteMessage.getNotification();
            final String getTitle = notification != null ? notification.getTitle() : null;
            final String getBody = notification != null ? notification.getBody() : null;
            final String getTarget = remoteMessage.getData().get("target");

            final String getBody_new = remoteMessage.getData().get("body");
            final String getTitle_new = remoteMessage.getData().get("title");
            final String getId = remoteMessage.getData().get("id");

            // Example: a data-only message with title Hi in its data sends Hi, but if the
            // notification block also has a title, that one is sent instead.
            intent.putExtra("title", getTitle != null ? getTitle : getTitle_new);
            intent.putExtra("body", getBody != null ? getBody : getBody_new);
            intent.putExtra("target", getTarget);
            intent.putExtra("id", getId);
            broadcaster.sendBroadcast(intent);

        } else {

            sendNotification(remoteMessage);

        }

    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }

    /**
     * WorkManager decides when the single MyWorker run executes, outside this callback.
     */
    private void scheduleJob() {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(MyWorker.class)
                .build();
        WorkManager.getInstance(this).beginWith(work).enqueue();
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Stores the token where the app's requests read it (prefs "fcm_token"); they hand it to the
     * server with the next sign-in.
     */
    private void sendRegistrationToServer(String token) {
        getSharedPreferences("loot_up", 0).edit().putString("fcm_token", token).apply();
    }

    /**
     * Shows a notification for the received message that opens the start page when tapped.
     */
    private void sendNotification(RemoteMessage n) {
        // Like the foreground path, a data-only message leaves title and body null.
        final RemoteMessage.Notification notification = n.getNotification();
        final String getTitle = notification != null ? notification.getTitle() : null;
        final String getBody = notification != null ? notification.getBody() : null;
        final String getTarget = n.getData().get("target");

        final String getBody_new = n.getData().get("body");
        final String getTitle_new = n.getData().get("title");
        final String getId = n.getData().get("id");

        Intent intent = new Intent(this, Start_page_activity.class);
        // String.valueOf turns an absent key into the text null, so the start page gets all five
        // extras as strings even when the message lacks them.
        intent.putExtra("id", String.valueOf(getId));
        intent.putExtra("target", String.valueOf(getTarget));
        intent.putExtra("body", String.valueOf(getBody_new));
        intent.putExtra("title", String.valueOf(getTitle_new));
        // This extra holds the notification block's body, whereas the body extra above holds the
        // data map's body.
        intent.putExtra("notification", String.valueOf(getBody));
        // If the start page is already in the task, tapping closes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code comes from the millisecond clock, so each notification keeps its own
        // PendingIntent and extras; only two posted in the same millisecond share one.
        // From Android 12 (API 31) a PendingIntent must say whether it is mutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis() /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0));

        // The builder and the channel created below must use the same id for the notification to
        // show on Android 8 and later.
        String channelId = "fcm_default_channel";

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The shown title and text use the same notification-first fallback as the foreground
        // path. Ongoing keeps the user from swiping it away, and auto-cancel removes it once
        // tapped. The vibration pattern waits 1000 ms, then alternates 1000 ms on and off.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getTitle != null ? getTitle : getTitle_new)
                        .setContentText(getBody != null ? getBody : getBody_new)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSound(defaultSoundUri) .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setOnlyAlertOnce(true)
                        .setOngoing(true)
                        .setShowWhen(true)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setOnlyAlertOnce(true)
                        .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second one; from Android 8 the
            // channel's importance, not the builder's priority, decides how the notification
            // alerts.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // The id also comes from the clock, so each message gets its own entry instead of
        // replacing the last one; the cast keeps the low 32 bits, so the id may be negative.
        notificationManager.notify((int) System.currentTimeMillis()/* ID of notification */, notificationBuilder.build());
    }

    /**
     * doWork returns success at once, so each enqueued run finishes without retry.
     */
    public static class MyWorker extends Worker {
        public MyWorker(Context appContext, WorkerParameters params) {
            super(appContext, params);
        }

        @Override
        public Result doWork() {

            return Result.success();
        }
    }
}
