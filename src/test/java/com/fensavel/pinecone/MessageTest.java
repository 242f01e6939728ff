/*
 * Robolectric tests for the message centre's unread badges, the per-category message list, push
 * handling in FCMListenerService and the sale-reminder alarm. Each test gets a fresh stub server
 * from the before hook, and the after hook stops it. Most tests sign in as PHONE, drive activities
 * through AppDriver and then let queued work run with CustomerServiceTest.settle. They then assert
 * on views, on notifications posted through the shadowed NotificationManager, or on what the stub
 * recorded. Notifications are picked out by their body text rather than by position, because one
 * push can post more than one notification, such as a group summary.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fensavel.pinecone.fcm.FCMListenerService;
import com.fensavel.pinecone.fcm.NotificationEmptyActivity;
import com.fensavel.pinecone.page.general.InitPageActivity;
import com.fensavel.pinecone.page.item.PconeItemActivity;
import com.fensavel.pinecone.page.message.KTMessageCenterActivity;
import com.fensavel.pinecone.page.message.KTMessageListActivity;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.google.firebase.messaging.RemoteMessage;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import shopstub.ShopStubServer;

/** Messages: the centre's categories and unread counts, a list marking read, push notifications and sale reminders. */
@RunWith(AppTestRunner.class)
public class MessageTest {
    /**
     * Member number that the signed-in tests use, so the unread counts and push events asserted
     * below all belong to this one stub member.
     */
    private static final String PHONE = "0922333444";
    /**
     * Reassigned before every test, so no test sees another's members, messages or recorded
     * events.
     */
    private ShopStubServer server;

    @Before
    public void startServer() {
        // A new stub per test resets the catalog, the member's read state and the push event log
        // that the assertions count on.
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        // Stopping after each test frees the stub before the next test's before hook starts
        // another one.
        server.stop();
    }

