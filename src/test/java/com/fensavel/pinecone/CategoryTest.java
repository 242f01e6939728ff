/*
 * Drives the catalogue pages against the shop stub server: the category tree, category product
 * lists with their sort tabs and paging, the brand list, the popular, new and recommended lists,
 * the event list and the flash sale page. Each test launches an activity with the intent the app
 * would build, waits for shown text, then clicks or selects tabs and checks the texts, their
 * order, the next started activity and the server's request log. The helpers read the window's
 * visible TextViews in view order, always idling the main looper first, and texts, click,
 * clickInRow and awaitText are package-visible so other tests can use them. The tall screen
 * qualifier lets every list row be laid out, so the text scans see whole lists.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dradadex.projectx.limited_campaign.FlashSaleActivity;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.fensavel.pinecone.adapter.EventListAdapter;
import com.fensavel.pinecone.model.Events;
import com.fensavel.pinecone.page.brandlist.KTBrandProductListActivity;
import com.fensavel.pinecone.page.category.KTCategoryListActivity;
import com.fensavel.pinecone.page.events.KTEventListActivity;
import com.fensavel.pinecone.page.general.KTCatProductListActivity;
import com.fensavel.pinecone.page.item.PconeItemActivity;
import com.fensavel.pinecone.page.login.LoginActivity;
import com.fensavel.pinecone.page.more_product_list.MoreProductListActivity;
import com.google.android.material.tabs.TabLayout;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import shopstub.ShopStubServer;

/** The category tree, category product lists (paging, sort), brands, popular/new/recommended lists, events and flash sale. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp") // a tall phone: the lists' rows fit on one screen
public class CategoryTest {
    /**
     * A fresh stub server per test, so request logs and reminders start empty.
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

    // ---- jobs ----

    @Test
    public void categoryTreeExpandsAndACategoryOpensItsProductList() throws Exception {
        // As the bottom bar's category tab starts it (KTActivityNavigator.launchCategoryActivity).
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), KTCategoryListActivity.class)
                .putExtra("id", 0).putExtra("from_bottom_navi", true);
        // Waits for the category tree page to be created before its texts are read.
        Activity tree = AppDriver.launch(KTCategoryListActivity.class, tab).get();
        // The first category's entries must be shown before the page is settled and scrolled.
        awaitText(tree, "耳機音響");
        // Let the page finish settling (the selected category's pane is attached) before tapping.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        AppDriver.settle(1_000);
        // The wanted section sits at the end of the pane's list, so it is scrolled into view
        // first.
        scrollTreeToEnd(tree);
        awaitText(tree, "穿戴裝置");
        // The first top category is selected with its first section open; the others stay closed.
        assertTrue(texts(tree).contains("美食飲品"));
        // Before its section is opened, the smart band category must not be visible.
        assertFalse(texts(tree).contains("智慧手環"));

        // Tapping the section header opens it; the list is scrolled again since it grew.
        click(tree, "穿戴裝置");
        scrollTreeToEnd(tree);
        awaitText(tree, "智慧手環");
        click(tree, "智慧手環");
        // Waits up to 3 seconds for the activity the tap starts.
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(KTCatProductListActivity.class.getName(), next.getComponent().getClassName());
        // The category's id goes to the product list as the "id" extra, here 1103.
        assertEquals(1103, next.getIntExtra("id", -1));

        // The captured intent itself is launched to check that the list page shows the category's
        // product.
        Activity list = AppDriver.launch(KTCatProductListActivity.class, next).get();
        awaitText(list, "智慧手環 心率監測");
    }

    @Test
    public void categoryProductListResortsByPrice() throws Exception {
        Activity list = AppDriver.launch(KTCatProductListActivity.class, categoryIntent(101)).get();
        awaitText(list, "無線藍牙降噪耳機");
        // Default order: sales weighted by rating.
        assertOrder(list, "快充行動電源 10000mAh", "無線藍牙降噪耳機", "智慧手環 心率監測");

        // Tab position 3 is the one whose first selection sorts by price ascending and whose
        // second reverses it, as the later sort test checks.
        selectTab(list, 3);
        awaitOrder(list, "快充行動電源 10000mAh", "智慧手環 心率監測", "無線藍牙降噪耳機");
    }

    @Test
    public void emptyCategoryShowsAnEmptyListOnceAnswered() throws Exception {
        // Category 1104 has no products; a fixed 3 second settle gives the answer time to arrive.
        KTCatProductListActivity list = AppDriver.launch(KTCatProductListActivity.class, categoryIntent(1104)).get();
        AppDriver.settle(3_000);
        // The list request must have been made, so an empty list reflects the answer, not a
        // request never sent.
        assertTrue(server.requests().contains("GET /api/getProductListV2"));
        assertNull(firstProduct(list));
        // The answer came: no loading spinner, the sort tabs over an empty list.
        assertEquals(View.GONE, list.findViewById(R.id.loading).getVisibility());
        assertTrue(texts(list).contains("綜合排序"));
    }

    @Test
    public void brandListShowsEachBrandsProductsAndAProductOpensTheItemPage() throws Exception {
        Intent brands = new Intent(RuntimeEnvironment.getApplication(), KTBrandProductListActivity.class);
        // The brand page is launched without extras.
        Activity page = AppDriver.launch(KTBrandProductListActivity.class, brands).get();
        awaitText(page, "快充行動電源 10000mAh");
        List<String> texts = texts(page);
        // Each brand with the number of its store's products, and its own product list.
        assertTrue(texts.contains("花漾"));
        // A brand row shows its store's product count, seven here.
        assertTrue(texts.contains("7 件商品"));
        // Each brand's products come from their own request, here for brand 503.
        assertTrue(server.requests().contains("GET /api/brands/503/products"));

        click(page, "快充行動電源 10000mAh");
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(PconeItemActivity.class.getName(), next.getComponent().getClassName());
        // The item page gets the product's display id as the "product_id" extra.
        assertEquals("PX10002", next.getStringExtra("product_id"));
    }

    @Test
    public void popularNewAndRecommendedListsShowTheirProducts() throws Exception {
        // mode 1 popular: best seller first; mode 3 new: newest first; mode 4: the product's category first.
        Object[][] modes = {{1, null, "/api/getPopularProductList", "鳳梨酥禮盒 12入"},
                {3, null, "/api/getNewProductList", "收納折疊箱 三入組"},
                {4, "PX10001", "/api/getRecommendedProductList", "快充行動電源 10000mAh"}};
        // Each entry holds the mode, the display id extra (null for modes 1 and 3), the endpoint
        // that must be called and the product expected first.
        for (Object[] mode : modes) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreProductListActivity.class)
                    .putExtra("mode", (int) mode[0]).putExtra("display_id", (String) mode[1]);
            Activity list = AppDriver.launch(MoreProductListActivity.class, intent).get();
            awaitText(list, (String) mode[3]);
            assertTrue(server.requests().contains("GET " + mode[2]));
            // The expected product must be the first catalogue name in the window, not just one
            // that is shown.
            assertEquals(mode[3], firstProduct(list));
        }
    }

    @Test
    public void eventListShowsTheServersEventsAndAnEventOpensItsPage() throws Exception {
        Activity events = AppDriver.launch(KTEventListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KTEventListActivity.class)).get();
        awaitText(events, "夏日限定");
        assertTrue(texts(events).contains("週年慶"));
        // The click goes to the row's get_coupon view, not to the event text itself.
        clickInRow(events, "夏日限定", R.id.get_coupon);
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        // The event's link is pcone://product/popular.
        assertEquals(MoreProductListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eventListGivenTheSameListAgainKeepsItsEvents() {
        // As EventsFragment does: the shared event list is refilled in place and handed over again.
        EventListAdapter adapter = new EventListAdapter(RuntimeEnvironment.getApplication(), null, true);
        // The same ArrayList instance is given twice, as a page that refills and reuses its list
        // would.
        ArrayList<Events> events = new ArrayList<>(List.of(new Events(), new Events()));
        adapter.setData(events);
        adapter.setData(events);
        // The caller's list must still hold both events after the second call, and the adapter
        // must count two, not zero or four.
        assertEquals(2, events.size());
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void flashSaleShowsItsTabsAndGroupsAndARemindSetsAndClears() throws Exception {
        // The remind step needs a member; without this cookie the remind tap opens the login page,
        // as the guest test shows.
        signIn();
        Activity sale = AppDriver.launch(FlashSaleActivity.class, flashSaleIntent("limited")).get();
        awaitText(sale, "開賣提醒");
        // The page loads its tabs first, then the groups of the tab named in the intent.
        assertTrue(server.requests().contains("GET /flashsale/tabs"));
        assertTrue(server.requests().contains("GET /flashsale/tab/limited/groups"));
        assertTrue(texts(sale).contains("無線藍牙降噪耳機"));

        click(sale, "開賣提醒");
        awaitText(sale, "取消提醒");
        // Setting the reminder goes to the server before the button changes.
        assertTrue(server.requests().contains("POST /flashsale/remind"));
        // The reminder is kept (Room tableFlashSaleReminder): the page opened again still offers to cancel it.
        Activity again = AppDriver.launch(FlashSaleActivity.class, flashSaleIntent("limited")).get();
        // A second page launch still shows the cancel button.
        awaitText(again, "取消提醒");
        click(again, "取消提醒");
        awaitText(again, "開賣提醒");
        Activity third = AppDriver.launch(FlashSaleActivity.class, flashSaleIntent("limited")).get();
        // After cancelling, a third launch offers the reminder again, so the cancel was kept as
        // well.
        awaitText(third, "開賣提醒");
    }

    @Test
    public void flashSaleTabsAnsweredAgainShowOnce() throws Exception {
        // The normal tab is opened so the page has loaded its tabs once.
        FlashSaleActivity sale = AppDriver.launch(FlashSaleActivity.class, flashSaleIntent("normal")).get();
        awaitText(sale, "立即搶購");
        // As after a rotation: the kept view model's tabs request answers once more.
        sale.getFlashSaleFragment().getFViewModel().fetchFlashSaleTabs();
        // Polls up to 100 times at 100 ms until the server has answered the tabs request a second
        // time, then settles so the answer is applied.
        for (int i = 0; i < 100 && count(server.requests(), "GET /flashsale/tabs") < 2; i++) AppDriver.settle(100);
        AppDriver.settle(1_000);
        // The server's two tabs and the placeholder "敬請期待".
        assertEquals(3, ((TabLayout) sale.findViewById(R.id.tab_schedule_header)).getTabCount());
    }

    // ---- rules ----

    @Test
    public void aGuestsRemindOpensTheLoginPageAndAStartedSaleOffersBuying() throws Exception {
        // No signIn here, so the page acts for a guest.
        Activity sale = AppDriver.launch(FlashSaleActivity.class, flashSaleIntent("normal")).get();
        // The normal tab's group started an hour ago: its items are bought, not reminded of.
        awaitText(sale, "立即搶購");
        // A started sale offers buying only, with no reminder button.
        assertFalse(texts(sale).contains("開賣提醒"));

        Activity limited = AppDriver.launch(FlashSaleActivity.class, flashSaleIntent("limited")).get();
        awaitText(limited, "開賣提醒");
        click(limited, "開賣提醒");
        // The guest's remind tap must open the login page instead of sending a reminder.
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(server.requests().contains("POST /flashsale/remind"));
    }

    @Test
    public void priceSortFlipsOnReselectAndOtherTabsSortDescending() throws Exception {
        // Category 102 holds the three beauty products.
        Activity list = AppDriver.launch(KTCatProductListActivity.class, categoryIntent(102)).get();
        awaitText(list, "輕透防曬乳 SPF50+");
        selectTab(list, 3);
        // First selection of tab 3: cheapest first.
        awaitOrder(list, "胺基酸洗面乳 150g", "輕透防曬乳 SPF50+", "玻尿酸保濕精華液 30ml");
        selectTab(list, 3);
        // Selecting the same tab again reverses to most expensive first.
        awaitOrder(list, "玻尿酸保濕精華液 30ml", "輕透防曬乳 SPF50+", "胺基酸洗面乳 150g");
        selectTab(list, 1);
        // Tabs 1 and 2 each give their own descending order of the same three products.
        awaitOrder(list, "輕透防曬乳 SPF50+", "玻尿酸保濕精華液 30ml", "胺基酸洗面乳 150g");
        selectTab(list, 2);
        awaitOrder(list, "玻尿酸保濕精華液 30ml", "輕透防曬乳 SPF50+", "胺基酸洗面乳 150g");
    }

    @Test
    public void loadMoreOnTheLastPageRequestsNothing() throws Exception {
        // Category 101's products all fit on its first page, so no later page exists.
        KTCatProductListActivity list = AppDriver.launch(KTCatProductListActivity.class, categoryIntent(101)).get();
        awaitText(list, "無線藍牙降噪耳機");
        // Only exact matches of "GET /api/getProductListV2" are counted, before and after the
        // load-more call.
        int before = count(server.requests(), "GET /api/getProductListV2");
        // Called on the activity directly instead of scrolling to the list's end.
        list.onLoadMore();
        AppDriver.settle(1_000);
        assertEquals(before, count(server.requests(), "GET /api/getProductListV2"));
        // The list must show its end-of-list text and make no further list request.
        assertTrue(texts(list).contains("沒有更多了"));
    }

    // ---- helpers ----

    private static Intent flashSaleIntent(String tab) {
        // The tab value is sent as both the display id and the type extra.
        return new Intent(RuntimeEnvironment.getApplication(), FlashSaleActivity.class)
                .putExtra("tab_display_id", tab).putExtra("tab_type", tab);
    }

    /** A member's session cookie in the app's cookie store, as the login page leaves it. */
    private void signIn() {
        // The server issues the token for this phone number; the cookie name is the one the shop's
        // requests carry.
        HttpCookie cookie = new HttpCookie("pcone_user_token", server.signIn("0912000555"));
        // A leading-dot domain makes the cookie match every host under shop.example, and path "/"
        // makes it match every path.
        cookie.setDomain(".shop.example");
        cookie.setPath("/");
        cookie.setVersion(0);
        // Goes into the cookie store of the app's own cookie manager, so the app's later requests
        // carry the session.
        ProjectXInitializedManager.INSTANCE.getXCookieManager().getCookieStore()
                .add(URI.create("https://www.shop.example/"), cookie);
    }

    private static Intent categoryIntent(int id) {
        // The product list takes the category id as the "id" extra.
        return new Intent(RuntimeEnvironment.getApplication(), KTCatProductListActivity.class).putExtra("id", id);
    }

    private static int count(List<String> requests, String request) {
        int n = 0;
        // Counts entries equal to the request string, so other methods or paths are not counted.
        for (String r : requests) if (r.equals(request)) n++;
        return n;
    }

    private static void selectTab(Activity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Fails the test if the tab layout has no tab at this position.
        TabLayout.Tab tab = tabs.getTabAt(position);
        assertNotNull(tab);
        tab.select();
    }

    /** The visible texts in view order. */
    static List<String> texts(Activity activity) {
        // Runs the main looper's pending tasks first, so the texts reflect everything already
        // posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible hides its whole subtree, so neither it nor its children are
        // collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty and null texts are left out, so only shown words appear in the list.
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static TextView find(View view, String text) {
        // Depth-first search that returns the first visible TextView with exactly this text, or
        // null when there is none.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text's nearest clickable view, as a finger on it would. */
    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no visible " + text, view);
        // Climbs from the text to the nearest clickable ancestor; it ends as null when the window
        // root is passed without finding one.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("nothing clickable at " + text, view);
        view.performClick();
        // Idles the looper so the click's posted work, such as starting an activity, runs before
        // the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Scrolls the category pane's list to its last row, as a finger would. */
    private static void scrollTreeToEnd(Activity tree) {
        // The list is looked up inside the detail pane, so a RecyclerView with the same id
        // elsewhere on the page is not chosen.
        androidx.recyclerview.widget.RecyclerView list =
                ((ViewGroup) tree.findViewById(R.id.item_detail_container)).findViewById(R.id.recyclerView);
        // Scrolls to the last adapter position, then lets 500 ms of looper time pass so the new
        // rows are laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Taps the view with the id in the list row that shows the text. */
    static void clickInRow(Activity activity, String text, int id) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no visible " + text, view);
        // Climbs from the text to the row whose parent is a RecyclerView; null means the text is
        // not in a list row.
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("no list row at " + text, view);
        // The id is looked up inside that row only, so other rows' views with the same id are not
        // used.
        View target = view.findViewById(id);
        assertNotNull(target);
        target.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void awaitText(Activity activity, String text) throws InterruptedException {
        // Polls for up to 10 seconds, advancing looper time by 100 ms and sleeping 20 ms real time
        // each pass so background answers can reach the main thread.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            if (texts(activity).contains(text)) return;
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The failure lists every visible text, which shows what the page showed instead.
        throw new AssertionError("never shown: " + text + " in " + texts(activity));
    }

    /** The names in this order in the product list, below the sort tabs (the popular row above repeats names). */
    private static void assertOrder(Activity activity, String... names) {
        List<String> all = texts(activity);
        // Only texts after the last "價格" tab label are checked; without that label lastIndexOf
        // gives -1 and the whole window is checked.
        List<String> texts = all.subList(all.lastIndexOf("價格") + 1, all.size());
        int last = -1;
        for (String name : names) {
            // Each name's first index must be greater than the one before: for indexes 4, 9 and 2
            // the third name fails, and a missing name gives -1, which always fails.
            int at = texts.indexOf(name);
            assertTrue(name + " not after the one before in " + texts, at > last);
            last = at;
        }
    }

    private static void awaitOrder(Activity activity, String... names) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            try {
                assertOrder(activity, names);
                return;
            } catch (AssertionError e) {
                // Retries the order check until 10 seconds have passed, then rethrows the last
                // failure.
                if (System.currentTimeMillis() > end) throw e;
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(20);
            }
        }
    }

    /**
     * The catalogue's product names; firstProduct uses them to tell product rows from other texts.
     */
    private static final List<String> PRODUCT_NAMES = java.util.Arrays.asList("無線藍牙降噪耳機",
            "快充行動電源 10000mAh", "智慧手環 心率監測", "玻尿酸保濕精華液 30ml", "輕透防曬乳 SPF50+", "胺基酸洗面乳 150g",
            "北歐風記憶枕", "不鏽鋼真空保溫瓶 500ml", "收納折疊箱 三入組", "阿里山高山烏龍茶 150g", "鳳梨酥禮盒 12入",
            "冷萃咖啡濾掛 20包");

    private static String firstProduct(Activity activity) {
        // Returns the first visible text, in view order, that is one of these names, or null when
        // none shows.
        for (String text : texts(activity)) {
            if (PRODUCT_NAMES.contains(text)) return text;
        }
        return null;
    }
}
