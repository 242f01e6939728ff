/*
 * Robolectric tests for the order list tabs with paging, deep-link tab selection, order detail
 * with refund and customer service, and the rating popup. Each test gets a fresh stub server
 * signed in as PHONE and places orders there with placeOrder, which returns the order number.
 * OrderListActivity hosts a navigation host, and current returns the page on show; page then finds
 * the visible tab's fragment inside that page's pager. settle lets the main looper run between
 * steps so network results and navigation are applied before each assertion.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.dradadex.projectx.order.OrderDetailFragment;
import com.dradadex.projectx.order.OrderListActivity;
import com.dradadex.projectx.order.OrderRefundWebView;
import com.dradadex.projectx.order.RatingPopupActivity;
import com.fensavel.pinecone.page.customservice.ContactCSNewActivity;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import shopstub.ShopStubServer;

/** Orders: the list per tab with paging, an order's detail (refund, customer service), rating an order's items. */
@RunWith(AppTestRunner.class)
public class OrdersTest {
    /**
     * Orders are placed for this member, and the before hook signs in as the same member so the
     * list shows them.
     */
    private static final String PHONE = "0955123001";
    private ShopStubServer server;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
        // Signing in before each test means every test starts with a signed-in member and an empty
        // order history.
        AppDriver.signIn(server, PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each round advances the looper clock by 50 ms and then sleeps 20 ms of wall time, so the
     * looper clock runs ahead of real time; settle(1_000) runs at most about 50 rounds and can
     * move it by up to about 2.5 s.
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * A null argument launches a plain order list; otherwise the extras are copied in, as a deep
     * link would supply them.
     */
    private static OrderListActivity orders(Intent extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        if (extras != null) intent.putExtras(extras);
        OrderListActivity activity = AppDriver.launch(OrderListActivity.class, intent).get();
        // Three seconds covers the first page fetch and the tab setup before any test looks at the
        // list.
        settle(3_000);
        return activity;
    }

    private static Fragment current(OrderListActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.dradadex.projectx.R.id.nav_host_fragment_container);
        // The primary navigation fragment is the destination currently shown, so after navigation
        // this returns the list, detail or refund page.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The tab page shown (the pager's fragments are tagged "f" + position). */
    private static View page(OrderListActivity activity) {
        Fragment main = current(activity);
        ViewPager2 pager = main.requireView().findViewById(com.dradadex.projectx.R.id.viewpager);
        // requireView throws if the tab's fragment has no view yet, which turns a missing tab into
        // a test failure.
        return main.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).requireView();
    }

