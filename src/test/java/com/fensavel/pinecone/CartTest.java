/*
 * Drives the cart page end to end against a local shop stub server: each test signs a member in,
 * fills the member's cart over HTTP as the item page would, opens the cart activity and then
 * clicks rows, checkboxes, bars and sheets while polling the UI and the server's request log. The
 * session token from signIn is shared state, and addToCart needs it, so signIn must come first in
 * every test that adds lines. Most checks wait for text or for a request string such as "POST
 * /cart/deleteItems" rather than sleeping a fixed time, because the page answers after server
 * round trips. The tall screen qualifier lets the RecyclerView lay out every cart row at once, so
 * cartNames and row can see them all.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import com.dradadex.projectx.checkout.CheckOutActivity;
import com.dradadex.projectx.model.CartGroupRecommend;
import com.dradadex.projectx.model.CartGroupRecommendCommodity;
import com.fensavel.pinecone.page.cart.CartActivity;
import com.fensavel.pinecone.page.cart.CartActivityIntentKt;
import com.fensavel.pinecone.page.cart.CartFragmentPx;
import com.fensavel.pinecone.page.cart.CartGroupRecommendSection;
import com.fensavel.pinecone.page.cart.UseCouponBottomSheetDialog;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import shopstub.ShopStubServer;

/** The cart: a member's lines per store and shipment, selection, edit mode, coupons, sheets and the way to checkout. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class CartTest {
    /**
     * A fresh stub server per test, so each test starts with its own empty carts and an empty
     * request log.
     */
    private ShopStubServer server;
    /**
     * Session token of the signed-in member; addToCart sends it as the pcone_user_token cookie, so
     * it stays null until signIn runs.
     */
    private String token;

    @Before
    public void startServer() {
        // Runs before every test; later helpers read server.requests() to check which calls the
        // app made.
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        // Stops the server even when the test failed, so the next test's server starts clean.
        server.stop();
    }

    // ---- helpers ----

    /** Signs the member in, as the app holds the session. */
    private void signIn(String phone) {
        // The server issues the token for the phone number; each test uses a different number,
        // which keeps the members' carts apart.
        token = server.signIn(phone);
        // Hands the same token to the app, so the cart page and the direct HTTP calls act for one
        // member.
        AppDriver.signIn(token);
    }

    /** Adds to the member's cart as the item page does: POST /cart/item with the member's session. */
    private void addToCart(String displayId, String packageId, int quantity, String groupId, String optionId, int count)
            throws Exception {
        // The ids follow the display id: for "PX10002" the item id is "C10002" (the "C" plus
        // everything after the first two characters), while the sku id is the display id itself.
        // One option group with one option and a count is sent.
        String body = "{\"item_id\":\"C" + displayId.substring(2) + "\",\"sku_id\":\"" + displayId + "\",\"product_id\":\""
                + packageId + "\",\"product_quantity\":" + quantity + ",\"site\":\"pcone\",\"source_site\":\"pcone\","
                + "\"option_groups\":[{\"id\":\"" + groupId + "\",\"options\":[{\"id\":\"" + optionId + "\",\"quantity\":"
                + count + "}]}]}";
        // Sent straight to the stub's cart endpoint on a new HttpClient, outside the app, so the
        // cart already holds the lines when the page first loads.
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create("https://xapi.shop.example/cart/item"))
                .header("Content-Type", "application/json")
                .header("Cookie", "pcone_user_token=" + token)
                .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8)).build(),
                HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        // The stub answers errCode "0000" on success; the body is the failure message, so a
        // refused add shows why.
        assertTrue(response.body(), response.body().contains("\"errCode\":\"0000\""));
    }

    /** A product without options or packages: its single package and standard option. */
    private void addSingle(String displayId, int quantity) throws Exception {
        // For "PX10002" and quantity 1 this gives package "1000201", group "100021", option
        // "100021" and an option count of 1; the option count always equals the quantity.
        String id = displayId.substring(2);
        addToCart(displayId, id + "01", quantity, id + "1", id + "1", quantity);
    }

    /** Opens the cart as PineCone.openCartPage does and waits for its first answer. */
    private FragmentActivity openCart() throws Exception {
        // Built the same way the app builds its cart intent; the "ref" extra marks where the page
        // was opened from.
        Intent intent = CartActivityIntentKt.CartActivityIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("ref", "a_test");
        FragmentActivity cart = AppDriver.launch(CartActivity.class, intent).get();
        // The page is only usable after its first cart request; the short settle then lets the
        // answer reach the list.
        awaitRequest("GET /cart/item");
        AppDriver.settle(500);
        return cart;
    }

    private static CartFragmentPx page(FragmentActivity cart) {
        // Returns the first CartFragmentPx attached to the activity; every view lookup goes
        // through it.
        for (Fragment f : cart.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragmentPx) return (CartFragmentPx) f;
        }
        // Fails the test instead of returning null when the activity holds no cart fragment.
        throw new AssertionError("no cart page");
    }

    private static <T extends View> T view(FragmentActivity cart, int id) {
        // Searches only the cart fragment's own view tree, not the whole activity window.
        return page(cart).requireView().findViewById(id);
    }

    /**
     * Collects every visible TextView whose text equals the given text, depth first; a hidden
     * view's whole subtree is skipped. The same list is returned so a caller can pass a new one
     * and count the result in one expression.
     */
    private static List<TextView> texts(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), text, found);
        }
        return found;
    }

    /** The row (RecyclerView child) of the cart list that shows this product's name. */
    private static View row(FragmentActivity cart, String name) throws InterruptedException {
        // Waits until the text is shown, then climbs from that TextView to the ancestor whose
        // parent is the RecyclerView, which is the row itself.
        View view = ItemTest.awaitText(cart, name);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A store row's checkbox once it shows the given state (its click acts on the state the row was bound with). */
    private static View storeCheckbox(FragmentActivity cart, String store, int drawable) throws InterruptedException {
        // Polls for up to 10 seconds, fetching the row anew each pass because the list rebinds
        // rows after every server answer and the old row may no longer be current.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            android.widget.ImageView box = row(cart, store).findViewById(R.id.cart_checkbox);
            // The row counts as ready only when its ImageView drawable was created from the
            // expected resource; clicking earlier would act on the state the row was bound with
            // before.
            if (box.getDrawable() != null && shadowOf(box.getDrawable()).getCreatedFromResId() == drawable) return box;
            assertTrue("not shown: " + store + "'s checkbox state", System.currentTimeMillis() < end);
            AppDriver.settle(100);
        }
    }

    /** The names the cart's rows show (invalid rows included), in list order. */
    private static List<String> cartNames(FragmentActivity cart) {
        // Only children that have a product name view are counted, so store headers and other rows
        // without one are left out.
        List<String> names = new ArrayList<>();
        // Reads the RecyclerView's laid-out children, which is why the test screen is tall enough
        // for every row.
        ViewGroup list = view(cart, R.id.cartListPx);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.cart_group_item_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private static void awaitTotal(FragmentActivity cart, String total) throws InterruptedException {
        // Waits up to 10 seconds for the sum to show the expected text, since the total changes
        // only after the server's answer.
        long end = System.currentTimeMillis() + 10_000;
        TextView sum = view(cart, R.id.sumMoneyTxt);
        while (System.currentTimeMillis() < end && !total.contentEquals(sum.getText())) AppDriver.settle(100);
        // Checked once more after the wait, so a timeout fails with the expected and the actual
        // total.
        assertEquals(total, sum.getText().toString());
    }

    /** The bar under the list: the edit bar (全選, 刪除) while editing, else the checkout bar (去結帳), never both. */
    private static void assertBars(FragmentActivity cart, boolean editing) {
        // Each bar is checked on its own, so a case where both or neither bar shows also fails.
        assertEquals("edit bar shown", editing, view(cart, R.id.viewShopcartEditmodeBottom).getVisibility() == View.VISIBLE);
        assertEquals("checkout bar shown", !editing, view(cart, R.id.viewShopcartGocheckout).getVisibility() == View.VISIBLE);
    }

    private void awaitRequest(String request) throws InterruptedException {
        // The log holds entries as "METHOD /path"; the loop polls it for up to 10 seconds,
        // settling the app between checks so its calls can go out.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            if (server.requests().contains(request)) return;
            AppDriver.settle(100);
        }
        // Lists every request seen so far, which shows what the app asked for instead.
        throw new AssertionError("not requested: " + request + " in " + server.requests());
    }

    // ---- jobs ----

    @Test
    public void theCartListsTheMembersItemsPerStoreAndShipmentWithTheServersTotal() throws Exception {
        // Two stores: the power bank alone at $590 and the sunscreen package at $1,150, for a
        // server total of $1,740.
        signIn("0913000001");
        addSingle("PX10002", 1);
        addToCart("PX10005", "5003", 1, "53", "501", 3);
        FragmentActivity cart = openCart();
        ItemTest.awaitText(cart, "松果數位館");
        ItemTest.awaitText(cart, "花漾美妝屋");
        ItemTest.awaitText(cart, "快充行動電源 10000mAh");
        ItemTest.awaitText(cart, "輕透防曬乳 SPF50+");
        ItemTest.awaitText(cart, "$590");
        ItemTest.awaitText(cart, "$1,150");
        // One free-shipping label per store shipment, so two labels for the two stores.
        assertEquals(2, texts(cart.getWindow().getDecorView(), "已享免運", new ArrayList<>()).size());
        awaitTotal(cart, "總計$1,740");
        // The empty state stays hidden while the cart holds lines.
        assertEquals(View.GONE, page(cart).requireView().findViewById(R.id.cartEmptyView).getVisibility());
    }
    @Test
    public void selectingAnItemOrAStoreChangesTheTotal() throws Exception {
        signIn("0913000002");
        addSingle("PX10002", 1);
        addToCart("PX10005", "5003", 1, "53", "501", 3);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$1,740");
        // Unticking the power bank removes $590: $1,740 becomes $1,150 once the server confirms.
        row(cart, "快充行動電源 10000mAh").findViewById(R.id.cart_item_checkbox_layout).performClick();
        awaitRequest("POST /cart/unselectItems");
        awaitTotal(cart, "總計$1,150");
        // With its only item unticked the digital store shows the unchecked box; clicking it
        // selects the store's items again, back to $1,740.
        storeCheckbox(cart, "松果數位館", R.drawable.ic_cart_item_uncheckbox).performClick();
        awaitRequest("POST /cart/selectItems");
        awaitTotal(cart, "總計$1,740");
        // The beauty store is checked, so its click unselects it, leaving only the $590 power
        // bank.
        storeCheckbox(cart, "花漾美妝屋", R.drawable.ic_cart_item_checkbox_pcone).performClick();
        awaitTotal(cart, "總計$590");
    }

    @Test
    public void changingTheQuantityInThePackageSheetUpdatesTheLine() throws Exception {
        signIn("0913000003");
        addSingle("PX10002", 1);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$590");
        // Tapping the product description opens the package sheet, which first loads the product.
        row(cart, "快充行動電源 10000mAh").findViewById(R.id.cl_product_description).performClick();
        awaitRequest("GET /commodity/PX10002/");
        AppDriver.settle(500);
        // The sheet is found by its tag, which is the app's packagesSelect string.
        Fragment sheet = cart.getSupportFragmentManager().findFragmentByTag(cart.getString(R.string.packagesSelect));
        assertNotNull(sheet);
        View sheetView = sheet.requireView();
        // One tap on add raises the quantity from 1 to 2.
        sheetView.findViewById(R.id.add).performClick();
        // Clicks the sheet's confirm button up to three times, stopping as soon as the server has
        // logged the deleteItems call that the change makes.
        for (int i = 0; i < 3 && !server.requests().contains("POST /cart/deleteItems"); i++) {
            sheetView.findViewById(R.id.nextBtn).performClick();
            AppDriver.settle(500);
        }
        awaitRequest("POST /cart/deleteItems");
        // Two units of $590 make $1,180, and the line then reads two sets.
        awaitTotal(cart, "總計$1,180");
        ItemTest.awaitText(cart, "標準 x2，共 2 組");
    }

    @Test
    public void editModeDeletesTheChosenItemsAfterTheHint() throws Exception {
        signIn("0913000004");
        addSingle("PX10002", 1);
        addToCart("PX10005", "5003", 1, "53", "501", 3);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$1,740");
        // Outside edit mode only the checkout bar shows.
        assertBars(cart, false);
        cart.findViewById(R.id.cartEdit).performClick();
        AppDriver.settle(300);
        assertBars(cart, true);
        // A second tap on the edit button leaves edit mode again.
        cart.findViewById(R.id.cartEdit).performClick(); // 完成
        AppDriver.settle(300);
        assertBars(cart, false);
        cart.findViewById(R.id.cartEdit).performClick();
        AppDriver.settle(300);
        // In edit mode the row checkbox picks the line for deletion.
        row(cart, "快充行動電源 10000mAh").findViewById(R.id.cart_item_checkbox_layout).performClick();
        AppDriver.settle(300);
        view(cart, R.id.deleteText).performClick();
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(hint);
        // The hint dialog must ask before anything is removed, and no delete request may have gone
        // out yet.
        assertNotNull(ItemTest.findText(hint.getWindow().getDecorView(), "是否要移除選取的商品"));
        assertFalse(server.requests().contains("POST /cart/deleteItems"));
        // Only confirming the dialog sends the delete request.
        hint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitRequest("POST /cart/deleteItems");
        awaitTotal(cart, "總計$1,150");
        AppDriver.settle(500);
        // Just the sunscreen line remains, matching the $1,150 total.
        assertEquals(List.of("輕透防曬乳 SPF50+"), cartNames(cart));
    }

    @Test
    public void anItemUntickedAfterSelectAllStaysWhileTheOthersAreDeleted() throws Exception {
        signIn("0913000013");
        addSingle("PX10002", 1);
        addToCart("PX10005", "5003", 1, "53", "501", 3);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$1,740");
        cart.findViewById(R.id.cartEdit).performClick();
        AppDriver.settle(300);
        // Tick the power bank, then select all, then untick the power bank again: only the
        // sunscreen is still chosen when delete is pressed.
        row(cart, "快充行動電源 10000mAh").findViewById(R.id.cart_item_checkbox_layout).performClick();
        AppDriver.settle(300);
        view(cart, R.id.select_all_checkbox).performClick();
        AppDriver.settle(300);
        row(cart, "快充行動電源 10000mAh").findViewById(R.id.cart_item_checkbox_layout).performClick();
        AppDriver.settle(300);
        view(cart, R.id.deleteText).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitRequest("POST /cart/deleteItems");
        // The kept power bank alone makes $590.
        awaitTotal(cart, "總計$590");
        AppDriver.settle(500);
        assertEquals(List.of("快充行動電源 10000mAh"), cartNames(cart));
    }

    @Test
    public void aLineBeyondTheStockShowsAsInvalidAndCanBeCleared() throws Exception {
        signIn("0913000005");
        // Thirty units then one more of the same product and option; the test expects the
        // stock-shortage header in the cart after this.
        addToCart("PX10001", "1001", 30, "11", "102", 30);
        addToCart("PX10001", "1001", 1, "11", "102", 1);
        addSingle("PX10002", 1);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$39,290");
        View header = ItemTest.awaitText(cart, "庫存不足");
        while (!(header.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) header = (View) header.getParent();
        ViewGroup list = (ViewGroup) header.getParent();
        // The clear control sits in the row just before the header row, so the child at the
        // header's index minus one is used.
        list.getChildAt(list.indexOfChild(header) - 1).findViewById(R.id.invalid_items_remove_text).performClick();
        awaitRequest("POST /cart/deleteItems");
        AppDriver.settle(1000);
        assertNull(ItemTest.findText(cart.getWindow().getDecorView(), "庫存不足"));
        // After clearing, the shortage header is gone and these two named lines remain, in list
        // order.
        assertEquals(List.of(" 嚴選  無線藍牙降噪耳機", "快充行動電源 10000mAh"), cartNames(cart));
    }

    @Test
    public void aCartCouponFromTheSheetLowersTheTotal() throws Exception {
        signIn("0913000006");
        addSingle("PX10002", 1);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$590");
        // The coupon area opens the coupon sheet as a child fragment of the cart page.
        view(cart, R.id.useCouponLayout).performClick();
        AppDriver.settle(500);
        UseCouponBottomSheetDialog sheet = (UseCouponBottomSheetDialog)
                page(cart).getChildFragmentManager().findFragmentByTag("UseCouponBottomSheet");
        assertNotNull(sheet);
        // Both the member coupon and the shipping coupon must be listed before one is chosen.
        View coupon = ItemTest.awaitText(sheet.requireView(), "新會員購物金 100 元");
        ItemTest.awaitText(sheet.requireView(), "免運券");
        while (!(coupon.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) coupon = (View) coupon.getParent();
        coupon.performClick();
        sheet.requireView().findViewById(R.id.confirmTxt).performClick();
        awaitRequest("POST /cart/validate");
        // The 100 coupon takes $590 down to $490 once the server validates it.
        awaitTotal(cart, "總計$490");
        assertEquals("已套用折價券", ((TextView) view(cart, R.id.applyCouponTxt)).getText().toString());
    }

    @Test
    public void theShipmentAndPriceDetailSheetsShow() throws Exception {
        signIn("0913000007");
        addSingle("PX10002", 1);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$590");
        // The free-shipping label's row carries the shipment detail control.
        row(cart, "已享免運").findViewById(R.id.cart_shipment_detail).performClick();
        AppDriver.settle(500);
        Fragment shipment = page(cart).getChildFragmentManager().findFragmentByTag("ShipmentInfoBottomSheet");
        assertNotNull(shipment);
        ItemTest.awaitText(shipment.requireView(), "運費資訊");
        ItemTest.awaitText(shipment.requireView(), "宅配到府");
        // The amount area opens the price detail sheet, also a child fragment of the page.
        view(cart, R.id.moneyLayout).performClick();
        AppDriver.settle(500);
        Fragment detail = page(cart).getChildFragmentManager().findFragmentByTag("CheckoutDetailListBottomSheet");
        assertNotNull(detail);
        ItemTest.awaitText(detail.requireView(), "結帳明細清單");
        ItemTest.awaitText(detail.requireView(), "商品小計");
        ItemTest.awaitText(detail.requireView(), "結帳金額");
    }

    @Test
    public void checkoutWithItemsChosenPreprocessesTheCartAndOpensCheckoutWithItsHash() throws Exception {
        signIn("0913000008");
        // Two units make $1,180, so a line is chosen when checkout is pressed.
        addSingle("PX10002", 2);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$1,180");
        view(cart, R.id.goCheckoutTxt).performClick();
        // Waits up to 10 seconds for the activity the app starts next.
        Intent next = AppDriver.awaitStartedActivity(10_000);
        assertNotNull(next);
        assertEquals(CheckOutActivity.class.getName(), next.getComponent().getClassName());
        // Both the checkout check and the preprocess call must have gone out before the checkout
        // page is started.
        assertTrue(server.requests().contains("POST /cart/checkCheckout"));
        assertTrue(server.requests().contains("POST /cart/preprocess"));
        // The checkout page receives the preprocessed cart's hash as the "HASHKEY" extra; it must
        // be present and not empty.
        String hash = next.getStringExtra("HASHKEY");
        assertNotNull(hash);
        assertFalse(hash.isEmpty());
    }

    @Test
    public void anEmptyCartShowsTheEmptyStateWithRecommendations() throws Exception {
        signIn("0913000009");
        addSingle("PX10002", 1);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$590");
        cart.findViewById(R.id.cartEdit).performClick();
        AppDriver.settle(300);
        // Ticking the store's checkbox in edit mode picks all its lines, here the only one.
        row(cart, "松果數位館").findViewById(R.id.cart_checkbox).performClick();
        AppDriver.settle(300);
        view(cart, R.id.deleteText).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitRequest("POST /cart/deleteItems");
        AppDriver.settle(1000);
        // With every line deleted the empty state shows and the list holds no product names.
        assertEquals(View.VISIBLE, page(cart).requireView().findViewById(R.id.cartEmptyView).getVisibility());
        assertEquals(List.of(), cartNames(cart));
        // Counts requests whose path ends with recommend/cart; the test expects exactly two by
        // now.
        assertEquals(2, server.requests().stream().filter(r -> r.endsWith("recommend/cart")).count());
        // The recommendations under the empty state show the power bank again.
        ItemTest.awaitText(cart, "快充行動電源 10000mAh");
    }

    // ---- rules ----

    @Test
    public void withNothingChosenTheCheckoutButtonIsOffAndTheGateSaysWhy() throws Exception {
        signIn("0913000010");
        addSingle("PX10002", 1);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$590");
        assertTrue(view(cart, R.id.goCheckoutTxt).isEnabled());
        row(cart, "快充行動電源 10000mAh").findViewById(R.id.cart_item_checkbox_layout).performClick();
        // With the only line unticked the total is $0 and the checkout button is disabled.
        awaitTotal(cart, "總計$0");
        assertFalse(view(cart, R.id.goCheckoutTxt).isEnabled());
        // performClick still reaches the click listener of a disabled view, so this checks what
        // the gate answers.
        view(cart, R.id.goCheckoutTxt).performClick();
        awaitRequest("POST /cart/checkCheckout");
        AppDriver.settle(500);
        assertEquals("請先勾選要結帳的商品", ShadowToast.getTextOfLatestToast());
        // The gate stops at the check: no preprocess call and no started activity.
        assertFalse(server.requests().contains("POST /cart/preprocess"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCartCouponBelowItsMinimumIsRefused() throws Exception {
        signIn("0913000011");
        // A single $299 line, which the test expects to be below the coupon's minimum.
        addSingle("PX10006", 1);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$299");
        view(cart, R.id.useCouponLayout).performClick();
        AppDriver.settle(500);
        UseCouponBottomSheetDialog sheet = (UseCouponBottomSheetDialog)
                page(cart).getChildFragmentManager().findFragmentByTag("UseCouponBottomSheet");
        assertNotNull(sheet);
        ((TextView) sheet.requireView().findViewById(R.id.inputCouponEditText)).setText("NEWMEMBER100");
        sheet.requireView().findViewById(R.id.useCouponTxt).performClick();
        awaitRequest("POST /cart/validate");
        AppDriver.settle(500);
        assertEquals("未達折價券使用條件", ShadowToast.getTextOfLatestToast());
        // The refused coupon leaves the total at $299.
        awaitTotal(cart, "總計$299");
    }

    @Test
    public void aStoreCouponOnALineTakesItsDiscountOffThatLine() throws Exception {
        signIn("0913000012");
        addToCart("PX10005", "5003", 1, "53", "501", 3);
        FragmentActivity cart = openCart();
        awaitTotal(cart, "總計$1,150");
        View line = row(cart, "輕透防曬乳 SPF50+");
        // Before a coupon the line offers to use one.
        assertEquals("使用折價券", ((TextView) line.findViewById(R.id.coupon_applied)).getText().toString());
        // The line's own coupon control opens the same sheet, now for this line's store.
        line.findViewById(R.id.coupon_applied_layout).performClick();
        AppDriver.settle(500);
        UseCouponBottomSheetDialog sheet = (UseCouponBottomSheetDialog)
                page(cart).getChildFragmentManager().findFragmentByTag("UseCouponBottomSheet");
        assertNotNull(sheet);
        ItemTest.awaitText(sheet.requireView(), "使用折價券");
        View coupon = ItemTest.awaitText(sheet.requireView(), "美妝品牌折 50 元");
        while (!(coupon.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) coupon = (View) coupon.getParent();
        coupon.performClick();
        sheet.requireView().findViewById(R.id.confirmTxt).performClick();
        awaitRequest("POST /cart/validate");
        // The 50 store coupon lowers the $1,150 line to $1,100 and the total with it.
        awaitTotal(cart, "總計$1,100");
        // The row is fetched again because the list rebinds after the answer.
        line = row(cart, "輕透防曬乳 SPF50+");
        assertEquals("已折 $50", ((TextView) line.findViewById(R.id.coupon_applied)).getText().toString());
        assertEquals("$1,100", ((TextView) line.findViewById(R.id.price)).getText().toString());
        // The old price is kept as the struck-through price.
        assertEquals("$1,150", ((TextView) line.findViewById(R.id.strikethrough_price)).getText().toString());
    }

    @Test
    public void aGroupRecommendGivenOtherCommoditiesListsThem() throws Exception {
        signIn("0913000031");
        FragmentActivity cart = openCart();
        // Builds the section directly with the cart's lifecycle scope and page; the first argument
        // is passed as null.
        CartGroupRecommendSection section = new CartGroupRecommendSection(null,
                LifecycleOwnerKt.getLifecycleScope(cart), page(cart), recommend("快充行動電源 10000mAh"));
        // Inflated without a parent, so the block is bound but never attached to the screen.
        View block = LayoutInflater.from(cart).inflate(R.layout.section_cart_group_recommendation, null);
        RecyclerView.ViewHolder holder = section.getItemViewHolder(block);
        // First bind with one recommended commodity.
        section.onBindItemViewHolder(holder, 0);
        // Gives the section a new recommend with two commodities and binds the same holder again.
        section.setCartGroupRecommend(recommend("輕透防曬乳 SPF50+", "玻尿酸保濕精華液 30ml"));
        section.onBindItemViewHolder(holder, 0);
        RecyclerView list = block.findViewById(R.id.cartGroupRecommendationRv);
        // The inner list must show the two new commodities, not one or three.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    private static CartGroupRecommend recommend(String... names) {
        List<CartGroupRecommendCommodity> commodities = new ArrayList<>();
        // Every commodity uses the same display id and prices; only the names differ.
        for (String name : names) commodities.add(new CartGroupRecommendCommodity("PX10002", null, name, "$590", "$790"));
        return new CartGroupRecommend("加購推薦", null, commodities);
    }
}
