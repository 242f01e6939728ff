/*
 * Drives the home screen end to end under Robolectric against a stub shop server that is started
 * before each test and stopped after it. Most tests launch KTxHomeActivity, let it settle, and
 * then read the feed RecyclerView. The feed's ConcatAdapter holds the section adapter first and
 * the recommendation adapter second. Helpers that walk the view tree collect visible texts, find
 * the first visible view with an id, or check that no nested list is still moving. Taps are judged
 * by the requests the server logged and by the activities the application was asked to start. The
 * last tests bind home adapters directly to rows built from Gson JSON to check how views are
 * reused.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.dradadex.projectx.home.HomeLimitedCampaignNormalAdapter;
import com.dradadex.projectx.home.HomeLimitedCampaignSpecialAdapter;
import com.dradadex.projectx.home.MainAdapter;
import com.dradadex.projectx.home.MainAdapter.Companion.Module;
import com.dradadex.projectx.home.PersonalizedItemAdapter;
import com.dradadex.projectx.home.PremiumMerchantAdapter;
import com.dradadex.projectx.home.RecommendItemDataPageSource;
import com.dradadex.projectx.model.FlashSaleGroupsModel;
import com.dradadex.projectx.model.HomeRecommendAllItem;
import com.dradadex.projectx.model.PremiumMerchant;
import com.dradadex.projectx.search.XAutoCompleteActivity;
import com.dradadex.projectx.utils.GeneralInfoManager;
import com.fensavel.pinecone.page.cart.CartActivity;
import com.fensavel.pinecone.page.category.KTCategoryListActivity;
import com.fensavel.pinecone.page.home.KTxHomeActivity;
import com.fensavel.pinecone.page.item.PconeItemActivity;
import com.fensavel.pinecone.page.login.LoginActivity;
import com.fensavel.pinecone.page.product_event_webview.KTProductEventActivity;
import com.fensavel.pinecone.page.usercenter.KTxUserCenterActivity;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import shopstub.ShopStubServer;

/** Home: the feed's sections from the shop server, its recommendations, likes, buttons, bottom bar, refresh and errors. */
@RunWith(AppTestRunner.class)
public class HomeTest {
    private ShopStubServer server;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        // The null check is only needed after withTheServerDownTheFeedStaysEmptyAndSaysSo, which
        // has already stopped the server.
        if (server != null) server.stop();
    }

    private KTxHomeActivity launchHome() throws InterruptedException {
        // An explicit intent to the home activity, as a launcher tap would send it, with no
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KTxHomeActivity.class);
        KTxHomeActivity home = AppDriver.launch(KTxHomeActivity.class, intent).get();
        // Four seconds let the section and recommendation requests return and bind before any test
        // reads the feed.
        AppDriver.settle(4_000);
        return home;
    }

    private static RecyclerView feed(KTxHomeActivity home) {
        // The id comes from the projectx R class, not this app's R, because the layout belongs to
        // that module.
        return home.findViewById(com.dradadex.projectx.R.id.x_main_rv);
    }

    private static MainAdapter sections(RecyclerView feed) {
        // Index 0 of the ConcatAdapter is the section adapter; the cast throws ClassCastException
        // if the adapters are ever reordered.
        return (MainAdapter) ((ConcatAdapter) feed.getAdapter()).getAdapters().get(0);
    }

    private static PersonalizedItemAdapter recommendations(RecyclerView feed) {
        // Index 1 is the paged recommendation adapter that follows the sections.
        return (PersonalizedItemAdapter) ((ConcatAdapter) feed.getAdapter()).getAdapters().get(1);
    }

    /**
     * Depth-first walk that appends every non-empty TextView text. A view that is not itself
     * VISIBLE prunes its whole subtree, so texts in hidden sections are never collected.
     * Duplicates are kept, so callers test with contains, not counts.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    /** Scrolls the feed from top to bottom, collecting the texts shown on the way. */
    private static List<String> scrollThrough(RecyclerView feed) throws InterruptedException {
        // The cap of 60 steps, each half a feed height, covers 30 screen heights. If the feed has
        // height 0, scrollBy moves nothing and the loop runs all 60 steps.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            collectTexts(feed, texts);
            // The check comes after collecting, so the rows visible at the bottom are read before
            // the loop stops.
            if (!feed.canScrollVertically(1)) break;
            feed.scrollBy(0, feed.getHeight() / 2);
            // The short settle lets the newly exposed rows bind and lets paging fetch the next
            // recommendations before the next read.
            AppDriver.settle(100);
        }
        // Collects once more, because rows scrolled in by the last step are otherwise never read.
        collectTexts(feed, texts);
        return texts;
    }

    /**
     * True only if neither the view nor any descendant is a RecyclerView in mid-scroll. This is
     * used to wait until a carousel has stopped between slides.
     */
    private static boolean resting(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return false;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (!resting(group.getChildAt(i))) return false;
        }
        return true;
    }

    /** Lets the app run until the condition holds (true) or 5 s pass (false): a loaded machine answers late. */
    private static boolean awaitTrue(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) AppDriver.settle(100);
        // Rechecked after the loop, so a condition that held during the loop and has since turned
        // false still yields false.
        return condition.getAsBoolean();
    }

    /**
     * Pre-order search for the first view with the id that is itself VISIBLE. Unlike collectTexts,
     * it still descends into hidden parents, so a visible child of a GONE group can be returned.
     * Returns null when nothing matches.
     */
    private static View firstWithId(View view, int id) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstWithId(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        // Robolectric pops the oldest recorded start, so each call consumes one intent and returns
        // null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void clearStarted() {
        // Empties the queue so that the next nextStarted() returns the intent caused by the test's
        // own tap, not one left over from launch.
        while (nextStarted() != null) {
            // drop the activities started so far
        }
    }

    @Test
    public void feedShowsTheServersSectionsAndLoadsRecommendationsAsItScrolls() throws Exception {
        RecyclerView feed = feed(launchHome());
        // The section request must have been made during launch itself, before any scrolling.
        assertTrue(server.requests().contains("GET /home/modules"));
        List<String> texts = scrollThrough(feed);
        // daily sale, hot categories, premium merchants, hot searches: all from the catalog
        assertTrue(texts.toString(), texts.contains("北歐風記憶枕"));
        assertTrue(texts.toString(), texts.contains("3C家電"));
        assertTrue(texts.toString(), texts.contains("松果數位館"));
        assertTrue(texts.toString(), texts.contains("鳳梨酥"));
        // The recommendation request is made once scrolling has reached the end of the sections.
        assertTrue(server.requests().contains("GET /recommend/advanced"));
        // At least the 13 recommendations of the first page the stub serves, as counted in
        // recommendationPagingEndsAtTheFirstEmptyPage.
        assertTrue(recommendations(feed).getItemCount() >= 13);
        assertTrue(texts.toString(), texts.contains("冷萃咖啡濾掛 20包"));
        // the general info the rows draw their product-line badges from
        assertEquals("松果購物", GeneralInfoManager.INSTANCE.getGeneralInfo().getBusinessIcons().get("pcone").getFullTitle());
    }

    @Test
    public void likingARecommendationChangesItOnTheServerAndOnScreen() throws Exception {
        // Signed in before launch, so the home screen starts with a member session and the like
        // goes to the server.
        AppDriver.signIn(server, "0912345678");
        RecyclerView feed = feed(launchHome());
        scrollThrough(feed);
        int favourite = com.dradadex.projectx.R.id.searchPageFavoriteButtonImageView;
        // Takes whichever favourite button comes first in the view tree after scrolling to the
        // end; the test does not depend on which product that is.
        View button = firstWithId(feed, favourite);
        assertNotNull(button);
        // A product no one has liked yet starts unselected.
        assertFalse(button.isSelected());
        button.performClick();
        AppDriver.settle(2_000);
        // The regex accepts any PX-numbered id, since the liked product is whichever row came
        // first.
        assertTrue(server.requests().stream().anyMatch(r -> r.matches("POST /commodity/PX\\d+/like")));
        // Looked up again after the click because the row may have been rebound; it must now be
        // selected.
        assertTrue(firstWithId(feed, favourite).isSelected());

        // A second tap on the same first button sends the unlike and clears the selection.
        firstWithId(feed, favourite).performClick();
        AppDriver.settle(2_000);
        assertTrue(server.requests().stream().anyMatch(r -> r.matches("POST /commodity/PX\\d+/unlike")));
        assertFalse(firstWithId(feed, favourite).isSelected());
    }

    @Test
    public void aGuestsLikeOpensTheLoginAndTellsTheServerNothing() throws Exception {
        // No signIn, so the home screen runs as a guest.
        RecyclerView feed = feed(launchHome());
        scrollThrough(feed);
        // Drops the activities started during launch, so the login asserted below can only come
        // from the tap.
        clearStarted();
        firstWithId(feed, com.dradadex.projectx.R.id.searchPageFavoriteButtonImageView).performClick();
        AppDriver.settle(1_000);
        // nextStarted() returns null if nothing was started, and the test then fails with a
        // NullPointerException.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Any commodity POST, like or unlike, counts as a failure.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("POST /commodity/")));
    }

    @Test
    public void tappingARecommendedProductOpensItsItemPage() throws Exception {
        RecyclerView feed = feed(launchHome());
        scrollThrough(feed);
        // A product row of the recommendation grid, present only after scrollThrough has loaded
        // the recommendations.
        View product = firstWithId(feed, com.dradadex.projectx.R.id.gridCommodityRowView);
        assertNotNull(product);
        clearStarted();
        product.performClick();
        AppDriver.settle(1_000);
        Intent item = nextStarted();
        assertNotNull(item);
        assertEquals(PconeItemActivity.class.getName(), item.getComponent().getClassName());
    }

    @Test
    public void pullingTheFeedDownReloadsIt() throws Exception {
        KTxHomeActivity home = launchHome();
        // The count of section loads made so far; the launch's own load must not satisfy the check
        // below.
        long before = server.requests().stream().filter("GET /home/modules"::equals).count();
        // The touches go to the swipe-refresh layout, not the list, so the layout can take the
        // pull over from the list.
        View refresh = home.findViewById(com.dradadex.projectx.R.id.swipeRefreshLayout);
        RecyclerView feed = feed(home);
        feed.scrollToPosition(0);
        // at the top, the top banner resting between its slides (a finger on a moving carousel holds it instead)
        awaitTrue(() -> !feed.canScrollVertically(-1) && resting(feed.getChildAt(0)));
        // a finger drawn down the top of the feed, one move per frame
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Ten moves 40 px apart and 16 ms apart take the finger from y=10 down to y=410 by t+160.
        // It then lifts at t+200 at that same point.
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 100, 10 + 40 * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 410, 0));
        // Passes only if a further section request reaches the server within awaitTrue's five
        // seconds.
        assertTrue(awaitTrue(() -> server.requests().stream().filter("GET /home/modules"::equals).count() > before));
    }

    @Test
    public void sectionsKeepTheirOrderAndOnlyThoseTheServerFilledShow() throws Exception {
        RecyclerView feed = feed(launchHome());
        MainAdapter sections = sections(feed);
        // The adapter has exactly one row per Module value, in the enum's order, whether or not
        // the server filled that section. Whether a section shows is decided by its row's
        // visibility, not by the count.
        assertEquals(Module.values().length, sections.getItemCount());
        // the first row is the top banner, filled from the modules' main_banner
        feed.scrollToPosition(0);
        // The holder for position 0 exists only after the layout that follows the scroll, so the
        // test waits for it.
        awaitTrue(() -> feed.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder top = feed.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, top.itemView.getVisibility());
        assertNotNull(top.itemView.findViewById(com.dradadex.projectx.R.id.banner_image));
        // a guest who viewed nothing gets no recently-viewed section
        List<String> texts = scrollThrough(feed);
        // Since collectTexts skips views that are not VISIBLE, a hidden recently-viewed row
        // contributes no title here.
        assertFalse(texts.toString(), texts.contains("最近瀏覽"));
    }

    @Test
    public void searchBarCartAndBellOpenTheirPages() throws Exception {
        KTxHomeActivity home = launchHome();
        // Cleared once, so the three taps below can be read back in order, one started activity
        // each.
        clearStarted();
        home.findViewById(com.dradadex.projectx.R.id.search_bar_frame).performClick();
        AppDriver.settle(300);
        assertEquals(XAutoCompleteActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The cart opens even for a guest, unlike the bell below.
        home.findViewById(com.dradadex.projectx.R.id.iconCartLayout).performClick();
        AppDriver.settle(300);
        assertEquals(CartActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a guest's bell asks for the login first
        home.findViewById(com.dradadex.projectx.R.id.iconNotificationLayout).performClick();
        AppDriver.settle(300);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bottomBarHighlightsHomeAndOpensTheOtherTabs() throws Exception {
        KTxHomeActivity home = launchHome();
        // Five tabs; index 0 is home, 2 is categories and 4 is the user centre, as the checks
        // below assume.
        ViewGroup bar = home.findViewById(R.id.bottomNaviBarFlexbox);
        assertEquals(5, bar.getChildCount());
        int primary = home.getColor(R.color.colorPrimary);
        TextView homeLabel = bar.getChildAt(0).findViewById(R.id.bottomBarItemText);
        TextView categoryLabel = bar.getChildAt(2).findViewById(R.id.bottomBarItemText);
        // Home is the current tab, so only its label takes the primary colour.
        assertEquals(primary, homeLabel.getCurrentTextColor());
        assertNotEquals(primary, categoryLabel.getCurrentTextColor());

        clearStarted();
        // Tapping another tab starts that tab's activity rather than switching inside the home
        // screen.
        bar.getChildAt(2).performClick();
        AppDriver.settle(300);
        assertEquals(KTCategoryListActivity.class.getName(), nextStarted().getComponent().getClassName());
        bar.getChildAt(4).performClick();
        AppDriver.settle(300);
        assertEquals(KTxUserCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aBottomTabLinkToAWebPageOpensThatPage() throws Exception {
        KTxHomeActivity home = launchHome();
        clearStarted();
        // As the bottom bar starts a tab whose link is an app link to a web page (KTBottomTabUtil).
        KTActivityNavigator.INSTANCE.launchPageByDeeplink(home,
                "pcone://web/link?url=https%3A%2F%2Fwww.shop.example%2Fdiscount", 2);
        AppDriver.settle(300);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(KTProductEventActivity.class.getName(), next.getComponent().getClassName());
        // The url extra is the decoded query value: %3A becomes ':' and %2F becomes '/'.
        assertEquals("https://www.shop.example/discount", next.getStringExtra("url"));
    }

    @Test
    public void withTheServerDownTheFeedStaysEmptyAndSaysSo() throws Exception {
        // Stopped before launch, so every home request fails; it is set to null so the @After step
        // skips it.
        server.stop();
        server = null;
        RecyclerView feed = feed(launchHome());
        // The error toast the app shows when its requests fail.
        assertEquals("system error", ShadowToast.getTextOfLatestToast());
        MainAdapter sections = sections(feed);
        // Each attached section row is GONE, so the sections exist but none is shown.
        for (int i = 0; i < feed.getChildCount(); i++) {
            assertEquals(View.GONE, feed.getChildAt(i).getVisibility());
        }
        // No recommendation page could load, so the second adapter holds nothing.
        assertEquals(0, recommendations(feed).getItemCount());
        // The section adapter still reports its fixed rows, hidden, as the earlier loop shows.
        assertTrue(sections.getItemCount() > 0);
    }

    @Test
    public void recommendationPagingEndsAtTheFirstEmptyPage() throws Exception {
        // Exercises the paging source on its own, outside any adapter, and blocks on each suspend
        // load with runBlocking.
        RecommendItemDataPageSource source = new RecommendItemDataPageSource("");
        // Refresh with a null key asks for the first page with a load size of 20. The stub returns
        // 13 items and the next key 2.
        PagingSource.LoadResult.Page<?, ?> first = (PagingSource.LoadResult.Page<?, ?>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.load(new PagingSource.LoadParams.Refresh<>(null, 20, false), continuation));
        assertEquals(13, first.getData().size());
        assertEquals(2, first.getNextKey());
        // Append with key 2 gets an empty page and a null next key, which tells Paging there is
        // nothing more to load. An Error result would fail this cast.
        PagingSource.LoadResult.Page<?, ?> second = (PagingSource.LoadResult.Page<?, ?>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.load(new PagingSource.LoadParams.Append<>(2, 20, false), continuation));
        assertTrue(second.getData().isEmpty());
        assertNull(second.getNextKey());
    }

    @Test
    public void theLastRecommendationIsShownToo() throws Exception {
        // The 13th item comes after the rest of the feed, so scrollThrough must reach the very end
        // to collect it.
        List<String> texts = scrollThrough(feed(launchHome()));
        // the 13th and last of the server's recommendations
        assertTrue(texts.toString(), texts.contains("精釀啤酒 6入組"));
    }

    /**
     * One group whose position 0 is a sold-out item and position 1 is an available one; the reuse
     * tests bind the same row to both.
     */
    private static FlashSaleGroupsModel soldOutThenAvailable() {
        return new Gson().fromJson(
                "{\"groups\":[{\"commodities\":[{\"name\":\"A\",\"soldout\":true},{\"name\":\"B\",\"soldout\":false}]}]}",
                FlashSaleGroupsModel.class);
    }

    @Test
    public void aFlashSaleRowReusedForAnAvailableItemDropsTheSoldOutCover() {
        // A bare FragmentActivity supplies the context and lifecycle scope the adapters need,
        // without loading the home screen.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeLimitedCampaignNormalAdapter adapter =
                new HomeLimitedCampaignNormalAdapter(LifecycleOwnerKt.getLifecycleScope(activity), soldOutThenAvailable(), null);
        assertARowReusedForTheAvailableItemDropsTheSoldOutCover(adapter, activity);
    }

    @Test
    public void aMerchantRowReusedForFewerProductsKeepsNoOldProductLink() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<PremiumMerchant> merchants = new Gson().fromJson(
                "[{\"products\":[{\"link\":\"a0\"},{\"link\":\"a1\"},{\"link\":\"a2\"}]},{\"products\":[{\"link\":\"b0\"}]}]",
                new TypeToken<List<PremiumMerchant>>() {}.getType());
        PremiumMerchantAdapter adapter =
                new PremiumMerchantAdapter(merchants, LifecycleOwnerKt.getLifecycleScope(activity), null);
        // Builds one holder directly and binds it twice, much as RecyclerView recycles a row for
        // another position.
        PremiumMerchantAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // The first merchant has three products and the second has one.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // After rebinding to the one-product merchant, the right-hand images must keep no click
        // listener from the three-product binding.
        assertFalse(row.getBinding().premiumMerchantTopRightImageView.hasOnClickListeners());
        assertFalse(row.getBinding().premiumMerchantBottomRightImageView.hasOnClickListeners());
    }

    @Test
    public void aSpecialFlashSaleRowReusedForAnAvailableItemDropsTheSoldOutCover() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeLimitedCampaignSpecialAdapter adapter =
                new HomeLimitedCampaignSpecialAdapter(LifecycleOwnerKt.getLifecycleScope(activity), soldOutThenAvailable(), null);
        assertARowReusedForTheAvailableItemDropsTheSoldOutCover(adapter, activity);
    }

    @Test
    public void aLabelRowReusedForAnotherLabelShowsOnlyThatLabelsKeywords() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Unlike the other adapters, this one receives its data through PagingData rather than its
        // constructor.
        PersonalizedItemAdapter adapter = new PersonalizedItemAdapter(LifecycleOwnerKt.getLifecycleScope(activity), null);
        List<HomeRecommendAllItem> labels = new Gson().fromJson(
                "[{\"type\":\"label\",\"rich\":{\"keywords\":[\"a\",\"b\"]}},{\"type\":\"label\",\"rich\":{\"keywords\":[\"c\"]}}]",
                new TypeToken<List<HomeRecommendAllItem>>() {}.getType());
        adapter.submitData(activity.getLifecycle(), PagingData.from(labels));
        // submitData applies the list asynchronously; the two label entries yield an item count of
        // 4 once it lands.
        assertTrue(awaitTrue(() -> adapter.getItemCount() == 4));
        // Created with the label view type, so it can be bound to the label positions 1 and 2.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), PersonalizedItemAdapter.PERSONALIZED_ITEM_LABEL);
        adapter.onBindViewHolder(row, 1);
        // Rebinding to the second label must replace the keyword chips: one chip, not the 2 + 1 =
        // 3 that would show if the old ones were kept.
        adapter.onBindViewHolder(row, 2);
        assertEquals(1, ((ViewGroup) row.itemView.findViewById(com.dradadex.projectx.R.id.item_search_flexbox)).getChildCount());
    }

    /** Binds one row to soldOutThenAvailable()'s sold-out item, then to its available one. */
    private static <VH extends RecyclerView.ViewHolder> void assertARowReusedForTheAvailableItemDropsTheSoldOutCover(
            RecyclerView.Adapter<VH> adapter, FragmentActivity activity) {
        // View type 0 is the only type these flash-sale adapters are given here.
        VH row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // The cover view is looked up once and checked after each binding, which proves the same
        // view is reset.
        View cover = row.itemView.findViewById(com.dradadex.projectx.R.id.rowOverlaySoldOutFrameLayout);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, cover.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, cover.getVisibility());
    }

}
