/*
 * Receives Firebase Cloud Messaging events: registers refreshed tokens with the backend and turns
 * data pushes into grouped system notifications. onMessageReceived reads the string fields of the
 * data payload, stores any badge count and drops pushes addressed to another user. It reports
 * receipt through one of two tracking paths, then passes everything to sendNotification.
 * sendNotification builds the tap intent, picks the promotion or system channel and group, and
 * hands off to setTextAndSend or to loadBitmapAndSetBuilder, which fetches an image with Glide.
 * Both of those post the message and then a per-group summary notification through
 * notifySummaryNotification.
 */
package com.fensavel.pinecone.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.util.BuildUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import java.util.HashMap;
import java.util.Map;

public class FCMListenerService extends FirebaseMessagingService {

    private final String TAG = FCMListenerService.class.getName();
    /**
     * The service itself serves as the context for tracking calls, Glide and text spans.
     */
    private final Context mContext = this;

    /**
     * Lets Glide's Drawable result be used as a BigPictureStyle bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;

        // A BitmapDrawable already wraps a bitmap, so it is returned as is instead of being
        // redrawn.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }

        // Drawables with no intrinsic size, such as a plain color, report -1 here; clamping to 1
        // keeps createBitmap from failing on a zero or negative size, so such a drawable becomes a
        // 1x1 bitmap.
        int dWidth = drawable.getIntrinsicWidth();
        dWidth = dWidth > 0 ? dWidth : 1;
        int dHeight = drawable.getIntrinsicHeight();
        dHeight = dHeight > 0 ? dHeight : 1;

        bitmap = Bitmap.createBitmap(dWidth, dHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The drawable draws only inside its bounds, so they are stretched to cover the whole new
        // bitmap before drawing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Called when FCM issues a new registration token.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        /* the got token*/
        PconePersistentDbRepository.INSTANCE.setNewFCMToken(s);

        Context c = getApplicationContext();
        String token = PconePersistentDbRepository.INSTANCE.getFCMToken();

        // Nothing is sent only when both tokens are empty; an empty old token alone still
        // registers the new one.
        if (FormCheckUtil.checkEmptyNull(token) && FormCheckUtil.checkEmptyNull(s)) {
            /* neither a stored token nor a new token*/
            return;
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(c);
        // The current notification permission state goes to the server along with the tokens and
        // is stored on success, so the server knows whether pushes can be shown.
        boolean isEnable = notificationManagerCompat.areNotificationsEnabled();

        try {
            APIRequest.doSetToken(c, token, s, isEnable,
                    response -> {
                        // The token is treated as registered only once the server reports success;
                        // it is then saved with a refresh time three days ahead and the permission
                        // state that was sent.
                        if (JsonParserUtil.isSuccess(response) && !FormCheckUtil.checkEmptyNull(s)) {
                            /* the token*/
                            PconePersistentDbRepository.INSTANCE.setFCMToken(s);
                            /* the token time*/
                            PconePersistentDbRepository.INSTANCE.setFCMTokenRefreshTime(TimeUtil.getXDaysLaterTime(3));
                            /* the notification onoff flag*/
                            PconePersistentDbRepository.INSTANCE.setLastNotifyEnable(isEnable);
                        }
                    },
                    error -> {
                    });
        } catch (Exception e) {
        }
    }

    /**
     * @return user.getUserId(), or empty string("")if anyException
     */
    protected String getUserID() {
        // Starts as the empty string so that a failed lookup or a missing user yields "" rather
        // than null.
        String userID = "";
        User u;
        try {
            u = ResUtil.getUserInfoViaToken(mContext);
            if (u != null)
                userID = u.getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userID;
    }

    /**
     * Every payload value is read with toString and defaults to "" when its key is absent, so the
     * later empty checks never see null.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String message = "";
        String notification_id = "";
        String landing = "";
        String title = "";
        String body = "";
        String category = "";
        String display_id = "";
        String message_id = "";
        String push_log_id = "";
        String type = "";
        String attachment_url = "";
        String badge_number_str = "";
        String user_id = "";

        // -1 means no usable badge; it stays -1 when the key is missing or its value is not an
        // integer, for example "abc".
        int badge_number = -1;

        Map data = remoteMessage.getData();
        if (data != null) {

            /**
             * Check if message contains a data payload.
             */
            if (data.containsKey("category")) {
                category = data.get("category").toString();
            }

            if (data.containsKey("type")) {
                type = data.get("type").toString();
            }

            if (data.containsKey("display_id")) {
                display_id = data.get("display_id").toString();
            }

            if (data.containsKey("message_id")) {
                message_id = data.get("message_id").toString();
            }

            if (data.containsKey("push_log_id")) {
                push_log_id = data.get("push_log_id").toString();
            }

            if (data.containsKey("landing")) {
                landing = data.get("landing").toString();
            }

            if (data.containsKey("title")) {
                title = data.get("title").toString();
            }

            if (data.containsKey("body")) {
                body = data.get("body").toString();
            }

            if (data.containsKey("attachment_url")) {
                attachment_url = data.get("attachment_url").toString();
            }

            if (data.containsKey("message")) {
                message = data.get("message").toString();
            }

            if (data.containsKey("sent_at")) {
                data.get("sent_at").toString();
            }

            if (data.containsKey("user_id")) {
                user_id = data.get("user_id").toString();
            }

            if (data.containsKey("badge")) {
                badge_number_str = data.get("badge").toString();

                try {
                    // For example, a badge of "5" becomes 5 and is then stored below as the unread
                    // message count.
                    badge_number = Integer.valueOf(badge_number_str);
                } catch (Exception e) {
                    Log.e(TAG, "exception: " + e);
                }
            }

        }

