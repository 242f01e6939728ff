package com.fensavel.pinecone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fensavel.pinecone.page.general.InitPageActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import shopstub.ShopStubServer;

/**
 * The host part of the start command: starts the shop stub server, delivers the launch intent (or a VIEW intent for
 * the link given as the first argument) to the launcher, signed in as the member with the phone number given as the
 * second argument if any, lets the app run until it settles, starting each activity
 * the app asks for, then prints the activity shown with its visible text and writes a screenshot where rendering works.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** The same, with Robolectric's native graphics: it renders on Linux x86_64 only. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class WithScreenshot extends AppStart {
    }

    public static void main(String[] args) {
        if (args.length > 0) System.setProperty("app.link", args[0]);
        ShopStubServer server = ShopStubServer.start(Integer.getInteger("stub.port", 443));
        if (args.length > 1) System.setProperty("app.token", server.signIn(args[1]));
        boolean renders = "amd64".equals(System.getProperty("os.arch")) || "x86_64".equals(System.getProperty("os.arch"));
        org.junit.runner.Result result = JUnitCore.runClasses(renders ? WithScreenshot.class : AppStart.class);
        for (Failure f : result.getFailures()) System.out.println("FAILED " + f.getTrace());
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String link = System.getProperty("app.link");
        String token = System.getProperty("app.token");
        if (token != null) AppDriver.signIn(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitPageActivity.class);
        if (link == null) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        ActivityController<? extends Activity> current = AppDriver.launch(InitPageActivity.class, intent);
        Activity shown = current.get();
        System.out.println("START " + shown.getClass().getName());
        Intent next;
        for (int started = 0; started < 10 && (next = AppDriver.awaitStartedActivity(8_000)) != null; started++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // As Android does: the activity that started the next one pauses, then stops, and ends if it finished
            // (the launcher's fallback timer, cancelled in onPause, would otherwise start its target again).
            current.pause();
            ActivityController<? extends Activity> following = Robolectric.buildActivity(type, next).setup().visible();
            current.stop();
            if (current.get().isFinishing()) current.destroy();
            current = following;
            shown = current.get();
            System.out.println("STARTED " + type.getName());
        }
        AppDriver.settle(3_000);
        System.out.println("SHOWN " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printText(root);
        if (getClass() == WithScreenshot.class && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("shot.file", "app-start.png"));
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("SCREENSHOT " + out.getCanonicalPath());
        }
    }

    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printText(group.getChildAt(i));
        }
    }
}
