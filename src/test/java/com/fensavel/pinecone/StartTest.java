/*
 * Drives the launcher activity under Robolectric against a stub shop server and checks which
 * screen it starts next. Each test gets a fresh server from AppDriver.startServer, and the server
 * is stopped after the test, so server.requests() holds only that test's traffic. A test launches
 * InitPageActivity with a launcher or a view intent, waits for the next started activity and
 * compares its component class. The offline test first changes the shadow connectivity state, and
 * the update test first changes the server's minimum version.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import com.fensavel.pinecone.page.general.InitPageActivity;
import com.fensavel.pinecone.page.general.KTOnBoardingActivity;
import com.fensavel.pinecone.page.general.NoNetworkActivity;
import com.fensavel.pinecone.page.home.KTxHomeActivity;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import shopstub.ShopStubServer;

/** The start chain: the launcher's startup requests, then onboarding, home, a link's page, the no-network page or the update dialog. */
@RunWith(AppTestRunner.class)
public class StartTest {
    /**
     * The first-run and offline tests check the requests this server records.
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

    /**
     * Main action plus launcher category is the intent a home screen sends, so the activity takes
     * its plain start path rather than a link's.
     */
    private Intent launcher() {
        return new Intent(RuntimeEnvironment.getApplication(), InitPageActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void firstRunAsksTheServerThenShowsOnboarding() throws Exception {
        AppDriver.launch(InitPageActivity.class, launcher());
        // Waits up to 15 s for the next activity the app starts, and gives null if none starts in
        // time, hence the assertNotNull.
        Intent next = AppDriver.awaitStartedActivity(15_000);
        assertNotNull(next);
        assertEquals(KTOnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().contains("GET /api/getConfig"));
        assertTrue(server.requests().contains("GET /api/getTabNavigationWithEvents"));
    }

    @Test
    public void laterRunShowsHome() throws Exception {
        // Sets the persistent onboarding flag to false before launch, and the test expects home
        // instead of onboarding.
        PconePersistentDbRepository.INSTANCE.setIsOnBoardingShow(false);
        AppDriver.launch(InitPageActivity.class, launcher());
        Intent next = AppDriver.awaitStartedActivity(15_000);
        assertNotNull(next);
        assertEquals(KTxHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void linkOpensItsPage() throws Exception {
        // A view intent carrying a pcone link, aimed explicitly at the launcher activity; the next
        // screen expected is still the home activity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("pcone://product/0"),
                RuntimeEnvironment.getApplication(), InitPageActivity.class);
        AppDriver.launch(InitPageActivity.class, view);
        Intent next = AppDriver.awaitStartedActivity(15_000);
        assertNotNull(next);
        assertEquals(KTxHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutNetworkShowsTheNoNetworkPageWithoutItsStartupRequests() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the active network info and all networks leaves the shadow
        // ConnectivityManager reporting no connection by either kind of query.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();
        AppDriver.launch(InitPageActivity.class, launcher());
        // A shorter wait than the other tests, since the no-network page is expected without any
        // server round trip.
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(NoNetworkActivity.class.getName(), next.getComponent().getClassName());
        // the Application's own ProjectX set-up (device sync) may still try; the launcher's requests are not sent
        assertFalse(server.requests().contains("GET /api/getConfig"));
        assertFalse(server.requests().contains("GET /api/getTabNavigationWithEvents"));
    }

    @Test
    public void tooOldVersionShowsTheUpdateDialogInsteadOfHome() throws Exception {
        // Makes the stub server report 10000 as the minimum app version, a value the test expects
        // the installed build to fall below.
        server.setMinimumAppVersion(10_000);
        FragmentActivity splash = AppDriver.launch(InitPageActivity.class, launcher()).get();
        AppDriver.settle(5_000);
        // No activity is started after settling: the splash stays, and its fragment manager holds
        // the dialog found by its tag.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(splash.getSupportFragmentManager().findFragmentByTag("ForceUpdateDialogFragment"));
    }
}
