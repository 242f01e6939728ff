/*
 * Robolectric tests for the search input page and results page against a fresh stub server per
 * test, followed by unit checks of the filter query builder, the history view model and the filter
 * adapters. Page tests open activities with openInput or openResults, find the shown fragment and
 * read results from the paging adapter's snapshot rather than from views. Between steps, settle
 * advances the main looper clock so debounces and delayed result display take effect. texts and
 * clickText walk only the shown views, so hidden text is neither matched nor clicked.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dradadex.projectx.R;
import com.dradadex.projectx.deeplink.BaseNavigationConverterImp;
import com.dradadex.projectx.generic_adapter.GenericAdapter;
import com.dradadex.projectx.generic_adapter.row_item.FilterDropDownCategoryRowItem;
import com.dradadex.projectx.model.SearchFilterOption;
import com.dradadex.projectx.model.V2SearchFilterResult;
import com.dradadex.projectx.model.V2SearchFilterSection;
import com.dradadex.projectx.model.XProjSearchResultDataCommodity;
import com.dradadex.projectx.room_database.XProjHistory;
import com.dradadex.projectx.search.SearchFilterBottomSheet;
import com.dradadex.projectx.search.V2SearchFilterHelper;
import com.dradadex.projectx.search.XAutoCompleteActivity;
import com.dradadex.projectx.search.XAutoCompleteFragment;
import com.dradadex.projectx.search.XAutoCompleteViewModel;
import com.dradadex.projectx.search.XProjAutoSuggestionActivity;
import com.dradadex.projectx.search.XProjSearchActivity;
import com.dradadex.projectx.search.XProjSearchFragment;
import com.dradadex.projectx.search.adapter.V2SearchFilterItemAdapter;
import com.dradadex.projectx.utils.PersistentDbRepository;
import com.fensavel.pinecone.deeplink.HandleIntentImp;
import com.fensavel.pinecone.page.item.PconeItemActivity;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.google.gson.Gson;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import shopstub.ShopStubServer;

/**
 * Search: the keyword input with its suggestions and recent searches (XAutoCompleteActivity), the results page
 * (XProjSearchActivity) with paging, sorting, the filter sheet and the empty state, against the stub server.
 */
@RunWith(AppTestRunner.class)
public class SearchTest {
    /** The catalog's products whose name holds "0", in catalog order: more than the server's page of 6. */
    private static final List<String> WITH_ZERO = Arrays.asList(
            "快充行動電源 10000mAh", "玻尿酸保濕精華液 30ml", "輕透防曬乳 SPF50+", "胺基酸洗面乳 150g",
            "不鏽鋼真空保溫瓶 500ml", "阿里山高山烏龍茶 150g", "冷萃咖啡濾掛 20包");

    /**
     * A fresh stub per test keeps search history requests and the request log from leaking between
     * tests.
     */
    private ShopStubServer server;

    @Before
    public void startServer() {
        // Started before each test so the request counts asserted below start from zero.
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void navigatorWithAKeywordShowsItsResults() throws Exception {
        // A bare activity acts as the caller; the intent it starts is only recorded and is then
        // opened by hand.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing a keyword makes the navigator go straight to the results page, skipping the
        // input page.
        KTActivityNavigator.INSTANCE.launchXAutoCompleteSearchActivity(caller, "耳機", "a_test");
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(XProjSearchActivity.class.getName(), next.getComponent().getClassName());

        XProjSearchFragment page = resultsPage(openResults(next));
        // Exactly one catalog product matches this keyword.
        assertEquals(List.of("無線藍牙降噪耳機"), shownNames(page));
        List<String> shown = texts(page.requireView());
        // The name also appears among the page's shown texts, not only in the adapter.
        assertTrue(shown.toString(), shown.contains("無線藍牙降噪耳機"));
    }

    @Test
    public void searchLinkShowsItsResults() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The search link's q parameter becomes the search intent's keyword, and nextToSearch
        // starts the results page with it.
        Intent search = new HandleIntentImp(Uri.parse("pcone://search?q=咖啡")).getSearchIntent();
        new BaseNavigationConverterImp().nextToSearch(caller, search, "a_test");
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(XProjSearchActivity.class.getName(), next.getComponent().getClassName());

        XProjSearchActivity results = openResults(next);
        assertEquals(List.of("冷萃咖啡濾掛 20包"), shownNames(resultsPage(results)));
        // The keyword appears as a tag in the action bar's flexbox.
        assertTrue(texts(results.getBinding().xSearchActionbar.searchViewTagFlexBoxLayout).contains("咖啡"));
    }

