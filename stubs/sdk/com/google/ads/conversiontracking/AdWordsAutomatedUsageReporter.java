// Stand-in for Google Ads conversion tracking's AdWordsAutomatedUsageReporter (com.google.ads.conversiontracking),
// which no registry serves: there is no ads service, so enabling usage reporting is logged and nothing is sent.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

public final class AdWordsAutomatedUsageReporter {

    private AdWordsAutomatedUsageReporter() {
    }

    public static void enableAutomatedUsageReporting(Context context, String conversionId) {
        Log.d("AdWordsConversion", "automated usage reporting for " + conversionId + " not available");
    }
}
