/*
 * Feeds links to the launcher activity as VIEW intents and checks which page it starts and with
 * which extras. The LINKS table pairs each link with the expected activity and name/value extras.
 * open launches the launcher, waits for its first start, destroys it and then collects every start
 * still queued. The table test gathers all mismatches into one string, so a single run reports
 * every failing link. Other tests check that another site's link goes to the browser, that a
 * tracking parameter nested in an encoded parameter reaches the cookie manager, and that an
 * encoded percent sign survives in a query.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.dradadex.projectx.limited_campaign.FlashSaleActivity;
import com.dradadex.projectx.order.OrderListActivity;
import com.dradadex.projectx.reviewlist.XReviewListActivity;
import com.dradadex.projectx.search.XAutoCompleteActivity;
import com.dradadex.projectx.search.XProjSearchActivity;
import com.fensavel.pinecone.page.brandlist.KTBrandProductListActivity;
import com.fensavel.pinecone.page.cart.CartActivity;
import com.fensavel.pinecone.page.checkin.KTCheckInActivity;
import com.fensavel.pinecone.page.checkin.KTCheckInGiftsActivity;
import com.fensavel.pinecone.page.collections.KTCollectionListActivity;
import com.fensavel.pinecone.page.coupons.KTCouponsActivity;
import com.fensavel.pinecone.page.customservice.CustomerServiceActivity;
import com.fensavel.pinecone.page.customservice.KTTicketListActivity;
import com.fensavel.pinecone.page.customservice.KTTicketReplyActivity;
import com.fensavel.pinecone.page.customservice.ProductTicketActivity;
import com.fensavel.pinecone.page.events.KTEventListActivity;
import com.fensavel.pinecone.page.general.InitPageActivity;
import com.fensavel.pinecone.page.general.KTCatProductListActivity;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.page.home.KTxHomeActivity;
import com.fensavel.pinecone.page.item.PconeItemActivity;
import com.fensavel.pinecone.page.login.LoginActivity;
import com.fensavel.pinecone.page.merchant.MerchantActivity;
import com.fensavel.pinecone.page.merchant.MerchantReviewActivity;
import com.fensavel.pinecone.page.message.KTMessageCenterActivity;
import com.fensavel.pinecone.page.message.KTMessageListActivity;
import com.fensavel.pinecone.page.more_product_list.MoreProductListActivity;
import com.fensavel.pinecone.page.product_event_webview.KTProductEventActivity;
import com.fensavel.pinecone.page.usercenter.KTNotifySettingActivity;
import com.fensavel.pinecone.page.usercenter.KTxUserCenterActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import shopstub.ShopStubServer;

/** Links given to the launcher as a VIEW intent: each link kind starts its page with the link's parameters. */
@RunWith(AppTestRunner.class)
public class DeepLinkTest {
    private ShopStubServer server;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** link, the activity it starts, then extra name/value pairs the started intent carries. */
    private static final Object[][] LINKS = {
            {"pcone://product/0", KTxHomeActivity.class},
            {"pcone://product/info/12", PconeItemActivity.class, "product_id", "12"},
            {"pcone://orders/unpaid", OrderListActivity.class, "orderStatus", "unpaid"},
            {"pcone://cart", CartActivity.class},
            {"pcone://account/settings", LoginActivity.class},
            {"pcone://account", KTxUserCenterActivity.class},
            {"pcone://store/subscribes", KTCollectionListActivity.class, "mode", "subscribedStore"},
            {"pcone://notification/setting", KTNotifySettingActivity.class},
            {"pcone://search?q=tea", XProjSearchActivity.class, "keyword_for_search", "tea"},
            {"pcone://search", XAutoCompleteActivity.class},
            {"pcone://store/review/3", MerchantReviewActivity.class, "merchant_id", "3"},
            {"pcone://store/3?hl=tea", MerchantActivity.class, "merchant_id", "3", "hl", "tea"},
            {"pcone://brands", KTBrandProductListActivity.class},
            {"pcone://history", KTCollectionListActivity.class, "mode", "history"},
            {"pcone://collection", KTCollectionListActivity.class, "mode", "favorite"},
            {"pcone://collect/list", KTCollectionListActivity.class, "mode", "favorite"},
            {"pcone://collection/add", KTCollectionListActivity.class, "mode", "favorite"},
            {"pcone://flashsale?display_id=fs1", FlashSaleActivity.class, "display_id", "fs1"},
            {"pcone://event/list", KTEventListActivity.class},
            {"pcone://events", KTEventListActivity.class},
            {"pcone://coupons/available", KTCouponsActivity.class, "CouponType", "available"},
            {"pcone://web/link?url=https%3A%2F%2Fwww.shop.example%2Fdiscount", KTProductEventActivity.class,
                    "url", "https://www.shop.example/discount"},
            {"pcone://service", CustomerServiceActivity.class},
            {"pcone://service/tickets?order_id=O1", KTTicketListActivity.class, "order_id", "O1"},
            {"pcone://service/tickets/7", KTTicketReplyActivity.class, "ticket_id", "7"},
            {"pcone://message", KTMessageCenterActivity.class},
            {"pcone://message/promotion", KTMessageListActivity.class, "message_type", "promotion"},
            {"pcone://checkin/daily", KTCheckInActivity.class},
            {"pcone://checkin/gifts", KTCheckInGiftsActivity.class},
            {"pcone://product/5", KTCatProductListActivity.class, "id", 5},
            {"pcone://product/qalist/12", ProductTicketActivity.class, "product_id", "12"},
            {"pcone://product/reviews/12", XReviewListActivity.class, "display_id", "12"},
            {"pcone://product/popular", MoreProductListActivity.class, "mode", 1},
            {"pcone://product/new", MoreProductListActivity.class, "mode", 3},
            {"https://www.pcone.com.tw/discount", KTProductEventActivity.class,
                    "url", "https://www.pcone.com.tw/discount"},
            {"pcone://nowhere/at/all", KTxHomeActivity.class},
    };