    @Test
    public void typingShowsSuggestionsAndChoosingOneShowsItsResults() throws Exception {
        XAutoCompleteActivity input = openInput(new Intent());
        input.getBinding().actionbar.searchViewEditText.setText("防");
        // Two seconds of looper time lets the search box's debounce pass before suggestions are
        // fetched.
        settle(2_000);
        RecyclerView suggestions = inputPage(input).getBinding().xProjAutoSuggestionPageAutoCompleteRecyclerView;
        assertTrue(texts(suggestions).contains("防曬"));

        // clickText climbs from the matching text to the row that holds the click listener.
        clickText(suggestions, "防曬");
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        // A chosen suggestion becomes the results page's keyword_for_search.
        assertEquals("防曬", next.getStringExtra("keyword_for_search"));
        assertEquals(List.of("輕透防曬乳 SPF50+"), shownNames(resultsPage(openResults(next))));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        XProjSearchFragment page = resultsPage(openResults(results("0")));
        RecyclerView list = page.getBinding().searchedCommodityRv;
        // Scrolling to the last loaded item fetches the second page, since "0" matches seven
        // products and a page holds six.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(2_000);
        assertEquals(WITH_ZERO, shownNames(page));
        // At least two search requests shows the second page was fetched rather than everything
        // coming at once.
        assertTrue(server.requests().stream().filter("GET /search/commodities"::equals).count() >= 2);
    }

    @Test
    public void priceTabSortsUpThenReselectedSortsDown() throws Exception {
        XProjSearchFragment page = resultsPage(openResults(results("0")));
        // Tab index 3 is the price tab; its first selection sorts ascending.
        page.getBinding().xProjSearchedResultTabLayout.getTabAt(3).select();
        settle(2_000);
        List<String> ascending = Arrays.asList("胺基酸洗面乳 150g", "冷萃咖啡濾掛 20包", "輕透防曬乳 SPF50+",
                "不鏽鋼真空保溫瓶 500ml", "阿里山高山烏龍茶 150g", "快充行動電源 10000mAh", "玻尿酸保濕精華液 30ml");
        assertEquals(ascending, shownNames(page));

        // Selecting the same tab again flips the order, so the expected list is the ascending one
        // reversed.
        page.getBinding().xProjSearchedResultTabLayout.getTabAt(3).select();
        settle(2_000);
        List<String> descending = new ArrayList<>(ascending);
        java.util.Collections.reverse(descending);
        assertEquals(descending, shownNames(page));
    }

    @Test
    public void filterSheetNarrowsTheResultsAndItsClearRestoresThem() throws Exception {
        XProjSearchFragment page = resultsPage(openResults(results("0")));
        // The filter button is the third child of the tab icon container.
        View filterButton = page.getBinding().xSearchFilterTabIconContainer.getChildAt(2);
        filterButton.performClick();
        settle(1_000);
        SearchFilterBottomSheet sheet = (SearchFilterBottomSheet)
                page.getChildFragmentManager().findFragmentByTag("SearchFilterBottomSheet");
        assertNotNull(sheet);
        View sheetView = sheet.requireView();

        clickText(sheetView, "美妝保養");
        settle(2_000);
        // Picking a category narrows the seven results to its three, without a confirm tap.
        assertEquals(Arrays.asList("玻尿酸保濕精華液 30ml", "輕透防曬乳 SPF50+", "胺基酸洗面乳 150g"), shownNames(page));
        // The confirm button shows the live result count, here 3.
        assertTrue(texts(sheetView).contains("確定 (3個結果)"));

        // A finger on 清除: the sheet's buttons sit inside its bottom edge, under the list.
        ItemTest.touch(sheetView.findViewById(R.id.clearFilterBtn));
        settle(2_000);
        // Clearing returns all seven products for "0".
        assertEquals(WITH_ZERO, shownNames(page));
    }

    @Test
    public void keywordWithoutMatchesShowsTheEmptyState() throws Exception {
        XProjSearchFragment page = resultsPage(openResults(results("不存在的商品")));
        // No matches shows the empty view and hides the list.
        assertEquals(View.VISIBLE, page.getBinding().xProjSearchResultEmptyView.getVisibility());
        assertEquals(View.GONE, page.getBinding().searchedCommodityRv.getVisibility());
        assertTrue(texts(page.requireView()).contains("找不到「不存在的商品」的相關商品，換個關鍵字試試"));
    }

