/*
 * Shown when the device has no network; its button rechecks connectivity and, if online, shows a
 * progress dialog and starts three requests at once: config, user login check and tab navigation.
 * Each request's success or failure callback sets its own flag and calls checkLaunchProductList,
 * which launches the product list and finishes only after all three flags are set. A
 * NoConnectionError on tab navigation instead cancels every request in the app's queue and shows
 * the no-network message again.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.NetworkUtil;

public class NoNetworkActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    /**
     * Set by success or failure callbacks alike; the launch waits until all three are true.
     */
    private boolean getTabNavigationDone = false;
    private boolean getLoginDone = false;
    private boolean getConfigDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 設定Activity對應的Layout內容
        setContentView(R.layout.activity_no_network);
        // 初始化Context
        mContext = this;
        // 初始化View
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化View
     */
    private void setupViews() {
        Button button = findViewById(R.id.button);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 檢查是否有網路
        if (!NetworkUtil.checkNetworkStatus(this)) {
            // Without a connection nothing is requested and the no-network message is shown again.
            showNoNetwork();
        } else {
            // 顯示ProgressDialog
            if (!isDestroy()) DialogUtil.showProgressDialog(mContext, getSupportFragmentManager(), null, getString(R.string.label_waiting));
            // 取得系統設定
            doGetConfig(mContext);
            // 檢查使用者登入
            doCheckUserLogin();
            // 取得頁籤列表
            doGetTabNavigation();
        }
    }

    /**
     * 檢查是否可以進入商品列表頁面
     */
    private void checkLaunchProductList() {
        // Completion order does not matter: whichever callback sets the last flag hides the dialog
        // and moves on.
        if (getTabNavigationDone && getLoginDone && getConfigDone) {
            if (!isDestroy()) DialogUtil.hideProgressDialog(getSupportFragmentManager());
            IntentUtil.launchProductListActivity(this);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void getTabNavigationDone() {
        getTabNavigationDone = true;
        checkLaunchProductList();
    }

    @Override
    protected void getTabNavigationFail() {
        // A failure counts as done, so a failed request does not block the launch.
        getTabNavigationDone = true;
        checkLaunchProductList();
    }

    @Override
    protected void getTabNavigationFail(VolleyError error) {
        // Only a NoConnectionError is acted on here; it stops every pending request rather than
        // waiting for the others.
        if (error instanceof NoConnectionError) {
            cancelAllRequest();
            showNoNetwork();
        }
    }

    @Override
    protected void getLoginDone() {
        getLoginDone = true;
        checkLaunchProductList();
    }

    @Override
    protected void getLoginFail() {
        getLoginDone = true;
        checkLaunchProductList();
    }

    @Override
    protected void getConfigDone() {
        getConfigDone = true;
        checkLaunchProductList();
    }

    @Override
    protected void getConfigFail() {
        getConfigDone = true;
        checkLaunchProductList();
    }

    private void cancelAllRequest() {
        // The filter returns true for every request, so the whole shared queue obtained from
        // PineCone is cancelled.
        PineCone.getInstance(mContext).getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }
}
