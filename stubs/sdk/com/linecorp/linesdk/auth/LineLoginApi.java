// Stand-in for the LINE SDK's LineLoginApi (com.linecorp.linesdk.auth): there is no LINE app or SDK here. The login
// intent names the LINE login action, which nothing on the device handles, and every result read back is a failure.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

public final class LineLoginApi {

    private static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(ACTION_LOGIN)
                .putExtra("channel_id", channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        String reason = intent == null
                ? "LINE login returned no result: the LINE SDK is not available"
                : "LINE login is not available";
        return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null, new LineApiError(reason));
    }
}
