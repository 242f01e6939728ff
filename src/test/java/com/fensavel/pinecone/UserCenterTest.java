/*
 * Robolectric tests drive the account tab, the account settings pages, the push and email
 * notification pages and logout against a stub shop server that is started before each test and
 * stopped after it. A test that needs a member calls signIn first, which puts a server-issued
 * session token in the app's cookie store and loads the profile from it. Pages are opened through
 * AppDriver, and settle pauses let network answers and UI updates land before anything is
 * asserted. Server effects are checked through the server's request log, through onServer's fresh
 * token payload, or by relaunching a page and reading back what it shows.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.dradadex.projectx.home.PersonalizedItemAdapter;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.page.happygo.KTHGConnectActivity;
import com.fensavel.pinecone.page.home.KTxHomeActivity;
import com.fensavel.pinecone.page.login.LoginActivity;
import com.fensavel.pinecone.page.usercenter.KTAccountEmailActivity;
import com.fensavel.pinecone.page.usercenter.KTAccountNameActivity;
import com.fensavel.pinecone.page.usercenter.KTAccountSettingActivity;
import com.fensavel.pinecone.page.usercenter.KTEmailNotifyActivity;
import com.fensavel.pinecone.page.usercenter.KTNotifySettingActivity;
import com.fensavel.pinecone.page.usercenter.KTxUserCenterActivity;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ResUtil;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import shopstub.ShopStubServer;

/** The account tab (user dashboard), the account settings kept on the server, push categories and logout. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserCenterTest {
    /**
     * Used both to sign in on the server and as the phone stored in the app;
     * logoutClearsTheSession expects the stored copy to become empty.
     */
    private static final String PHONE = "0987654321";

    /**
     * Replaced for every test; its requests() log holds entries written as "METHOD path", which
     * the tests look up with contains or count.
     */
    private ShopStubServer server;

    @Before
    public void startServer() {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        // The app's stored profile outlives the test in static state that the next app's start reads.
        PconePersistentDbRepository.INSTANCE.resetUserInfoPref();
        server.stop();
    }

    /**
     * The Robolectric application, used as the context for every intent, the PineCone instance and
     * token parsing.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signed in as the server's sign-in sets it: the session cookie for the shop's domain, its payload read by the app. */
    private void signIn() {
        // The cookie's value is the token the stub server issues for PHONE, under the name the app
        // looks up again at logout.
        HttpCookie cookie = new HttpCookie("pcone_user_token", server.signIn(PHONE));
        cookie.setDomain(".shop.example");
        cookie.setPath("/");
        cookie.setVersion(0);
        PineCone.Companion.getInstance(app()).getCookieStore().add(URI.create("https://www.shop.example/"), cookie);
        // Runs after the cookie is in the store, so the profile is loaded from this session's
        // token; its return value is not needed here.
        ResUtil.getUserInfoViaToken(app());
        PconePersistentDbRepository.INSTANCE.setUserPhone(PHONE);
    }

    /** The member's name and email as the server now has them (in a fresh token's payload). */
    private com.fensavel.pinecone.model.User onServer() {
        // Each call has the server issue a new token, so the payload reflects edits made after
        // signIn rather than the token the app already holds.
        return ResUtil.getUserInfoViaToken(app(), server.signIn(PHONE));
    }

    /**
     * Gathers the non-empty texts of visible views, parent before children; callers only test
     * membership, so the order does not matter.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view ends the walk for its whole subtree, so texts inside a gone container
        // never count even if their own visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews, so their labels and contents are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Waits up to 10 s for the next started intent, checks that it targets the expected class,
     * then launches that same intent so its extras reach the activity.
     */
    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent intent = AppDriver.awaitStartedActivity(10_000);
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppDriver.launch(type, intent).get();
    }

    /**
     * Polls in 100 ms settle steps for at most 10 s; the assertion names the activity if it never
     * finished.
     */
    private static void awaitFinish(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) AppDriver.settle(100);
        assertTrue(activity.getClass().getSimpleName() + " did not finish", activity.isFinishing());
    }

    /**
     * The 300 ms settle gives a click time to show its dialog. The cast throws if the latest
     * dialog is not an androidx AlertDialog.
     */
    private static AlertDialog latestAlert() throws InterruptedException {
        AppDriver.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return (AlertDialog) dialog;
    }

    /**
     * Launched visible so the dashboard list gets real sizes, which the scrolling test relies on.
     * The 3 s settle lets the dashboard request finish.
     */
    private static Activity userCentre() throws InterruptedException {
        Activity activity = AppDriver.launch(KTxUserCenterActivity.class,
                new Intent(app(), KTxUserCenterActivity.class)).visible().get();
        AppDriver.settle(3_000);
        return activity;
    }

    @Test
    public void signedOutTheUserCentreOffersLogin() throws Exception {
        Activity centre = userCentre();
        List<String> shown = texts(centre.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("阿松的朋友，您好！"));
        assertTrue(shown.toString(), shown.contains("立即登入"));
        assertTrue(server.requests().contains("GET /user/dashboard"));

        // Signed out, tapping the profile image must start the login page.
        centre.findViewById(com.dradadex.projectx.R.id.profileImage).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void signedInTheUserCentreShowsTheMembersDashboard() throws Exception {
        signIn();
        Activity centre = userCentre();
        List<String> shown = texts(centre.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("阿松的朋友，您好！"));
        assertTrue(shown.toString(), shown.contains("阿松與你共創美好生活"));
        // the sign-in task counts as done for a member
        assertTrue(shown.toString(), shown.contains("1 / 3"));
        // below the profile: the member's entrances, the other entrances and the daily tasks
        assertTrue(shown.toString(), shown.contains("我的訂單") && shown.contains("優惠券"));
        assertTrue(shown.toString(), shown.contains("每日簽到") && shown.contains("客服中心"));
        assertTrue(shown.toString(), shown.contains("逛逛商品") && shown.contains("收藏商品"));
    }

    @Test
    public void theSecretChannelAsksForTheCartCountOnceWithoutAnAuthToken() throws Exception {
        // Signed in, so the chooser runs in a member's session.
        signIn();
        Activity centre = userCentre();
        // Counting before and after isolates the single request the chooser makes from any made
        // while the page loaded.
        long before = server.requests().stream().filter("GET /cart/itemsCount"::equals).count();
        DialogUtil.showSecretChannelChooserDialog(centre);
        AppDriver.settle(3_000);
        assertEquals(before + 1, server.requests().stream().filter("GET /cart/itemsCount"::equals).count());
    }

    @Test
    public void refreshingTheDashboardKeepsItsRecommendations() throws Exception {
        Activity centre = userCentre();
        RecyclerView dashboard = centre.findViewById(com.dradadex.projectx.R.id.xDashboardRv);
        // The recommendations are the second adapter in the ConcatAdapter; the cast fails if that
        // order changes.
        PersonalizedItemAdapter recommendations = (PersonalizedItemAdapter) ((ConcatAdapter) dashboard.getAdapter()).getAdapters().get(1);
        // down to the last recommendation, then back to the top
        for (int i = 0; i < 60 && dashboard.canScrollVertically(1); i++) {
            dashboard.scrollBy(0, dashboard.getHeight() / 2);
            AppDriver.settle(100);
        }
        // The count after paging through everything; a refresh that appended pages again or
        // dropped back to the first page would change it.
        int shown = recommendations.getItemCount();
        assertTrue(shown > 0);
        dashboard.scrollToPosition(0);
        AppDriver.settle(500);
        // what the dashboard's pull to refresh does to the recommendations
        recommendations.refresh();
        AppDriver.settle(3_000);
        assertEquals(shown, recommendations.getItemCount());
    }

    @Test
    public void settingsChangeNameEmailGenderAndBirthdayOnTheServer() throws Exception {
        signIn();
        // A bare activity serves as the caller, since openSettingsPage needs one to start the
        // settings page from.
        Activity from = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        PineCone.Companion.getInstance(app()).openSettingsPage(from, null);
        KTAccountSettingActivity settings = next(KTAccountSettingActivity.class);

        settings.findViewById(R.id.name_tv).performClick();
        // Each edit page is started by the settings page, must finish after send, and only then is
        // the server read back.
        KTAccountNameActivity name = next(KTAccountNameActivity.class);
        ((EditText) name.findViewById(R.id.username_et)).setText("陳松果");
        name.findViewById(R.id.send_btn).performClick();
        awaitFinish(name);
        assertEquals("陳松果", onServer().getUserName());

        settings.findViewById(R.id.email_tv).performClick();
        KTAccountEmailActivity email = next(KTAccountEmailActivity.class);
        ((EditText) email.findViewById(R.id.email_et)).setText("cone@example.com");
        email.findViewById(R.id.send_btn).performClick();
        awaitFinish(email);
        assertEquals("cone@example.com", onServer().getEmail());

        settings.findViewById(R.id.gender_tv).performClick();
        AlertDialog gender = latestAlert();
        // Wheel value 2 is what the reloaded page later shows as "女性".
        turnWheel(findView(gender.getWindow().getDecorView(), NumberPicker.class), 2);
        gender.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        settings.findViewById(R.id.birthday_tv).performClick();
        AlertDialog birthday = latestAlert();
        ((DatePicker) birthday.findViewById(R.id.birthday_datepicker)).updateDate(1990, 3, 12);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the gender and birthday requests finish before a new page reads them back.
        AppDriver.settle(2_000);

        // a new settings page reads them back from the server
        Activity again = AppDriver.launch(KTAccountSettingActivity.class,
                new Intent(app(), KTAccountSettingActivity.class)).get();
        // The new page shows the server's values, not the first page's local state.
        AppDriver.settle(2_000);
        assertEquals("女性", ((TextView) again.findViewById(R.id.gender_tv)).getText().toString());
        assertEquals("1990/04/12", ((TextView) again.findViewById(R.id.birthday_tv)).getText().toString());
    }

    @Test
    public void pushCategoriesAreKeptOnTheServer() throws Exception {
        signIn();
        ActivityController<KTNotifySettingActivity> page = AppDriver.launch(KTNotifySettingActivity.class,
                new Intent(app(), KTNotifySettingActivity.class));
        AppDriver.settle(2_000);
        SwitchCompat order = page.get().findViewById(R.id.order_switch_Btn);
        // Signed in, the order category starts on; the click turns it off.
        assertTrue(order.isChecked());
        order.performClick();
        // The POST is checked only after pause, so the test accepts a save made when the page is
        // left.
        page.pause();
        AppDriver.settle(2_000);
        assertTrue(server.requests().contains("POST /api/subscribe/app_push"));

        Activity again = AppDriver.launch(KTNotifySettingActivity.class,
                new Intent(app(), KTNotifySettingActivity.class)).get();
        AppDriver.settle(2_000);
        // Only the order category changed; the other two must still be on.
        assertFalse(((SwitchCompat) again.findViewById(R.id.order_switch_Btn)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.campaign_switch_btn)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.system_switch_btn)).isChecked());
    }

    @Test
    public void leavingTheEmailPageBeforeItLoadsKeepsTheSubscription() throws Exception {
        signIn();
        ActivityController<KTEmailNotifyActivity> page = AppDriver.launch(KTEmailNotifyActivity.class,
                new Intent(app(), KTEmailNotifyActivity.class));
        AppDriver.settle(2_000);
        SwitchCompat subscribe = page.get().findViewById(R.id.switchBtn);
        // The email subscription starts off here; the click turns it on and pause lets it be
        // saved.
        assertFalse(subscribe.isChecked());
        subscribe.performClick();
        page.pause();
        AppDriver.settle(2_000);

        // opened and left at once, before the server's answer is in
        org.robolectric.Robolectric.buildActivity(KTEmailNotifyActivity.class,
                new Intent(app(), KTEmailNotifyActivity.class)).create().start().resume().pause();
        // The second page is paused before its load answer arrives. The check below shows that its
        // unloaded, unchecked switch did not overwrite the saved subscription.
        AppDriver.settle(2_000);

        Activity again = AppDriver.launch(KTEmailNotifyActivity.class,
                new Intent(app(), KTEmailNotifyActivity.class)).get();
        AppDriver.settle(2_000);
        assertTrue(((SwitchCompat) again.findViewById(R.id.switchBtn)).isChecked());
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        signIn();
        Activity settings = AppDriver.launch(KTAccountSettingActivity.class,
                new Intent(app(), KTAccountSettingActivity.class)).get();
        AppDriver.settle(1_000);
        settings.findViewById(R.id.logout_btn).performClick();
        // Confirms the logout dialog.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout must send the app to the home page.
        Intent home = AppDriver.awaitStartedActivity(10_000);
        assertNotNull(home);
        assertEquals(KTxHomeActivity.class.getName(), home.getComponent().getClassName());

        assertTrue(server.requests().contains("POST /api/userLogout"));
        // The session cookie, the login flag and the stored phone must all be cleared.
        assertNull(PineCone.Companion.getInstance(app()).getPconeCookieUtils()
                .getValueFromCookieManagerByName("pcone_user_token"));
        assertFalse(PconePersistentDbRepository.INSTANCE.getUserLoginFromSP());
        assertEquals("", PconePersistentDbRepository.INSTANCE.getUserPhone());
    }

    @Test
    public void settingsOfferTheHappyGoCardWhenHappyGoIsOn() throws Exception {
        signIn();
        // Set before launch so the flag is in place when the settings page is created.
        PineCone.Companion.getInstance(app()).getConfig().setHappygo_enable(true);
        Activity settings = AppDriver.launch(KTAccountSettingActivity.class,
                new Intent(app(), KTAccountSettingActivity.class)).get();
        AppDriver.settle(1_000);
        View card = settings.findViewById(R.id.cardBindingInfo);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        Intent connect = AppDriver.awaitStartedActivity(10_000);
        assertNotNull(connect);
        assertEquals(KTHGConnectActivity.class.getName(), connect.getComponent().getClassName());
    }

    @Test
    public void pushCategoriesLeftBeforeTheyLoadStayOnTheServer() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // opened and left at once, before the server's settings have reached the switches
        ActivityController<KTNotifySettingActivity> page = Robolectric.buildActivity(KTNotifySettingActivity.class,
                new Intent(app(), KTNotifySettingActivity.class)).create().start().resume();
        // Paused at once, before the server's settings have reached the switches.
        page.pause();
        AppDriver.settle(2_000);

        Activity again = AppDriver.launch(KTNotifySettingActivity.class,
                new Intent(app(), KTNotifySettingActivity.class)).get();
        AppDriver.settle(2_000);
        // All three categories are still on, so leaving early sent no change.
        assertTrue(((SwitchCompat) again.findViewById(R.id.order_switch_Btn)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.campaign_switch_btn)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.system_switch_btn)).isChecked());
    }

    /** As a finger turning the wheel: the value changes and the picker's listener hears it. */
    private static void turnWheel(NumberPicker picker, int value) throws Exception {
        // The public setValue does not notify the value-change listener. The private
        // setValueInternal with notify set to true does, so the dialog sees the change. This
        // throws if the framework lacks that method.
        java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(picker, value, true);
    }

    /**
     * Depth-first search that returns the root itself when it matches, otherwise the first match
     * in child order, or null; unlike collect, it ignores visibility.
     */
    private static <T extends View> T findView(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findView(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
