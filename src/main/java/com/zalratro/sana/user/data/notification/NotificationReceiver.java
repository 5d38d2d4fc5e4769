/*
 * Receives Firebase Cloud Messaging pushes and turns each non-empty one into a system notification
 * that opens MainActivity when tapped. onMessageReceived filters out messages with neither data
 * nor body text. On Android 8 and newer it first registers the high-importance channel, then hands
 * the message to the private NotificationReceiver method. That method reads an ActionId from the
 * data map to post in-app events on LiveEventBus. It then builds the notification from data keys,
 * falling back to the notification payload, while new registration tokens are only logged.
 */
package com.zalratro.sana.user.data.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalratro.sana.user.R;
import com.zalratro.sana.user.ui.MainActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class NotificationReceiver extends FirebaseMessagingService {


    /**
     * Hands out process-wide increasing IDs: getID returns 1, then 2, 3 and so on, thread-safely
     * through the atomic counter.
     */
    public static class NotificationID {
        private final static AtomicInteger counter = new AtomicInteger(0);

        static int getID() {
            return counter.incrementAndGet();
        }
    }

    /**
     * Last channel built by SetNotificationChanel; it is reassigned on every non-empty message on
     * Android 8 and newer.
     */
    NotificationChannel adminChannel;
    private static final String ADMIN_CHANNEL_ID = "admin_channel";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String body = notification != null ? notification.getBody() : null;
        Timber.tag("NotifMTD").i(body);
        Timber.tag("NotifMTD").i(remoteMessage.getData().toString());

        // Messages with no data and a null or empty body are only logged, so a message carrying
        // just a title also ends here and shows nothing.
        if (remoteMessage.getData().isEmpty() && (body == null || body.isEmpty())) {
            Timber.tag("NotifMTD").i("come out");

            HandelNow();

        } else {
            // Channels exist only from Android 8 (API 26), and the channel has to be registered
            // before notify or the notification is not shown there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                SetNotificationChanel(remoteMessage);
                Timber.tag("NotifMTD").i("come in2");
            }

            // با فراخوانی فانکشن زیر شما میتوانید نوتفکیشن را بر حسب داده های دریافتی بسازید
            NotificationReceiver(remoteMessage);
        }
    }

    /**
     * Only logs the refreshed token; nothing in this method passes it on.
     */
    @Override
    public void onNewToken(String token) {

        Timber.tag("Token").i(token);
    }

    private void NotificationReceiver(RemoteMessage remoteMessage) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Map<String, String> Data = remoteMessage.getData();

        Intent intent = new Intent(this, MainActivity.class);

        // A message without ActionId counts as 0: no broadcast, only the notification.
        int ActionId = Integer.parseInt(Data.containsKey("ActionId") ? Data.get("ActionId") : "0");

        // ActionId 1 posts a fixed text on the NewMessageNotification key, 2 and 3 both post on
        // RefreshPrescription, and any other value posts nothing.
        switch (ActionId) {
            case 1:
                LiveEventBus.get("NewMessageNotification").broadcast("شما پیام جدیدی دریافت کردید", true, true);
                break;
            case 2:
            case 3:
                LiveEventBus.get("RefreshPrescription").broadcast(true, true, true);
                break;
        }

        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for
        // MainActivity; FLAG_IMMUTABLE is required when targeting Android 12 and newer.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Without data keys, the title and text come from the notification part of the message.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Example: data NotificationTitle "A" gives "A"; with no such key but a payload title "B"
        // the result is "B"; with neither the title is null.
        String title = Data.get("NotificationTitle") != null || notification == null ? Data.get("NotificationTitle") : notification.getTitle();
        String message = Data.get("NotificationMessage") != null || notification == null ? Data.get("NotificationMessage") : notification.getBody();

        // The fixed ID 1 means each new notification replaces the one still shown instead of
        // stacking.
        notificationManager.notify(1,
                new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.notif_icon)
                        .setContentIntent(pendingIntent)
                        .setWhen(System.currentTimeMillis())
                        .setSound(defaultSoundUri)
                        .build());

    }

    private void SetNotificationChanel(RemoteMessage remoteMessage) {
        Map<String, String> Data = remoteMessage.getData();
        // در اندروید 8 به بالا  برای هر کانال باید یک  اهمیت تعریف گردد
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, "DVJ_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
        adminChannel.setDescription(Data.get("body"));
        adminChannel.setShowBadge(true);
        adminChannel.enableVibration(true);
        adminChannel.enableLights(true);
        // Creating a channel whose ID already exists does not fail; Android updates its name and
        // description but keeps the importance already in place.
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(adminChannel);
    }

    private void HandelNow() {

        Timber.tag("Notification").i("Empty is Notification Data");
    }

}
