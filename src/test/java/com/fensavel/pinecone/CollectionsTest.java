/*
 * Tests the collections screen against a stub shop server, for favourites, browse history and
 * subscribed stores. Each test first signs a member in or writes browse history into Room. It then
 * has KTActivityNavigator start KTCollectionListActivity from a bare host activity and launches
 * the recorded intent through open. Checks go through views, the screen's view models, the
 * server's request log or Room directly. Every test gets a fresh server and an emptied
 * browse-history table, and the static helpers signIn, host, open and texts are also used by
 * CouponsTest.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import com.aspsine.irecyclerview.IRecyclerView;
import com.dradadex.projectx.room_database.XProjBrowseHistory;
import com.dradadex.projectx.room_database.XProjRoomDatabase;
import com.dradadex.projectx.utils.PersistentDbRepository;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.KTHistoryMap;
import com.fensavel.pinecone.page.collections.KTBrowseHistoryFragment;
import com.fensavel.pinecone.page.collections.KTCollectionListActivity;
import com.fensavel.pinecone.page.collections.KTFavoritesListFragment;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.page.merchant.MerchantActivity;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.viewmodel.KTHistoryViewModel;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import shopstub.ShopStubServer;

/** The collections tab: favourites, browse history and subscribed stores of a signed-in member. */
@RunWith(AppTestRunner.class)
public class CollectionsTest {
    /**
     * One day in milliseconds, 86,400,000. The 24L keeps the arithmetic in long: 31 * DAY is
     * 2,678,400,000, which would overflow int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Replaced before each test and stopped after it, so request logs and server-side data never
     * carry over.
     */
    private ShopStubServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
        app = RuntimeEnvironment.getApplication();
        // The history tests assert exact row counts and order, so any rows left from an earlier
        // test would break them. deleteAllBrowseHistory is a suspend function, so it is driven
        // from Java by runBlocking on the IO dispatcher, which passes it the continuation.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) ->
                PersistentDbRepository.INSTANCE.getBrowseHistoryRepo().deleteAllBrowseHistory(cont));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Signs in as a login does: the session cookie as the server sets it for its domain and as the app keeps it, and
     * the login flag; returns the member's id.
     */
    static String signIn(ShopStubServer server, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        // The stub issues a session token for this phone number, and the server recognises the
        // member by that token on later calls.
        String token = server.signIn(phone);
        HttpCookie cookie = new HttpCookie("pcone_user_token", token);
        cookie.setDomain(".shop.example");
        cookie.setPath("/");
        cookie.setVersion(0);
        // The token goes both to the app's cookie-manager helper and to PineCone's cookie store,
        // so whichever one a request reads carries the session.
        PineCone.Companion.getInstance(app).getPconeCookieUtils().writeUserTokenToCookieManager(token);
        PineCone.Companion.getInstance(app).getCookieStore().add(URI.create("https://www.shop.example/"), cookie);
        // Sets the login flag, which the app checks separately from the cookie.
        PconePersistentDbRepository.INSTANCE.setUserLogin(true);
        // The id is read back from the app instead of computed here, so tests can key Room lookups
        // by the same member id the app uses.
        return PineCone.Companion.getInstance(app).getUserID();
    }

    /** An activity of the app's task that the navigator starts screens from. */
    static Activity host() {
        // A new, fully set-up plain Activity on each call. Starting a screen from it is only
        // recorded by Robolectric and not actually launched.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the screen the navigator asked the host for. */
    static <T extends Activity> ActivityController<T> open(Activity host, Class<T> type) throws Exception {
        // Fails here if the navigator started nothing or started a different screen.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Launching with the recorded intent passes the navigator's extras through to the new
        // activity.
        ActivityController<T> controller = AppDriver.launch(type, next);
        // Gives the screen's first load 2,500 ms of AppDriver.settle before callers inspect it.
        AppDriver.settle(2_500);
        return controller;
    }

    /**
     * Returns the non-empty text of each visible TextView under view (buttons included, since they
     * are TextViews), depth-first in child order.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so text inside a GONE or INVISIBLE
        // container is never reported.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Runs a Volley request of the app and waits for its answer. */
    interface Call {
        /**
         * await asserts that the returned flag is true before it starts waiting.
         */
        boolean send(com.android.volley.Response.Listener<org.json.JSONObject> ok,
                com.android.volley.Response.ErrorListener error);
    }

    static void await(Call call) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // Success and error both count the latch down, so await only proves that an answer
        // arrived, not that it succeeded.
        assertTrue(call.send(response -> done.countDown(), error -> done.countDown()));
        long end = System.currentTimeMillis() + 10_000;
        // Volley normally delivers answers on the main looper, so each round runs AppDriver.settle
        // for 50 ms and then waits 10 ms on the latch. This repeats for up to 10,000 ms.
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
            done.await(10, TimeUnit.MILLISECONDS);
        }
        // Fails when no answer came within the 10 seconds.
        assertEquals(0, done.getCount());
    }

    private void like(String displayId) throws Exception {
        Map<String, String> params = new HashMap<>();
        // Likes a single product, sent as the first element of the products array.
        params.put("products[0][product_id]", displayId);
        await((ok, error) -> APIRequest.doAddCollection(app, params, ok, error));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only fragments added directly to the activity's support manager are searched, and the
        // first instance of the type is returned.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void browse(String displayId, String name, long browseTime) throws Exception {
        // The JSON is built by string concatenation without escaping, so ids and names must not
        // contain quotes or backslashes. browseTime is in epoch milliseconds and decides both
        // order and age.
        String json = "{\"commodity\":{\"display_id\":\"" + displayId + "\",\"name\":\"" + name + "\"}}";
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) ->
                PersistentDbRepository.INSTANCE.getBrowseHistoryRepo()
                        .addBrowseCommodity(new XProjBrowseHistory(displayId, json, browseTime), cont));
    }

    private static List<String> historyNames(FragmentActivity activity) {
        // Asking the fragment's ViewModelProvider returns the instance the fragment already holds,
        // so this reads exactly what the screen shows.
        KTHistoryViewModel model = new ViewModelProvider(fragment(activity, KTBrowseHistoryFragment.class))
                .get(KTHistoryViewModel.class);
        List<String> names = new ArrayList<>();
        // The list is grouped by day. Flattening it day by day, then entry by entry, gives the
        // order the screen lists. The LiveData must already hold a value.
        for (KTHistoryMap day : model.getHistoryList().getValue()) {
            for (int i = 0; i < day.getHistory().size(); i++) names.add(day.getHistory().get(i).getName());
        }
        return names;
    }

    @Test
    public void favouritesListTheMembersLikesAndOneCanBeRemoved() throws Exception {
        // The member likes one product through the API before the screen opens, so the list has to
        // come from the server.
        signIn(server, "0911000001");
        like("PX10004");
        KTActivityNavigator.launchCollectionActivity(host(), null, "favorite", false, null, null);
        KTCollectionListActivity page = open(host(), KTCollectionListActivity.class).get();

        IRecyclerView list = page.findViewById(R.id.favoriteRecyclerView);
        assertEquals(1, list.getIAdapter().getItemCount());
        assertTrue(texts(list).contains("玻尿酸保濕精華液 30ml"));

        // findViewById finds the first row's button. Tapping it must send the delete to the
        // server.
        list.findViewById(R.id.favTopBtn).performClick();
        AppDriver.settle(1_500);
        assertTrue(server.requests().contains("POST /api/collection/delete"));

        // The refresh is started by calling onRefresh on the fragment directly, rather than by a
        // swipe gesture.
        fragment(page, KTFavoritesListFragment.class).onRefresh();
        AppDriver.settle(1_500);
        assertEquals(0, list.getIAdapter().getItemCount());
        assertTrue(texts(page.getWindow().getDecorView()).contains(page.getString(R.string.label_no_favorite_list)));
    }

    @Test
    public void aFavouriteUntickedInTheListAndAddedAgainStaysAfterLeavingTwice() throws Exception {
        signIn(server, "0911000004");
        like("PX10004");
        KTActivityNavigator.launchCollectionActivity(host(), null, "favorite", false, null, null);
        ActivityController<KTCollectionListActivity> page = open(host(), KTCollectionListActivity.class);
        // The favourite is unticked in the list, and then the screen leaves once with pause.
        page.get().findViewById(R.id.favoriteRecyclerView).findViewById(R.id.favTopBtn).performClick();
        AppDriver.settle(1_500);
        page.pause();
        AppDriver.settle(1_500);

        // The product is liked again behind the screen's back. The screen then comes back and
        // leaves a second time, and the server must still list the product.
        like("PX10004");
        page.resume();
        AppDriver.settle(500);
        page.pause();
        AppDriver.settle(1_500);
        List<String> ids = new ArrayList<>();
        // The ok listener is wrapped to collect the display ids and is then forwarded, so that
        // await's latch still counts down. A response with no products array leaves ids empty.
        await((ok, error) -> APIRequest.doGetCollectionList(app, 1, response -> {
            org.json.JSONArray products = response.optJSONArray("products");
            for (int i = 0; products != null && i < products.length(); i++) {
                ids.add(products.optJSONObject(i).optString("display_id"));
            }
            ok.onResponse(response);
        }, error));
        assertEquals(List.of("PX10004"), ids);
    }

    @Test
    public void browseHistoryListsRecentProductsAndCanBeCleared() throws Exception {
        long now = System.currentTimeMillis();
        // The two entries are one minute apart, and the later one must be listed first.
        browse("PX10001", "無線藍牙降噪耳機", now - 60_000);
        browse("PX10005", "輕透防曬乳 SPF50+", now);
        KTActivityNavigator.launchCollectionActivity(host(), null, "history", false, null, null);
        KTCollectionListActivity page = open(host(), KTCollectionListActivity.class).get();
        assertEquals(List.of("輕透防曬乳 SPF50+", "無線藍牙降噪耳機"), historyNames(page));

        page.findViewById(R.id.clearBtn).performClick();
        AppDriver.settle(500);
        // The clear button opens a confirmation dialog fragment, found by its tag. Only the
        // positive button actually clears.
        DialogFragment confirm = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("CustomAlertDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(1_500);
        // Room is checked directly as well as the view model, so clearing must empty both the
        // stored table and the screen.
        assertTrue(((List<?>) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) ->
                PersistentDbRepository.INSTANCE.getBrowseHistoryRepo().getBrowseHistoryWithJava())).isEmpty());
        assertTrue(historyNames(page).isEmpty());
    }

    @Test
    public void subscribedStoresListAndOpenTheirStore() throws Exception {
        signIn(server, "0911000002");
        // The member subscribes to store 202 on the server before the screen loads.
        await((ok, error) -> APIRequest.doGetMerchantStoreSubscribe(app, "202", ok, error));
        KTActivityNavigator.launchCollectionActivity(host(), null, "subscribedStore", false, null, null);
        KTCollectionListActivity page = open(host(), KTCollectionListActivity.class).get();

        TextView name = page.findViewById(R.id.subscribedStoreNameTv);
        assertEquals("花漾美妝屋", name.getText().toString());
        name.performClick();
        // The store screen is started by the app, so the intent is read from the application's
        // record of started activities.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(MerchantActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("202", store.getStringExtra("merchant_id"));
    }

    @Test
    public void subscribedStoresSayTheServerFailedWhenItDoes() throws Exception {
        signIn(server, "0911000005");
        // The server is stopped before the screen loads, so the store request fails and the screen
        // must show its temporarily-unavailable text.
        server.stop();
        KTActivityNavigator.launchCollectionActivity(host(), null, "subscribedStore", false, null, null);
        KTCollectionListActivity page = open(host(), KTCollectionListActivity.class).get();
        assertTrue(texts(page.getWindow().getDecorView()).contains(page.getString(R.string.label_temporarily_out)));
    }

    @Test
    public void historyShowsTheTenLatestNewestFirstAndDropsEntriesOlderThan30DaysOnLeaving() throws Exception {
        long now = System.currentTimeMillis();
        // H0 is 31 days old, older than the 30-day limit the test name sets.
        browse("H0", "old", now - 31 * DAY);
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            // H1 to H11 are one minute apart: H1 is 10 minutes old and H11 is current. Inserting
            // at the front for i >= 2 gives item11, item10 … item2, which are the ten newest, so
            // H1 is stored but not listed.
            browse("H" + i, "item" + i, now - (11 - i) * 60_000L);
            if (i >= 2) expected.add(0, "item" + i);
        }
        KTActivityNavigator.launchCollectionActivity(host(), null, "history", false, null, null);
        ActivityController<KTCollectionListActivity> page = open(host(), KTCollectionListActivity.class);
        assertEquals(expected, historyNames(page.get()));

        // Taking the screen fully through pause, stop and destroy is what triggers the pruning on
        // leaving.
        page.pause().stop().destroy();
        AppDriver.settle(1_000);
        List<String> kept = storedHistory();
        // After pruning, H1 to H11 remain (11 rows) and only H0 is gone. Being left out of the top
        // ten does not delete an entry.
        assertEquals(11, kept.size());
        assertTrue(!kept.contains("H0"));
    }

    /** Every display id in browseHistoryTable. */
    private static List<String> storedHistory() {
        List<String> ids = new ArrayList<>();
        // The query reads the table through Room's open helper with raw SQL, bypassing the
        // repository. try-with-resources closes the cursor.
        try (Cursor c = XProjRoomDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope.INSTANCE)
                .getOpenHelper().getReadableDatabase().query("SELECT display_id FROM browseHistoryTable")) {
            while (c.moveToNext()) ids.add(c.getString(0));
        }
        return ids;
    }

    @Test
    public void favouritesFromTheServerAreKeptInRoomForTheMemberOnly() throws Exception {
        // The member id is kept so the Room lookup below can use it as its key.
        String member = signIn(server, "0911000003");
        like("PX10007");
        KTActivityNavigator.launchCollectionActivity(host(), null, "favorite", false, null, null);
        open(host(), KTCollectionListActivity.class);
        // Opening the favourites screen must store the liked product in Room under this member.
        // The same product looked up for another member id must come back null.
        assertNotNull(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) ->
                PersistentDbRepository.INSTANCE.getFavourRepo().isFavourCommodity(member, "PX10007", cont)));
        assertNull(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) ->
                PersistentDbRepository.INSTANCE.getFavourRepo().isFavourCommodity("someone-else", "PX10007", cont)));
    }
}
