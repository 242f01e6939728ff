/*
 * Exercises store pages and product review lists under Robolectric against a stub shop server that
 * is restarted for each test. Setup empties the like tables of both Room databases because they
 * persist between tests, so tests that count stored likes start from zero. Helpers launch an
 * activity with one string extra and settle the main looper, then walk the view tree: texts
 * gathers visible non-empty TextView strings depth first, withId and withText find views, and
 * fragment picks a fragment by class. Assertions compare shown text, intents recorded by the
 * shadow application, requests recorded by the server and rows read straight from the databases.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dradadex.projectx.gallery.XProjYouTubeActivity;
import com.dradadex.projectx.model.CommodityReview_Review;
import com.dradadex.projectx.model.MerchantCoupons;
import com.dradadex.projectx.reviewlist.XReviewListActivity;
import com.dradadex.projectx.reviewlist.adapter.XReviewListAdapter;
import com.dradadex.projectx.room_database.XProjRoomDatabase;
import com.dradadex.projectx.search.XProjSearchActivity;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.page.item.PconeItemActivity;
import com.fensavel.pinecone.page.login.LoginActivity;
import com.fensavel.pinecone.page.merchant.DynamicModuleMerchantFragment;
import com.fensavel.pinecone.page.merchant.KTDynamicMerchantModuleAdapter;
import com.fensavel.pinecone.page.merchant.KTMerchantInfoActivity;
import com.fensavel.pinecone.page.merchant.MerchantActivity;
import com.fensavel.pinecone.page.merchant.MerchantCategoryFragment;
import com.fensavel.pinecone.page.merchant.MerchantModule;
import com.fensavel.pinecone.page.merchant.MerchantModuleCoupons;
import com.fensavel.pinecone.page.merchant.MerchantModuleHotProduct;
import com.fensavel.pinecone.page.merchant.MerchantModuleStoreIntro;
import com.fensavel.pinecone.page.merchant.MerchantProductsFragment;
import com.fensavel.pinecone.page.merchant.MerchantReviewActivity;
import com.fensavel.pinecone.room_db.PconeRoomDatabase;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.GlobalScope;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import shopstub.ShopStubServer;

/** Stores (the store page, its products and categories, subscribing, info, reviews) and product reviews. */
@RunWith(AppTestRunner.class)
public class StoreTest {
    /**
     * Phone number that AppDriver.signIn uses to sign the member in.
     */
    private static final String PHONE = "0912345678";

    private ShopStubServer server;
    private Application app;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
        app = RuntimeEnvironment.getApplication();
        // the app's databases outlive a test: start without the likes an earlier test stored
        PconeRoomDatabase.Companion.getDatabase(app, GlobalScope.INSTANCE).getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM pconeReviewLikeTable");
        // The same cleanup for product review likes, which live in a separate database with their
        // own table.
        XProjRoomDatabase.Companion.getDatabase(app, GlobalScope.INSTANCE).getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM likedReviewTable");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signs in as AppDriver does, with the session token also in the cookie manager where a login puts it (the store
     * review page reads the member's id from there).
     */
    private void signIn() {
        AppDriver.signIn(server, PHONE);
    }

    /**
     * Builds an explicit intent for type that carries a single string extra; every launch in this
     * class passes its id this way.
     */
    private static Intent withExtra(Class<?> type, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
    }

    /**
     * Launches the store page for the given merchant id and lets it load for up to 3 s. It returns
     * the controller, so callers can reach the activity or drive its lifecycle.
     */
    private static ActivityController<MerchantActivity> openStore(String id) throws Exception {
        ActivityController<MerchantActivity> store =
                AppDriver.launch(MerchantActivity.class, withExtra(MerchantActivity.class, "merchant_id", id));
        AppDriver.settle(3_000);
        return store;
    }

    /**
     * Gives a pre-order, depth-first list of the visible text, so entries follow the tree order of
     * the views, each group's children in index order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not visible hides its whole subtree, so the walk returns before reaching
        // the children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out, so blank placeholders add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /**
     * Returns the first fragment of the given class among those the support FragmentManager holds.
     * If none matches, it throws AssertionError, which fails the test with the class name.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Texts of the product names in a product list, top to bottom. */
    private static List<String> namesIn(RecyclerView list, List<String> names) {
        List<String> shown = new ArrayList<>();
        for (String t : texts(list)) {
            // Keeps only texts that are one of names, in view order; a name bound in two views
            // appears twice.
            if (names.contains(t)) shown.add(t);
        }
        return shown;
    }

