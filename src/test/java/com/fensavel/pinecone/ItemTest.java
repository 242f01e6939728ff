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
import androidx.fragment.app.FragmentActivity;
import com.dradadex.projectx.item.AdultWarningActivity;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.room_database.XProjBrowseHistory;
import com.dradadex.projectx.utils.PersistentDbRepository;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.page.item.PconeItemActivity;
import com.fensavel.pinecone.util.KTActivityNavigator;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import shopstub.ShopStubServer;

/** The item page: a product's details, options and cart, favourite and history, sheets, gallery, reviews, adult gate. */
@RunWith(AppTestRunner.class)
public class ItemTest {
    private ShopStubServer server;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // ---- helpers ----

    /** Opens the item page the way the lists do (KTActivityNavigator) and waits for the product's name. */
    private FragmentActivity openItem(String displayId, String name) throws Exception {
        KTActivityNavigator.INSTANCE.launchXProjItemActivity(RuntimeEnvironment.getApplication(), displayId, "a_test", true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PconeItemActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity item = AppDriver.launch(PconeItemActivity.class, intent).get();
        if (name != null) awaitText(item, name);
        return item;
    }

    /** A member signed in: the session cookie the login would store. */
    private void signIn(String phone) {
        HttpCookie cookie = new HttpCookie("pcone_user_token", server.signIn(phone));
        cookie.setDomain(".shop.example");
        cookie.setPath("/");
        cookie.setVersion(0);
        PineCone.Companion.getInstance(RuntimeEnvironment.getApplication()).getCookieStore()
                .add(URI.create("https://xapi.shop.example/"), cookie);
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView awaitText(Activity activity, String text) throws InterruptedException {
        return awaitText(activity.getWindow().getDecorView(), text);
    }

    static TextView awaitText(View root, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            TextView found = findText(root, text);
            if (found != null) return found;
            AppDriver.settle(100);
        }
        throw new AssertionError("not shown: " + text);
    }

    private void awaitRequest(String request) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            if (server.requests().contains(request)) return;
            AppDriver.settle(100);
        }
        throw new AssertionError("not requested: " + request + " in " + server.requests());
    }

    /** Room refuses the main thread: reads run on another one. */
    static <T> T offMain(Callable<T> read) throws Exception {
        Future<T> result = Executors.newSingleThreadExecutor().submit(read);
        return result.get();
    }

    // ---- jobs ----

    @Test
    public void openingAProductShowsItsImagesNamePriceShippingAndRecommendations() throws Exception {
        FragmentActivity item = openItem("PX10001", "無線藍牙降噪耳機");
        awaitText(item, "$1,290");
        awaitText(item, "$1,990");
        awaitText(item, "1/3");
        awaitText(item, "$60，滿 $299 免運");
        awaitText(item, "松果數位館");
        awaitText(item, "同店推薦");
        assertTrue(server.requests().contains("GET /commodity/PX10001/recommends"));
        assertTrue(server.requests().contains("GET /commodity/PX10001/loginCouponStatus"));
    }

    @Test
    public void favouriteGoesToRoomAndTheServer() throws Exception {
        signIn("0912000002");
        FragmentActivity item = openItem("PX10002", "快充行動電源 10000mAh");
        String uid = ProjectXInitializedManager.INSTANCE.getXCookieManager().getUId();
        View favour = item.findViewById(R.id.iv_favour);
        favour.performClick();
        awaitRequest("POST /commodity/PX10002/like");
        AppDriver.settle(500);
        assertEquals("click", favour.getTag());
        assertNotNull(offMain(() -> PersistentDbRepository.INSTANCE.getFavourRepo().getFavourCommodityBy("PX10002")));
        assertEquals(uid, offMain(() -> PersistentDbRepository.INSTANCE.getFavourRepo().getFavourCommodityBy("PX10002")).getUserId());
    }

    @Test
    public void anAdultProductShowsTheWarningFirstAndLeavesWhenRefused() throws Exception {
        ProjectXInitializedManager.INSTANCE.setAdult(false);
        FragmentActivity item = openItem("PX10013", null);
        Intent warning = AppDriver.awaitStartedActivity(10_000);
        assertNotNull(warning);
        assertEquals(AdultWarningActivity.class.getName(), warning.getComponent().getClassName());
        Activity shown = AppDriver.launch(AdultWarningActivity.class, warning).get();
        shown.findViewById(R.id.adult_warning_disagree).performClick();
        assertTrue(shown.isFinishing());
        shadowOf(item).receiveResult(warning, 300, null);
        assertTrue(item.isFinishing());
    }

    // ---- rules ----

    @Test
    public void browseHistoryKeepsOrdinaryProductsButNotAdultOnes() throws Exception {
        ProjectXInitializedManager.INSTANCE.setAdult(true);
        openItem("PX10003", "智慧手環 心率監測");
        openItem("PX10013", "精釀啤酒 6入組");
        AppDriver.settle(500);
        List<String> ids = new ArrayList<>();
        for (XProjBrowseHistory h : offMain(() -> PersistentDbRepository.INSTANCE.getBrowseHistoryRepo().getBrowseHistoryWithJava())) {
            ids.add(h.getDisplay_id());
        }
        assertTrue(ids.contains("PX10003"));
        assertFalse(ids.contains("PX10013"));
    }

}
