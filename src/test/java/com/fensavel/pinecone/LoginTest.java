package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.page.login.CertificateActivity;
import com.fensavel.pinecone.page.login.InputEmailActivity;
import com.fensavel.pinecone.page.login.InputPasswordActivity;
import com.fensavel.pinecone.page.login.LoginActivity;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.KTActivityNavigator;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import com.fensavel.pinecone.util.ResUtil;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import shopstub.ShopStubServer;

/** Sign-in by phone: the code the server sends, the password, the email/name completion, and their refusals. */
@RunWith(AppTestRunner.class)
public class LoginTest {
    private static final String PHONE = "0912345678";

    private ShopStubServer server;
    private PrintStream originalErr;
    /** The stub server's log: it shows each SMS code it sends, as a phone would. */
    private final ByteArrayOutputStream stubLog = new ByteArrayOutputStream();

    @Before
    public void startServer() {
        originalErr = System.err;
        System.setErr(new PrintStream(new TeeStream(originalErr, stubLog), true, StandardCharsets.UTF_8));
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        System.setErr(originalErr);
    }

    /** The last code the server sent to the phone. */
    private String codeSentTo(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": verification code (\\d{6})")
                .matcher(new String(stubLog.toByteArray(), StandardCharsets.UTF_8));
        String code = null;
        while (m.find()) code = m.group(1);
        assertNotNull("no code sent to " + phone, code);
        return code;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Opens the login page as the app does, types the phone and taps sign-in; returns the next screen's intent. */
    private LoginActivity submitPhone(String phone) throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        KTActivityNavigator.launchLoginActivity(from, 1003);
        Intent loginIntent = AppDriver.awaitStartedActivity(2_000);
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        LoginActivity login = AppDriver.launch(LoginActivity.class, loginIntent).get();
        type(login, R.id.phone, phone);
        login.findViewById(R.id.sign_in_button).performClick();
        return login;
    }

    private static <T extends Activity> T next(Class<T> type) throws InterruptedException {
        Intent intent = AppDriver.awaitStartedActivity(10_000);
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppDriver.launch(type, intent).get();
    }

    private static void awaitFinish(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) AppDriver.settle(100);
        assertTrue(activity.getClass().getSimpleName() + " did not finish", activity.isFinishing());
    }

    @Test
    public void newPhoneSignsInWithTheSentCodeAPasswordAndAnEmail() throws Exception {
        submitPhone(PHONE);

        CertificateActivity certificate = next(CertificateActivity.class);
        type(certificate, R.id.certCode, codeSentTo(PHONE));
        type(certificate, R.id.password, "pine123");
        certificate.findViewById(R.id.send).performClick();

        InputEmailActivity email = next(InputEmailActivity.class);
        type(email, R.id.username, "林小松");
        type(email, R.id.email, "song@example.com");
        email.findViewById(R.id.send).performClick();
        awaitFinish(email);

        String token = PineCone.Companion.getInstance(email).getPconeCookieUtils()
                .getValueFromCookieManagerByName("pcone_user_token");
        User user = ResUtil.getUserInfoViaToken(email, token);
        assertTrue(user.isUserLogin());
        assertEquals("林小松", user.getUserName());
        assertEquals("林小松", PconePersistentDbRepository.INSTANCE.getUserName());
        assertTrue(PconePersistentDbRepository.INSTANCE.getUserLoginFromSP());
    }


    /** The text of the dialog shown last (the app's alerts), after letting it show. */
    static String latestDialogText() throws InterruptedException {
        AppDriver.settle(300);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        android.view.View message = dialog.findViewById(android.R.id.message);
        return message instanceof android.widget.TextView ? ((android.widget.TextView) message).getText().toString() : "";
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirmLatestDialog() throws InterruptedException {
        AppDriver.settle(300);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private String token() {
        return PineCone.Companion.getInstance(RuntimeEnvironment.getApplication()).getPconeCookieUtils()
                .getValueFromCookieManagerByName("pcone_user_token");
    }

    /** A new member through the app's screens: phone, sent code and password, then email and name. */
    private void register(String phone, String password, String name, String email) throws Exception {
        submitPhone(phone);
        CertificateActivity certificate = next(CertificateActivity.class);
        type(certificate, R.id.certCode, codeSentTo(phone));
        type(certificate, R.id.password, password);
        certificate.findViewById(R.id.send).performClick();
        InputEmailActivity completion = next(InputEmailActivity.class);
        type(completion, R.id.username, name);
        type(completion, R.id.email, email);
        completion.findViewById(R.id.send).performClick();
        awaitFinish(completion);
    }

    /** Signed out on this device only: the session cookie and stored profile are dropped. */
    private void forgetSession() {
        PineCone.Companion.getInstance(RuntimeEnvironment.getApplication()).getCookieStore().removeAll();
        PconePersistentDbRepository.INSTANCE.resetUserInfoPref();
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() throws Exception {
        register(PHONE, "pine123", "林小松", "song@example.com");
        forgetSession();

        submitPhone(PHONE);
        InputPasswordActivity passwordPage = next(InputPasswordActivity.class);
        type(passwordPage, R.id.password, "wrong99");
        passwordPage.findViewById(R.id.send).performClick();
        AppDriver.settle(2_000);
        assertTrue(latestDialogText().contains("密碼錯誤"));
        assertNull(token());

        passwordPage.findViewById(R.id.forgetView).performClick();
        confirmLatestDialog();
        CertificateActivity certificate = next(CertificateActivity.class);
        type(certificate, R.id.certCode, codeSentTo(PHONE));
        type(certificate, R.id.password, "cone456");
        certificate.findViewById(R.id.send).performClick();
        awaitFinish(certificate);

        User user = ResUtil.getUserInfoViaToken(certificate, token());
        assertTrue(user.isUserLogin());
        assertEquals("林小松", user.getUserName());

        forgetSession();
        submitPhone(PHONE);
        InputPasswordActivity again = next(InputPasswordActivity.class);
        type(again, R.id.password, "cone456");
        again.findViewById(R.id.send).performClick();
        awaitFinish(again);
        assertTrue(ResUtil.getUserInfoViaToken(again, token()).isUserLogin());
    }

    @Test
    public void malformedPhoneAndWrongCodeAreRefused() throws Exception {
        LoginActivity login = submitPhone("0812345678");
        AppDriver.settle(1_000);
        assertEquals(login.getString(R.string.warming_phone_format_error),
                String.valueOf(((EditText) login.findViewById(R.id.phone)).getError()));
        assertFalse(server.requests().contains("POST /api/userLoginPhone"));

        submitPhone(PHONE);
        CertificateActivity certificate = next(CertificateActivity.class);
        String sent = codeSentTo(PHONE);
        type(certificate, R.id.certCode, sent.equals("000000") ? "111111" : "000000");
        type(certificate, R.id.password, "pine123");
        certificate.findViewById(R.id.send).performClick();
        AppDriver.settle(2_000);
        assertTrue(latestDialogText().contains("驗證碼錯誤"));
        assertNull(AppDriver.awaitStartedActivity(500));
        assertNull(token());
        assertFalse(PconePersistentDbRepository.INSTANCE.getUserLoginFromSP());
    }

    @Test
    public void formRules() {
        assertTrue(FormCheckUtil.checkPhone("0912345678"));
        assertFalse(FormCheckUtil.checkPhone("091234567"));
        assertFalse(FormCheckUtil.checkPhone("0812345678"));
        assertFalse(FormCheckUtil.checkPhone("09123456a8"));
        assertFalse(FormCheckUtil.checkPhone(""));

        assertTrue(FormCheckUtil.checkEmail("song@example.com"));
        assertFalse(FormCheckUtil.checkEmail("song@"));
        assertFalse(FormCheckUtil.checkEmail("song.example.com"));

        assertTrue(FormCheckUtil.checkPasswordLength("abc123"));
        assertFalse(FormCheckUtil.checkPasswordLength("abc12"));
        assertTrue(FormCheckUtil.checkPWDValid("abc@123"));
        assertFalse(FormCheckUtil.checkPWDValid("abc#123"));
        assertFalse(FormCheckUtil.checkPWDValid("abc 123"));
    }

    @Test
    public void tokenDecoding() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        User member = ResUtil.getUserInfoViaToken(context, server.signIn(PHONE));
        assertTrue(member.isUserLogin());
        assertFalse(member.getUserId().isEmpty());

        String payload = android.util.Base64.encodeToString(
                "{\"user_id\":\"7\",\"user_status\":\"guest\",\"user_username\":\"松\"}".getBytes(StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
        User guest = ResUtil.getUserInfoViaToken(context, "e30." + payload + ".sig");
        assertFalse(guest.isUserLogin());
        assertEquals("7", guest.getUserId());
        assertEquals("松", guest.getUserName());

        assertNull(ResUtil.getUserInfoViaToken(context, "no-dots"));
        assertNull(ResUtil.getUserInfoViaToken(context, ""));
    }

    private static final class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a;
        private final java.io.OutputStream b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
