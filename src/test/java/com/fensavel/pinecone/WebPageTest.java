/*
 * Runs the app's WebView screens and its identity-verification (KYC) screen under Robolectric
 * against a local shop server, and checks three things: what the pages load, which screens their
 * links and JavaScript bridge calls start, and which requests reach the server. Before each test a
 * fresh server starts and the member signs in, and the token goes into the app's cookie store;
 * after each test the server stops. The helpers page, bridgeCalls and callBridge read the page a
 * WebView was given, collect the arguments its buttons carry, and invoke the bridge method the
 * page's script would call. The KYC helpers launch the verification screen, find views by resource
 * name, and answer the camera request with a temp file's path.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.dradadex.projectx.camera.Camera2Activity;
import com.dradadex.projectx.kyc.KycActivity;
import com.fensavel.pinecone.connection.KTAPIRequest;
import com.fensavel.pinecone.page.events.KTEventListActivity;
import com.fensavel.pinecone.page.general.KTWebActivity;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.page.item.PconeItemActivity;
import com.fensavel.pinecone.page.login.LoginActivity;
import com.fensavel.pinecone.page.product_event_webview.KTProductEventActivity;
import java.io.File;
import java.io.InputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import shopstub.ShopStubServer;

/** Web pages in the app's WebViews (the event page and its JavaScript bridge, privacy, refund) and identity verification. */
@RunWith(AppTestRunner.class)
public class WebPageTest {
    /**
     * The member's sign-in number; the KYC test expects the form's phone field to be prefilled
     * with this same value.
     */
    private static final String PHONE = "0912345678";
    private ShopStubServer server;
    /**
     * Session token from signIn. It is both stored as the app's cookie and sent by page(), so the
     * fetched HTML is what a signed-in WebView would get.
     */
    private String token;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
        token = server.signIn(PHONE);
        // signed in: the session cookie in the app's cookie store, as the login page leaves it
        HttpCookie cookie = new HttpCookie("pcone_user_token", token);
        cookie.setDomain(".shop.example");
        cookie.setPath("/");
        cookie.setVersion(0);
        // Stored under the shop's home URI in the app-wide instance's store, so it is in place
        // before any screen under test is launched.
        PineCone.Companion.getInstance(RuntimeEnvironment.getApplication()).getCookieStore()
                .add(URI.create("https://www.shop.example/"), cookie);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The page the WebView was given, fetched from the shop as the WebView would (with the session cookie). */
    private String page(WebView webView) throws Exception {
        // Robolectric records the last URL handed to loadUrl but renders nothing, so the test
        // fetches that URL itself.
        String url = shadowOf(webView).getLastLoadedUrl();
        assertNotNull("the WebView loads nothing", url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The session is sent explicitly as a Cookie header with the same token, so the shop
        // serves the signed-in version of the page.
        connection.setRequestProperty("Cookie", "pcone_user_token=" + token);
        // Any status other than 200 fails the test here instead of reading an error body.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // The whole body is decoded as UTF-8 because the assertions look for non-ASCII
            // headings.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page's bridge buttons, method -> first argument (a JSON string), in page order. */
    private static Map<String, String> bridgeCalls(String html) {
        // LinkedHashMap keeps page order, and putIfAbsent below keeps only the first button of
        // each method, so a later button with the same method never replaces it.
        Map<String, String> calls = new LinkedHashMap<>();
        // Needs data-call before data-arg, with the argument in single quotes so it can hold
        // JSON's double quotes. For example, data-call="goProductInfo"
        // data-arg='{"displayId":"A1"}' maps goProductInfo to {"displayId":"A1"}. Only &amp; is
        // unescaped, back to &.
        Matcher m = Pattern.compile("data-call=\"(\\w+)\" data-arg='([^']*)'").matcher(html);
        while (m.find()) calls.putIfAbsent(m.group(1), m.group(2).replace("&amp;", "&"));
        return calls;
    }

    /** What the page's script does on a tap: Android.method(arg). */
    private static void callBridge(WebView webView, String method, String arg) throws Exception {
        // The object the screen registered under the name "Android" with addJavascriptInterface;
        // null means it is not registered at this moment.
        Object android = shadowOf(webView).getJavascriptInterface("Android");
        assertNotNull("no Android interface", android);
        // Reflection looks up a public method with one String parameter, as the page's script
        // calls it. A missing method throws NoSuchMethodException, and an exception inside the
        // bridge arrives wrapped in InvocationTargetException, so either one fails the test.
        android.getClass().getMethod(method, String.class).invoke(android, arg);
    }

    @Test
    public void eventPageLoadsFromTheShopAndItsButtonsReachTheirPages() throws Exception {
        // as the Hot tab and the web links start it
        Intent start = new Intent(RuntimeEnvironment.getApplication(), KTProductEventActivity.class)
                .putExtra("url", KTAPIRequest.Companion.getPrefixSite() + "/discount?t=btnTab_app");
        // Started the way the app's tab and links start it, with the page URL as the "url" extra.
        KTProductEventActivity activity = AppDriver.launch(KTProductEventActivity.class, start).get();
        WebView webView = activity.findViewById(R.id.webView);
        String html = page(webView);
        assertTrue(html.contains("本日熱銷折扣"));
        Map<String, String> calls = bridgeCalls(html);

        // The first goProductInfo button carries a JSON object naming the product, and the next
        // started intent must open the item screen for it.
        callBridge(webView, "goProductInfo", calls.get("goProductInfo"));
        Intent item = AppDriver.awaitStartedActivity(2_000);
        assertEquals(PconeItemActivity.class.getName(), item.getComponent().getClassName());
        String firstDeal = item.getStringExtra("product_id");
        // Ties the extra to the button: an argument of {"displayId":"A1"} must give product_id
        // "A1". firstDeal is then reused for the like request.
        assertEquals(calls.get("goProductInfo"), "{\"displayId\":\"" + firstDeal + "\"}");

        callBridge(webView, "goDeepLink", calls.get("goDeepLink"));
        Intent events = AppDriver.awaitStartedActivity(2_000);
        assertEquals(KTEventListActivity.class.getName(), events.getComponent().getClassName());

        // The first addCollection button is expected to target the same product as the first
        // goProductInfo button, since the assertion checks its like URL.
        callBridge(webView, "addCollection", calls.get("addCollection"));
        // The like is a network call, so the test waits before reading the server's request log.
        AppDriver.settle(3_000);
        assertTrue(server.requests().contains("POST /commodity/" + firstDeal + "/like"));
    }

    @Test
    public void eventPageLinksToTheLoginAndToAppPagesOpenThoseScreens() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), KTProductEventActivity.class)
                .putExtra("url", KTAPIRequest.Companion.getPrefixSite() + "/discount?t=coupon");
        KTProductEventActivity activity = AppDriver.launch(KTProductEventActivity.class, start).get();
        WebView webView = activity.findViewById(R.id.webView);
        // The client the screen installed. Calling shouldOverrideUrlLoading directly stands for a
        // navigation; true means the app took the URL out of the WebView.
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();