    @Test
    public void emptySubmitSearchesTheShownPlaceholder() throws Exception {
        // The hint extra fills the placeholder; the box itself stays empty.
        XAutoCompleteActivity input = openInput(new Intent().putExtra("hint_for_search_bar", "保溫瓶"));
        // Enter on an empty box searches the placeholder text instead of doing nothing.
        pressEnter(input);
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(XProjSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("保溫瓶", next.getStringExtra("keyword_for_search"));
    }

    @Test
    public void recentSearchesAreStoredShownAndCleared() throws Exception {
        XAutoCompleteActivity first = openInput(new Intent());
        first.getBinding().actionbar.searchViewEditText.setText("咖啡");
        settle(1_000);
        // Submitting with enter stores the keyword in the search history before the results open.
        pressEnter(first);
        assertNotNull(AppDriver.awaitStartedActivity(3_000));
        settle(500);

        XAutoCompleteActivity second = openInput(new Intent());
        // A second input page reads the stored history into its recommendation list.
        View history = inputPage(second).getBinding().xProjAutoSuggestionPageHotKeywordRecyclerView;
        List<String> shown = texts(history);
        assertTrue(shown.contains("搜尋紀錄"));
        assertTrue(shown.contains("咖啡"));

        // The clear button empties both the shown section and the stored history.
        history.findViewById(R.id.rowAutoSuggestionClearButton).performClick();
        settle(1_000);
        assertFalse(texts(history).contains("搜尋紀錄"));
        // historyOf observes the view model, so an empty list means the stored records are gone,
        // not just the rows.
        assertEquals(List.of(), historyOf(second.getAViewModel()));
    }

    @Test
    public void tappingAResultOpensItsItemPage() throws Exception {
        XProjSearchFragment page = resultsPage(openResults(results("耳機")));
        // findViewHolderForAdapterPosition needs the list laid out, which openResults ensures by
        // making the activity visible.
        page.getBinding().searchedCommodityRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(PconeItemActivity.class.getName(), next.getComponent().getClassName());
        // The item page gets the result's product id as product_id.
        assertEquals("PX10001", next.getStringExtra("product_id"));
    }

    @Test
    public void inputPageOpensWithTheKeyboardUp() throws Exception {
        XAutoCompleteActivity input = openInput(new Intent());
        InputMethodManager imm = (InputMethodManager) input.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input page raises the soft keyboard by itself on opening.
        assertTrue(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void filtersThatFindNothingOfferToClearThem() throws Exception {
        // This keyword matches two products in different categories, so filters can narrow it to
        // none.
        XProjSearchFragment page = resultsPage(openResults(results("耳機防曬")));
        page.getBinding().xSearchFilterTabIconContainer.getChildAt(2).performClick();
        settle(1_000);
        SearchFilterBottomSheet sheet = (SearchFilterBottomSheet)
                page.getChildFragmentManager().findFragmentByTag("SearchFilterBottomSheet");
        assertNotNull(sheet);
        View sheetView = sheet.requireView();
        clickText(sheetView, "美妝保養");
        settle(2_000);
        clickText(sheetView, "免運");
        settle(2_000);
        // The category and free-shipping filters together leave nothing.
        assertEquals(List.of(), shownNames(page));

        TextView clear = page.getBinding().xProjSearchResultEmptyButton;
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals("清除所有篩選條件", clear.getText().toString());
        // The empty view's button clears every filter, restoring the keyword's two results.
        clear.performClick();
        settle(2_000);
        assertEquals(Arrays.asList("無線藍牙降噪耳機", "輕透防曬乳 SPF50+"), shownNames(page));
    }

    /** A short window (a phone on its side, the keyboard up): scrolled to its end, one recommended row shows. */
    @Test
    @Config(qualifiers = "w320dp-h150dp")
    public void recommendationsStopScrolledToOneShownRow() throws Exception {
        // In a window 150dp high, only about one row fits.
        RecyclerView list = inputPage(openInput(new Intent())).getBinding().xProjAutoSuggestionPageHotKeywordRecyclerView;
        settle(1_000);
        // Index of the last recommended row, the row the list should stop on.
        int last = list.getAdapter().getItemCount() - 1;
        list.smoothScrollToPosition(last);
        settle(2_000);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // First and last visible positions are both the last index, so exactly one row shows at
        // the end of the scroll.
        assertEquals(last, rows.findFirstVisibleItemPosition());
        assertEquals(last, rows.findLastVisibleItemPosition());
    }

    /** Turned, an input page shows its kept recommendations, then loads them again into the same list. */
    @Test
    public void turnedInputPagesCountTheRowsTheirSectionsHold() throws Exception {
        // Both input activities share this list id and are checked the same way.
        for (Class<? extends Activity> type : Arrays.asList(XAutoCompleteActivity.class, XProjAutoSuggestionActivity.class)) {
            ActivityController<? extends Activity> input = Robolectric.buildActivity(type).setup().visible();
            settle(1_500);
            // recreate runs a configuration change, so kept data is shown first and then loaded
            // again.
            input.recreate();
            settle(2_000);
            RecyclerView list = input.get().findViewById(R.id.xProjAutoSuggestionPageHotKeywordRecyclerView);
            int held = 0;
            // Summing each section's count and comparing it with the concat total shows that every
            // section announced the rows it holds.
            for (RecyclerView.Adapter<?> section : ((ConcatAdapter) list.getAdapter()).getAdapters()) held += section.getItemCount();
            assertEquals(type.getSimpleName(), held, list.getAdapter().getItemCount());
        }
    }

    // ---- rules the jobs rest on ----

    /** The v2 filter sections the stub sends for a keyword: category pills, a price range, a free-shipping toggle. */
    private static final String FILTERS = "{\"filters\":["
            + "{\"type\":\"pill\",\"key\":\"category\",\"bar_group_key\":\"category\",\"title\":\"分類\",\"is_visible_in_bar\":true,"
            + "\"items\":[{\"title\":\"3C家電\"},{\"title\":\"美妝保養\"}]},"
            + "{\"type\":\"range\",\"key\":\"price\",\"bar_group_key\":\"price\",\"title\":\"價格\",\"is_visible_in_bar\":true,"
            + "\"items\":[{\"type\":\"range\",\"key\":\"price\",\"bar_group_key\":\"price\"}]},"
            + "{\"type\":\"toggle\",\"key\":\"shipping\",\"bar_group_key\":\"shipping\",\"title\":\"運送\",\"is_visible_in_bar\":true,"
            + "\"items\":[{\"type\":\"toggle\",\"key\":\"free_shipping\",\"bar_group_key\":\"shipping\",\"title\":\"免運\"}]}]}";

    @Test
    public void filterSelectionsBuildTheRequestQuery() throws Exception {
        V2SearchFilterHelper helper = new V2SearchFilterHelper();
        List<V2SearchFilterSection> sections = new Gson().fromJson(FILTERS, V2SearchFilterResult.class).getFilters();
        helper.setFilters(sections);
        // A short settle lets the helper finish setting up the sections before inputs are given.
        settle(100);

        // Pills join their titles in the order chosen; choosing one again takes it out.
        helper.setPillModuleUserInputValue(0, "pill", 1, "category", "category", "美妝保養", "category");
        // The second pill chosen is appended after the first, so the order is the order of
        // choosing, not item index: item 1 then item 0 gives the value below.
        helper.setPillModuleUserInputValue(0, "pill", 0, "category", "category", "3C家電", "category");
        assertEquals("美妝保養,3C家電", helper.generateQueryMap().get("category"));
        // Choosing the same pill again removes it, leaving only the other.
        helper.setPillModuleUserInputValue(0, "pill", 1, "category", "category", "美妝保養", "category");
        assertEquals("3C家電", helper.generateQueryMap().get("category"));

        // A range is sent low~high whichever box holds the higher value, an open side stays empty, 0 means none.
        helper.setRangeModuleUserInputValue(1, "range", 0, "price", "price", "900", "100", "price");
        // The boxes held 900 then 100, and the query is sent low to high as "100~900".
        assertEquals("100~900", helper.generateQueryMap().get("price"));
        helper.setRangeModuleUserInputValue(1, "range", 0, "price", "price", "", "500", "price");
        // An empty low side leaves the left of the tilde empty: "~500".
        assertEquals("~500", helper.generateQueryMap().get("price"));
        helper.setRangeModuleUserInputValue(1, "range", 0, "price", "price", "0", "", "price");
        // A lone "0" counts as no bound at all, so the price key is dropped.
        assertFalse(helper.generateQueryMap().containsKey("price"));

        // A toggle sends its key with 1; switching it again drops the key.
        helper.setToggleModuleUserInputValue(2, "toggle", 0, "free_shipping", "shipping", "1", "free_shipping");
        // The toggle sends its own key, free_shipping, not its section key, with the value "1".
        assertEquals("1", helper.generateQueryMap().get("free_shipping"));
        // The same call again toggles it off.
        helper.setToggleModuleUserInputValue(2, "toggle", 0, "free_shipping", "shipping", "1", "free_shipping");
        assertFalse(helper.generateQueryMap().containsKey("free_shipping"));

        // The sheet's clear empties every section.
        helper.setToggleModuleUserInputValue(2, "toggle", 0, "free_shipping", "shipping", "1", "free_shipping");
        // The callback runs once per cleared position; returning Unit here ignores it.
        helper.clearUserInputValue(position -> kotlin.Unit.INSTANCE);
        assertTrue(helper.generateQueryMap().isEmpty());
        // After the clear, isAnyFilterSelected reports nothing chosen for the same sections.
        assertFalse(helper.isAnyFilterSelected(sections));
    }

    @Test
    public void historyKeepsTheTenNewestOncePerKeywordAndClears() throws Exception {
        // Built directly on the app's history repository, without a page.
        XAutoCompleteViewModel viewModel = new XAutoCompleteViewModel(PersistentDbRepository.INSTANCE.getHistoryRepo());
        // Eleven distinct keywords with timestamps 1 to 11, one more than the history keeps.
        for (int i = 1; i <= 11; i++) {
            viewModel.saveKeywordToSearchHistory(new XProjHistory("關鍵字" + i, (long) i));
        }
        // Saving an existing keyword with a newer time moves it to the front instead of adding a
        // second copy.
        viewModel.saveKeywordToSearchHistory(new XProjHistory("關鍵字3", 20L));
        // A blank keyword is not stored.
        viewModel.saveKeywordToSearchHistory(new XProjHistory(" ", 30L));
        settle(500);
        // Ten kept, newest first: keyword 3 (time 20), then 11 down to 4, then 2; keyword 1, the
        // oldest, drops out.
        assertEquals(Arrays.asList("關鍵字3", "關鍵字11", "關鍵字10", "關鍵字9", "關鍵字8", "關鍵字7", "關鍵字6",
                "關鍵字5", "關鍵字4", "關鍵字2"), historyOf(viewModel));

        // Clearing empties the stored history, which historyOf then reads back as an empty list.
        viewModel.clearSearchHistory();
        settle(500);
        assertEquals(List.of(), historyOf(viewModel));
    }

    @Test
    public void newFilterOptionsAreAnnouncedAsInsertedRows() {
        GenericAdapter<SearchFilterOption, FilterDropDownCategoryRowItem> options =
                new GenericAdapter<>(new ArrayList<>(), null, null, null);
        // a concat adapter counts a nested adapter's rows by what that adapter announces
        ConcatAdapter shown = new ConcatAdapter(options);
        // setData must notify the insertion, or the concat adapter would still count 0 rows.
        options.setData(new ArrayList<>(List.of(new FilterDropDownCategoryRowItem(new SearchFilterOption("手機", "1"), false))));
        assertEquals(1, shown.getItemCount());
    }

    @Test
    public void showMoreAnnouncesTheRowsItAddsAndTakesAway() {
        V2SearchFilterItemAdapter rows = fourPills();
        ConcatAdapter shown = new ConcatAdapter(rows);
        // Expanding shows all four pills and announces the two added rows.
        rows.setFilterModuleExpandOrCollapse();
        assertEquals(4, shown.getItemCount());
        // Collapsing returns to the two default rows and announces the removal.
        rows.setFilterModuleExpandOrCollapse();
        assertEquals(2, shown.getItemCount());
    }

    @Test
    public void aNewRowCountAnnouncesTheRowsItAdds() {
        V2SearchFilterItemAdapter rows = fourPills();
        ConcatAdapter shown = new ConcatAdapter(rows);
        // Raising the default row count from two to three announces the extra row.
        rows.setDefaultDisplayRowCount(3);
        assertEquals(3, shown.getItemCount());
    }

    /** A filter section of four pills, two shown until expanded. */
    private static V2SearchFilterItemAdapter fourPills() {
        // A real FragmentActivity supplies the lifecycle scope that the adapter's constructor
        // needs.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return new V2SearchFilterItemAdapter(0, LifecycleOwnerKt.getLifecycleScope(activity),
                new Gson().fromJson("{\"type\":\"pill\",\"items\":[{},{},{},{}]}", V2SearchFilterSection.class), null);
    }

    // ---- helpers ----

    /**
     * Lets the main looper run while real time passes, its clock moving with it: the pages wait on the looper's
     * clock (the search box's debounce, the results page's pause before it shows the outcome).
     */
    private static void settle(long millis) throws InterruptedException {
        // Bounded by wall time, so a settle of N ms costs N ms of real time while the looper clock
        // moves further ahead.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static Intent results(String keyword) {
        // Only the keyword extra is set, just as other pages pass it.
        return new Intent(RuntimeEnvironment.getApplication(), XProjSearchActivity.class)
                .putExtra("keyword_for_search", keyword);
    }

    private static XProjSearchActivity openResults(Intent intent) throws InterruptedException {
        // Intents captured from other pages may name another component, so the class is forced to
        // the results activity.
        intent.setClass(RuntimeEnvironment.getApplication(), XProjSearchActivity.class);
        // visible() attaches and lays out the views, which the view-holder and shown-text checks
        // need.
        XProjSearchActivity activity = Robolectric.buildActivity(XProjSearchActivity.class, intent).setup().visible().get();
        // 2.5 s covers the first fetch and the page's pause before it shows the outcome.
        settle(2_500);
        return activity;
    }

    private static XAutoCompleteActivity openInput(Intent intent) throws InterruptedException {
        // Caller intents are retargeted here, in the same way openResults does.
        intent.setClass(RuntimeEnvironment.getApplication(), XAutoCompleteActivity.class);
        XAutoCompleteActivity activity = Robolectric.buildActivity(XAutoCompleteActivity.class, intent).setup().visible().get();
        settle(1_500);
        return activity;
    }

    private static XProjSearchFragment resultsPage(XProjSearchActivity activity) {
        XProjSearchFragment page = activity.getSearchFragment();
        // Fails early if the activity has not created its results fragment.
        assertNotNull(page);
        return page;
    }

    private static XAutoCompleteFragment inputPage(XAutoCompleteActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_auto_complete_container);
        // The nav host's child fragments are scanned because the input page is not reachable by a
        // fixed tag.
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof XAutoCompleteFragment) return (XAutoCompleteFragment) fragment;
        }
        // Fails the test if no input page is hosted.
        throw new AssertionError("no XAutoCompleteFragment");
    }

    private static void pressEnter(XAutoCompleteActivity activity) throws InterruptedException {
        // Only an enter key-up is sent, which is the event the search box handles to submit.
        activity.getBinding().actionbar.searchViewEditText.dispatchKeyEvent(
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A short settle lets the submit run before the caller waits for the started intent.
        settle(300);
    }

    @SuppressWarnings("unchecked")
    private static List<String> shownNames(XProjSearchFragment page) {
        PagingDataAdapter<XProjSearchResultDataCommodity, ?> adapter =
                (PagingDataAdapter<XProjSearchResultDataCommodity, ?>) page.getBinding().searchedCommodityRv.getAdapter();
        List<String> names = new ArrayList<>();
        // snapshot() lists the loaded items whether shown or not, so off-screen rows count and the
        // order is the adapter's own.
        for (XProjSearchResultDataCommodity item : adapter.snapshot().getItems()) names.add(item.getName());
        return names;
    }

    private static List<String> historyOf(XAutoCompleteViewModel viewModel) throws InterruptedException {
        List<List<String>> seen = new ArrayList<>();
        Observer<List<String>> observer = seen::add;
        // observeForever receives values without a lifecycle owner; every value seen is kept so
        // the latest one can be returned.
        viewModel.getSearchHistoryRecords().observeForever(observer);
        settle(500);
        // Removing the observer keeps it from collecting values in later calls.
        viewModel.getSearchHistoryRecords().removeObserver(observer);
        // Returns null if no value arrived within the settle, so a missing emission fails the list
        // comparisons.
        return seen.isEmpty() ? null : seen.get(seen.size() - 1);
    }

    /** The texts of the shown TextViews under root, in layout order. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown cuts off its whole subtree, so hidden text never counts.
        if (!view.isShown()) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first, giving the texts in layout order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Clicks the nearest clickable view holding the shown text. */
    private static void clickText(View root, String text) throws InterruptedException {
        View found = find(root, text);
        assertNotNull("no view shows " + text, found);
        View target = found;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        // A short settle lets the click's effects start before the caller's next step.
        settle(300);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        // contentEquals needs the whole text to match exactly, so "防曬" does not match a longer
        // suggestion.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                // The first match in depth-first order wins, so a repeated text resolves to its
                // earliest shown copy.
                if (found != null) return found;
            }
        }
        return null;
    }
}