    /** The pages the launcher starts for the link (an earlier launcher's page may come again: not this link's). */
    private List<Intent> open(String link) throws InterruptedException {
        // Clearing first drops starts left over from the previous link.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The explicit component routes the intent to the launcher, while the VIEW action and the
        // link as data arrive as a system delivery would carry them.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link),
                RuntimeEnvironment.getApplication(), InitPageActivity.class);
        ActivityController<InitPageActivity> launcher = AppDriver.launch(InitPageActivity.class, view);
        List<Intent> started = new ArrayList<>();
        // Waits up to 15 seconds; a link that starts nothing fails right here, with the link in
        // the message.
        Intent next = AppDriver.awaitStartedActivity(15_000);
        assertNotNull(link + " starts nothing", next);
        // the launcher has finished itself: Android destroys it (its fallback timer stops)
        launcher.pause().stop().destroy();
        // A short settle lets any starts queued after the first one arrive before the queue is
        // drained.
        AppDriver.settle(200);
        // The do-while keeps the awaited first intent, then drains the rest of the queue until it
        // returns null.
        do {
            started.add(next);
        } while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started;
    }

    private static String describe(Intent intent) {
        // Browser intents have no component, so they are printed whole; page intents are shown by
        // class name.
        return intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName();
    }

    @Test
    public void eachLinkKindStartsItsPage() throws Exception {
        StringBuilder wrong = new StringBuilder();
        for (Object[] row : LINKS) {
            String link = (String) row[0];
            List<Intent> started = open(link);
            boolean found = false;
            for (Intent intent : started) {
                // Only intents for the expected class are checked; any other started page is
                // ignored.
                if (!((Class<?>) row[1]).getName().equals(describe(intent))) continue;
                boolean extrasMatch = true;
                // Extras come in pairs from index 2, with row[i] as the name and row[i + 1] as the
                // value. For example, the store row with "merchant_id", "3", "hl", "tea" checks
                // two extras.
                for (int i = 2; i < row.length; i += 2) {
                    Object value = intent.getExtras() == null ? null : intent.getExtras().get((String) row[i]);
                    // Objects.equals also compares types, so Integer 5 does not match String "5";
                    // the table gives ints where the page receives ints.
                    extrasMatch &= Objects.equals(row[i + 1], value);
                }
                // One matching intent among those started is enough for the link to pass.
                found |= extrasMatch;
            }
            if (!found) {
                wrong.append(link).append(" -> ");
                // The failure text lists every started class with its extras for that link.
                for (Intent intent : started) wrong.append(describe(intent)).append(' ').append(intent.getExtras()).append("; ");
                wrong.append('\n');
            }
        }
        // Comparing against "" puts every wrong link into one assertion message.
        assertEquals("", wrong.toString());
    }

    @Test
    public void linkToAnotherSiteOpensTheBrowser() throws Exception {
        // A host outside the app's own gets no component, so it is an implicit VIEW for the
        // browser, carrying the link unchanged.
        Intent next = open("https://www.example.org/news?id=1").get(0);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.example.org/news?id=1", next.getDataString());
        assertEquals(null, next.getComponent());
    }

    @Test
    public void aTrackingParameterEncodedInsideALinkParameterIsKept() throws Exception {
        // The from parameter decodes to a URL whose own query carries line_id. The launcher must
        // dig it out and store it as a cookie.
        open("pcone://product/info/12?from=https%3A%2F%2Fwww.shop.example%2Fd%3Fx%3D1%26line_id%3DL1");
        assertEquals("L1", PineCone.Companion.getInstance(RuntimeEnvironment.getApplication())
                .getPconeCookieUtils().getValueFromCookieManagerByName("line_id"));
    }

    @Test
    public void linkWithAnEncodedPercentInItsQueryStartsItsPage() throws Exception {
        boolean found = false;
        // %25 decodes once to "%", so the extra must be "100%", neither still encoded nor decoded
        // a second time.
        for (Intent intent : open("pcone://search?q=100%25")) {
            found |= XProjSearchActivity.class.getName().equals(describe(intent))
                    && "100%".equals(intent.getStringExtra("keyword_for_search"));
        }
        assertTrue(found);
    }
}
