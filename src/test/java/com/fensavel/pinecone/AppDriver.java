package com.fensavel.pinecone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import java.net.HttpCookie;
import java.net.URI;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import shopstub.ShopStubServer;

/** Runs the app as Android would in the tests: the stub server on this machine, activities started as the app asks. */
final class AppDriver {

    private AppDriver() {
    }

    /** The shop stub server on the port the app's https URLs use. */
    static ShopStubServer startServer() {
        return ShopStubServer.start(443);
    }

    /** Signs the member with this phone in as the login API would: the server's session cookie for the shop's domain. */
    static void signIn(ShopStubServer server, String phone) {
        signIn(server.signIn(phone));
    }

    /** Signs in with a session token of the stub server: ProjectX's cookie, the web cookie and the login flag. */
    static void signIn(String token) {
        HttpCookie cookie = new HttpCookie("pcone_user_token", token);
        cookie.setDomain(".shop.example");
        cookie.setPath("/");
        cookie.setVersion(0);
        ProjectXInitializedManager.INSTANCE.getXCookieManager().getCookieStore()
                .add(URI.create("https://www.shop.example"), cookie);
        PineCone.Companion.getInstance(RuntimeEnvironment.getApplication()).getPconeCookieUtils()
                .writeUserTokenToCookieManager(token);
        PconePersistentDbRepository.INSTANCE.setUserLogin(true);
    }

    /**
     * Creates, starts and resumes the activity for the intent, the manifest's install-time permissions granted.
     * Frames wait for the clock, as on a device: an endless animation (the home feed's hot categories scroll by
     * themselves) would otherwise post frame after frame, each advancing the clock, and the looper never idles.
     */
    static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // This machine has no Google Play services: its advertising-id service cannot be bound.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(
                "com.google.android.gms.ads.identifier.service.START");
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Lets the main looper run, with the stub server answering on its own threads, until the app starts another
     * activity (returned) or the time runs out (null).
     */
    static Intent awaitStartedActivity(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        long last = System.currentTimeMillis();
        while (last < end) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            // the looper's clock moves with real time: the app's own timers (the launcher's 10 s fallback) do not
            // run ahead of the server's answers
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    /** Lets the main looper run, its clock moving with real time, while the app waits for the server. */
    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        while (last < end) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
        }
    }
}