    /**
     * Collects every view in the subtree whose id matches, root included, in pre-order. Unlike
     * findViewById, it returns all matches, such as the same layout id repeated in each row of a
     * list.
     */
    private static List<View> withId(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(withId(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /**
     * Returns the first TextView in pre-order whose text equals text exactly, or null. Unlike
     * collect, it does not check visibility.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The store's answer to the app's own subscription check for the signed-in member. */
    private boolean subscribedOnServer(String storeId) throws Exception {
        // The request answers through a callback, so the reply is captured in an AtomicReference
        // and polled for.
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        APIRequest.doGetIsMerchantStoreSubscribed(app, storeId, answer::set, null);
        // Polls up to 100 times with 50 ms settles, about 5 s in all, and stops as soon as an
        // answer is set.
        for (int i = 0; i < 100 && answer.get() == null; i++) AppDriver.settle(50);
        assertNotNull(answer.get());
        // optInt yields 0 when the field is absent, and that counts as not subscribed.
        return answer.get().optInt("subscribed") == 1;
    }

    /**
     * Reads review ids straight from the Room table, past the app's own code, so the test sees
     * only what was persisted.
     */
    private List<Long> storedStoreReviewLikes() {
        List<Long> ids = new ArrayList<>();
        try (Cursor c = PconeRoomDatabase.Companion.getDatabase(app, GlobalScope.INSTANCE)
                .getOpenHelper().getReadableDatabase().query("SELECT review_id FROM pconeReviewLikeTable")) {
            while (c.moveToNext()) ids.add(c.getLong(0));
        }
        return ids;
    }

    /**
     * Reads product review ids straight from the other database; these ids are strings, while
     * store review ids are longs.
     */
    private List<String> storedProductReviewLikes() {
        List<String> ids = new ArrayList<>();
        try (Cursor c = XProjRoomDatabase.Companion.getDatabase(app, GlobalScope.INSTANCE)
                .getOpenHelper().getReadableDatabase().query("SELECT reviewId FROM likedReviewTable")) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    // ---- the store page ----

    @Test
    public void storePageShowsTheModulesOfItsLayout() throws Exception {
        // The store name is searched for in the whole window, while the modules are searched only
        // inside the home fragment's view.
        MerchantActivity store = openStore("203").get();

        List<String> shown = texts(store.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("好日子生活舖"));
        assertTrue(server.requests().contains("GET /api/merchant/layout"));
        View home = fragment(store, DynamicModuleMerchantFragment.class).getView();
        List<String> modules = texts(home);
        // store intro, hot products (best sellers first) and new products, as the layout orders them
        assertTrue(modules.toString(), modules.contains("好日子生活舖：居家好物與在地美食"));
        assertTrue(modules.toString(), modules.contains("熱銷商品"));
        assertTrue(modules.toString(), modules.contains("新品上架"));
        assertTrue(modules.toString(), modules.contains("鳳梨酥禮盒 12入"));
        // indexOf compares first occurrences, so the hot-product title must come before the
        // new-products title in the tree order that texts produces.
        assertTrue(modules.indexOf("熱銷商品") < modules.indexOf("新品上架"));
    }

    @Test
    public void expandingTheStoreIntroShowsItsWholeText() throws Exception {
        MerchantActivity store = openStore("203").get();
        View home = fragment(store, DynamicModuleMerchantFragment.class).getView();

        // Clicks the first handle found; afterwards the expanded text view must be visible and
        // hold the full introduction.
        withId(home, R.id.merchantStoreIntroExpandableLayout__handle).get(0).performClick();

        TextView expanded = (TextView) withId(home, R.id.merchantStoreIntroExpandedDescTv).get(0);
        assertEquals(View.VISIBLE, expanded.getVisibility());
        assertEquals("好日子生活舖：居家好物與在地美食", expanded.getText().toString());
    }

    @Test
    public void storeHomeShowsItsCouponsVideoAndSimpleBoard() throws Exception {
        MerchantActivity store = openStore("202").get();
        View home = fragment(store, DynamicModuleMerchantFragment.class).getView();
        RecyclerView modules = home.findViewById(R.id.merchantModuleListRv);
        MerchantCoupons coupons = null;
        // Reads the coupon data from the module adapter rather than from views; if several coupon
        // modules existed, the last one would win.
        for (MerchantModule m : ((KTDynamicMerchantModuleAdapter) modules.getAdapter()).getMStoreList()) {
            if (m instanceof MerchantModuleCoupons) coupons = m.getData().getMerchantCoupons();
        }
        // the store's own coupon (BEAUTY50) under the coupon module's title
        assertTrue(texts(home).contains("店家優惠券"));
        assertEquals("折 $50", coupons.getCoupons().get(0).getTitle());
        assertEquals("花漾美妝屋滿 600 元折 50 元", coupons.getCoupons().get(0).getSubtitle());

        View play = null;
        // withId may find more than one play button; only a visible one is clicked, the last such
        // in tree order.
        for (View v : withId(home, R.id.merchantCarouselVideoPlayBtn)) if (v.getVisibility() == View.VISIBLE) play = v;
        play.performClick();
        // getNextStartedActivity consumes the recorded intent, so the later board click reads its
        // own intent rather than this one.
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(XProjYouTubeActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("pcstore202", video.getStringExtra("youtube_video_Id"));

        RecyclerView board = home.findViewById(R.id.dynamicModuleSimpleBoardRv);
        // The simple board must hold two items, and the second (index 1) should open the product
        // page for its product id.
        assertEquals(2, board.getAdapter().getItemCount());
        board.getChildAt(1).performClick();
        Intent item = shadowOf(app).getNextStartedActivity();
        assertEquals(PconeItemActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("PX10005", item.getStringExtra("product_id"));
    }

    @Test
    public void focusProductShowsItsOriginalPrice() throws Exception {
        // The hl extra names a product, and the home fragment is expected to show a focus layout
        // for it.
        Intent intent = withExtra(MerchantActivity.class, "merchant_id", "203").putExtra("hl", "PX10007");
        MerchantActivity store = AppDriver.launch(MerchantActivity.class, intent).get();
        AppDriver.settle(3_000);
        View home = fragment(store, DynamicModuleMerchantFragment.class).getView();

        View focus = withId(home, R.id.dynamicModuleFocusLayout).get(0);
        // 北歐風記憶枕: $799, list price $1280 struck through
        assertEquals("$799", ((TextView) focus.findViewById(R.id.discount_price)).getText().toString());
        assertEquals("$1280", ((TextView) focus.findViewById(R.id.original_price)).getText().toString());
    }

    @Test
    public void productsTabListsTheStoreProductsInTheChosenOrder() throws Exception {
        MerchantActivity store = openStore("203").get();
        ((ViewPager) store.findViewById(R.id.viewpager2)).setCurrentItem(1);
        // Page 1 of the pager holds the products fragment, and settling lets it load its list.
        AppDriver.settle(2_000);
        View page = fragment(store, MerchantProductsFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.merchantProductFragRv);
        List<String> names = List.of("冷萃咖啡濾掛 20包", "收納折疊箱 三入組", "不鏽鋼真空保溫瓶 500ml", "北歐風記憶枕");

        TabLayout sort = page.findViewById(R.id.merchantProductFragTabLayout);
        // Tab 3 of the sort tabs is the one the test expects to order products by ascending price.
        sort.getTabAt(3).select();
        AppDriver.settle(2_000);

        List<String> shown = namesIn(list, names);
        // Only names that are actually bound get collected, so at least three rows must be laid
        // out before their order is checked.
        assertTrue(shown.toString(), shown.size() >= 3);
        // price ascending: 350, 399, 450 ...
        assertEquals(List.of("冷萃咖啡濾掛 20包", "收納折疊箱 三入組", "不鏽鋼真空保溫瓶 500ml"), shown.subList(0, 3));
        // A product the store does not sell must not appear in its list.
        assertFalse(texts(list).contains("無線藍牙降噪耳機"));
    }

    @Test
    public void categoriesTabListsTheStoreCategoriesAndOpensTheStoreSearchOfOne() throws Exception {
        MerchantActivity store = openStore("203").get();
        ((ViewPager) store.findViewById(R.id.viewpager2)).setCurrentItem(2);
        AppDriver.settle(2_000);
        View page = fragment(store, MerchantCategoryFragment.class).getView();

        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("全部商品"));
        assertTrue(shown.toString(), shown.contains("居家生活"));
        assertTrue(shown.toString(), shown.contains("3個商品"));
        assertTrue(shown.toString(), shown.contains("美食飲品"));
        // Each category row shows its product count as a label (3 and 4 here), beside the
        // all-products entry.
        assertTrue(shown.toString(), shown.contains("4個商品"));

        // Climbs from the label to the view directly under the RecyclerView, so the click goes to
        // the row itself.
        View row = withText(page, "居家生活");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(XProjSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("203", next.getStringExtra("store_id"));
        // The clicked category's id travels to the search as the string extra category_ids, next
        // to the store id.
        assertEquals("103", next.getStringExtra("category_ids"));
    }

    @Test
    public void unknownLayoutModulesAreSkipped() throws Exception {
        // Two of the four components are named countdown, which the parser is expected to drop
        // while keeping the others in order.
        JSONObject layout = new JSONObject("{\"layout\":{\"components\":["
                + "{\"id\":\"m0\",\"name\":\"countdown\",\"data\":{}},"
                + "{\"id\":\"m1\",\"name\":\"store_intro\",\"title\":\"介紹\",\"data\":{\"introduction\":\"你好\"}},"
                + "{\"id\":\"m2\",\"name\":\"countdown\",\"data\":{}},"
                + "{\"id\":\"m3\",\"name\":\"hot_product\",\"title\":\"熱銷\",\"data\":{\"title\":\"熱銷\",\"products\":[]}}]}}");

        List<MerchantModule> modules = JsonParserUtil.parseMerchantLayoutModule(layout);

        // Worked: 4 components minus the 2 countdown entries leaves 2 modules, the store intro
        // first and then the hot products.
        assertEquals(2, modules.size());
        assertTrue(modules.get(0) instanceof MerchantModuleStoreIntro);
        assertTrue(modules.get(1) instanceof MerchantModuleHotProduct);
    }

    @Test
    public void aCategoryProductModuleLoadedAgainWithOtherContentShowsIt() throws Exception {
        MerchantActivity store = openStore("203").get();
        View home = fragment(store, DynamicModuleMerchantFragment.class).getView();
        KTDynamicMerchantModuleAdapter modules =
                (KTDynamicMerchantModuleAdapter) ((RecyclerView) home.findViewById(R.id.merchantModuleListRv)).getAdapter();
        // the layout loaded twice (as a pull-to-refresh does), the store having changed the module in between
        for (String[] module : new String[][] {{"居家精選", "北歐風記憶枕"}, {"美食精選", "鳳梨酥禮盒 12入"}}) {
            // Each pass parses a layout holding one category-product module and gives it to the
            // adapter. The second pass changes both the title and the product name, and the views
            // must then show the second content.
            modules.setData(JsonParserUtil.parseMerchantLayoutModule(new JSONObject("{\"layout\":{\"components\":[{\"name\":"
                    + "\"category_product\",\"data\":{\"title\":\"" + module[0] + "\",\"products\":[{\"name\":\"" + module[1] + "\"}]}}]}}")));
            AppDriver.settle(1_000);
        }

        // Takes the first match of each id, since the layout now holds a single category module.
        View row = withId(home, R.id.dynamicModuleCategoryProductsRv).get(0);
        assertEquals("美食精選", ((TextView) withId(home, R.id.merchantCategoryProductTitleTv).get(0)).getText().toString());
        assertEquals("鳳梨酥禮盒 12入", ((TextView) withId(row, R.id.categoryProductNameTv).get(0)).getText().toString());
    }

    // ---- subscribing ----

    @Test
    public void followButtonSubscribesAndUnsubscribes() throws Exception {
        signIn();
        MerchantActivity store = openStore("203").get();
        View follow = store.findViewById(R.id.merchantFollowBtn);
        TextView label = store.findViewById(R.id.merchantFollowBtnTextTv);
        // Signed in but not yet following, so the button shows the follow label.
        assertEquals("追蹤", label.getText().toString());

        follow.performClick();
        AppDriver.settle(1_500);
        assertEquals("已追蹤", label.getText().toString());
        // Checked against the server through the app's own request, not just through the label.
        assertTrue(subscribedOnServer("203"));

        follow.performClick();
        AppDriver.settle(1_500);
        assertEquals("追蹤", label.getText().toString());
        assertFalse(subscribedOnServer("203"));
    }

    @Test
    public void followSignedOutAsksForLoginFirst() throws Exception {
        MerchantActivity store = openStore("203").get();
        // Drops intents recorded on the application shadow before the click, so only the click's
        // effect is examined.
        shadowOf(app).clearNextStartedActivities();

        store.findViewById(R.id.merchantFollowBtn).performClick();

        // Read from the activity's own shadow, where the store page's startActivity is recorded.
        Intent next = shadowOf(store).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The label stays unchanged, since signed out the click leads to login.
        assertEquals("追蹤", ((TextView) store.findViewById(R.id.merchantFollowBtnTextTv)).getText().toString());
    }

    // ---- store info and reviews ----

    @Test
    public void storeInfoShowsTheStoreFigures() throws Exception {
        // Store info screen for store 203; figures are looked for among all window texts, so only
        // their presence is checked, not their place.
        Activity info = AppDriver.launch(KTMerchantInfoActivity.class,
                withExtra(KTMerchantInfoActivity.class, "merchant_id", "203")).get();
        AppDriver.settle(2_000);

        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("好日子生活舖"));
        // the average and the count of the reviews of the store's products
        assertTrue(shown.toString(), shown.contains("4.4 分（9 則評價）"));
        assertTrue(shown.toString(), shown.contains("7"));
        assertTrue(shown.toString(), shown.contains("98%"));
    }

    @Test
    public void storeReviewsShowAndALikeIsStoredAndShown() throws Exception {
        signIn();
        // Store 201's review page, opened signed in so that a like can be sent.
        ActivityController<MerchantReviewActivity> reviews = AppDriver.launch(MerchantReviewActivity.class,
                withExtra(MerchantReviewActivity.class, "merchant_id", "201"));
        AppDriver.settle(2_500);
        View root = reviews.get().getWindow().getDecorView();
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("松果數位館"));
        assertTrue(shown.toString(), shown.contains("買兩副送家人，大家都很滿意。"));

        // newest first: Ann's review (90003) heads the list
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The first review sits at child index 1 of the list.
        View first = list.getChildAt(1);
        TextView count = first.findViewById(R.id.like_count);
        // With no likes yet, the count view shows a text label instead of a number.
        assertEquals("有幫助", count.getText().toString());
        first.findViewById(R.id.like_layout).performClick();
        AppDriver.settle(1_500);

        assertTrue(server.requests().contains("POST /api/review/like"));
        // Exactly one stored like, for review id 90003, shows the click was persisted locally as
        // well as posted.
        assertEquals(List.of(90003L), storedStoreReviewLikes());
        assertEquals("1", count.getText().toString());
        // Tears down the first activity before launching a second one, so the new page loads
        // afresh from server and database.
        reviews.pause().stop().destroy();

        // shown again as liked (the member's own like on top of the others')
        View again = AppDriver.launch(MerchantReviewActivity.class,
                withExtra(MerchantReviewActivity.class, "merchant_id", "201")).get().getWindow().getDecorView();
        AppDriver.settle(2_500);
        TextView countAgain = ((RecyclerView) again.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.like_count);
        // A fresh activity still shows 1, which it can only get by merging the stored like with
        // the server's counts.
        assertEquals("1", countAgain.getText().toString());
    }

    @Test
    public void unlikingAStoreReviewRemovesTheStoredLike() throws Exception {
        signIn();
        View root = AppDriver.launch(MerchantReviewActivity.class,
                withExtra(MerchantReviewActivity.class, "merchant_id", "201")).get().getWindow().getDecorView();
        AppDriver.settle(2_500);
        View first = ((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(1);
        View like = first.findViewById(R.id.like_layout);
        like.performClick();
        AppDriver.settle(1_500);
        // The first click stores the like, and the second must remove it.
        assertEquals(List.of(90003L), storedStoreReviewLikes());

        like.performClick();
        AppDriver.settle(1_500);

        assertTrue(server.requests().contains("POST /api/review/unlike"));
        assertTrue(storedStoreReviewLikes().isEmpty());
        // With the like gone, the count view falls back to its text label.
        assertEquals("有幫助", ((TextView) first.findViewById(R.id.like_count)).getText().toString());
    }

    // ---- product reviews ----

    private static View openProductReviews(String displayId) throws Exception {
        // Product reviews are keyed by the display id under the activity's own extra-name
        // constant.
        Activity reviews = AppDriver.launch(XReviewListActivity.class,
                withExtra(XReviewListActivity.class, XReviewListActivity.const_commodity_display_id, displayId)).get();
        AppDriver.settle(2_000);
        // the list shows its rows a moment (200 ms) after they loaded
        RecyclerView list = reviews.findViewById(R.id.reviewListPageRecyclerView);
        // Bounded by 30 s of wall-clock time; each round advances the main looper by 100 ms so the
        // delayed showing of rows can run.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end && (list.getVisibility() != View.VISIBLE || list.getChildCount() == 0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppDriver.settle(50);
        }
        return reviews.getWindow().getDecorView();
    }

    /** The comments of the reviews the list presents, top to bottom. */
    private static List<String> comments(View root) {
        RecyclerView list = root.findViewById(R.id.reviewListPageRecyclerView);
        List<String> shown = new ArrayList<>();
        // Reads comments from the adapter's snapshot, that is the loaded items, not only the rows
        // laid out on screen.
        for (CommodityReview_Review review : ((XReviewListAdapter) list.getAdapter()).snapshot().getItems()) {
            shown.add(review.getComment());
        }
        return shown;
    }

    @Test
    public void productReviewsFilterByStarsAndSortByTime() throws Exception {
        View root = openProductReviews("PX10001");
        // PX10001 starts with three reviews when unfiltered.
        assertEquals(3, comments(root).size());

        // Finds the 4 label inside the filter tabs, then climbs to the tab's row under the
        // RecyclerView so the click reaches it.
        View fourStars = withText(root.findViewById(R.id.reviewListPageHeaderFilterTab), "4");
        while (!(fourStars.getParent() instanceof RecyclerView)) fourStars = (View) fourStars.getParent();
        fourStars.performClick();
        AppDriver.settle(2_000);
        assertEquals(List.of("音質不錯，續航力夠用。"), comments(root));

        View all = withText(root.findViewById(R.id.reviewListPageHeaderFilterTab), "全部");
        while (!(all.getParent() instanceof RecyclerView)) all = (View) all.getParent();
        all.performClick();
        // All is selected again before time sorting, so the expected list holds all three comments
        // in the order time sorting gives.
        root.findViewById(R.id.reviewListPageSortingByTime).performClick();
        AppDriver.settle(2_000);
        assertTrue(root.findViewById(R.id.reviewListPageSortingByTime).isSelected());
        assertEquals(List.of("買兩副送家人，大家都很滿意。", "音質不錯，續航力夠用。", "降噪效果很好，通勤必備。"), comments(root));
    }

    @Test
    public void likingAProductReviewIsStored() throws Exception {
        signIn();
        View root = openProductReviews("PX10001");
        RecyclerView list = root.findViewById(R.id.reviewListPageRecyclerView);

        // Likes the top row; the id stored in the database then names the server path the like was
        // posted to.
        list.getChildAt(0).findViewById(R.id.reviewListLikeButton).performClick();
        AppDriver.settle(2_000);

        assertEquals(1, storedProductReviewLikes().size());
        String liked = storedProductReviewLikes().get(0);
        // The stored id must match the id in the like request's path, which ties the local row to
        // the server call.
        assertTrue(server.requests().contains("POST /review/" + liked + "/like"));
    }
}
