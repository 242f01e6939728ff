// Stand-in for Google Ads conversion tracking's AdWordsRemarketingReporter (com.google.ads.conversiontracking): the
// remarketing hit is logged and dropped.
package com.google.ads.conversiontracking;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class AdWordsRemarketingReporter {

    private AdWordsRemarketingReporter() {
    }

    public static void reportWithConversionId(Context context, String conversionId, Map<String, Object> customParameters) {
        Log.d("AdWordsConversion", "remarketing " + conversionId + " " + customParameters);
    }
}
