// Stand-in for the Huawei AppGallery install-referrer API that the Branch SDK links against (no registry serves it).
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
