package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import com.fensavel.pinecone.page.general.InitPageActivity;
import com.fensavel.pinecone.page.general.NoNetworkActivity;
import com.fensavel.pinecone.page.home.KTxHomeActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import shopstub.ShopStubServer;

/** The start chain: the launcher opens a link's page, or the no-network page when there is no network. */
@RunWith(AppTestRunner.class)
public class StartTest {
    private ShopStubServer server;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Intent launcher() {
        return new Intent(RuntimeEnvironment.getApplication(), InitPageActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void linkOpensItsPage() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("pcone://product/0"),
                RuntimeEnvironment.getApplication(), InitPageActivity.class);
        AppDriver.launch(InitPageActivity.class, view);
        Intent next = AppDriver.awaitStartedActivity(15_000);
        assertNotNull(next);
        assertEquals(KTxHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutNetworkShowsTheNoNetworkPageAndSendsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();
        AppDriver.launch(InitPageActivity.class, launcher());
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(NoNetworkActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.requests().isEmpty());
    }

}
