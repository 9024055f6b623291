/*
 * Posts a notification under a caller-chosen id on a single channel, creating that channel on
 * Android 8 and later. It adds a tap action that opens the given intent or the app's launch
 * screen.
 */
package cn.zj189.cloudsale.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.zj189.cloudsale.R;

/**
 * 通知栏消息
 */
public class NotificationUtils {

    /**
     * Every notification posted here uses this channel; Android 8 and later require a channel for
     * each post.
     */
    private static final String CHANNEL_ID = "cloudsale_push";

    /**
     * Shows a notification under the id, replacing an earlier one with the same id. A tap opens
     * the intent's screen, or the app when intent is null; largeIcon may be null.
     */
    public static void showNotification(Context context, String title, String content, Bitmap largeIcon, Intent intent, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call; creating a channel again with an existing id
            // does not reset its settings.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        if (intent == null) {
            // This can still be null when the package has no launcher activity, and then the
            // notification gets no tap action.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setLargeIcon(largeIcon)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        if (intent != null) {
            // Needed because the context that starts the activity may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            // Using id as the request code keeps each notification's pending intent separate, and
            // reusing an id updates it through FLAG_UPDATE_CURRENT.
            builder.setContentIntent(PendingIntent.getActivity(context, id, intent, flags));
        }
        manager.notify(id, builder.build());
    }
}