    /**
     * Notifications are read through shadowOf on this manager, which lists everything posted so
     * far in the test.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String text(android.app.Activity activity, int id) {
        // The cast throws ClassCastException if the id is not a TextView, which makes a wrong id
        // fail loudly.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void centreShowsUnreadCountsAndLeavingAListMarksItRead() throws Exception {
        CustomerServiceTest.signIn(server, PHONE);
        ActivityController<KTMessageCenterActivity> centre = AppDriver.launch(KTMessageCenterActivity.class,
                CustomerServiceTest.intent(KTMessageCenterActivity.class));
        CustomerServiceTest.settle(2_000);
        KTMessageCenterActivity activity = centre.get();
        // The catalog's two running events are promotions; a new member has the welcome notice; no orders yet.
        assertEquals("2", text(activity, R.id.campaignUnreadText));
        // The badge must be visible as well as hold "2", because a hidden badge could still carry
        // stale text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.campaignUnreadText).getVisibility());
        assertEquals("1", text(activity, R.id.systemUnreadText));
        // No orders yet means the order badge is hidden rather than showing 0.
        assertEquals(View.GONE, activity.findViewById(R.id.orderUnreadText).getVisibility());

        // Tapping the promotion row only records the intent it starts, so the test launches that
        // intent itself.
        activity.findViewById(R.id.item_campaign).performClick();
        Intent listIntent = AppDriver.awaitStartedActivity(2_000);
        assertEquals(KTMessageListActivity.class.getName(), listIntent.getComponent().getClassName());
        // The campaign row opens the list with message_type "promotion", the key the list uses to
        // fetch that category.
        assertEquals("promotion", listIntent.getStringExtra("message_type"));
        ActivityController<KTMessageListActivity> list = AppDriver.launch(KTMessageListActivity.class, listIntent);
        CustomerServiceTest.settle(2_000);
        List<String> rows = CustomerServiceTest.rows(list.get().findViewById(R.id.recyclerView));
        // rows.toString() is the failure message, so a wrong count prints every row that was
        // shown.
        assertEquals(rows.toString(), 2, rows.stream().filter(r -> r.contains("活動進行中")).count());

        // Tearing the list down first lets its read marking reach the server before the centre
        // asks for counts again.
        list.pause().stop().destroy();
        CustomerServiceTest.settle(1_000);
        // Pausing and resuming the centre makes it reload the badges, since it stays on the same
        // instance.
        centre.pause().resume();
        CustomerServiceTest.settle(2_000);
        // After the list was shown, the promotion badge is gone while the system count stays at 1,
        // so reading one category leaves the others alone.
        assertEquals(View.GONE, activity.findViewById(R.id.campaignUnreadText).getVisibility());
        assertEquals("1", text(activity, R.id.systemUnreadText));
    }

    @Test
    public void pushDataMessagePostsANotificationWhoseTapOpensItsLanding() throws Exception {
        CustomerServiceTest.signIn(server, PHONE);
        // setupService creates the service and runs onCreate, as the system would before
        // delivering a message.
        FCMListenerService service = Robolectric.setupService(FCMListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("fcm@gcm.googleapis.com")
                .addData("category", "order").addData("type", "shipped").addData("message_id", "88")
                .addData("push_log_id", "501").addData("title", "訂單已出貨").addData("body", "你的訂單已交寄，請留意收件。")
                .addData("landing", "pcone://message/order").build());
        // Posting the notification and reporting the receive event happen asynchronously, so the
        // test waits before inspecting them.
        CustomerServiceTest.settle(1_000);

        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        // The body text identifies this push's notification among any others, such as a group
        // summary.
        Notification notification = posted.stream()
                .filter(n -> "你的訂單已交寄，請留意收件。".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
                .findFirst().orElse(null);
        // On failure, the message lists every posted notification.
        assertNotNull(posted.toString(), notification);
        // An "order" category push lands on the system channel, not on a channel of its own.
        assertEquals("fensavel_pinecone_channelsystem", notification.getChannelId());
        assertEquals("訂單已出貨", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));

        // The tap: the notification's own intent opens the trampoline, which opens the landing link.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The content intent targets NotificationEmptyActivity rather than the landing page, so
        // the tap can be reported before the landing opens.
        assertEquals(NotificationEmptyActivity.class.getName(), tap.getComponent().getClassName());
        AppDriver.launch(NotificationEmptyActivity.class, tap);
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        Intent landing = next;
        // The trampoline either opens the message list directly, or emits a link intent that
        // carries the landing URI as its data.
        if (next.getComponent() == null || !KTMessageListActivity.class.getName().equals(next.getComponent().getClassName())) {
            // Opened as a link (the app was not in the foreground): the launcher hands it to its page.
            assertEquals("pcone://message/order", next.getDataString());
            // new Intent(next) keeps the action, data and extras, and setClass redirects only the
            // component to InitPageActivity, which routes the link.
            AppDriver.launch(InitPageActivity.class, new Intent(next).setClass(RuntimeEnvironment.getApplication(), InitPageActivity.class));
            // The long wait allows for the launcher's start-up work before it forwards the link.
            landing = AppDriver.awaitStartedActivity(15_000);
        }
        assertEquals(KTMessageListActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("order", landing.getStringExtra("message_type"));
        CustomerServiceTest.settle(500);
        // Both events are keyed by push_log_id 501: "receive" is recorded when the notification is
        // posted and "click" when the trampoline handles the tap.
        assertTrue(server.service.pushEvents().toString(), server.service.pushEvents().contains("receive 501"));
        assertTrue(server.service.pushEvents().toString(), server.service.pushEvents().contains("click 501"));
    }

    @Test
    public void saleReminderFiresAtItsTimeAndOpensTheProduct() throws Exception {
        // withNano(0) drops sub-second precision, so the formatted seconds convert back to exactly
        // the millis the alarm gets; for example, a start at 12:15:30.123 becomes 12:15:30.000.
        LocalDateTime saleStart = LocalDateTime.now().plusHours(2).withNano(0);
        // Only the formatted string reaches the navigator, so the reminder's time comes from this
        // text alone.
        String time = saleStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        KTActivityNavigator.INSTANCE.addLimitSaleReminder(RuntimeEnvironment.getApplication(), time,
                "無線藍牙降噪耳機", 1290, "10001", false);

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager shadowAlarms = shadowOf(alarms);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowAlarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The trigger is the sale start read in the system default zone; a different zone would
        // shift the expected millis by whole hours.
        assertEquals(saleStart.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.getTriggerAtMs());
        // Scheduling alone posts nothing; the notification only appears when the alarm fires.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        // fireAlarm sends the alarm's pending intent, just as the system would at the trigger
        // time.
        shadowAlarms.fireAlarm(alarm);
        CustomerServiceTest.settle(500);
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        // Exactly one notification shows that the reminder posts no group summary or duplicate.
        assertEquals(1, posted.size());
        String text = String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
        assertTrue(text, text.contains("無線藍牙降噪耳機"));

        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        AppDriver.launch(NotificationEmptyActivity.class, tap);
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(PconeItemActivity.class.getName(), next.getComponent().getClassName());
        // The tap passes the id "10001" given when scheduling through the trampoline as
        // product_id.
        assertEquals("10001", next.getStringExtra("product_id"));
    }

    @Test
    public void pushForAnotherMemberIsDroppedAndAnUncategorisedOneIsAPromotion() throws Exception {
        CustomerServiceTest.signIn(server, PHONE);
        FCMListenerService service = Robolectric.setupService(FCMListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("fcm@gcm.googleapis.com")
                .addData("category", "order").addData("push_log_id", "601").addData("user_id", "99999")
                .addData("title", "別人的訂單").addData("body", "不該顯示").build());
        service.onMessageReceived(new RemoteMessage.Builder("fcm@gcm.googleapis.com")
                .addData("display_id", "PX10002").addData("title", "限時特價").addData("body", "今晚 8 點開搶")
                .addData("landing", "pcone://product/info/PX10002").build());
        CustomerServiceTest.settle(1_000);

        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        // The other member's body text appears on no posted notification at all, summaries
        // included.
        assertTrue(posted.stream().noneMatch(n -> "不該顯示".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        Notification promotion = posted.stream()
                .filter(n -> "今晚 8 點開搶".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
                .findFirst().orElse(null);
        assertNotNull(promotion);
        // With no category, the push falls back to the promotion channel.
        assertEquals("fensavel_pinecone_channelpromotion", promotion.getChannelId());
        // Exactly one event is recorded: the dropped push reports nothing, and the push without a
        // push_log_id is reported under its display_id.
        assertEquals(List.of("receive PX10002"), server.service.pushEvents());
    }

    @Test
    public void aSecondPushWithTheSameIdOpensItsOwnLanding() throws Exception {
        CustomerServiceTest.signIn(server, PHONE);
        FCMListenerService service = Robolectric.setupService(FCMListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("fcm@gcm.googleapis.com")
                .addData("category", "order").addData("message_id", "88").addData("title", "訂單已成立")
                .addData("body", "你的訂單已成立。").addData("landing", "pcone://message/order").build());
        service.onMessageReceived(new RemoteMessage.Builder("fcm@gcm.googleapis.com")
                .addData("category", "order").addData("message_id", "88").addData("title", "訂單已出貨")
                .addData("body", "你的訂單已交寄，請留意收件。").addData("landing", "pcone://orders").build());
        CustomerServiceTest.settle(1_000);

        Notification shipped = shadowOf(notifications()).getAllNotifications().stream()
                .filter(n -> "你的訂單已交寄，請留意收件。".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
                .filter(n -> n.contentIntent != null).findFirst().orElse(null);
        assertNotNull(shipped);
        // The saved intent carries the second push's landing, not the first one's.
        assertEquals("pcone://orders", shadowOf(shipped.contentIntent).getSavedIntent().getStringExtra("landing"));
    }

    @Test
    public void aPushWithoutIdsIsNotReplacedByItsGroupSummary() throws Exception {
        FCMListenerService service = Robolectric.setupService(FCMListenerService.class);
        service.onMessageReceived(new RemoteMessage.Builder("fcm@gcm.googleapis.com")
                .addData("title", "週末特賣").addData("body", "全館滿千折百").addData("landing", "pcone://events").build());
        CustomerServiceTest.settle(1_000);

        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        // The flag test keeps only non-summary notifications, so a summary carrying the same text
        // would not satisfy the check.
        assertTrue(posted.toString(), posted.stream().anyMatch(n -> (n.flags & Notification.FLAG_GROUP_SUMMARY) == 0
                && "全館滿千折百".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
    }

    @Test
    public void aGuestIsSentToLoginForMessages() throws Exception {
        AppDriver.launch(KTMessageListActivity.class,
                CustomerServiceTest.intent(KTMessageListActivity.class).putExtra("message_type", "system"));
        Intent next = AppDriver.awaitStartedActivity(2_000);
        assertNotNull(next);
        assertEquals(com.fensavel.pinecone.page.login.LoginActivity.class.getName(), next.getComponent().getClassName());
        CustomerServiceTest.settle(500);
        // No member endpoint was called before the redirect, so the guest's visit never reached
        // the server's member API.
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("POST /api/user/")));
    }
}
