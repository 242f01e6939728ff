package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.dradadex.projectx.home.MainAdapter;
import com.dradadex.projectx.home.MainAdapter.Companion.Module;
import com.dradadex.projectx.home.PersonalizedItemAdapter;
import com.dradadex.projectx.home.RecommendItemDataPageSource;
import com.dradadex.projectx.search.XAutoCompleteActivity;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.fensavel.pinecone.page.cart.CartActivity;
import com.fensavel.pinecone.page.category.KTCategoryListActivity;
import com.fensavel.pinecone.page.home.KTxHomeActivity;
import com.fensavel.pinecone.page.login.LoginActivity;
import com.fensavel.pinecone.page.usercenter.KTxUserCenterActivity;
import java.net.HttpCookie;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        if (server != null) server.stop();
    }

    private KTxHomeActivity launchHome() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KTxHomeActivity.class);
        KTxHomeActivity home = AppDriver.launch(KTxHomeActivity.class, intent).get();
        AppDriver.settle(4_000);
        return home;
    }

    /** Signs in as the login API would: the server's session cookie for the shop's domain. */
    private void signIn() {
        HttpCookie cookie = new HttpCookie("pcone_user_token", server.signIn("0912345678"));
        cookie.setDomain(".shop.example");
        cookie.setPath("/");
        cookie.setVersion(0);
        ProjectXInitializedManager.INSTANCE.getXCookieManager().getCookieStore()
                .add(URI.create("https://www.shop.example"), cookie);
    }

    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static RecyclerView feed(KTxHomeActivity home) {
        return home.findViewById(com.dradadex.projectx.R.id.x_main_rv);
    }

    private static MainAdapter sections(RecyclerView feed) {
        return (MainAdapter) ((ConcatAdapter) feed.getAdapter()).getAdapters().get(0);
    }

    private static PersonalizedItemAdapter recommendations(RecyclerView feed) {
        return (PersonalizedItemAdapter) ((ConcatAdapter) feed.getAdapter()).getAdapters().get(1);
    }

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
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            collectTexts(feed, texts);
            if (!feed.canScrollVertically(1)) break;
            feed.scrollBy(0, 500);
            AppDriver.settle(100);
            frames();
        }
        collectTexts(feed, texts);
        return texts;
    }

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
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void clearStarted() {
        while (nextStarted() != null) {
            // drop the activities started so far
        }
    }

    @Test
    public void searchBarCartAndBellOpenTheirPages() throws Exception {
        KTxHomeActivity home = launchHome();
        clearStarted();
        home.findViewById(com.dradadex.projectx.R.id.search_bar_frame).performClick();
        AppDriver.settle(300);
        assertEquals(XAutoCompleteActivity.class.getName(), nextStarted().getComponent().getClassName());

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
        ViewGroup bar = home.findViewById(R.id.bottomNaviBarFlexbox);
        assertEquals(5, bar.getChildCount());
        int primary = home.getColor(R.color.colorPrimary);
        TextView homeLabel = bar.getChildAt(0).findViewById(R.id.bottomBarItemText);
        TextView categoryLabel = bar.getChildAt(2).findViewById(R.id.bottomBarItemText);
        assertEquals(primary, homeLabel.getCurrentTextColor());
        assertNotEquals(primary, categoryLabel.getCurrentTextColor());

        clearStarted();
        bar.getChildAt(2).performClick();
        AppDriver.settle(300);
        assertEquals(KTCategoryListActivity.class.getName(), nextStarted().getComponent().getClassName());
        bar.getChildAt(4).performClick();
        AppDriver.settle(300);
        assertEquals(KTxUserCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withTheServerDownTheFeedStaysEmptyAndSaysSo() throws Exception {
        server.stop();
        server = null;
        RecyclerView feed = feed(launchHome());
        assertEquals("system error", ShadowToast.getTextOfLatestToast());
        MainAdapter sections = sections(feed);
        for (int i = 0; i < feed.getChildCount(); i++) {
            assertEquals(View.GONE, feed.getChildAt(i).getVisibility());
        }
        assertEquals(0, recommendations(feed).getItemCount());
        assertTrue(sections.getItemCount() > 0);
    }

    @Test
    public void recommendationPagingEndsAtTheFirstEmptyPage() throws Exception {
        RecommendItemDataPageSource source = new RecommendItemDataPageSource("");
        PagingSource.LoadResult.Page<?, ?> first = (PagingSource.LoadResult.Page<?, ?>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.load(new PagingSource.LoadParams.Refresh<>(null, 20, false), continuation));
        assertEquals(13, first.getData().size());
        assertEquals(2, first.getNextKey());
        PagingSource.LoadResult.Page<?, ?> second = (PagingSource.LoadResult.Page<?, ?>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.load(new PagingSource.LoadParams.Append<>(2, 20, false), continuation));
        assertTrue(second.getData().isEmpty());
        assertNull(second.getNextKey());
    }

}
