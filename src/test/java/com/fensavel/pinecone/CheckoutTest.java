/*
 * Tests checkout from a cart hash up to the payment result, against a stub shop server that is
 * started before each test with this phone signed in. Each test has the server create a checkout
 * hash and opens CheckOutActivity with it, as the cart's button does. It then polls the navigation
 * host's primary fragment to learn which step is showing. Most tests set delivery, payment and
 * people directly on CheckOutViewModel through fillOrder, press confirm, and check toasts,
 * dialogs, the opened browser intent or the server's request log. call sends raw HTTP to the stub
 * with the member's token cookie, acting as the member's other device and as the browser that
 * follows the payment link.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutActivity;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.checkout.CheckoutAddAddressFragment;
import com.dradadex.projectx.checkout.CheckoutCvsReceiverInfoFragment;
import com.dradadex.projectx.checkout.CheckoutFragment;
import com.dradadex.projectx.checkout.CvsSelectWebViewFragment;
import com.dradadex.projectx.checkout.PhoneCaptchaVerifyFragment;
import com.dradadex.projectx.checkout.PhoneVerifyFragment;
import com.dradadex.projectx.checkout.UserAddressListFragment;
import com.dradadex.projectx.checkout.UserInfoDataBindData;
import com.dradadex.projectx.model.BuyerInfo;
import com.dradadex.projectx.model.PaymentMethod;
import com.dradadex.projectx.model.Shipment;
import com.dradadex.projectx.payment.ExternalFailedDialogActivity;
import com.dradadex.projectx.payment.ExternalSuccessActivity;
import com.dradadex.projectx.payment.PaymentWebViewFragment;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shopstub.ShopStubServer;

/** Checkout and payment: the checkout of a cart's hash, buyer and receiver, phone verification, the order and its payment. */
@RunWith(AppTestRunner.class)
public class CheckoutTest {
    /**
     * The one member of every test: signed in before each test and used as buyer, receiver and
     * verification number.
     */
    private static final String PHONE = "0912345678";
    private ShopStubServer server;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
        // Every test runs as this signed-in member on a fresh server.
        AppDriver.signIn(server, PHONE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // ---- helpers ----

    private static void idle(long millis) {
        // Advances Robolectric's main looper by this much virtual time, running the posted tasks
        // and delayed messages that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the checkout of the hash as the cart's checkout button does, and waits for its first item. */
    private CheckOutActivity openCheckout(String hash, String firstItem) throws Exception {
        // The hash from putCheckout goes in HASHKEY, together with the same ref extra the cart's
        // checkout button passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckOutActivity.class)
                .putExtra("HASHKEY", hash).putExtra("ref", "a_cart_checkout");
        CheckOutActivity activity = AppDriver.launch(CheckOutActivity.class, intent).get();
        // Seeing the first item's text shows the checkout info has arrived from the server. The
        // settle and idle after it let the page finish binding before tests read or tap it.
        ItemTest.awaitText(activity, firstItem);
        AppDriver.settle(300);
        idle(100);
        return activity;
    }

    /** The destination the checkout's navigation shows, once it is of this type. */
    private static <T extends Fragment> T awaitFragment(CheckOutActivity activity, Class<T> type) throws Exception {
        // Polls for up to 10 seconds of wall time. The fragment must be the primary navigation
        // fragment and already have its view, because callers call requireView on it at once. Each
        // round runs both settle and idle so that network callbacks and posted navigation can
        // proceed. When time runs out it throws an AssertionError naming the type.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment_container);
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            if (type.isInstance(shown) && shown.getView() != null) return type.cast(shown);
            AppDriver.settle(50);
            idle(50);
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    private static CheckOutViewModel viewModel(CheckOutActivity activity) {
        return activity.getAViewModel();
    }

    /** The row of a RecyclerView that holds the view. */
    private static View rowOf(View view) {
        // Climbs parents until the direct parent is a RecyclerView, which yields the row view that
        // takes the click. A view that is not inside a RecyclerView ends in a cast or null-pointer
        // exception instead of a result.
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Opens a bottom sheet of the checkout page by its row, taps the option with this text and confirms. */
    private static void chooseInSheet(CheckoutFragment page, View opener, String tag, String option) throws Exception {
        // The order of steps matters: open the sheet, let it show, find it by its fragment tag in
        // the page's child fragment manager, tap the option's row, then confirm.
        opener.performClick();
        idle(300);
        DialogFragment sheet = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, sheet);
        View root = sheet.requireDialog().getWindow().getDecorView();
        rowOf(ItemTest.awaitText(root, option)).performClick();
        idle(1200);
        // The two sheets use different ids for their confirm view, so tvConfirm is tried first and
        // confirm is used when it is absent.
        View confirm = root.findViewById(R.id.tvConfirm);
        (confirm != null ? confirm : root.findViewById(R.id.confirm)).performClick();
        idle(1200);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** A buyer or receiver as the address list sets it. */
    private static UserInfoDataBindData person(String name, String phone, String email) {
        // Every person made here has the same address fields; only the name, phone and email
        // differ.
        return new UserInfoDataBindData(name, phone, email, null, "忠孝東路一段1號", "臺北市 中正區 忠孝東路一段1號",
                "1", "101", null, null, null, null);
    }

    /** Chooses the delivery and payment of the checkout and sets the buyer and the receiver (home delivery). */
    private static void fillOrder(CheckOutViewModel vm, String shipType, String method) {
        // Options are picked by matching type or method strings among those the server returned.
        // If none matches, the selection is left unchanged, and if several match, the last one
        // wins. Payment goes through updatePaymentTypeView, so the view model's own update runs.
        // The buyer gets an email and the receiver gets none.
        for (Shipment shipment : vm.getCheckoutInfo().getValue().getShipments()) {
            if (shipment.getType().equals(shipType)) vm.getSelectDeliveryMethod().setValue(shipment);
        }
        for (PaymentMethod payment : vm.getCheckoutInfo().getValue().getPaymentMethods()) {
            if (payment.getMethod().equals(method)) vm.updatePaymentTypeView(payment, null);
        }
        vm.getBuyerPersonalInfo().setValue(person("王小明", PHONE, "ming@example.tw"));
        vm.getReceivePersonalInfo().setValue(person("王小明", PHONE, null));
    }

    /** A request to the stub server as the member (what another of the member's devices would send). */
    private String call(String method, String url, String json) throws Exception {
        // Redirects are not followed, so a 302's Location header, the link the payment page sends
        // the browser on to, comes back as the result in place of a body.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(method);
        // The token from server.signIn(PHONE) is sent as the cookie, so the stub treats the
        // request as coming from this member.
        connection.setRequestProperty("Cookie", "pcone_user_token=" + server.signIn(PHONE));
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For any other status the body is read as UTF-8. On an error status getInputStream throws
        // an IOException, which fails the calling test.
        if (connection.getResponseCode() == 302) return connection.getHeaderField("Location");
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }

    /** The member verified this phone on an earlier checkout. */
    private void verifyPhoneBefore() throws Exception {
        // Requests a code, takes it from the last text sent to the phone, and submits it, so the
        // app's checkout later finds the phone already verified. The pattern keeps the first run
        // of digits: a text "code 4821, valid 5 min" becomes "4821".
        call("POST", "https://xapi.shop.example/checkout/getVerifyNumber", "{\"verify_phone\":\"" + PHONE + "\"}");
        String code = server.lastText(PHONE).replaceAll("\\D*(\\d+).*", "$1");
        call("POST", "https://xapi.shop.example/checkout/verify",
                "{\"verify_phone\":\"" + PHONE + "\",\"verify\":\"" + code + "\"}");
    }

    /** Taps confirm, and returns the browser the app opens for the payment. */
    private Intent confirmAndAwaitPaymentPage(CheckoutFragment page) throws Exception {
        // Waits up to 10 seconds for an activity to be started. If none starts, the failure
        // message lists the server's requests so the missing call can be seen.
        page.getBinding().confirmButton.performClick();
        Intent browser = AppDriver.awaitStartedActivity(10_000);
        assertNotNull("no payment page opened: " + server.requests(), browser);
        return browser;
    }

    /** What the browser does with the payment page: the app's screen for the link it is sent to. */
    private Intent browse(Intent browser) throws Exception {
        // Acts as the browser: it fetches the payment link, takes the redirect target, and asks
        // the package manager which BROWSABLE VIEW handlers it resolves to. It returns the intent
        // aimed at whichever of the failed or success activities appears first among them, and
        // throws if neither does.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String link = call("GET", browser.getDataString(), null);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(view, 0);
        for (ResolveInfo handler : handlers) {
            String name = handler.activityInfo.name;
            if (name.equals(ExternalFailedDialogActivity.class.getName()) || name.equals(ExternalSuccessActivity.class.getName())) {
                return view.setClassName(RuntimeEnvironment.getApplication(), name);
            }
        }
        throw new AssertionError("no payment result screen for " + link);
    }

    private int cartCount() throws Exception {
        String body = call("GET", "https://xapi.shop.example/cart/itemsCount", null);
        // Pulls the count out of the JSON text with a pattern rather than a parser; a body of
        // {"valid_items_count":3} gives 3.
        return Integer.parseInt(body.replaceAll(".*\"valid_items_count\":(\\d+).*", "$1"));
    }

    // ---- jobs ----

    @Test
    public void checkoutShowsTheItemsPriceDetailDeliveryAndPaymentMethods() throws Exception {
        // A checkout of one unit of the item. The item price is shown with a thousands separator
        // and the total without one.
        String hash = server.putCheckout(PHONE, "PX10001", "1001", 1);
        CheckOutActivity activity = openCheckout(hash, "無線藍牙降噪耳機");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        View root = page.requireView();
        assertNotNull(ItemTest.findText(root, "單入 x1"));
        assertNotNull(ItemTest.findText(root, "曜石黑 x1"));
        assertEquals("$1,290", page.getBinding().viewCheckoutPayment.tvItemPrice.getText().toString());
        assertEquals("$1290", page.getBinding().viewCheckoutPayment.tvTotalPrice.getText().toString());

        // Delivery is chosen through its own bottom sheet; the view model's selected type and the
        // row's label must both follow the choice.
        chooseInSheet(page, page.getBinding().viewSelectDeliveryType.getRoot(), "DeliveryMethodBottomSheet", "7-11 取貨");
        assertEquals("seven", viewModel(activity).getSelectDeliveryMethod().getValue().getType());
        assertEquals("7-11 取貨", page.getBinding().viewSelectDeliveryType.tvOptionName.getText().toString());

        chooseInSheet(page, page.getBinding().viewSelectPaymentType.getRoot(), "PaymentMethodsViewSelectBottomSheetDialogPx", "7-11 取貨付款");
        // With free delivery the total is 1290 + 0 + 20 for the pickup-payment fee = 1310.
        assertEquals("cvs_cod_711", viewModel(activity).getSelectPaymentMethod().getValue().getMethod());
        // over $1,000 the delivery is free; paying on pickup costs its fee
        assertEquals("$1310", page.getBinding().viewCheckoutPayment.tvTotalPrice.getText().toString());
    }

    @Test
    public void addingAnAddressSetsTheReceiverAndAnotherCanBeChosenFromTheList() throws Exception {
        String hash = server.putCheckout(PHONE, "PX10008", "1000801", 1);
        CheckOutActivity activity = openCheckout(hash, "不鏽鋼真空保溫瓶 500ml");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);

        // no saved address yet: the receiver's list opens the form at once
        page.getBinding().viewReceiveInfo.getRoot().performClick();
        // With no saved address the receiver tap goes straight to the add form. Spinner index 1
        // picks the second area, whose district appears in the full address asserted below.
        CheckoutAddAddressFragment form = awaitFragment(activity, CheckoutAddAddressFragment.class);
        type(form.requireView(), R.id.buyer_name_input, "陳美麗");
        type(form.requireView(), R.id.buyer_phone_input, "0987654321");
        ((Spinner) form.requireView().findViewById(R.id.spinner_area)).setSelection(1);
        type(form.requireView(), R.id.buyer_address_input, "復興南路二段8號");
        // OK saves the address with POST /user/addresses and returns to the checkout page with the
        // new address set as receiver.
        form.getBinding().okBtn.performClick();

        page = awaitFragment(activity, CheckoutFragment.class);
        ItemTest.awaitText(page.requireView(), "陳美麗");
        UserInfoDataBindData receiver = viewModel(activity).getReceivePersonalInfo().getValue();
        assertEquals("0987654321", receiver.getPhone());
        assertEquals("臺北市 大安區 復興南路二段8號", receiver.getFullAddress());
        assertTrue(server.requests().contains("POST /user/addresses"));

        // the buyer is chosen from the member's list
        call("POST", "https://xapi.shop.example/user/addresses", "{\"site\":\"pcone\",\"address\":{\"name\":\"王小明\","
                + "\"phone\":\"0912345678\",\"address\":\"台灣大道三段99號\",\"area_city_id\":\"3\",\"area_code_id\":\"301\"}}");
        // A second address was added directly on the server, so the buyer tap now opens the list
        // rather than the form. The row text puts name and phone on one line and the full address
        // on the next, and the address's area_code_id 301 comes back as the buyer's area id.
        page.getBinding().viewBuyerInfo.getRoot().performClick();
        UserAddressListFragment list = awaitFragment(activity, UserAddressListFragment.class);
        idle(300);
        rowOf(ItemTest.awaitText(list.requireView(), "王小明 0912345678\n臺中市 西屯區 台灣大道三段99號")).performClick();
        idle(300);
        list.getBinding().okBtn.performClick();
        page = awaitFragment(activity, CheckoutFragment.class);
        UserInfoDataBindData buyer = viewModel(activity).getBuyerPersonalInfo().getValue();
        assertEquals("王小明", buyer.getName());
        assertEquals("301", buyer.getAreaId());
        ItemTest.awaitText(page.requireView(), "王小明");
    }

    @Test
    public void choosingAConvenienceStoreSetsTheReceiver() throws Exception {
        // Store pickup is chosen first, so the receiver tap opens the convenience-store receiver
        // form instead of the address list.
        String hash = server.putCheckout(PHONE, "PX10008", "1000801", 1);
        CheckOutActivity activity = openCheckout(hash, "不鏽鋼真空保溫瓶 500ml");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        chooseInSheet(page, page.getBinding().viewSelectDeliveryType.getRoot(), "DeliveryMethodBottomSheet", "7-11 取貨");

        page.getBinding().viewReceiveInfo.getRoot().performClick();
        CheckoutCvsReceiverInfoFragment receiver = awaitFragment(activity, CheckoutCvsReceiverInfoFragment.class);
        type(receiver.requireView(), R.id.receiverNameInput, "林大同");
        type(receiver.requireView(), R.id.receiverPhoneInput, "0911222333");
        receiver.getBinding().cvsCodAddBtn.performClick();
        // The add button opens the store map in a WebView, and its first loaded URL must be the
        // store map service's.
        CvsSelectWebViewFragment picker = awaitFragment(activity, CvsSelectWebViewFragment.class);
        WebView map = picker.requireView().findViewById(R.id.content);
        assertTrue(shadowOf(map).getLastLoadedUrl().startsWith("https://emap.presco.com.tw/"));
        // the store map sends the chosen store back to the shop's page
        shadowOf(map).getWebViewClient().doUpdateVisitedHistory(map, "https://www.shop.example/checkout/sevenReturn?site=pcone"
                + "&storeid=131386&storename=%E5%BF%A0%E5%AD%9D&storeaddress=%E5%8F%B0%E5%8C%97%E5%B8%82%E5%BF%A0%E5%AD%9D%E6%9D%B1%E8%B7%AF1%E8%99%9F", false);

        // Passing the return URL to the WebViewClient's doUpdateVisitedHistory is how the picker
        // learns the chosen store. Its storeid later shows as the receiver's cvsspot, and the form
        // returns showing the store.
        receiver = awaitFragment(activity, CheckoutCvsReceiverInfoFragment.class);
        ItemTest.awaitText(receiver.requireView(), "忠孝");
        receiver.getBinding().okBtn.performClick();
        page = awaitFragment(activity, CheckoutFragment.class);
        UserInfoDataBindData info = viewModel(activity).getReceivePersonalInfo().getValue();
        assertEquals("林大同", info.getName());
        assertEquals("131386", info.getCvsStore().getCvsspot());
        ItemTest.awaitText(page.requireView(), "台北市忠孝東路1號");
    }

    @Test
    public void phoneVerificationSendsACodeAndAcceptsOnlyTheRightOne() throws Exception {
        String hash = server.putCheckout(PHONE, "PX10008", "1000801", 1);
        CheckOutActivity activity = openCheckout(hash, "不鏽鋼真空保溫瓶 500ml");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        fillOrder(viewModel(activity), "home", "creditcard");

        // The phone is not yet verified, so confirm opens the phone step prefilled with the
        // member's number instead of placing the order.
        page.getBinding().confirmButton.performClick();
        PhoneVerifyFragment verify = awaitFragment(activity, PhoneVerifyFragment.class);
        assertEquals(PHONE, ((EditText) verify.requireView().findViewById(R.id.phone_verify_number)).getText().toString());
        verify.getBinding().phoneVerifySubmit.performClick();
        PhoneCaptchaVerifyFragment captcha = awaitFragment(activity, PhoneCaptchaVerifyFragment.class);
        // The stub records the last text sent to each phone, and the code is the first run of
        // digits in it.
        String text = server.lastText(PHONE);
        assertNotNull(text);
        String code = text.replaceAll("\\D*(\\d+).*", "$1");

        // The wrong code changes only the first digit by adding 1 and wrapping 9 to 0, so it
        // always has the same length and is always different: "4821" becomes "5821" and "9301"
        // becomes "0301".
        String wrong = (code.charAt(0) == '9' ? "0" : String.valueOf(code.charAt(0) - '0' + 1)) + code.substring(1);
        type(captcha.requireView(), R.id.phone_captcha_verify_number, wrong);
        captcha.requireView().findViewById(R.id.phoneCaptchaVerifySubmit).performClick();
        // The answer comes back asynchronously, so the toast is polled for up to 10 seconds of
        // wall time.
        long end = System.currentTimeMillis() + 10_000;
        while (!"驗證碼錯誤，請重新輸入".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        assertEquals("驗證碼錯誤，請重新輸入", ShadowToast.getTextOfLatestToast());
        assertFalse(viewModel(activity).getUserInfo().getValue().getHasPhoneVerify());

        // Advances the looper 1.5 seconds so the wrong attempt's pending work has run before the
        // right code goes in.
        idle(1500);
        type(captcha.requireView(), R.id.phone_captcha_verify_number, code);
        captcha.requireView().findViewById(R.id.phoneCaptchaVerifySubmit).performClick();
        // Success is shown in an AlertDialog, found by polling for the latest dialog that is
        // showing. Its positive button returns to checkout, where the user info now reports the
        // phone as verified.
        AlertDialog done = null;
        end = System.currentTimeMillis() + 10_000;
        while (done == null && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest instanceof AlertDialog && latest.isShowing()) done = (AlertDialog) latest;
        }
        assertNotNull(done);
        assertEquals("手機號碼驗證成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitFragment(activity, CheckoutFragment.class);
        assertTrue(viewModel(activity).getUserInfo().getValue().getHasPhoneVerify());
    }

    @Test
    public void placingTheOrderOpensThePaymentWhichAnswersUnpaidWithTheFailedDialog() throws Exception {
        // Verifying first means confirm skips the phone steps and goes straight to placing the
        // order.
        verifyPhoneBefore();
        // putCheckout adds one valid line to the cart, giving seeded + 1. Placing the order
        // removes it again, giving seeded.
        int seeded = cartCount();
        String hash = server.putCheckout(PHONE, "PX10008", "1000801", 1);
        assertEquals(seeded + 1, cartCount());
        CheckOutActivity activity = openCheckout(hash, "不鏽鋼真空保溫瓶 500ml");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        fillOrder(viewModel(activity), "home", "creditcard");

        // Confirm posts /orders/checkout and then /payment/pay, opens the gateway page in a
        // browser intent, and finishes the checkout activity.
        Intent browser = confirmAndAwaitPaymentPage(page);
        assertTrue(server.requests().contains("POST /orders/checkout"));
        assertTrue(server.requests().contains("POST /payment/pay"));
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://shop.example/payment/gateway/PO"));
        assertTrue(activity.isFinishing());
        // the ordered lines left the cart
        assertEquals(seeded, cartCount());

        // Without setPaymentPaid(true) the gateway's link resolves to the failed dialog activity.
        // The order number is the gateway URL's last path segment, and the dialog message names
        // it.
        Intent result = browse(browser);
        assertEquals(ExternalFailedDialogActivity.class.getName(), result.getComponent().getClassName());
        AppDriver.launch(ExternalFailedDialogActivity.class, result);
        AppDriver.settle(200);
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        String orderNo = browser.getData().getLastPathSegment();
        assertEquals("訂單 " + orderNo + " 尚未完成付款",
                ((TextView) failed.findViewById(android.R.id.message)).getText().toString());

        // paid by instalments: the same gateway, unpaid
        CheckOutActivity again = openCheckout(server.putCheckout(PHONE, "PX10008", "1000801", 1), "不鏽鋼真空保溫瓶 500ml");
        // A second checkout of the same item is paid by instalments and must reach the same
        // gateway and the same unpaid result.
        fillOrder(viewModel(again), "home", "creditcard_installment");
        browser = confirmAndAwaitPaymentPage(awaitFragment(again, CheckoutFragment.class));
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://shop.example/payment/gateway/PO"));
        assertEquals(ExternalFailedDialogActivity.class.getName(), browse(browser).getComponent().getClassName());
    }

    @Test
    public void aPaidPaymentLeadsToTheSuccessScreen() throws Exception {
        verifyPhoneBefore();
        // Makes the stub's gateway report the payment as paid, so the link resolves to the success
        // activity; this order has 2 units and is paid by ATM.
        server.setPaymentPaid(true);
        String hash = server.putCheckout(PHONE, "PX10008", "1000801", 2);
        CheckOutActivity activity = openCheckout(hash, "不鏽鋼真空保溫瓶 500ml");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        fillOrder(viewModel(activity), "home", "atm");

        Intent browser = confirmAndAwaitPaymentPage(page);
        String orderNo = browser.getData().getLastPathSegment();
        Intent result = browse(browser);
        assertEquals(ExternalSuccessActivity.class.getName(), result.getComponent().getClassName());
        ExternalSuccessActivity success = AppDriver.launch(ExternalSuccessActivity.class, result).get();
        AppDriver.settle(500);
        // The success activity hosts a payment WebView fragment in its own navigation. It must
        // load the order's success page and then request the tracking of that same order number,
        // which is polled for up to 10 seconds.
        NavHostFragment host = (NavHostFragment) success.getSupportFragmentManager().findFragmentById(R.id.navSuccessFragmentContainer);
        PaymentWebViewFragment fragment = (PaymentWebViewFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        WebView webView = fragment.requireView().findViewById(R.id.paymentWebView);
        assertEquals("https://www.shop.example/order/success/" + orderNo, shadowOf(webView).getLastLoadedUrl());
        long end = System.currentTimeMillis() + 10_000;
        while (!server.requests().contains("GET /orders/tracking/" + orderNo) && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        assertTrue(server.requests().contains("GET /orders/tracking/" + orderNo));
    }

    // ---- rules ----

    @Test
    public void anAlcoholOrderIsPlacedOnlyAfterTheBuyerSignsAndEntersTheRightOneTimePassword() throws Exception {
        verifyPhoneBefore();
        String hash = server.putCheckout(PHONE, "PX10013", "1001301", 1);
        CheckOutActivity activity = openCheckout(hash, "精釀啤酒 6入組");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        fillOrder(viewModel(activity), "home", "creditcard");
        page.getBinding().etEmail.setText("ming@example.tw");
        // With the adult-sign box unchecked, confirm stops at a toast and goes no further.
        page.getBinding().confirmButton.performClick();
        idle(1200);
        assertEquals("尚未勾選收件資訊須知", ShadowToast.getTextOfLatestToast());

        assertEquals("我已年滿 18 歲，並將由本人簽收", page.getBinding().checkboxConfirmAdultSign.tvCheckbox.getText().toString());
        // Once the box is checked, confirm opens the one-time password step even though the phone
        // was already verified. A wrong code is refused and no order request is sent.
        page.getBinding().checkboxConfirmAdultSign.checkbox.performClick();
        page.getBinding().confirmButton.performClick();
        PhoneCaptchaVerifyFragment captcha = awaitFragment(activity, PhoneCaptchaVerifyFragment.class);
        String code = server.lastText(PHONE).replaceAll("\\D*(\\d+).*", "$1");
        String wrong = (code.charAt(0) == '9' ? "0" : String.valueOf(code.charAt(0) - '0' + 1)) + code.substring(1);
        type(captcha.requireView(), R.id.phone_captcha_verify_number, wrong);
        captcha.requireView().findViewById(R.id.phoneCaptchaVerifySubmit).performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!"驗證碼錯誤，請重新輸入".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            AppDriver.settle(50);
        }
        assertEquals("驗證碼錯誤，請重新輸入", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /orders/checkout"));

        idle(1500);
        type(captcha.requireView(), R.id.phone_captcha_verify_number, code);
        captcha.requireView().findViewById(R.id.phoneCaptchaVerifySubmit).performClick();
        // The right code returns to checkout, and a second confirm then places the order and opens
        // the payment page.
        page = awaitFragment(activity, CheckoutFragment.class);
        Intent browser = confirmAndAwaitPaymentPage(page);
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://shop.example/payment/gateway/PO"));
    }

    @Test
    public void theAddressFormTellsTheFirstFieldThatIsEmptyOrInvalid() throws Exception {
        String hash = server.putCheckout(PHONE, "PX10008", "1000801", 1);
        CheckOutActivity activity = openCheckout(hash, "不鏽鋼真空保溫瓶 500ml");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        page.getBinding().viewBuyerInfo.getRoot().performClick();
        CheckoutAddAddressFragment form = awaitFragment(activity, CheckoutAddAddressFragment.class);
        View root = form.requireView();

        // checkForm returns the message of the first invalid field, or null when all fields pass.
        // Fields are checked in order: name, then phone, then address, as each fix brings up the
        // next message. The hint views follow whichever field is failing.
        assertEquals("姓名為必填，請使用中文並在 30 個字內", form.checkForm());
        assertEquals(View.VISIBLE, form.getBinding().nameHint.getVisibility());
        type(root, R.id.buyer_name_input, "王小明");
        // Six digits fail the ten-digit phone rule.
        type(root, R.id.buyer_phone_input, "091234");
        assertEquals("手機號碼必須為 10 個數字", form.checkForm());
        assertEquals(View.GONE, form.getBinding().nameHint.getVisibility());
        assertEquals(View.VISIBLE, form.getBinding().phoneHint.getVisibility());
        type(root, R.id.buyer_phone_input, PHONE);
        // "路#" breaks both the length rule and the special-character rule in the address message.
        type(root, R.id.buyer_address_input, "路#");
        assertEquals("詳細地址為必填且大於3個字，不能有特殊符號", form.checkForm());

        // nothing is saved while a field is invalid
        form.getBinding().okBtn.performClick();
        // OK on an invalid form shows the same message as a toast and sends no address to the
        // server.
        AppDriver.settle(300);
        assertEquals("詳細地址為必填且大於3個字，不能有特殊符號", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /user/addresses"));
        type(root, R.id.buyer_address_input, "忠孝東路一段1號");
        assertNull(form.checkForm());
    }

    @Test
    public void confirmingTellsWhatIsMissingBeforeAnyOrderIsPlaced() throws Exception {
        verifyPhoneBefore();
        String hash = server.putCheckout(PHONE, "PX10008", "1000801", 1);
        CheckOutActivity activity = openCheckout(hash, "不鏽鋼真空保溫瓶 500ml");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        CheckOutViewModel vm = viewModel(activity);

        // With nothing chosen, the first thing reported missing is the payment method.
        page.getBinding().confirmButton.performClick();
        idle(1200);
        assertEquals("請選擇付款方式", ShadowToast.getTextOfLatestToast());

        // Store pickup with payment on pickup but no store chosen is the next gap reported, and
        // still no order request is sent.
        fillOrder(vm, "seven", "cvs_cod_711");
        page.getBinding().confirmButton.performClick();
        idle(1200);
        assertEquals("請選擇取貨門市", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /orders/checkout"));
    }

    @Test
    public void aPhoneBarcodeCarrierWithoutACodeIsAskedForBeforeAnyOrderIsPlaced() throws Exception {
        String hash = server.putCheckout(PHONE, "PX10008", "1000801", 1);
        CheckOutActivity activity = openCheckout(hash, "不鏽鋼真空保溫瓶 500ml");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        fillOrder(viewModel(activity), "home", "creditcard");
        // the member picks the phone barcode carrier and types no code
        page.getBinding().receiptTypeSelector.setSelection(1);
        // Selector position 1 is the phone barcode carrier, as the view model's value confirms.
        // With no code typed, confirm stops at the carrier code length check.
        idle(300);
        assertEquals("e_carrier_phone", viewModel(activity).getSelectedReceiptType().getValue());
        page.getBinding().confirmButton.performClick();
        idle(1200);
        assertEquals("手機載具條碼不足8碼", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /orders/checkout"));
    }

    @Test
    public void aMemberWithoutAnAccountEmailOrdersWithTheEmailTypedOnThePage() throws Exception {
        verifyPhoneBefore();
        String hash = server.putCheckout(PHONE, "PX10008", "1000801", 1);
        CheckOutActivity activity = openCheckout(hash, "不鏽鋼真空保溫瓶 500ml");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        CheckOutViewModel vm = viewModel(activity);
        // The account email is empty, and the buyer is set again with a null email, so the page's
        // email field is the only source of the email.
        assertEquals("", vm.getUserInfo().getValue().getEmail());
        fillOrder(vm, "home", "creditcard");
        vm.getBuyerPersonalInfo().setValue(person("王小明", PHONE, null));

        // An incomplete address such as "ming@" blocks confirm with a toast, and no order request
        // is sent.
        page.getBinding().etEmail.setText("ming@");
        page.getBinding().confirmButton.performClick();
        idle(1200);
        assertEquals("Email 格式填寫不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().contains("POST /orders/checkout"));

        page.getBinding().etEmail.setText("ming@example.tw");
        // getBuyerInfo reads the field's current text, so the typed email is in the order request
        // without any other step.
        assertEquals("ming@example.tw", vm.getBuyerInfo(hash).getUserInfo().getEmail());
        confirmAndAwaitPaymentPage(page);
        assertTrue(server.requests().contains("POST /orders/checkout"));
    }

    @Test
    public void theOrderRequestCarriesThePickupStoreAndPayingOnPickupShowsTheSuccessPage() throws Exception {
        verifyPhoneBefore();
        String hash = server.putCheckout(PHONE, "PX10008", "1000801", 1);
        CheckOutActivity activity = openCheckout(hash, "不鏽鋼真空保溫瓶 500ml");
        CheckoutFragment page = awaitFragment(activity, CheckoutFragment.class);
        CheckOutViewModel vm = viewModel(activity);
        fillOrder(vm, "fami", "cvs_cod_fme");
        // The store is built directly rather than picked on the map. The receiver carries it as
        // its store and uses its address for all three address fields.
        com.dradadex.projectx.model.CvsStore store = new com.dradadex.projectx.model.CvsStore(
                "F001", "新北市板橋區文化路1號", "全家板橋店", "", "fami", null);
        vm.setSelectFamiStore(store);
        vm.getReceivePersonalInfo().setValue(new UserInfoDataBindData("王小明", PHONE, null, store.getStoreaddr(),
                store.getStoreaddr(), store.getStoreaddr(), null, null, null, null, store, null));
        // A null result means nothing is missing. getBuyerInfo then builds the order request,
        // which with no receipt type chosen carries duplicate_invoice.
        assertNull(vm.checkBeforeCheckoutOrder());
        BuyerInfo request = vm.getBuyerInfo(hash);
        assertEquals("fami", request.getShipType());
        assertEquals("cvs_cod_fme", request.getPaymentMethod());
        assertEquals("F001", request.getCvsspot());
        assertEquals("全家板橋店", request.getCvsspotName());
        assertEquals("duplicate_invoice", request.getReceipt().getType());
        assertEquals("王小明", request.getUserInfo().getReceiverName());

        page.getBinding().confirmButton.performClick();
        // paid on pickup: the order is placed and the app's payment page shows its success page
        PaymentWebViewFragment payment = awaitFragment(activity, PaymentWebViewFragment.class);
        // No browser is opened for payment on pickup. The app's WebView loads the order's success
        // page, which call then fetches to read the order amount.
        AppDriver.settle(300);
        WebView webView = payment.requireView().findViewById(R.id.paymentWebView);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://www.shop.example/order/success/PO"));
        // under $1,000: $450 + $60 delivery + $20 for paying on pickup
        assertTrue(call("GET", url, null).contains("訂單金額 $530"));
    }
}
