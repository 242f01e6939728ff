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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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

    static <T extends DialogFragment> T awaitDialog(FragmentActivity activity, Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            T found = findFragment(activity.getSupportFragmentManager(), type);
            if (found != null && found.getView() != null) return found;
            AppDriver.settle(100);
        }
        throw new AssertionError("no dialog " + type.getSimpleName());
    }

    static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = findFragment(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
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
}