        // A login URL on the shop is taken out of the WebView and opens the native login screen.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.shop.example/user/login?redirect=%2Fdiscount"));
        Intent login = AppDriver.awaitStartedActivity(2_000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        assertTrue(client.shouldOverrideUrlLoading(webView, "pcone://product/info/PX10003"));
        Intent item = AppDriver.awaitStartedActivity(2_000);
        assertEquals(PconeItemActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("PX10003", item.getStringExtra("product_id"));

        // other pages of the shop stay in the WebView
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.shop.example/discount?t=events_app"));
    }

    @Test
    public void aLinkToAnotherSiteLeavesTheBridgeBehind() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), KTProductEventActivity.class)
                .putExtra("url", KTAPIRequest.Companion.getPrefixSite() + "/discount?t=coupon");
        WebView event = AppDriver.launch(KTProductEventActivity.class, start).get().findViewById(R.id.webView);
        // A URL on another site is left to the WebView (false), but the bridge is removed, so that
        // site's script finds no Android object.
        assertFalse(shadowOf(event).getWebViewClient().shouldOverrideUrlLoading(event, "https://www.partner.example/offer"));
        assertNull(shadowOf(event).getJavascriptInterface("Android"));
        // Returning to a shop host, here a different subdomain, registers the bridge again.
        assertFalse(shadowOf(event).getWebViewClient().shouldOverrideUrlLoading(event, "https://m.shop.example/discount"));
        assertNotNull(shadowOf(event).getJavascriptInterface("Android"));

        // KTWebActivity also registers the bridge, but it handles another site's URL itself (true)
        // and still drops the bridge.
        WebView web = AppDriver.launch(KTWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), KTWebActivity.class)
                .putExtra("url", KTAPIRequest.Companion.getGET_PRIVACY_POLICY_URL())).get().findViewById(R.id.webView);
        assertNotNull(shadowOf(web).getJavascriptInterface("Android"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.partner.example/offer"));
        assertNull(shadowOf(web).getJavascriptInterface("Android"));
    }

    @Test
    public void aPhoneLinkOnTheEventPageOpensTheDialer() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), KTProductEventActivity.class)
                .putExtra("url", KTAPIRequest.Companion.getPrefixSite() + "/discount?t=coupon");
        KTProductEventActivity activity = AppDriver.launch(KTProductEventActivity.class, start).get();
        WebView webView = activity.findViewById(R.id.webView);
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();

        // A tel: link is taken out of the WebView and passed on as ACTION_VIEW with the same URI.
        // Only the action and data are checked, not which app answers.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:0223456789"));
        Intent dial = AppDriver.awaitStartedActivity(2_000);
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:0223456789", dial.getDataString());
    }

    @Test
    public void privacyAndRefundPagesShowTheShopsPages() throws Exception {
        // the login page's privacy link
        LoginActivity login = AppDriver.launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).get();
        // The privacy link only starts an intent; the test then launches KTWebActivity with that
        // same intent to inspect it.
        login.findViewById(R.id.privacy_policy).performClick();
        Intent start = AppDriver.awaitStartedActivity(2_000);
        assertEquals(KTWebActivity.class.getName(), start.getComponent().getClassName());
        KTWebActivity privacy = AppDriver.launch(KTWebActivity.class, start).get();
        // The screen's title and the fetched page's heading must both match, for privacy here and
        // for the refund form below.
        assertEquals("隱私權政策", ((TextView) privacy.findViewById(R.id.title)).getText().toString());
        assertTrue(page(privacy.findViewById(R.id.webView)).contains("<h1>隱私權政策</h1>"));

        // the refund application of an order
        KTWebActivity refund = AppDriver.launch(KTWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KTWebActivity.class).putExtra("webview_type", "apply_refund")
                        .putExtra("url", KTAPIRequest.Companion.getAPPLY_REFUND() + "PC0001")).get();
        // The refund screen is opened with webview_type "apply_refund" and a URL made of the
        // APPLY_REFUND prefix plus an order number.
        assertEquals("申請退貨", ((TextView) refund.findViewById(R.id.title)).getText().toString());
        assertTrue(page(refund.findViewById(R.id.webView)).contains("<h1>申請退貨</h1>"));
    }

    private KycActivity kyc() throws InterruptedException {
        KycActivity activity = AppDriver.launch(KycActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KycActivity.class)).get();
        // Lets the status request (GET /user/verify) finish before the test reads the form.
        AppDriver.settle(2_000);
        return activity;
    }

    private static View view(Activity activity, String id) {
        // Looks the id up by name at run time, so a view is addressed without a compile-time R
        // constant.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static TextView text(Activity activity, String id) {
        return (TextView) view(activity, id);
    }

    /** A photo slot's tap, the sheet's "take picture", and the camera's answer (the camera is a device: its file is given). */
    private static void takePhoto(KycActivity activity, String slot) throws Exception {
        // Tapping a photo slot opens the image-source sheet, which is found below by its fragment
        // tag; requireView throws if the sheet has no view yet.
        view(activity, slot).performClick();
        AppDriver.settle(300);
        View takePicture = activity.getSupportFragmentManager().findFragmentByTag("imageSourceChooserDialog")
                .requireView().findViewById(activity.getResources().getIdentifier(
                        "imageSourceChooserTakePictureBtn", "id", activity.getPackageName()));
        takePicture.performClick();
        AppDriver.settle(300);
        // Takes the intent the sheet's take-picture button started; it must target the camera
        // screen.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(Camera2Activity.class.getName(), camera.getComponent().getClassName());
        // A few bytes in a temp .jpg; the app receives only the file's path, under the
        // "photoFilePath" extra.
        File photo = File.createTempFile("kyc", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // Delivers the result for that exact intent, as the camera screen would when it finishes
        // with RESULT_OK.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("photoFilePath", photo.getAbsolutePath()));
        AppDriver.settle(300);
    }

    @Test
    public void kycShowsTheStatusAndSubmitsTheFormWithBothPhotos() throws Exception {
        // Permissions are granted before launch, so the photo flow can reach the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KycActivity activity = kyc();
        assertTrue(server.requests().contains("GET /user/verify"));
        assertEquals(PHONE, text(activity, "kycInformationPhoneEditText").getText().toString());
        // Before any submission the status tab is hidden.
        assertEquals(View.GONE, view(activity, "kycStatusTabLayout").getVisibility());

        takePhoto(activity, "kycPersonPicImageView");
        takePhoto(activity, "kycIdCardPicImageView");
        text(activity, "kycInformationNameEditText").setText("王小明");
        // Ticks the form's checkbox; the name, this tick and both photos are filled before
        // confirming.
        view(activity, "kycInformationCheckboxLayout").performClick();
        AppDriver.settle(300);
        text(activity, "kycInformationConfirmButton").performClick();
        AppDriver.settle(3_000);

        // After the POST, the status tab shows the pending-review message and the name field is
        // locked.
        assertTrue(server.requests().contains("POST /user/verify"));
        assertEquals(View.VISIBLE, view(activity, "kycStatusTabLayout").getVisibility());
        assertEquals("資料審核中，請耐心等候", text(activity, "kycStatusTabTextView").getText().toString());
        assertFalse(text(activity, "kycInformationNameEditText").isEnabled());
        // the record stays with the member: the page opened again shows it
        KycActivity again = kyc();
        assertEquals("王小明", text(again, "kycInformationNameEditText").getText().toString());
        assertEquals(View.VISIBLE, view(again, "kycStatusTabLayout").getVisibility());
    }

    @Test
    public void kycRestoredWithThePhotoSheetOpenClosesTheSheet() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KycActivity.class);
        ActivityController<KycActivity> controller = AppDriver.launch(KycActivity.class, intent);
        AppDriver.settle(2_000);
        view(controller.get(), "kycPersonPicImageView").performClick();
        AppDriver.settle(300);
        Bundle state = new Bundle();
        // Pause, save state into the Bundle, then stop and destroy, so the new activity below is
        // built from saved state alone.
        controller.pause().saveInstanceState(state).stop().destroy();
        // The fragment manager recreates fragments from saved state, so the sheet would return
        // unless the screen dismisses it on restore.
        KycActivity restored = Robolectric.buildActivity(KycActivity.class, intent).setup(state).get();
        AppDriver.settle(300);
        assertNull(restored.getSupportFragmentManager().findFragmentByTag("imageSourceChooserDialog"));
    }

    @Test
    public void kycWithoutANameSendsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KycActivity activity = kyc();
        takePhoto(activity, "kycPersonPicImageView");
        takePhoto(activity, "kycIdCardPicImageView");
        // Both photos and the checkbox are set, so the empty name is the only gap in the form.
        text(activity, "kycInformationNameEditText").setText("");
        view(activity, "kycInformationCheckboxLayout").performClick();
        AppDriver.settle(300);
        assertFalse(text(activity, "kycInformationConfirmButton").isEnabled());
        // performClick still calls the listener on a disabled view, so this also checks that the
        // handler itself sends nothing.
        text(activity, "kycInformationConfirmButton").performClick();
        AppDriver.settle(1_000);
        assertFalse(server.requests().contains("POST /user/verify"));
    }
}