    /**
     * Only child views that are attached are read, so this lists on-screen rows, not every item in
     * the adapter.
     */
    private static List<String> orderNumbers(RecyclerView list) throws InterruptedException {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String text = CustomerServiceTest.text(list.getChildAt(i));
            int at = text.indexOf("PO");
            // The order number is taken as "PO" plus the next eight characters; a row without "PO"
            // makes indexOf return -1 and substring throw.
            numbers.add(text.substring(at, at + 10));
        }
        return numbers;
    }

    @Test
    public void theOrderListShowsEachTabsOrdersPageByPage() throws Exception {
        List<String> placed = new ArrayList<>();
        // Six paid orders plus one unpaid order make seven orders, more than a single list page
        // holds.
        for (int i = 0; i < 6; i++) placed.add(server.placeOrder(PHONE, "paid", "PX10002"));
        String unpaid = server.placeOrder(PHONE, "unpaid", "PX10008");

        OrderListActivity activity = orders(null);
        TabLayout tabs = current(activity).requireView().findViewById(com.dradadex.projectx.R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("全部訂單", tabs.getTabAt(0).getText().toString());
        assertEquals("待付款", tabs.getTabAt(1).getText().toString());

        RecyclerView all = page(activity).findViewById(com.dradadex.projectx.R.id.order_list_all);
        // Scrolling to the last item triggers the next page; the loop stops once all seven are
        // loaded or after ten tries.
        for (int i = 0; i < 10 && all.getAdapter().getItemCount() < 7; i++) {
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            settle(500);
        }
        assertEquals(7, all.getAdapter().getItemCount());
        // Exactly two list requests means seven orders took two pages and no page was fetched
        // twice.
        assertEquals(2, server.requests().stream().filter(r -> r.equals("GET /orders/list")).count());
        all.scrollToPosition(0);
        settle(300);
        // The unpaid order was placed last and comes first, so the list is newest first.
        assertEquals(unpaid, orderNumbers(all).get(0));
        assertTrue(CustomerServiceTest.text(all.getChildAt(0)).contains("不鏽鋼真空保溫瓶 500ml"));

        tabs.getTabAt(1).select();
        settle(2_000);
        RecyclerView pending = page(activity).findViewById(com.dradadex.projectx.R.id.order_list_pending_all);
        assertEquals(List.of(unpaid), orderNumbers(pending));
        // An unpaid row shows its payment-deadline wording.
        assertTrue(CustomerServiceTest.text(pending.getChildAt(0)).contains("前完成付款"));
    }

    @Test
    public void aDeepLinkStatusSelectsItsTabAndAnEmptyTabShowsItsEmptyState() throws Exception {
        // Only a shipped order exists, so the pending tab the link selects has nothing to show.
        server.placeOrder(PHONE, "shipped", "PX10003");
        Intent extras = new Intent().putExtra("orderStatus", "not_paid");

        OrderListActivity activity = orders(extras);
        TabLayout tabs = current(activity).requireView().findViewById(com.dradadex.projectx.R.id.tabs);
        // The orderStatus extra "not_paid" maps to tab index 1, the pending tab.
        assertEquals(1, tabs.getSelectedTabPosition());
        View pending = page(activity);
        // An empty tab hides its list and shows the empty view instead.
        assertEquals(View.GONE, pending.findViewById(com.dradadex.projectx.R.id.order_list_pending_all).getVisibility());
        assertEquals(View.VISIBLE, pending.findViewById(com.dradadex.projectx.R.id.orderListEmptyView).getVisibility());
    }

    @Test
    public void anOrderOpensItsDetailWithRefundAndCustomerService() throws Exception {
        String no = server.placeOrder(PHONE, "shipped", "PX10003");
        OrderListActivity activity = orders(null);
        RecyclerView all = page(activity).findViewById(com.dradadex.projectx.R.id.order_list_all);
        // A row tap navigates inside the same activity, so the detail is read through current
        // rather than from a started intent.
        all.getChildAt(0).performClick();
        settle(3_000);

        Fragment detail = current(activity);
        assertTrue(detail instanceof OrderDetailFragment);
        String text = CustomerServiceTest.text(detail.requireView());
        assertTrue(text, text.contains("智慧手環 心率監測") && text.contains(no) && text.contains("測試會員"));

        detail.requireView().findViewById(com.dradadex.projectx.R.id.orderDetailRefundButton).performClick();
        settle(1_000);
        Fragment refund = current(activity);
        assertTrue(refund instanceof OrderRefundWebView);
        // The refund page gets a URL that ends with the order number, passed in the fragment's
        // arguments.
        assertEquals("https://www.shop.example/refund/apply/" + no, refund.requireArguments().getString("url"));

        // Back returns from the refund page to the detail fragment rather than closing the
        // activity.
        activity.onBackPressed();
        settle(2_000);
        detail = current(activity);
        assertTrue(detail instanceof OrderDetailFragment);
        detail.requireView().findViewById(com.dradadex.projectx.R.id.floatingActionButton).performClick();
        // Customer service is a separate activity, so it is caught as a started intent.
        Intent service = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(service);
        assertEquals(ContactCSNewActivity.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void anOrderInfoLinkOpensThatOrdersDetail() throws Exception {
        String no = server.placeOrder(PHONE, "paid", "PX10007");
        // the extras of pcone://orders/info/{no}
        OrderListActivity activity = orders(new Intent().putExtra("orderStatus", "info").putExtra("orderNo", no));
        Fragment detail = current(activity);
        assertTrue(detail instanceof OrderDetailFragment);
        String text = CustomerServiceTest.text(detail.requireView());
        // A paid order shows the status wording for awaiting shipment on its detail page.
        assertTrue(text, text.contains(no) && text.contains("北歐風記憶枕") && text.contains("待出貨"));
    }

    private static View ratingPage(RatingPopupActivity popup, int position) {
        // Pager pages carry the tag "View" plus their position; this returns null if that page has
        // not been laid out.
        return popup.binding.ratingPager.findViewWithTag("View" + position);
    }

    private static RatingPopupActivity ratingPopup(String orderNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RatingPopupActivity.class)
                .putExtra("order_no", orderNo);
        RatingPopupActivity popup = AppDriver.launch(RatingPopupActivity.class, intent).get();
        // Waits for the order's reviewable items to load before the popup's pages are used.
        settle(3_000);
        return popup;
    }

    @Test
    public void ratingAnOrderStoresTheReviewAndTheOrderShowsAsRated() throws Exception {
        String no = server.placeOrder(PHONE, "completed", "PX10002");
        RatingPopupActivity popup = ratingPopup(no);
        View page = ratingPage(popup, 0);
        // The single page shows the ordered product PX10002 by name.
        assertEquals("快充行動電源 10000mAh",
                ((TextView) page.findViewById(com.dradadex.projectx.R.id.itemDescriptionTxt)).getText().toString());
        ((RatingBar) page.findViewById(com.dradadex.projectx.R.id.rating_score_px)).setRating(4f);
        ((TextView) page.findViewById(com.dradadex.projectx.R.id.writeRatingEditText)).setText("充電很快");
        page.findViewById(com.dradadex.projectx.R.id.submitTxt).performClick();
        settle(3_000);
        // A successful submission shows the thanks toast and finishes the popup, because this
        // order had only one item.
        assertEquals("感謝您的評價！", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isFinishing());

        OrderListActivity activity = orders(null);
        RecyclerView all = page(activity).findViewById(com.dradadex.projectx.R.id.order_list_all);
        // Reopening the list shows the rated order marked as reviewed.
        assertEquals("已評價", ((TextView) all.getChildAt(0).findViewById(com.dradadex.projectx.R.id.reviewWording))
                .getText().toString());
    }

    private static String title(View page) {
        return ((TextView) page.findViewById(com.dradadex.projectx.R.id.titleTxt)).getText().toString();
    }

    private long reviewPosts() {
        // Counts review submissions that reached the server, refused ones included.
        return server.requests().stream().filter(r -> r.equals("POST /review/create")).count();
    }

    @Test
    public void aReviewWithoutARatingOrWithoutARequiredPhotoIsRefused() throws Exception {
        String no = server.placeOrder(PHONE, "completed", "PX10004", "PX10006");
        RatingPopupActivity popup = ratingPopup(no);
        // Two items make the counter "1/2", and the first page is the product whose review needs a
        // photo.
        assertEquals("1/2待評價", popup.binding.ratingCountTxt.getText().toString());
        View photoProduct = ratingPage(popup, 0);
        assertEquals("請為商品評分，並附上商品實拍照片", title(photoProduct));

        // no stars given: sent, refused, the item stays unrated
        photoProduct.findViewById(com.dradadex.projectx.R.id.submitTxt).performClick();
        settle(2_000);
        // A submission without stars still reaches the server once; the refusal shows because no
        // review info is stored and the title is unchanged.
        assertEquals(1, reviewPosts());
        assertEquals(null, popup.getAViewModel().getReviewCreateInfo().getValue());
        assertEquals("請為商品評分，並附上商品實拍照片", title(photoProduct));

        // stars, but this product's review needs a photo: refused too
        ((RatingBar) photoProduct.findViewById(com.dradadex.projectx.R.id.rating_score_px)).setRating(5f);
        settle(1_200);
        photoProduct.findViewById(com.dradadex.projectx.R.id.submitTxt).performClick();
        settle(2_000);
        // The second refused submission is also sent, and the popup stays open.
        assertEquals(2, reviewPosts());
        assertEquals(null, popup.getAViewModel().getReviewCreateInfo().getValue());
        assertFalse(popup.isFinishing());

        // the other product needs no photo: rated, and the popup turns back to the one still waiting
        popup.binding.ratingPager.setCurrentItem(1);
        settle(500);
        View plain = ratingPage(popup, 1);
        ((RatingBar) plain.findViewById(com.dradadex.projectx.R.id.rating_score_px)).setRating(3f);
        plain.findViewById(com.dradadex.projectx.R.id.submitTxt).performClick();
        settle(2_000);
        assertEquals("感謝您的評價！", ShadowToast.getTextOfLatestToast());
        // The rated page's title changes to the thanks wording.
        assertEquals("謝謝您的熱心評價！", title(plain));
        assertFalse(popup.isFinishing());
        // The popup turns back to page 0, the item still waiting for a review.
        assertEquals(0, popup.binding.ratingPager.getCurrentItem());
    }

    @Test
    public void aRatingSentBeforeTurningToAnotherItemMarksTheItemSent() throws Exception {
        String no = server.placeOrder(PHONE, "completed", "PX10004", "PX10006");
        RatingPopupActivity popup = ratingPopup(no);
        View photoProduct = ratingPage(popup, 0);
        // The pager is turned first so the second item's page exists before it is looked up.
        popup.binding.ratingPager.setCurrentItem(1);
        settle(500);
        View plain = ratingPage(popup, 1);
        ((RatingBar) plain.findViewById(com.dradadex.projectx.R.id.rating_score_px)).setRating(3f);
        plain.findViewById(com.dradadex.projectx.R.id.submitTxt).performClick();
        // the member turns back to the first item before the server answers
        popup.binding.ratingPager.setCurrentItem(0);
        settle(2_000);
        assertEquals("感謝您的評價！", ShadowToast.getTextOfLatestToast());
        // The thanks title lands on the page that was sent, not on the page on show when the
        // answer came.
        assertEquals("謝謝您的熱心評價！", title(plain));
        // The photo product's page keeps its request wording, so the answer was not applied to it.
        assertEquals("請為商品評分，並附上商品實拍照片", title(photoProduct));
        assertFalse(popup.isFinishing());
    }
}
