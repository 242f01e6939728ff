// Stand-in for Play services App Indexing's AppIndex (com.google.android.gms.appindexing): the App Indexing service
// is not on this device. API builds no client (GoogleApiClient fails to build with it) and AppIndexApi answers every
// call with an "API unavailable" status.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class AppIndex {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() { },
            new Api.ClientKey<Api.Client>());

    public static final AppIndexApi AppIndexApi = new AppIndexApi() {
        @Override
        public PendingResult<Status> start(GoogleApiClient apiClient, Action action) {
            return unavailable();
        }

        @Override
        public PendingResult<Status> end(GoogleApiClient apiClient, Action action) {
            return unavailable();
        }
    };

    private AppIndex() {
    }

    private static PendingResult<Status> unavailable() {
        return PendingResults.immediatePendingResult(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "App Indexing is not available"));
    }
}
