// Stand-in for Google Ads conversion tracking's InstallReceiver (com.google.ads.conversiontracking): the install
// referrer broadcast is logged and dropped.
package com.google.ads.conversiontracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AdWordsConversion", "install referrer " + intent.getStringExtra("referrer"));
    }
}
