/*
 * Shows a bottom sheet where the user spreads an order's quantity across a product's volume
 * options before checkout. It reads a product JSON and flags from its arguments and takes the
 * pending order from the app-wide PineCone instance. The volumes appear in a RecyclerView whose
 * adapter calls back through onCountChange and onUpdateSelectVolumeCount, which keep a running
 * total and a map of volume id to count. When the total is not below the order quantity, Next
 * copies the map into the order and asks the server whether the user is logged in. If so, the host
 * activity's callback adds the item to the cart; if not, the login screen opens and a sticky
 * LoginEvent retries checkout.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.VolumesSelectAdapter;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.LoginEvent;
import com.fensavel.pinecone.model.NewOrder;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.model.Volumes;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VolumesSelectDialogFragment extends BottomSheetDialogFragment implements VolumesSelectAdapter.OnCountChangeListener {
    public final String TAG = VolumesSelectDialogFragment.class.getName();
    private Context mContext;
    private Context mAppContext;
    private Product mProduct;
    /**
     * Set to this fragment in setupViews and handed to the adapter, so the adapter's count reports
     * arrive in onCountChange and onUpdateSelectVolumeCount.
     */
    private VolumesSelectAdapter.OnCountChangeListener mListener;
    private int mTrackingList = 0;
    private int mTrackingSource = 0;
    /**
     * Latest total reported by the adapter; the Next button compares it against mTotalCount.
     */
    private int mSelectCount = 0;
    /**
     * Order quantity copied from the pending order; it is shown on screen and also passed to the
     * adapter.
     */
    private int mTotalCount = 0;
    private TextView mCurrentCount;
    private TextView mSelectedList;
    private VolumeSelectDialogCallback callback;
    private boolean goToCartPageAfterAddToCart;
    /**
     * Insertion-ordered, so the summary and the volume list follow the order in which volumes
     * first got a count; putting a new count for an existing key keeps that key's original
     * position.
     */
    private Map<Integer, Integer> mSelectedMap = new LinkedHashMap<>();
    /**
     * Volume id to option label, filled once in setupViews so the summary can show names instead
     * of ids.
     */
    private Map<Integer, String>  mVolumeIdNameMap = new HashMap<>();
    private String mJsonString;
    /**
     * Behavior of the sheet container, captured in onCreateDialog and used to force the expanded
     * state.
     */
    private CoordinatorLayout.Behavior mBehavior;
    private NewOrder mNewOrder;
    private View mNextBtn;
    /**
     * Set when checkout had to open the login screen; onEvent uses it to retry checkout once after
     * a successful login.
     */
    private boolean mLaunchCheckout =false;

    /**
     * The argument keys written here must match the keys read back in setupViews.
     */
    public static VolumesSelectDialogFragment newInstance(String jsonString, int tracking_list, int tracking_source, boolean goToCartPageAfterAddToCart) {
        VolumesSelectDialogFragment fragment = new VolumesSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("products", jsonString);
        bundle.putInt("tracking_list", tracking_list);
        bundle.putInt("tracking_source", tracking_source);
        bundle.putBoolean("goToCartPageAfterAddToCart", goToCartPageAfterAddToCart);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds.
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mContext = getContext();
        mAppContext = mContext.getApplicationContext();
        View contentView = View.inflate(mContext, R.layout.fragment_select_volumes, null);
        bottomSheetDialog.setContentView(contentView);
        // setContentView places the view inside the sheet container, so the behavior is taken from
        // the view's parent rather than from the view itself.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // setupViews may dismiss early when data is missing, but the dialog is still returned to
        // the framework.
        setupViews(contentView);
        return bottomSheetDialog;
    }

    /**
     * Dismisses the fragment once the sheet is hidden; a collapsed sheet is pushed back to
     * expanded and made non-hideable, so the sheet never stays half open.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                if (mBehavior != null && mBehavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
                    ((BottomSheetBehavior) mBehavior).setHideable(false);
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Checks run in a fixed order: arguments, then the parsed product, then the pending order. Any
     * missing piece dismisses the sheet before views or listeners are set up.
     */
    private void setupViews(View contentView) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismissAllowingStateLoss();
            return;
        }
        mJsonString = bundle.getString("products");
        try {
            // A null JSON string leaves mProduct null, and a parse failure only prints the stack
            // trace; both cases end in the dismissal below.
            if (mJsonString != null) {
                JSONObject jsonObject = new JSONObject(mJsonString);
                mProduct = JsonParserUtil.parseProduct(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mTrackingList = bundle.getInt("tracking_list", 0);
        mTrackingSource = bundle.getInt("tracking_source", 0);
        goToCartPageAfterAddToCart = bundle.getBoolean("goToCartPageAfterAddToCart");
        if (mProduct == null) {
            dismissAllowingStateLoss();
            return;
        }
        // This order object is shared state: onUpdateSelectVolumeCount writes its volumeString,
        // and updateVolume replaces its volumeArrayList.
        mNewOrder = PineCone.getInstance(mAppContext).getNewOrder();
        if (mNewOrder == null) {
            dismissAllowingStateLoss();
            return;
        }

        mTotalCount = mNewOrder.quantity;
        mListener = this;
        AppCompatImageView imageView = contentView.findViewById(R.id.productIcon);
        if (mNewOrder != null && mNewOrder.product_icon != null) {
            ResUtil.loadProductImage(imageView, Uri.parse(mNewOrder.product_icon), false, false);
        }
        TextView productNameText = contentView.findViewById(R.id.productName);
        productNameText.setText(mNewOrder.product_name);
        mSelectedList = contentView.findViewById(R.id.selectedList);
        ImageButton btnClose = contentView.findViewById(R.id.close_select_dialog_btn);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        TextView total_count = contentView.findViewById(R.id.total_count);
        total_count.setText(String.valueOf(mTotalCount));
        mCurrentCount = contentView.findViewById(R.id.current_count);
        //Put to Map for locate the Name
        if (mProduct.volumesArrayList != null && mProduct.volumesArrayList.size() > 0) {
            for(Volumes v: mProduct.volumesArrayList) {
                mVolumeIdNameMap.put(v.volume_id, v.option);
            }
        }
        // Runs after mTotalCount and mListener are set, because the adapter receives both when it
        // is created.
        setRecyclerView(contentView);
        mNextBtn = contentView.findViewById(R.id.volume_next_btn);
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with a quantity of 5 and 3 chosen, difference is 2 and that number goes
                // into the warning text; checkout proceeds only once the selection reaches or
                // passes the total.
                if (mSelectCount < mTotalCount) {
                    int difference = mTotalCount - mSelectCount;
                    String warning = String.format(getString(R.string.warming_choose_count_not_enough), String.valueOf(difference));
                    ToastUtil.showWarningToast(getContext(), warning);
                } else {
                    // The order's volume list must be rebuilt before checkout, because
                    // processLogin passes that list to the host callback.
                    updateVolume();
                    launchCheckout();
                }
            }
        });

        FirebaseAnalyticsManager.getInstance().logProductEvent("volume_popup_view", mProduct.display_id, mProduct.product_name, mProduct.category);
    }

    /**
     * Asks the server about the login state and routes to processLogin or processNotLogin from
     * inside the Volley callbacks.
     */
    private void launchCheckout() {
        APIRequest.checkUserLogin(mAppContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // For a successful reply with a logged-in user, name, email and Facebook id are
                // copied to PineCone. An empty or null value is stored as an empty string, so
                // stale values from an earlier user do not remain.
                if (JsonParserUtil.isSuccess(response)) {
                    User user = JsonParserUtil.parseUser(mContext, response);
                    if (user.isUserLogin()) {
                        if (!FormCheckUtil.checkEmptyNull(user.getUserName())) {
                            PineCone.getInstance(mAppContext).setUserName(user.getUserName());
                        } else {
                            PineCone.getInstance(mAppContext).setUserName("");
                        }
                        if (!FormCheckUtil.checkEmptyNull(user.getEmail())) {
                            PineCone.getInstance(mAppContext).setUserEmail(user.getEmail());
                        } else {
                            PineCone.getInstance(mAppContext).setUserEmail("");
                        }
                        if (!FormCheckUtil.checkEmptyNull(user.getFbID())) {
                            PineCone.getInstance(mAppContext).setUserFBId(user.getFbID());
                        } else {
                            PineCone.getInstance(mAppContext).setUserFBId("");
                        }
                        PineCone.getInstance(mAppContext).setUserLogin(true);
                        logUserVisitTime();
                        processLogin();
                    } else {
                        // Successful reply without a logged-in user: any server message is shown,
                        // the login flag is cleared, and the login screen opens.
                        String msg = response.optString("msg");
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showWarningToast(mContext, msg);
                        }
                        PineCone.getInstance(mAppContext).setUserLogin(false);
                        processNotLogin();
                    }
                } else {
                    String msg = response.optString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.showWarningToast(mContext, msg);
                    }
                    PineCone.getInstance(mAppContext).setUserLogin(false);
                    // For a failed reply, error code 3021 only hides the loading dialog and stays
                    // on the sheet; every other code opens the login screen.
                    int error = response.optInt("error");
                    if (error == 3021) {
                        hideLoading();
                    } else {
                        processNotLogin();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the login flag is cleared only when the error carries a
                // message, but the login screen always opens.
                ToastUtil.showWarningToast(mContext, error.getLocalizedMessage());
                if (!TextUtils.isEmpty(error.getLocalizedMessage())) {
                    PineCone.getInstance(mAppContext).setUserLogin(false);
                }
                processNotLogin();
            }
        });
    }

    /**
     * The host callback runs only when the product has a display id, the order exists and a host
     * is attached. The sheet dismisses only in that case and otherwise stays open.
     */
    private void processLogin() {
        hideLoading();
        if (mProduct.display_id != null && mNewOrder != null && VolumesSelectDialogFragment.this.callback != null) {
            VolumesSelectDialogFragment.this.callback.onProductAddToCartAfterVolSelected(goToCartPageAfterAddToCart, mProduct.display_id, mNewOrder.package_id, mNewOrder.package_number, mNewOrder.volumeArrayList);
            dismissAllowingStateLoss();
        }
    }

    /**
     * The flag is set before the login screen opens, so the LoginEvent posted on return can
     * restart checkout.
     */
    private void processNotLogin() {
        hideLoading();
        mLaunchCheckout = true;
        IntentUtil.launchLoginActivity(mContext);
    }

    /**
     * Skips the progress dialog when the fragment is detached or its activity is finishing,
     * because the fragment manager would not be usable then.
     */
    private void showLoading() {
        if (getActivity() == null) {
            return;
        }

        if (!getActivity().isFinishing()) {
            DialogUtil.showProgressDialog(
                    mContext,
                    getFragmentManager(),
                    "",
                    getString(R.string.label_waiting));
        }
    }

    /**
     * Uses the same guard as showLoading before removing the progress dialog.
     */
    private void hideLoading() {
        if (getActivity() == null) {
            return;
        }

        if (!getActivity().isFinishing()) {
            DialogUtil.hideProgressDialog(getFragmentManager());
        }
    }

    /**
     * Sticky delivery means a LoginEvent posted while the sheet was stopped still reaches it when
     * onStart registers again. If the retry also finds no login, processNotLogin sets the flag
     * back to true after it is cleared here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(LoginEvent event) {
        if (mLaunchCheckout && event.isLogin()) {
            launchCheckout();
            mLaunchCheckout = false;
        }
    }

    /**
     * Also expands the sheet each time it starts, so it opens fully and cannot be swiped away.
     */
    @Override
    public void onStart() {
        super.onStart();
        //show fully
        if (mBehavior != null && mBehavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) mBehavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) mBehavior).setHideable(false);
        }
        // Registration is paired with the unregister in onStop, so events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Rebuilds the order's volume list from scratch out of the selection map, in map order,
     * skipping any entry whose quantity is not positive.
     */
    private void updateVolume() {
        mNewOrder.volumeArrayList = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry: mSelectedMap.entrySet()) {
            Volumes volumes = new Volumes();
            volumes.volume_id = Integer.parseInt(entry.getKey().toString());
            volumes.volume_quantity = Integer.parseInt(entry.getValue().toString());
            if (volumes.volume_quantity > 0)
                mNewOrder.volumeArrayList.add(volumes);
        }
    }

    /**
     * The list height can only be adjusted once the root view has a height; before the first
     * layout, getHeight returns 0, so the work is deferred to a global layout listener.
     */
    private void setRecyclerView(View contentView) {
        final RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        if (recyclerView == null)
            return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);//垂直滚动
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new VolumesSelectAdapter(getContext(), mProduct.volumesArrayList, mTotalCount, mListener));
        final View rootView = contentView;
        int rootViewHeight = rootView.getHeight();
        if (rootViewHeight > 0) {
            updateRecyclerViewHeight(rootView, recyclerView, rootViewHeight);
        } else {
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                // This listener is never removed, so the height check repeats on every layout pass
                // of the sheet.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int rootViewHeight = rootView.getHeight();
                        updateRecyclerViewHeight(rootView, recyclerView, rootViewHeight);
                    }
                });
            }
        }
    }

    /**
     * Caps the list height when the sheet would be taller than 80% of the screen. Example: on a
     * 2000-pixel-tall screen the limit is 1600; a root height of 1700 sets the list to
     * recyclerview_max_height.
     */
    private void updateRecyclerViewHeight(View rootView, RecyclerView recyclerView, int rootViewHeight) {
        if (recyclerView == null)
            return;
        int currentDisplaymetricsHeightPixelsHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        int recyclerViewMaxHeight = getResources().getDimensionPixelSize(R.dimen.recyclerview_max_height);
        if (rootViewHeight > currentDisplaymetricsHeightPixelsHeight) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recyclerViewMaxHeight);
            recyclerView.setLayoutParams(params);
        }
        // Reads the root height again; if it is still above the limit, the list shrinks further to
        // 80% of the max height. While the view is unmeasured, a layout listener applies the same
        // check later.
        int rootViewHeightAfter = rootView.getHeight();
        if (rootViewHeightAfter > 0) {
            if (rootViewHeightAfter > currentDisplaymetricsHeightPixelsHeight) {
                LinearLayout.LayoutParams paramsAfter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (recyclerViewMaxHeight * 0.8));
                recyclerView.setLayoutParams(paramsAfter);
            }
        } else {
            ViewTreeObserver viewTreeObserver2 = rootView.getViewTreeObserver();
            if (viewTreeObserver2 != null && viewTreeObserver2.isAlive()) {
                viewTreeObserver2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int rootViewHeightInner = rootView.getHeight();
                        if (rootViewHeightInner > currentDisplaymetricsHeightPixelsHeight) {
                            LinearLayout.LayoutParams paramsInner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (recyclerViewMaxHeight * 0.8));
                            recyclerView.setLayoutParams(paramsInner);
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds nothing to the base dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * The adapter reports the total across all volumes here; that value drives both the on-screen
     * counter and the Next check.
     */
    @Override
    public void onCountChange(int selectCount) {
        mSelectCount = selectCount;
        mCurrentCount.setText(String.valueOf(selectCount));
    }

    /**
     * A positive count adds or replaces the entry and zero removes it; a negative count leaves the
     * map unchanged but still rebuilds the summary.
     */
    @Override
    public void onUpdateSelectVolumeCount(int volumeId, int count) {
        if (count > 0) {
            mSelectedMap.put(volumeId, count);
        } else if (count == 0) {
            if (mSelectedMap.containsKey(volumeId))
                mSelectedMap.remove(volumeId);
        }

        ArrayList<String> itemList = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry: mSelectedMap.entrySet()) {
            int id = Integer.parseInt(entry.getKey().toString());
            int num = Integer.parseInt(entry.getValue().toString());
            if (num > 0) {
                String str = mVolumeIdNameMap.get(id) + ResUtil.getCrossSymbol(getActivity()) + num;
                // Inserting at index 0 reverses map order, so the volume that first got a count
                // appears last; if A was chosen before B, B's entry comes first.
                itemList.add(0,str);
            }
        }

        // Joins the entries with the '、' separator. The result is both stored on the order and
        // shown under the selection label.
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : itemList) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append('、');
            }
            stringBuilder.append(s);
        }
        mNewOrder.volumeString = stringBuilder.toString();
        mSelectedList.setText(getString(R.string.label_volume_select) + " : " + mNewOrder.volumeString);
    }

    /**
     * Stores the date of the app's last foreground time, then replaces it with today's date when
     * the two differ, so either branch leaves today's date stored.
     */
    protected void logUserVisitTime() {
        String userTime = TimeUtil.formatOnlyDate(PineCone.getInstance(mAppContext).getAppForegroundTime());
        PineCone.getInstance(mAppContext).setLogUserTime(userTime);
        String nowDate = TimeUtil.getTodayDateString();
        if (!nowDate.equals(userTime)) {
            PineCone.getInstance(mAppContext).setLogUserTime(TimeUtil.getTodayDateString());
        }
    }

    /**
     * The host must implement VolumeSelectDialogCallback; otherwise attaching fails with a
     * RuntimeException instead of failing later during checkout.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof VolumeSelectDialogCallback)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        callback = (VolumeSelectDialogCallback) context;
    }

    /**
     * Older attach path with the same check; both overloads assign the same host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof VolumeSelectDialogCallback)) {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        callback = (VolumeSelectDialogCallback) activity;
    }

    /**
     * Clearing the host on detach makes processLogin skip the callback and keep the sheet open if
     * the login reply arrives afterwards.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    /**
     * Implemented by the hosting activity; it receives the product display id, the package data
     * and the chosen volumes once login is confirmed.
     */
    public interface VolumeSelectDialogCallback {
        void onProductAddToCartAfterVolSelected(boolean goToCartPageAfterAddToCart, String displayId, int packageId, int packageNumber, ArrayList<Volumes> volume);
    }
}
