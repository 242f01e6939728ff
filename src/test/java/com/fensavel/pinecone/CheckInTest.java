/*
 * Tests the daily check-in page and its check-in request against a stub shop server that is
 * started fresh before each test and stopped after it. Each test signs in its own member phone, so
 * streaks and coupons from one test never carry into another. Some tests tap the page's button and
 * read its views once the looper settles. Others call the check-in request directly through
 * checkIn and read the JSON reply, using the server's passDays to move its clock to later days.
 * The last test stores a browsed product in the local history repository before the page opens.
 */
package com.fensavel.pinecone;

import static com.fensavel.pinecone.CollectionsTest.await;
import static com.fensavel.pinecone.CollectionsTest.host;
import static com.fensavel.pinecone.CollectionsTest.open;
import static com.fensavel.pinecone.CollectionsTest.signIn;
import static com.fensavel.pinecone.CollectionsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dradadex.projectx.room_database.XProjBrowseHistory;
import com.dradadex.projectx.utils.PersistentDbRepository;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.CheckInStatus;
import com.fensavel.pinecone.page.checkin.KTCheckInActivity;
import com.fensavel.pinecone.page.checkin.KTCheckInGiftsActivity;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.KTActivityNavigator;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import shopstub.ShopStubServer;

/** The daily check-in: once a day with its streak, and the gifts it gives. */
@RunWith(AppTestRunner.class)
public class CheckInTest {
    /**
     * Replaced by startServer before every test and stopped by stopServer after it, so no member
     * state survives from one test to the next.
     */
    private ShopStubServer server;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Goes through the app's navigator rather than a hand-built Intent, so the page starts the way
     * the app starts it; open then waits for the KTCheckInActivity started from host and returns
     * it.
     */
    private static KTCheckInActivity openCheckIn() throws Exception {
        KTActivityNavigator.INSTANCE.launchDailyCheckInActivity(host(), null, null);
        return open(host(), KTCheckInActivity.class).get();
    }

    /** Checks in the way the check-in page does; the reply. */
    private static JSONObject checkIn() throws Exception {
        // A one-slot array, because the lambda may only capture effectively final locals. The
        // callback stores the reply before it signals ok, so the slot is filled by the time await
        // lets ok finish.
        JSONObject[] reply = new JSONObject[1];
        await((ok, error) -> APIRequest.doDailyCheckIn(RuntimeEnvironment.getApplication(),
                response -> { reply[0] = response; ok.onResponse(response); }, error));
        return reply[0];
    }

    @Test
    public void checkingInRecordsTodayOnceAndShowsTheStreak() throws Exception {
        signIn(server, "0933000001");
        KTCheckInActivity page = openCheckIn();
        TextView button = page.findViewById(R.id.check_in_btn);
        assertEquals(page.getString(R.string.action_check_in), button.getText().toString());

        // The first tap records today. The dialog fragment tag, a streak of "1" and the checked-in
        // button text all show that the server accepted it.
        button.performClick();
        AppDriver.settle(2_000);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("CheckInDialogFragment"));
        assertEquals("1", ((TextView) page.findViewById(R.id.consecutive_days)).getText().toString());
        assertEquals(page.getString(R.string.action_checked_in), button.getText().toString());

        // A second tap on the same day is refused with the server's already-checked-in toast, and
        // the streak stays "1", so today is not counted twice.
        button.performClick();
        AppDriver.settle(2_000);
        assertEquals("今天已經簽到過了，明天再來喔", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) page.findViewById(R.id.consecutive_days)).getText().toString());
    }

    @Test
    public void theStreakGrowsOnFollowingDaysAndStartsAgainAfterAMissedDay() throws Exception {
        signIn(server, "0933000002");
        // The first check-in gives a streak of 1, and a second call on the same day is reported as
        // not successful by isSuccess.
        assertEquals(1, JsonParserUtil.parseCheckInStatus(checkIn().optJSONObject("status")).consecutive_days);
        assertFalse(JsonParserUtil.isSuccess(checkIn()));
        // One day later the streak is 2; the daily item at index 1 is marked checked and the one
        // at index 2 is not yet.
        server.passDays(1);
        CheckInStatus second = JsonParserUtil.parseCheckInStatus(checkIn().optJSONObject("status"));
        assertEquals(2, second.consecutive_days);
        assertTrue(second.daily_items.get(1).check_in);
        assertFalse(second.daily_items.get(2).check_in);
        // Passing two days leaves one whole day without a check-in, so the next check-in starts
        // the streak again at 1.
        server.passDays(2);
        assertEquals(1, JsonParserUtil.parseCheckInStatus(checkIn().optJSONObject("status")).consecutive_days);
    }

    @Test
    public void theThirdDayGivesACouponThatTheGiftsPageListsAndCopies() throws Exception {
        signIn(server, "0933000003");
        // Three check-ins on consecutive days, with passDays(1) after each; only the third reply
        // has a coupon (day == 3 is true only on the last pass).
        for (int day = 1; day <= 3; day++) {
            JSONObject reply = checkIn();
            assertEquals(day == 3, reply.has("coupon"));
            server.passDays(1);
        }
        KTCheckInActivity checkInPage = openCheckIn();
        // The gift-list link starts the gifts page from the check-in page, and open waits for it
        // with the check-in page as its starter.
        checkInPage.findViewById(R.id.check_gift_list).performClick();
        KTCheckInGiftsActivity gifts = open(checkInPage, KTCheckInGiftsActivity.class).get();
        // texts gathers the text shown in the gifts window's view tree, and the coupon's label
        // must be somewhere among it.
        assertTrue(texts(gifts.getWindow().getDecorView()).contains("簽到禮 折 30 元"));

        ((View) gifts.findViewById(R.id.copyChip).getParent()).performClick();
        // The tap above goes to the copy chip's parent view, not the chip itself. Afterwards the
        // first clipboard item must hold the coupon code.
        ClipboardManager clipboard = (ClipboardManager) gifts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CHECKIN30", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aBrowsedProductsDiscountShowsInTheHistoryRow() throws Exception {
        signIn(server, "0933000004");
        // A stored product record in the JSON shape the history row reads, with a single discount
        // value of "8".
        String json = "{\"commodity\":{\"display_id\":\"PX10002\",\"name\":\"快充行動電源 10000mAh\","
                + "\"discount_info\":{\"discounts\":[\"8\"]}}}";
        // runBlocking on the IO dispatcher lets Java call the suspending addBrowseCommodity and
        // wait for it, so the record exists before the page loads its history.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> PersistentDbRepository.INSTANCE.getBrowseHistoryRepo()
                .addBrowseCommodity(new XProjBrowseHistory("PX10002", json, System.currentTimeMillis()), cont));
        KTCheckInActivity page = openCheckIn();
        AppDriver.settle(1_000);
        // The first child of the history list is the seeded product; its discount view must be
        // visible and its text must begin with the stored "8".
        TextView discount = ((RecyclerView) page.findViewById(R.id.history_rv)).getChildAt(0).findViewById(R.id.discount);
        assertEquals(View.VISIBLE, discount.getVisibility());
        assertTrue(discount.getText().toString().startsWith("8"));
    }
}
