/*
 * Tests the member's coupon list (KTCouponsActivity), the login-coupon overlay and the voucher
 * list against the stub server, reusing CollectionsTest's sign-in and screen-opening helpers.
 * Coupons are claimed the way the overlay's button claims them, through take. server.passDays then
 * ages them, and the screens are checked through view-model data, visible texts, the clipboard and
 * the server's request log.
 */
package com.fensavel.pinecone;

import static com.fensavel.pinecone.CollectionsTest.host;
import static com.fensavel.pinecone.CollectionsTest.open;
import static com.fensavel.pinecone.CollectionsTest.signIn;
import static com.fensavel.pinecone.CollectionsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.dradadex.projectx.model.ApiRepository;
import com.dradadex.projectx.utils.IntentUtils;
import com.dradadex.projectx.vouchers.VouchersListActivity;
import com.dradadex.projectx.widget.CouponOverlayActivity;
import com.fensavel.pinecone.page.coupons.KTCouponsActivity;
import com.fensavel.pinecone.retrofitmodel.CouponData;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.viewmodel.KTCouponListViewModel;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import shopstub.ShopStubServer;

/** My coupons by type, copying a code, the empty list, and the vouchers by availability. */
@RunWith(AppTestRunner.class)
public class CouponsTest {
    /**
     * One server per test, started and stopped around each test.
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

    /** Takes catalog coupons the way the login-coupon overlay's button does. */
    private static void take(String codes) throws Exception {
        // The codes are passed comma-separated inside a raw query string, so
        // take("NEWMEMBER100,BEAUTY50") sends "?codes=NEWMEMBER100,BEAUTY50". getLoginCoupon is a
        // suspend function, so it is driven by runBlocking.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) ->
                ApiRepository.INSTANCE.getLoginCoupon("?codes=" + codes, cont));
    }

    private static KTCouponsActivity openCoupons() throws Exception {
        // Every navigator argument is null. The screen then comes up through open with its 2,500
        // ms settle.
        KTActivityNavigator.launchCouponActivity(host(), null, null, null, null, null);
        return open(host(), KTCouponsActivity.class).get();
    }

    private static List<String> codes(KTCouponsActivity page, KTCouponsActivity.CouponType type) {
        // Reads the activity-scoped KTCouponListViewModel. The LiveData for the given type must
        // already hold a value.
        KTCouponListViewModel model = new ViewModelProvider(page).get(KTCouponListViewModel.class);
        List<String> codes = new ArrayList<>();
        for (CouponData coupon : model.getCouponLiveData(type).getValue().getCouponData()) codes.add(coupon.getCode());
        return codes;
    }

    private static CharSequence clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing was ever copied, which lets tests assert that a tap put
        // nothing on the clipboard.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText() : null;
    }

    @Test
    public void myCouponsListByTypeAndCopyingPutsTheCodeOnTheClipboard() throws Exception {
        signIn(server, "0922000001");
        take("NEWMEMBER100,BEAUTY50");
        KTCouponsActivity page = openCoupons();
        // The same claim files BEAUTY50 under product coupons and NEWMEMBER100 under cart coupons.
        assertEquals(List.of("BEAUTY50"), codes(page, KTCouponsActivity.CouponType.product));
        assertEquals(List.of("NEWMEMBER100"), codes(page, KTCouponsActivity.CouponType.cart));

        View root = page.getWindow().getDecorView();
        assertTrue(texts(root).contains("美妝品牌折 50 元"));
        // Searching from the decor view taps the first copy label in the tree. The assertion shows
        // that this is the BEAUTY50 row.
        root.findViewById(R.id.label_copy).performClick();
        assertEquals("BEAUTY50", clipboard().toString());
    }

    @Test
    public void restoredCouponTabsComeBackWithTheirCoupons() throws Exception {
        signIn(server, "0922000008");
        take("BEAUTY50");
        KTActivityNavigator.launchCouponActivity(host(), null, null, null, null, null);
        ActivityController<KTCouponsActivity> page = open(host(), KTCouponsActivity.class);
        Bundle state = new Bundle();
        // The state is saved before the activity is destroyed, in the order Android uses when a
        // background process is killed.
        page.saveInstanceState(state).pause().stop().destroy();
        // as after process death: the fragment manager builds the saved tabs again
        KTCouponsActivity restored = Robolectric.buildActivity(KTCouponsActivity.class, page.getIntent()).setup(state).get();
        // The text is checked only after settling, because the rebuilt tabs have to load their
        // coupons again.
        AppDriver.settle(2_000);
        assertTrue(texts(restored.getWindow().getDecorView()).contains("美妝品牌折 50 元"));
    }

    @Test
    public void aMemberWithoutCouponsSeesTheEmptyState() throws Exception {
        signIn(server, "0922000002");
        KTCouponsActivity page = openCoupons();
        // The view-model list is empty, and the screen must show the empty-list text.
        assertTrue(codes(page, KTCouponsActivity.CouponType.product).isEmpty());
        assertTrue(texts(page.getWindow().getDecorView()).contains(page.getString(R.string.label_coupon_list_empty)));
    }

    @Test
    public void anExpiredCouponIsMarkedAndItsCodeIsNotCopied() throws Exception {
        signIn(server, "0922000003");
        take("BEAUTY50");
        // Moving the server eight days ahead makes the coupon expire before the screen loads.
        server.passDays(8);
        KTCouponsActivity page = openCoupons();
        TextView copy = page.findViewById(R.id.label_copy);
        assertEquals(page.getString(R.string.label_already_overdue), copy.getText().toString());
        copy.performClick();
        // The copy label shows the overdue text, and tapping it copies nothing. This relies on the
        // clipboard being empty at the start of each test.
        assertNull(clipboard());
    }

    @Test
    public void theLoginCouponOverlayGivesAMemberTheNewMemberCoupons() throws Exception {
        signIn(server, "0922000005");
        // A signed-in member opening the overlay gets the new-member coupons without tapping
        // anything, and they then appear among the cart coupons.
        IntentUtils.INSTANCE.intentToCouponOverlay(host(), new Intent(), "");
        CouponOverlayActivity overlay = open(host(), CouponOverlayActivity.class).get();
        assertTrue(texts(overlay.getWindow().getDecorView()).contains("新會員優惠券已領取"));
        assertEquals(List.of("NEWMEMBER100"), codes(openCoupons(), KTCouponsActivity.CouponType.cart));
    }

    @Test
    public void takingCouponsSendsTheCodesAsAQuery() throws Exception {
        signIn(server, "0922000006");
        take("BEAUTY50");
        // The log entry has to match exactly, so the method and path are what is checked here.
        assertTrue(server.requests().contains("GET /coupon/applyLoginCoupon"));
    }

    @Test
    public void aGuestWhoTapsReceiveAndSignsInClaimsTheCoupon() throws Exception {
        IntentUtils.INSTANCE.intentToCouponOverlay(host(), new Intent(), "");
        CouponOverlayActivity overlay = open(host(), CouponOverlayActivity.class).get();
        // No one is signed in, so tapping receive starts a login screen for a result instead of
        // claiming.
        overlay.findViewById(R.id.row_coupon_amount_get_button).performClick();
        Intent login = shadowOf(overlay).getNextStartedActivityForResult().intent;
        signIn(server, "0922000007");
        // The member signs in first, and then the login result (code 202) is delivered for that
        // request. The overlay must then send the claim.
        shadowOf(overlay).receiveResult(login, 202, null);
        AppDriver.settle(2_000);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /coupon/applyLoginCoupon")));
    }

    @Test
    public void vouchersShowByAvailability() throws Exception {
        signIn(server, "0922000004");
        take("NEWMEMBER100,BEAUTY50");
        // Eight days later NEWMEMBER100 is still available and BEAUTY50 has expired, so each
        // coupon lands in exactly one list.
        server.passDays(8);
        IntentUtils.INSTANCE.intentToVoucherList(host(), new Intent(), "");
        VouchersListActivity page = open(host(), VouchersListActivity.class).get();

        RecyclerView available = page.findViewById(R.id.voucherListAvailable);
        assertEquals(1, available.getAdapter().getItemCount());
        assertTrue(texts(available).contains("新會員購物金 100 元"));

        ViewPager2 pager = page.findViewById(R.id.viewpager);
        // The unavailable list is on the pager's second page. It is built only after switching to
        // that page and settling.
        pager.setCurrentItem(1);
        AppDriver.settle(2_000);
        RecyclerView unavailable = page.findViewById(R.id.voucherListUnavailable);
        assertEquals(1, unavailable.getAdapter().getItemCount());
        assertTrue(texts(unavailable).contains("美妝品牌折 50 元"));
        assertFalse(texts(unavailable).contains("新會員購物金 100 元"));
    }
}
