/*
 * Sends a refreshed instance token to the server so it can link the old and new tokens. When the
 * token changes, the current token is fetched and cached, and the previously stored token is read.
 * Both tokens and the notification-permission flag go to APIRequest.doSetToken. Only a success
 * response makes the new token the stored one, along with a refresh time and the flag.
 */
package com.fensavel.pinecone.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.InstanceIdResult;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.TimeUtil;

import org.json.JSONObject;

/**
 * InstanceIDRefreshListenerService
 * <p>
 * - 토큰 갱신 시 호출
 * - 토큰 전달 용도로 활용
 */
public class InstanceIDRefreshListenerService extends FirebaseInstanceIdService {
    private final String TAG = InstanceIDRefreshListenerService.class.getName();

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                final String refreshedToken = instanceIdResult.getToken();

                // The new token is saved here through setNewFCMToken, which is separate from
                // setFCMToken. This means the getFCMToken read below still returns the previously
                // stored token.
                PineCone.getInstance(getApplicationContext()).setNewFCMToken(refreshedToken);

                final Context context = getApplicationContext();
                String fcmToken = "";

                try {
                    fcmToken = PineCone.getInstance(context).getFCMToken(context);
                } catch (NullPointerException ne) {
                    SharedPreferences pref = InstanceIDRefreshListenerService.this.getSharedPreferences(PineCone.TAG, Context.MODE_PRIVATE);
                    fcmToken = PineCone.getInstance(context).getFCMToken(pref);
                }

                // The method returns only when both tokens are empty or null; if either one is
                // present, the request is still sent.
                if (FormCheckUtil.checkEmptyNull(fcmToken) && FormCheckUtil.checkEmptyNull(refreshedToken)) {
                    return;
                }

                // The flag is captured as final so the callback stores the same value that was
                // sent.
                final boolean enable = NotificationManagerCompat.from(context).areNotificationsEnabled();

                try {
                    APIRequest.doSetToken(context, fcmToken, refreshedToken, enable, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject orjson) {
                            // An empty refreshed token never overwrites the stored token, even if
                            // the server replies with success.
                            if (JsonParserUtil.isSuccess(orjson) && !FormCheckUtil.checkEmptyNull(refreshedToken)) {
                                PineCone.getInstance(context).setFCMToken(refreshedToken);
                                // Sets the next refresh time to three days from now.
                                PineCone.getInstance(context).setFCMTokenRefreshTime(TimeUtil.getXDaysLaterTime(3));
                                PineCone.getInstance(context).setLastNotifyEnable(enable);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError ex) {
                        }
                    });

                } catch (Exception e) {
                }
            }
        });
    }
}
