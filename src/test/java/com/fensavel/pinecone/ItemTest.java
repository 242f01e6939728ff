/*
 * Drives the product page end to end under Robolectric against a stub shop server started before
 * and stopped after each test. Tests open a product through KTActivityNavigator, launch the intent
 * it started, and then poll. awaitText, row and awaitRequest scroll the page's list and settle in
 * 100 ms steps for up to 10 s, throwing an AssertionError on timeout. awaitDialog finds a bottom
 * sheet through nested fragment managers once its view exists. Members are signed in by placing a
 * server token in the app's cookie store. Results are checked through the stub's request log and
 * cart lines, started intents, texts on screen and Room reads made off the main thread.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.dradadex.projectx.gallery.XGalleryContainerActivity;
import com.dradadex.projectx.item.AdultWarningActivity;
import com.dradadex.projectx.item.CouponListBottomSheet;
import com.dradadex.projectx.item.ItemShipmentAndDistributionBottomSheetDialog;
import com.dradadex.projectx.item.ItemShipppingInfoBottomSheetDialog;
import com.dradadex.projectx.item.PaymentBottomSheetDialog;
import com.dradadex.projectx.item.RelatedEventBottomSheetDialog;
import com.dradadex.projectx.item.RelatedGuaranteeBottomSheetDialog;
import com.dradadex.projectx.model.Attribute;
import com.dradadex.projectx.reviewlist.XReviewListActivity;
import com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetDialog;
import com.dradadex.projectx.item.preselect.OverseaPreselectSectionAdapter;
import com.dradadex.projectx.item.preselect.PackagesSelectBottomSheetDialog;
import com.dradadex.projectx.utils.ProjectXInitializedManager;
import com.dradadex.projectx.room_database.XProjBrowseHistory;
import com.dradadex.projectx.utils.PersistentDbRepository;
import com.dradadex.projectx.widget.CouponOverlayActivity;
import com.dradadex.projectx.widget.GradientWithBorderedTextView;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.page.cart.CartActivity;
import com.fensavel.pinecone.page.item.PconeItemActivity;
import com.fensavel.pinecone.page.merchant.MerchantActivity;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import shopstub.ShopStubServer;

/** The item page: a product's details, options and cart, favourite and history, sheets, gallery, reviews, adult gate. */
@RunWith(AppTestRunner.class)
public class ItemTest {
    /**
     * A new stub for every test, so request logs and carts do not carry over between tests.
     */
    private ShopStubServer server;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        // No test here clears the field, so it is stopped without a null check.
        server.stop();
    }

    // ---- helpers ----

    /** Opens the item page the way the lists do (KTActivityNavigator) and waits for the product's name. */
    private FragmentActivity openItem(String displayId, String name) throws Exception {
        // The navigator's startActivity is only recorded under Robolectric, so the intent is taken
        // back from the application and launched through AppDriver.
        KTActivityNavigator.INSTANCE.launchXProjItemActivity(RuntimeEnvironment.getApplication(), displayId, "a_test", true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PconeItemActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity item = AppDriver.launch(PconeItemActivity.class, intent).get();
        // A null name skips the wait; the adult-gate test uses it because the page turns to the
        // warning instead of showing the product.
        if (name != null) awaitText(item, name);
        return item;
    }

    /** A member signed in: the session cookie the login would store. */
    private void signIn(String phone) {
        // The cookie carries the token the stub issued for this phone. The .shop.example domain
        // with path "/" makes it apply to the xapi host the app calls.
        HttpCookie cookie = new HttpCookie("pcone_user_token", server.signIn(phone));
        cookie.setDomain(".shop.example");
        cookie.setPath("/");
        cookie.setVersion(0);
        // Stored in the app's own cookie store, so the app's next requests send it just as a real
        // login would.
        PineCone.Companion.getInstance(RuntimeEnvironment.getApplication()).getCookieStore()
                .add(URI.create("https://xapi.shop.example/"), cookie);
    }

    /**
     * Returns the first VISIBLE TextView whose text equals the string exactly, or null if there is
     * none. contentEquals compares any CharSequence, including styled text, and views that are not
     * VISIBLE are skipped with their children.
     */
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
        // Wall-clock deadline: each miss scrolls the page one step and settles, so rows below the
        // screen get laid out.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            TextView found = findText(root, text);
            if (found != null) return found;
            scrollPage(root);
            AppDriver.settle(100);
        }
        throw new AssertionError("not shown: " + text);
    }

    /** The item page and its sheets are scrolling lists: rows below the screen are laid out once scrolled to. */
    private static void scrollPage(View root) {
        // The product page's own list is rv_main; inside a sheet, the first vertically scrollable
        // list is used instead.
        View list = root.findViewById(R.id.rv_main);
        if (list == null) list = scrollingList(root);
        if (!(list instanceof androidx.recyclerview.widget.RecyclerView)) return;
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
        // Moves 200 px down, and jumps back to the top at the end, so repeated calls keep sweeping
        // the whole list.
        if (rows.canScrollVertically(1)) rows.scrollBy(0, 200); else rows.scrollToPosition(0);
    }

    /** A sheet's list that scrolls up and down. */
    private static View scrollingList(View view) {
        // Only lists that can move vertically count, so a horizontal photo or chip list is passed
        // over for the sheet's main list.
        if (view instanceof androidx.recyclerview.widget.RecyclerView
                && (view.canScrollVertically(1) || view.canScrollVertically(-1))) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = scrollingList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A view of the item page's rows, scrolled to until it is laid out. */
    static View row(Activity item, int id) throws InterruptedException {
        // Same scroll-and-settle loop as awaitText, but by id; the failure message names the
        // resource entry.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            View found = item.findViewById(id);
            if (found != null) return found;
            scrollPage(item.getWindow().getDecorView());
            AppDriver.settle(100);
        }
        throw new AssertionError("not laid out: " + item.getResources().getResourceEntryName(id));
    }

    private void awaitRequest(String request) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // An exact match against the stub's log entries, method and path, for example "POST
            // /cart/item".
            if (server.requests().contains(request)) return;
            AppDriver.settle(100);
        }
        throw new AssertionError("not requested: " + request + " in " + server.requests());
    }

    static <T extends DialogFragment> T awaitDialog(FragmentActivity activity, Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            T found = findFragment(activity.getSupportFragmentManager(), type);
            // The fragment alone is not enough; its view must exist before callers search inside
            // it.
            if (found != null && found.getView() != null) return found;
            AppDriver.settle(100);
        }
        throw new AssertionError("no dialog " + type.getSimpleName());
    }

    /**
     * Depth-first through each fragment's child manager, so a sheet shown from inside another
     * fragment is found as well.
     */
    static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = findFragment(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The nearest view up from this one that holds a view with this id (the list row around a text). */
    static View rowOf(View view, int id) {
        // The start view itself counts, so a view that already holds the id is returned as it is.
        View v = view;
        while (v != null && v.findViewById(id) == null) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        assertNotNull("no row with " + id + " around " + view, v);
        return v;
    }

    /** The sheet's own view with this id (its pages hold views of the same ids). */
    static View sheetView(DialogFragment sheet, int id) {
        // Only direct children of the sheet's root are checked, so same-id views deeper in its
        // pages are never returned.
        ViewGroup root = (ViewGroup) sheet.getView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) return root.getChildAt(i);
        }
        throw new AssertionError("no view " + id);
    }

    /** A finger on the view's centre: the touch goes to its window, which hands it to what lies there. */
    static void touch(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a 100×40 view at window position (20, 300) is touched at (70, 320).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sent to the root rather than the view, so the touch lands on whatever lies on top at
        // that point, as a real finger would.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle(300);
    }

    /** Opens the package sheet with the buy button and chooses the package by name (its row). */
    private PackagesSelectBottomSheetDialog choosePackage(FragmentActivity item, String packageName) throws Exception {
        // The buy button opens the package sheet; the clicked row is the ancestor of the name that
        // holds packageNo.
        item.findViewById(R.id.cl_btn_buy).performClick();
        PackagesSelectBottomSheetDialog sheet = awaitDialog(item, PackagesSelectBottomSheetDialog.class);
        rowOf(awaitText(sheet.getView(), packageName), R.id.packageNo).performClick();
        AppDriver.settle(300);
        return sheet;
    }

    /** Room refuses the main thread: reads run on another one. */
    static <T> T offMain(Callable<T> read) throws Exception {
        // get() blocks until the read has finished; an exception thrown by the read comes back
        // wrapped in an ExecutionException.
        Future<T> result = Executors.newSingleThreadExecutor().submit(read);
        return result.get();
    }

    // ---- jobs ----

    @Test
    public void openingAProductShowsItsImagesNamePriceShippingAndRecommendations() throws Exception {
        FragmentActivity item = openItem("PX10001", "無線藍牙降噪耳機");
        // The two prices that must both show.
        awaitText(item, "$1,290");
        awaitText(item, "$1,990");
        // The photo indicator reads 1/3 for this product's three photos.
        awaitText(item, "1/3");
        awaitText(item, "$60，滿 $299 免運");
        awaitText(item, "松果數位館");
        awaitText(item, "同店推薦");
        // The buy bar's parent is the page layout whose direct children include the countdown bar.
        ViewGroup page = (ViewGroup) item.findViewById(R.id.cl_buy).getParent();
        // Only a direct child of the page counts, since countdown views of the same id may sit
        // deeper in rows; get() fails the test if there is none.
        View countdown = descendants(page).stream().filter(v -> v.getParent() == page && v.getId() == R.id.row_guaguacard_countdown).findFirst().get();
        assertFalse("no promotion, no countdown above the buy bar", countdown.findViewById(R.id.countDownText).isShown());
        // Both the same-store recommendations and the member coupon status are fetched when the
        // page opens.
        assertTrue(server.requests().contains("GET /commodity/PX10001/recommends"));
        assertTrue(server.requests().contains("GET /commodity/PX10001/loginCouponStatus"));
    }

    @Test
    public void aCampaignPriceSetToNullShowsNoWord() {
        GradientWithBorderedTextView price = new GradientWithBorderedTextView(RuntimeEnvironment.getApplication());
        price.setText(null);
        // Null text is turned into a single space rather than left empty.
        assertEquals(" ", price.getText().toString());
    }

    @Test
    public void favouriteGoesToRoomAndTheServerAndBackOff() throws Exception {
        signIn("0912000002");
        FragmentActivity item = openItem("PX10002", "快充行動電源 10000mAh");
        // Read after opening, so it is the signed-in member's id; the Room row below must carry
        // the same one.
        String uid = ProjectXInitializedManager.INSTANCE.getXCookieManager().getUId();
        View favour = item.findViewById(R.id.iv_favour);
        favour.performClick();
        awaitRequest("POST /commodity/PX10002/like");
        AppDriver.settle(500);
        // The button's tag records its state: "click" once liked and "un_click" once unliked.
        assertEquals("click", favour.getTag());
        // Room must hold a favourite row for this product after the like.
        assertNotNull(offMain(() -> PersistentDbRepository.INSTANCE.getFavourRepo().getFavourCommodityBy("PX10002")));
        assertEquals(uid, offMain(() -> PersistentDbRepository.INSTANCE.getFavourRepo().getFavourCommodityBy("PX10002")).getUserId());

        // The button takes one tap a second (OnSingleClickListener): the main looper's clock passes that second.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        favour.performClick();
        awaitRequest("POST /commodity/PX10002/unlike");
        AppDriver.settle(500);
        assertEquals("un_click", favour.getTag());
        // After the unlike, the favourite row for the product is gone.
        assertNull(offMain(() -> PersistentDbRepository.INSTANCE.getFavourRepo().getFavourCommodityBy("PX10002")));
    }

    @Test
    public void anAdultProductShowsTheWarningFirstAndLeavesWhenRefused() throws Exception {
        // An account not marked adult, so this adult product must pass through the warning first.
        ProjectXInitializedManager.INSTANCE.setAdult(false);
        FragmentActivity item = openItem("PX10013", null);
        // The warning is started on its own after the page loads; the test waits up to 10 s for
        // it.
        Intent warning = AppDriver.awaitStartedActivity(10_000);
        assertNotNull(warning);
        assertEquals(AdultWarningActivity.class.getName(), warning.getComponent().getClassName());
        Activity shown = AppDriver.launch(AdultWarningActivity.class, warning).get();
        shown.findViewById(R.id.adult_warning_disagree).performClick();
        // Refusing closes the warning itself.
        assertTrue(shown.isFinishing());
        // Feeding result code 300 back to the product page must make it finish as well.
        shadowOf(item).receiveResult(warning, 300, null);
        assertTrue(item.isFinishing());
    }


    @Test
    public void buyingAPackageWithItsOptionsPutsItInTheMemberCartCountsItAndOpensTheCart() throws Exception {
        signIn("0912000001");
        FragmentActivity item = openItem("PX10001", "無線藍牙降噪耳機");
        // Choosing the single package shows the option step behind the next button.
        PackagesSelectBottomSheetDialog sheet = choosePackage(item, "單入");
        View next = sheetView(sheet, R.id.nextBtn);
        next.performClick();
        AppDriver.settle(300);
        // Adds one of the option's + counters in the row that holds that colour name.
        rowOf(awaitText(sheet.getView(), "曜石黑"), R.id.add).findViewById(R.id.add).performClick();
        AppDriver.settle(300);
        // The second tap of the same button adds to the cart once the option count is met.
        next.performClick();
        awaitRequest("POST /cart/item");
        Intent cart = AppDriver.awaitStartedActivity(5_000);
        assertNotNull(cart);
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        // The stub must hold exactly one line for this member, with the chosen package, quantity,
        // option and checked flag.
        assertEquals(List.of("PX10001/1001 x1 {11={101=1}} checked"), server.cartLines("0912000001"));
        TextView badge = item.findViewById(R.id.cartItemAmountTxt);
        AppDriver.settle(300);
        // The cart badge on the product page shows the new count of 1.
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void eachSheetOpensWithItsData() throws Exception {
        FragmentActivity item = openItem("PX10001", "無線藍牙降噪耳機");
        // Each information row is scrolled to, tapped, and must open its own sheet type with that
        // sheet's data.
        row(item, R.id.cl_shipping_item).performClick();
        View shipping = awaitDialog(item, ItemShipppingInfoBottomSheetDialog.class).getView();
        awaitText(shipping, "宅配到府");
        awaitText(shipping, "超商取貨");
        row(item, R.id.cl_shipment_item).performClick();
        View shipment = awaitDialog(item, ItemShipmentAndDistributionBottomSheetDialog.class).getView();
        awaitText(shipment, "下單後 1-3 個工作天內出貨");
        row(item, R.id.cl_payment_item).performClick();
        awaitText(awaitDialog(item, PaymentBottomSheetDialog.class).getView(), "貨到付款");
        row(item, R.id.cl_guarantee_item).performClick();
        // The guarantee sheet is checked by its request rather than by a text.
        assertNotNull(awaitDialog(item, RelatedGuaranteeBottomSheetDialog.class));
        awaitRequest("GET /commodity/PX10001/guarantee");
        row(item, R.id.cl_event_item).performClick();
        awaitText(awaitDialog(item, RelatedEventBottomSheetDialog.class).getView(), "週年慶");
        row(item, R.id.cl_coupon_tags_bar).performClick();
        awaitText(awaitDialog(item, CouponListBottomSheet.class).getView(), "免運券");
    }

    @Test
    public void aFingerOnTheCouponSheetsClaimTakesTheCoupon() throws Exception {
        signIn("0966111666");
        FragmentActivity item = openItem("PX10007", "北歐風記憶枕");
        row(item, R.id.cl_coupon_tags_bar).performClick();
        View sheet = awaitDialog(item, CouponListBottomSheet.class).getView();
        // The claim button of the first coupon row that can still be claimed.
        TextView claim = awaitText(sheet, "領取");
        // the sheet's list brings the row up to the middle of the screen, as a finger would
        int[] at = new int[2];
        claim.getLocationInWindow(at);
        // Scrolls the sheet's list by the button's offset from mid-screen; for example, a button
        // at y=1500 on a 1000 px window scrolls 1000 px, so touch() reaches a button that is on
        // screen.
        scrollingList(sheet).scrollBy(0, at[1] - claim.getRootView().getHeight() / 2);
        AppDriver.settle(100);
        touch(claim);
        // A claim is a GET to applyLoginCoupon in the stub's log.
        awaitRequest("GET /coupon/applyLoginCoupon");
        long end = System.currentTimeMillis() + 10_000;
        while (findText(sheet, "領取") != null && System.currentTimeMillis() < end) AppDriver.settle(100);
        assertNull(findText(sheet, "領取"));
        // The claimed coupon's row now shows its stamp.
        View taken = rowOf(awaitText(sheet, "新會員購物金 100 元"), R.id.row_coupon_coupon_stamp);
        assertEquals(View.VISIBLE, taken.findViewById(R.id.row_coupon_coupon_stamp).getVisibility());
        // the last row's 複製, the list scrolled to its end, lies inside the sheet and copies the code
        View list = scrollingList(sheet);
        // Scrolls to the end so the last row, the free-shipping coupon, is laid out inside the
        // sheet.
        while (list.canScrollVertically(1)) { list.scrollBy(0, 200); AppDriver.settle(100); }
        touch(findText(rowOf(findText(sheet, "免運券"), R.id.row_coupon_amount_copy_section), "複製"));
        assertEquals("折價券代碼已複製", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The coupon code must have reached the clipboard as well.
        assertEquals("FREESHIP", ((android.content.ClipboardManager) item.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPhotoOpensTheGalleryAtThatPhoto() throws Exception {
        FragmentActivity item = openItem("PX10001", "無線藍牙降噪耳機");
        // The photo carousel row of the product page.
        androidx.recyclerview.widget.RecyclerView photos = (androidx.recyclerview.widget.RecyclerView) row(item, R.id.imageViewerRecyclerView);
        assertTrue(photos.getChildCount() > 0);
        // A tap on the first photo opens the gallery at index 1/3.
        photos.getChildAt(0).performClick();
        Intent gallery = AppDriver.awaitStartedActivity(5_000);
        assertNotNull(gallery);
        assertEquals(XGalleryContainerActivity.class.getName(), gallery.getComponent().getClassName());
        FragmentActivity shown = AppDriver.launch(XGalleryContainerActivity.class, gallery).get();
        awaitText(shown, "1/3");
        androidx.viewpager2.widget.ViewPager2 pages = shown.findViewById(R.id.galleryImagesViewPager2);
        // The gallery holds all three photos, both in its pager and in its strip of thumbnails.
        assertEquals(3, pages.getAdapter().getItemCount());
        androidx.recyclerview.widget.RecyclerView thumbnails = shown.findViewById(R.id.galleryBottomImagesRv);
        assertEquals(3, thumbnails.getAdapter().getItemCount());
    }

    @Test
    public void theReviewSectionOpensTheProductsReviewList() throws Exception {
        FragmentActivity item = openItem("PX10001", "無線藍牙降噪耳機");
        // Tapping the rating count first brings the review section into view, and the see-more
        // button is then tapped.
        row(item, R.id.tv_commodity_ratting_count).performClick();
        row(item, R.id.reviewsPageSeeMoreButton).performClick();
        Intent list = AppDriver.awaitStartedActivity(5_000);
        assertNotNull(list);
        assertEquals(XReviewListActivity.class.getName(), list.getComponent().getClassName());
        // The review list is keyed by both the display id and the contract id.
        assertEquals("PX10001", list.getStringExtra("display_id"));
        assertEquals("C10001", list.getStringExtra("contract_id"));
    }

    @Test
    public void theStoreNameOpensTheStorePage() throws Exception {
        FragmentActivity item = openItem("PX10001", "無線藍牙降噪耳機");
        row(item, R.id.tv_store_name).performClick();
        Intent store = AppDriver.awaitStartedActivity(5_000);
        assertNotNull(store);
        assertEquals(MerchantActivity.class.getName(), store.getComponent().getClassName());
        // The merchant id travels as a string extra.
        assertEquals("201", store.getStringExtra("merchant_id"));
    }

    @Test
    public void tappingAnOptionImageNamesTheOptionAndTurnsThePhotosToIt() throws Exception {
        FragmentActivity item = openItem("PX10005", "輕透防曬乳 SPF50+");
        TextView index = (TextView) row(item, R.id.imageViewerIndicatorTextView);
        // Five photos, starting at the first.
        assertEquals("1/5", index.getText().toString());
        androidx.recyclerview.widget.RecyclerView options = (androidx.recyclerview.widget.RecyclerView) row(item, R.id.skuOptionsImageRv);
        // Two option images, so the tap below picks the second option.
        assertEquals(2, options.getChildCount());
        options.getChildAt(1).performClick();
        assertEquals("100ml", ((TextView) row(item, R.id.optionNameTextView)).getText().toString());
        // Each pass advances the main looper by 300 ms, at most 20 times, or 6 s in all, until the
        // carousel shows the fifth photo.
        for (int i = 0; i < 20 && !"5/5".contentEquals(index.getText()); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        }
        assertEquals("5/5", index.getText().toString());
    }

    // ---- rules ----

    @Test
    public void browseHistoryKeepsOrdinaryProductsButNotAdultOnes() throws Exception {
        // Marked adult, so the adult product opens without the warning and its page fully loads.
        ProjectXInitializedManager.INSTANCE.setAdult(true);
        openItem("PX10003", "智慧手環 心率監測");
        openItem("PX10013", "精釀啤酒 6入組");
        // Gives the history writes time to reach Room before the read.
        AppDriver.settle(500);
        List<String> ids = new ArrayList<>();
        for (XProjBrowseHistory h : offMain(() -> PersistentDbRepository.INSTANCE.getBrowseHistoryRepo().getBrowseHistoryWithJava())) {
            ids.add(h.getDisplay_id());
        }
        assertTrue(ids.contains("PX10003"));
        // The adult product was shown but must not be kept in the browse history.
        assertFalse(ids.contains("PX10013"));
    }


    @Test
    public void aPackageWhoseGroupsHoldOneOptionEachGoesStraightToTheCartWithTheOptionCountedPerPackage() throws Exception {
        signIn("0912000004");
        FragmentActivity item = openItem("PX10005", "輕透防曬乳 SPF50+");
        PackagesSelectBottomSheetDialog sheet = choosePackage(item, "50ml 三入組");
        TextView price = (TextView) sheetView(sheet, R.id.selectedPackagePrice);
        // The price for one package.
        assertEquals("$1150", price.getText().toString());
        sheetView(sheet, R.id.add).performClick();
        AppDriver.settle(300);
        // One tap on + doubles it: 2 × $1150 = $2300.
        assertEquals("$2300", price.getText().toString());
        TextView next = (TextView) sheetView(sheet, R.id.nextBtn);
        // With every group holding one option, the button adds to the cart at once instead of
        // leading to an option step.
        assertEquals("加入購物車", next.getText().toString());
        next.performClick();
        awaitRequest("POST /cart/item");
        assertNotNull(AppDriver.awaitStartedActivity(5_000));
        // Quantity 2, with the single option counted per package.
        assertEquals(List.of("PX10005/5003 x2 {53={501=6}} checked"), server.cartLines("0912000004"));
    }

    @Test
    public void soldOutPackagesAndOptionsCannotBeChosenAndAGroupMustBeFilledExactly() throws Exception {
        signIn("0912000005");
        FragmentActivity item = openItem("PX10005", "輕透防曬乳 SPF50+");
        item.findViewById(R.id.cl_btn_buy).performClick();
        PackagesSelectBottomSheetDialog sheet = awaitDialog(item, PackagesSelectBottomSheetDialog.class);
        View soldOut = rowOf(awaitText(sheet.getView(), "100ml 單入"), R.id.packageNo);
        // The row is marked sold out, and tapping it must leave the chosen package name empty.
        awaitText(soldOut, "已售完");
        soldOut.performClick();
        AppDriver.settle(300);
        assertEquals("", ((TextView) sheetView(sheet, R.id.packageName)).getText().toString());
        // Dismissed before opening the second product, so awaitDialog cannot find this sheet
        // again.
        sheet.dismiss();
        AppDriver.settle(300);

        item = openItem("PX10001", "無線藍牙降噪耳機");
        // This package's option group must be filled with exactly two options.
        sheet = choosePackage(item, "雙入組");
        View next = sheetView(sheet, R.id.nextBtn);
        next.performClick();
        AppDriver.settle(300);
        View blue = rowOf(awaitText(sheet.getView(), "霧光藍"), R.id.soldoutText);
        assertEquals(View.VISIBLE, blue.findViewById(R.id.soldoutText).getVisibility());
        // A sold-out option shows the sold-out text and hides its counter, so it cannot be added.
        assertEquals(View.GONE, blue.findViewById(R.id.optionCountNumLayout).getVisibility());
        assertFalse(next.isEnabled());
        rowOf(awaitText(sheet.getView(), "曜石黑"), R.id.add).findViewById(R.id.add).performClick();
        AppDriver.settle(300);
        assertEquals("已選擇 1 / 2", ((TextView) sheetView(sheet, R.id.canCvsCod)).getText().toString());
        // One of two chosen is not enough to go on.
        assertFalse(next.isEnabled());
        rowOf(awaitText(sheet.getView(), "珍珠白"), R.id.add).findViewById(R.id.add).performClick();
        AppDriver.settle(300);
        assertEquals("已選擇 2 / 2", ((TextView) sheetView(sheet, R.id.canCvsCod)).getText().toString());
        assertTrue(next.isEnabled());
        // Even with the group filled, nothing was sent to the cart, since next was never tapped
        // once enabled.
        assertFalse(server.requests().contains("POST /cart/item"));
    }

    @Test
    public void anOverseaProductIsChosenByItsAttributesAndASoldOutCombinationCannotBePicked() throws Exception {
        signIn("0912000006");
        FragmentActivity item = openItem("PX10009", "收納折疊箱 三入組");
        item.findViewById(R.id.cl_btn_buy).performClick();
        OverseaPreselectBottomSheetDialog sheet = awaitDialog(item, OverseaPreselectBottomSheetDialog.class);
        View addToCart = sheetView(sheet, R.id.addToCartBtn);
        // Picking this colour disables the sizes whose combination with it is sold out.
        awaitText(sheet.getView(), "米白").performClick();
        AppDriver.settle(300);
        assertFalse(awaitText(sheet.getView(), "大").isEnabled());
        assertTrue(awaitText(sheet.getView(), "石墨灰").isEnabled());
        // Adding stays off until both attributes have a value.
        assertFalse(addToCart.isEnabled());
        awaitText(sheet.getView(), "中").performClick();
        AppDriver.settle(300);
        assertEquals("米白 - 中", ((TextView) sheetView(sheet, R.id.preselectTitleTextView)).getText().toString());
        assertTrue(addToCart.isEnabled());
        // One + tap raises the quantity to 2, which the cart line below shows.
        sheetView(sheet, R.id.add).performClick();
        assertEquals("$798", ((TextView) sheetView(sheet, R.id.selectedPackagePrice)).getText().toString());
        addToCart.performClick();
        awaitRequest("POST /cart/item");
        assertNotNull(AppDriver.awaitStartedActivity(5_000));
        // The stub's line holds the combination's package and option ids, with a quantity of 2.
        assertEquals(List.of("PX10009/1000901 x2 {100091={901=2}} checked"), server.cartLines("0912000006"));
    }

    @Test
    public void aSoldOutPackagesRowKeepsTheSoldOutFireIcon() throws Exception {
        signIn("0912000005");
        FragmentActivity item = openItem("PX10005", "輕透防曬乳 SPF50+");
        item.findViewById(R.id.cl_btn_buy).performClick();
        PackagesSelectBottomSheetDialog sheet = awaitDialog(item, PackagesSelectBottomSheetDialog.class);
        View soldOut = rowOf(awaitText(sheet.getView(), "100ml 單入"), R.id.packageNo);
        // Settled so the row's images finish binding before they are compared.
        AppDriver.settle(300);
        ImageView fire = soldOut.findViewById(R.id.highlightFireImage);
        // Compares constant states because a drawable loaded twice gives two objects that share
        // one constant state.
        assertEquals(item.getDrawable(R.drawable.ic_highlight_package_soldout).getConstantState(),
                fire.getDrawable().getConstantState());
    }

    @Test
    public void choosingAnotherAttributeValueAfterOneWithoutAChipTurnsOnlyTheEarlierChipOff() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Fed directly with one attribute of three values, with no product page.
        OverseaPreselectSectionAdapter adapter = new OverseaPreselectSectionAdapter();
        adapter.setDataset(new Gson().fromJson(
                "[{\"property\":{\"id\":1,\"name\":\"顏色\"},\"values\":[{\"id\":1,\"name\":\"\"},{\"id\":2,\"name\":\"米白\"},{\"id\":3,\"name\":\"石墨灰\"}]}]",
                new TypeToken<List<Attribute>>() {}.getType()));
        OverseaPreselectSectionAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        ViewGroup chips = row.getBinding().preselectItemFlexBoxLayout;
        // Taps the first chip and then the second within the same attribute.
        chips.getChildAt(0).performClick();
        chips.getChildAt(1).performClick();
        // Only the second chip stays activated; the first is turned off.
        assertFalse(chips.getChildAt(0).isActivated());
        assertTrue(chips.getChildAt(1).isActivated());
    }

    @Test
    public void aMembersGrayBarTakesTheNewMemberCouponsThroughTheCouponOverlay() throws Exception {
        signIn("0912000007");
        FragmentActivity item = openItem("PX10001", "無線藍牙降噪耳機");
        // The gray bar shows the count of new-member coupons this member can claim.
        awaitText(item, "你有 1 張新會員優惠券可領取");
        item.findViewById(R.id.iv_cta_text).performClick();
        Intent overlay = AppDriver.awaitStartedActivity(10_000);
        assertNotNull(overlay);
        assertEquals(CouponOverlayActivity.class.getName(), overlay.getComponent().getClassName());
        // The overlay, once launched, reports the coupons as claimed.
        awaitText(AppDriver.launch(CouponOverlayActivity.class, overlay).get(), "新會員優惠券已領取");
    }

    /**
     * Pre-order list of the view and every descendant, hidden ones included; callers filter it
     * themselves.
     */
    static List<View> descendants(View view) {
        List<View> all = new ArrayList<>();
        all.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.addAll(descendants(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }
}