        // A valid badge updates the stored unread count and resets its due date, even when the
        // push is dropped further down for another user.
        if (badge_number != -1) {
            PconePersistentDbRepository.INSTANCE.setUserMessageCount(badge_number);
            PconePersistentDbRepository.INSTANCE.setUserMessageDueDate(TimeUtil.getUnreadMessageDueDate());
        }

        // fall back to body when message is empty
        message = TextUtils.isEmpty(message) ? body : message;

        // A push with a user_id is shown only to that user; a mismatch, including when no user is
        // logged in and getUserID returns "", drops the push.
        if (!FormCheckUtil.checkEmptyNull(user_id)
                && !user_id.equals(getUserID())) {
            /*there is user id in PN, so we need to compare with current user*/
            return;
        }

        /*验证能否分发PN，首先要看display_id,在查看message_id*/
        String uuid_bundling = TextUtils.isEmpty(display_id) ? message_id : display_id;

        // Promotion pushes, and pushes with no category, are tracked by display_id alone and carry
        // no payload map in the tap intent.
        if (TextUtils.isEmpty(category) || "promotion".equals(category)) {
            // promotion
            logEvent(display_id, title);
            sendNotification(title, message, category, type, uuid_bundling, landing, attachment_url, (HashMap) null);
        } else {
            logEvent(category, type, display_id, message_id, push_log_id, landing, title, message, attachment_url, data);

            /* 注入data信息*/
            HashMap<String, String> map = new HashMap<>(data);
            sendNotification(title, message, category, type, uuid_bundling, landing, attachment_url, map);
        }
    }

    /**
     * Handles promotion tracking; without an id nothing is reported to the server or to analytics.
     */
    private void logEvent(String notify_id, String title) {
        if (TextUtils.isEmpty(notify_id)) {
            return;
        }

        try {
            APIRequest.doTrack(mContext, notify_id, "notify", "receive", null, null);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            AnalyticsControl.logEvent(getString(R.string.ga_notification), getString(R.string.ga_receive_notify), "promotion", true);
            AnalyticsControl.viewPromotion(notify_id, title, getString(R.string.ga_promotion_notification));
        } catch (Exception e) {
        }
    }

    /**
     * Handles tracking for categorised pushes: the whole payload goes to the server, and analytics
     * records the receipt under its category.
     */
    private void logEvent(String category, String type, String display_id, String message_id, String push_log_id, String landing, String title, String body, String attachment_url, Map data) {
        try {
            APIRequest.doNewTrack(mContext, data, "notify", "receive", null, null);
        } catch (NullPointerException e) {
        }

        try {
            AnalyticsControl.logEvent(getString(R.string.ga_notification), getString(R.string.ga_receive_notify), category, true);
            if ("promotion".equals(category)) {
                AnalyticsControl.viewPromotion(display_id, title, getString(R.string.ga_promotion_notification));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message title received.
     * @param messageBody  FCM message body received.
     * @param category     category. NULLABLE
     * @param type         type of message
     * @param notify_id    uuid for message
     * @param landing      next page url
     * @param imageUrl     image of the notification
     */
    private void sendNotification(String messageTitle, String messageBody, String category,
                                  String type, String notify_id, String landing, String imageUrl, HashMap data) {
        // The tap intent carries the title, landing target, notification id, category and, for
        // non-promotion pushes, the full payload to the page that opens.
        Intent intent = KTActivityNavigator.getEmptyNotifyPage(this);
        intent.putExtra("title", messageTitle);
        intent.putExtra("landing", landing);
        intent.putExtra("notification_id", notify_id);
        intent.putExtra("category", category);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (data != null) {
            intent.putExtra("notification_data", data);
        }

        int requestCode;
        try {
            /*numeric ids are used directly, others by hash code*/
            requestCode = TextUtils.isDigitsOnly(notify_id) ? (int) Long.parseLong(notify_id) : notify_id.hashCode();
        } catch (Exception e) {
            requestCode = 0;
        }

        PendingIntent pendingIntent;
        // FLAG_UPDATE_CURRENT makes a repeated request code reuse the existing PendingIntent with
        // these new extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String title = messageTitle;
        if (TextUtils.isEmpty(messageTitle)) {
            title = getString(R.string.app_name_pinecone);
        }

        int color = ResUtil.getColor(this, R.color.colorPrimary);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Defaults for promotions; the four inbox categories below switch to the system channel
        // and group.
        String channelId = "fensavel_pinecone_channelpromotion"; //普通PN默认的Channel ID
        String channelName = getString(R.string.label_promotion_event);
        String channelDescription = getString(R.string.label_promotion_event);
        String notificationManagerCompatGroup = "promotion"; //普通PN默认的Group
        String summaryChannelName = getString(R.string.label_promotion_event);

        // group changing 如果分类属于站内信（account、ticket、system、order），则加入特殊的处理逻辑
        if ("account".equals(category) || "ticket".equals(category) || "system".equals(category) || "order".equals(category)) {
            channelId = "fensavel_pinecone_channelsystem";
            notificationManagerCompatGroup = "system";
            channelName = getString(R.string.label_system_message);
            channelDescription = getString(R.string.label_system_message);
            summaryChannelName = getString(R.string.label_system_message);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A channel is created only once; afterwards Android keeps its first name, importance and
        // vibration, so changing these values affects only new installs or a new channel id.
        if (BuildUtil.isOreo() && notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.setDescription(channelDescription);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }

        /* 通知被清除时触发的回调*/
        PendingIntent notifyDismissedPendingIntent = KTActivityNavigator.INSTANCE.createOnDismissedIntent(this, notificationManagerCompatGroup, notify_id, "", landing, data);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        Bitmap appIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);

        //set tile text appearance
        SpannableString ss = new SpannableString(title);
        try {
            // The span covers the whole title; a failure to style it leaves the title as plain
            // text rather than stopping the notification.
            ss.setSpan(new TextAppearanceSpan(mContext, R.style.NotifyTitleTextAppearance), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Exception ignored) {
        }

        // Settings shared by both posting paths; each path then sets only its own style.
        notificationBuilder.setLargeIcon(appIcon)
                .setSmallIcon(R.drawable.ic_pinecone_white_24dp)
                .setColor(color)
                .setContentTitle(ss)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setGroup(notificationManagerCompatGroup)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(notifyDismissedPendingIntent);

        try {
            if (TextUtils.isEmpty(imageUrl)) {
                //if no image, set text and send
                setTextAndSend(notificationManager, notificationBuilder, requestCode, messageTitle, messageBody, notificationManagerCompatGroup, summaryChannelName);
            } else {
                //if image existed, download image and set builder then send
                loadBitmapAndSetBuilder(notificationManager, notificationBuilder, requestCode, title, messageBody, notificationManagerCompatGroup, imageUrl, summaryChannelName);
            }
        } catch (Exception e) {
            // Any failure while posting is only logged to Crashlytics; the push is then not shown.
            FirebaseCrashlytics.getInstance().log(e.getMessage());
        }
    }

    /**
     * Builds the group summary: an InboxStyle notification marked as group summary in the same
     * group as its children, so Android N and later bundle them under it.
     */
    private Notification buildSummaryNotification(String title, String messageBody, String category, String channelName) {
        //是否是非promotion，即站内
        String channelId = "fensavel_pinecone_channelpromotion";
        String group = "promotion";
        // Matches the category checks in sendNotification, so a summary lands in the same channel
        // and group as its messages.
        if ("account".equals(category) || "ticket".equals(category) || "system".equals(category) || "order".equals(category)) {
            channelId = "fensavel_pinecone_channelsystem";
            group = "system";
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created here as well because the summary may be built for a channel that
        // does not exist yet.
        if (BuildUtil.isOreo() && notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.setDescription(channelName);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(mChannel);
        }

        int color = ResUtil.getColor(this, R.color.colorPrimary);
        Bitmap appIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        SpannableString ss = new SpannableString(title);
        try {
            ss.setSpan(new TextAppearanceSpan(mContext, R.style.NotifyTitleTextAppearance), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setLargeIcon(appIcon)
                .setSmallIcon(R.drawable.ic_pinecone_white_24dp)
                .setStyle(new NotificationCompat.InboxStyle().setSummaryText(channelName))
                .setColor(color)
                .setContentTitle(ss)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setGroup(group)
                .setGroupSummary(true)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        return notificationBuilder.build();
    }

    private void setTextAndSend(NotificationManager notificationManager,
                                NotificationCompat.Builder notificationBuilder,
                                int request_code,
                                String messageTitle,
                                String messageBody,
                                String category,
                                String channelName) {

        // Called again from the Glide callbacks, so the null check guards every route into this
        // method.
        if (notificationBuilder == null)
            return;

        String title = TextUtils.isEmpty(messageTitle) ? getString(R.string.app_name_pinecone) : messageTitle;

        //set tile text appearance
        SpannableString ss = new SpannableString(title);
        try {
            ss.setSpan(new TextAppearanceSpan(mContext, R.style.NotifyTitleTextAppearance), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Exception ignored) {
        }

        // The BigTextStyle replaces any style set earlier, so the expanded view shows the full
        // body with the styled title and the channel name as summary text.
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(messageBody)
                .setBigContentTitle(ss)
                .setSummaryText(channelName));
        Notification notification = notificationBuilder.build();
        if (notificationManager != null) {
            // The message is posted under the request code, and the summary only after it, so the
            // group has a child when the summary appears.
            notificationManager.notify(request_code, notification);
            notifySummaryNotification(notificationManager, title, messageBody, category, channelName);
        }
    }

    private void loadBitmapAndSetBuilder(final NotificationManager notificationManager,
                                         final NotificationCompat.Builder notificationBuilder,
                                         final int request_code,
                                         final String title,
                                         final String messageBody,
                                         final String category,
                                         String imageUrl,
                                         final String channelName) {
        // Glide loads the image off the main thread and calls back later; the notification is
        // posted only from one of these callbacks or from the catch block below.
        try {
            Glide.with(mContext.getApplicationContext())
                    .load(imageUrl)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Animated images are started so that the bitmap drawn below holds a
                            // frame instead of nothing.
                            if (resource instanceof Animatable) {
                                ((Animatable) resource).start();
                            }

                            String messageTitle = TextUtils.isEmpty(title) ? getString(R.string.app_name_pinecone) : title;

                            //set tile text appearance
                            SpannableString ss = new SpannableString(messageTitle);
                            try {
                                ss.setSpan(new TextAppearanceSpan(mContext, R.style.NotifyTitleTextAppearance), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            } catch (Exception ignored) {
                            }

                            // The downloaded image becomes the expanded picture, replacing any
                            // earlier style.
                            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                                    .bigPicture(drawableToBitmap(resource))
                                    .setBigContentTitle(ss));
                            Notification notification = notificationBuilder.build();
                            if (notificationManager != null) {
                                notificationManager.notify(request_code, notification);
                                notifySummaryNotification(notificationManager, title, messageBody, category, channelName);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // If Glide clears the target, a text-only notification is posted
                            // instead.
                            setTextAndSend(notificationManager, notificationBuilder, request_code, title, messageBody, category, channelName);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed download, for example from an unreachable URL, still shows
                            // the message as text.
                            setTextAndSend(notificationManager, notificationBuilder, request_code, title, messageBody, category, channelName);
                        }
                    });
        } catch (Exception e) {
            // If the request cannot even start, the text-only notification is posted straight
            // away.
            setTextAndSend(notificationManager, notificationBuilder, request_code, title, messageBody, category, channelName);
        }
    }

    /**
     * Summaries are posted only on Android N and later, where bundled groups exist. Each group has
     * one fixed summary id, 1 for system and 0 for promotion, so reposting replaces it. Summaries
     * are posted under their own tag, so they do not replace a message whose request code is 0 or 1.
     */
    private void notifySummaryNotification(NotificationManager notificationManager, String title, String message, String category, String channelName) {
        if (notificationManager == null) {
            return;
        }
        // >= Android N
        if (!BuildUtil.isNougat())
            return;


        // Only the inbox names match here; callers pass the group name, so "system" gives id 1 and
        // "promotion" gives 0.
        final int id = (("account".equals(category) || "system".equals(category) || "order".equals(category) || "ticket".equals(category))) ? 1 : 0;
        notificationManager.notify("summary", id, buildSummaryNotification(title, message, category, channelName));
    }
}
