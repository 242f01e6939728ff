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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.dradadex.projectx.checkout.CheckOutActivity;
import com.fensavel.pinecone.page.cart.CartActivity;
import com.fensavel.pinecone.page.cart.CartActivityIntentKt;
import com.fensavel.pinecone.page.cart.CartFragmentPx;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import shopstub.ShopStubServer;

/** The cart: a member's lines per store and shipment, selection, edit mode, coupons, sheets and the way to checkout. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class CartTest {
    private ShopStubServer server;
    private String token;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // ---- helpers ----

    /** Signs the member in, as the app holds the session. */
    private void signIn(String phone) {
        token = server.signIn(phone);
        AppDriver.signIn(token);
    }

    /** Adds to the member's cart as the item page does: POST /cart/item with the member's session. */
    private void addToCart(String displayId, String packageId, int quantity, String groupId, String optionId, int count)
            throws Exception {
        String body = "{\"item_id\":\"C" + displayId.substring(2) + "\",\"sku_id\":\"" + displayId + "\",\"product_id\":\""
                + packageId + "\",\"product_quantity\":" + quantity + ",\"site\":\"pcone\",\"source_site\":\"pcone\","
                + "\"option_groups\":[{\"id\":\"" + groupId + "\",\"options\":[{\"id\":\"" + optionId + "\",\"quantity\":"
                + count + "}]}]}";
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create("https://xapi.shop.example/cart/item"))
                .header("Content-Type", "application/json")
                .header("Cookie", "pcone_user_token=" + token)
                .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8)).build(),
                HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        assertTrue(response.body(), response.body().contains("\"errCode\":\"0000\""));
    }

    /** A product without options or packages: its single package and standard option. */
    private void addSingle(String displayId, int quantity) throws Exception {
        String id = displayId.substring(2);
        addToCart(displayId, id + "01", quantity, id + "1", id + "1", quantity);
    }

    /** Opens the cart as PineCone.openCartPage does and waits for its first answer. */
    private FragmentActivity openCart() throws Exception {
        Intent intent = CartActivityIntentKt.CartActivityIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("ref", "a_test");
        FragmentActivity cart = AppDriver.launch(CartActivity.class, intent).get();
        awaitRequest("GET /cart/item");
        AppDriver.settle(500);
        return cart;
    }

    private static CartFragmentPx page(FragmentActivity cart) {
        for (Fragment f : cart.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragmentPx) return (CartFragmentPx) f;
        }
        throw new AssertionError("no cart page");
    }

    private static TextView view(FragmentActivity cart, int id) {
        return page(cart).requireView().findViewById(id);
    }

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
        View view = ItemTest.awaitText(cart, name);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static void awaitTotal(FragmentActivity cart, String total) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        TextView sum = view(cart, R.id.sumMoneyTxt);
        while (System.currentTimeMillis() < end && !total.contentEquals(sum.getText())) AppDriver.settle(100);
        assertEquals(total, sum.getText().toString());
    }

    static void dump(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    private void awaitRequest(String request) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            if (server.requests().contains(request)) return;
            AppDriver.settle(100);
        }
        throw new AssertionError("not requested: " + request + " in " + server.requests());
    }

    private long count(String request) {
        return server.requests().stream().filter(request::equals).count();
    }

    // ---- jobs ----

    @Test
    public void theCartListsTheMembersItemsPerStoreAndShipmentWithTheServersTotal() throws Exception {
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
        assertEquals(2, texts(cart.getWindow().getDecorView(), "已享免運", new ArrayList<>()).size());
        awaitTotal(cart, "總計$1,740");
        assertEquals(View.GONE, page(cart).requireView().findViewById(R.id.cartEmptyView).getVisibility());
    }
}
