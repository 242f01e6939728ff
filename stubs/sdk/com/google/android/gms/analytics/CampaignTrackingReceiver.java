// Stand-in for Google Analytics' CampaignTrackingReceiver (com.google.android.gms.analytics), which the served
// play-services-analytics 17 no longer has: the install referrer broadcast is logged and dropped.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("GAv4", "campaign referrer " + intent.getStringExtra("referrer"));
    }
}
