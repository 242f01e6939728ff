/*
 * Launches the onboarding activity, clicks its skip button once for each page after the first and
 * checks that the pager follows. On the last page it checks that the onboarding flag has been
 * cleared and the button hidden. It then calls the activity's permission request, answers that
 * request with a grant and expects the home page to start next.
 */
package com.fensavel.pinecone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.fensavel.pinecone.page.general.KTOnBoardingActivity;
import com.fensavel.pinecone.page.home.KTxHomeActivity;
import com.fensavel.pinecone.util.PconePersistentDbRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Onboarding: its button pages through the images to the notification page, whose permission request leads home. */
@RunWith(AppTestRunner.class)
public class OnBoardingTest {

    @Test
    public void pagesThroughThenAsksForNotificationsThenGoesHome() throws Exception {
        KTOnBoardingActivity onBoarding = AppDriver.launch(KTOnBoardingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KTOnBoardingActivity.class)).visible().get();
        ViewPager2 pager = onBoarding.findViewById(R.id.viewPager);
        View button = onBoarding.findViewById(R.id.skipButton);
        // The loop starts at 1 because the pager opens on page 0; with three pages, two clicks
        // land on pages 1 and 2.
        int pages = pager.getAdapter().getItemCount();
        for (int page = 1; page < pages; page++) {
            button.performClick();
            AppDriver.settle(300);
            assertEquals(page, pager.getCurrentItem());
        }
        // Reaching the last page clears the stored onboarding flag, before any permission answer.
        assertFalse(PconePersistentDbRepository.INSTANCE.getIsOnBoardingShow());
        assertEquals(View.GONE, button.getVisibility());

        // The notification page's tap hands on to its page action, the activity.
        onBoarding.requestPermission();
        AppDriver.settle(300);
        ShadowActivity.PermissionsRequest request = shadowOf(onBoarding).getLastRequestedPermission();
        assertNotNull(request);
        // The result echoes the recorded request code and permissions, so the activity treats it
        // as the answer to its own request.
        onBoarding.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        Intent next = AppDriver.awaitStartedActivity(3_000);
        assertNotNull(next);
        assertEquals(KTxHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
