/*
 * Shows a bottom sheet that lists a cart's coupons and lets the user apply one by typing its code
 * or tapping its button, or cancel an applied coupon. Calls run in this order: newInstance stores
 * the cart name, item id and coupon list as arguments, onAttach takes the host as the
 * CouponChooserCallback, onCreateDialog inflates the sheet and setupViews reads the arguments, and
 * onStart opens the sheet fully. Each network action shows a progress dialog and hides it when the
 * response or error arrives. On success it shows a toast, tells the host and dismisses the sheet;
 * on failure it shows the server's message.
 */
package com.fensavel.pinecone.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.ShopCartCoupon;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class CouponChooserDialogFragment extends BottomSheetDialogFragment {
    /**
     * Argument key for the coupon list; the cart name and item id use the literal keys "cart_name"
     * and "item_id", which setupViews must read back unchanged.
     */
    private static final String ARG_PRODUCT_COUPON_LIST = "product_coupon_List";
    private String TAG = CouponChooserDialogFragment.class.getSimpleName();
    /**
     * Set in onAttach and cleared in onDetach, so every use checks it for null first.
     */
    private CouponChooserCallback callback;
    /**
     * Coupon list read from the arguments; it may be null, which setupViews shows as the empty
     * state.
     */
    private ArrayList<ShopCartCoupon> costsArrayList;
    private ProductCouponItemAdapter couponItemAdapter;
    private ConstraintLayout applyCouponCodeBtn;
    private ConstraintLayout noCouponIndicator;
    private EditText couponCodeEditText;
    private String cartName;
    private String itemId;
    /**
     * Both are set in onCreateDialog. The application context goes to the typed-code request and
     * the remove request, and the activity context goes to the toasts and the progress dialog.
     */
    private Context mContext, mAppContext;
    private CoordinatorLayout.Behavior<View> mBehavior;
    /**
     * Keeps the sheet either fully open or gone: a hidden sheet dismisses the fragment, and a
     * collapsed one is pushed back to expanded and made non-hideable again.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED && mBehavior != null) {
                           ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
                           ((BottomSheetBehavior) mBehavior).setHideable(false);

            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * The product id is stored under "item_id". putParcelableArrayList requires ShopCartCoupon to
     * be Parcelable, so the list survives fragment re-creation along with the other arguments.
     */
    public static CouponChooserDialogFragment newInstance(String cartName, String productId, ArrayList<ShopCartCoupon> productCouponList) {
       CouponChooserDialogFragment fragment = new CouponChooserDialogFragment();
        Bundle args = new Bundle();
        args.putString("cart_name", cartName);
        args.putString("item_id", productId);
        args.putParcelableArrayList(ARG_PRODUCT_COUPON_LIST, productCouponList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, which is why all
     * inputs travel in the arguments Bundle.
     */
    public CouponChooserDialogFragment() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment builds a BottomSheetDialog here, which is what makes the cast
        // hold.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mContext = getContext();
        // The fragment is already attached when the dialog is built, so getContext returns the
        // host here.
        mAppContext = mContext.getApplicationContext();
        View contentView = View.inflate(mContext, R.layout.fragment_shop_cart_product_coupon_list_dialog, null);
        dialog.setContentView(contentView);
        // The behavior belongs to the sheet container that wraps the content. That container only
        // becomes the parent after setContentView, so this call must come after it.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        setupViews(contentView);

        return dialog;
    }

    private void setupViews(View view) {
        RecyclerView couponListRV = view.findViewById(R.id.couponListRV);
        couponListRV.setLayoutManager(new LinearLayoutManager(getContext()));
        noCouponIndicator = view.findViewById(R.id.noCouponIndicatorLayout);
        applyCouponCodeBtn = view.findViewById(R.id.applyCouponCodeBtn);
        couponCodeEditText = view.findViewById(R.id.couponCodeEditText);
        mBehavior = BottomSheetBehavior.from((View) view.getParent());


        // Without arguments no adapter is set and the empty-state layout keeps the visibility its
        // layout gives it.
        if (getArguments() != null) {
            cartName = getArguments().getString("cart_name");
            itemId = getArguments().getString("item_id");
            costsArrayList = getArguments().getParcelableArrayList(ARG_PRODUCT_COUPON_LIST);
            couponItemAdapter = new ProductCouponItemAdapter(getContext(), cartName, costsArrayList);
            couponListRV.setAdapter(couponItemAdapter);
            // The empty-state layout is shown for a null list or a zero-length list, and hidden
            // for any list with at least one coupon.
            noCouponIndicator.setVisibility(costsArrayList == null || costsArrayList.isEmpty() ? View.VISIBLE : View.GONE);
        }

        ImageButton closeBtn = view.findViewById(R.id.couponChooserCloseBtn);
        closeBtn.setOnClickListener((_v) -> {
            dismissAllowingStateLoss();
        });

        // Path for a code typed by hand. An empty field only shows a warning and sends no request.
        applyCouponCodeBtn.setOnClickListener((_v) -> {
            String couponCode = couponCodeEditText.getText().toString();
            if (TextUtils.isEmpty(couponCode)) {
                ToastUtil.showWarningToast(mContext, R.string.label_fill_coupon_code_hint);
            } else {
                showPleaseWaitDialog();
                // The success branch reads the code from the field again at response time, not the
                // copy held in couponCode.
                APIRequest.doCartApplyCoupon(mAppContext, cartName, itemId, couponCode, (response) -> {
                    hidePleaseWaitDialog();
                    String msg = "";
                    if (JsonParserUtil.isSuccess(response)) {
                        msg = response.optString("result");
                        ToastUtil.INSTANCE.showSuccessToast(mContext, msg);
                        if (callback != null) {
                            callback.onCouponCodeAppliedSuccess(cartName, itemId, couponCodeEditText.getText().toString());
                        }
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    } else {
                        msg = response.optString("msg");
                        // A failed response shows a warning only when its "msg" field passes the
                        // checkEmptyNull test, so a failure without a message stays silent.
                        if(!FormCheckUtil.checkEmptyNull(msg)) {
                            ToastUtil.showWarningToast(mContext, msg);
                        }
                    }

                    // Both successful and failed responses are logged. A network error goes
                    // instead to the listener below, which only hides the progress dialog and
                    // prints the stack trace.
                    sendFirebaseCouponApplyEvent(JsonParserUtil.isSuccess(response), itemId);
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hidePleaseWaitDialog();
                        error.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * The progress dialog is shown with an empty title through the fragment manager.
     * hidePleaseWaitDialog uses the same manager, so the two calls always come in pairs around a
     * request.
     */
    private void showPleaseWaitDialog() {
        DialogUtil.showProgressDialog(mContext, getFragmentManager(), "",
            getString(R.string.label_apply_coupon_waiting));
    }

    private void hidePleaseWaitDialog() {
        DialogUtil.hideProgressDialog(getFragmentManager());
    }

    /**
     * The behavior comes from onCreateDialog, which runs before onStart. Here the state callback
     * is registered and the sheet opens fully, so it does not start collapsed.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mBehavior != null && mBehavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) mBehavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) mBehavior).setHideable(false);
        }
    }

    /**
     * Path for the action button on a coupon row. Unlike the typed-code path, it shows the success
     * toast only when "result" is not empty, passes only the cart id to the host, and logs a
     * network error to analytics as a failed apply.
     */
    private void onApplyCouponButtonClicked(String cartID, String itemId, String couponCode) {
        showPleaseWaitDialog();
        APIRequest.doCartApplyCoupon(mContext, cartID, itemId, couponCode, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hidePleaseWaitDialog();
                String msg = "";
                if (JsonParserUtil.isSuccess(response)) {
                    msg = response.optString("result");
                    if (!FormCheckUtil.checkEmptyNull(msg)) {
                        ToastUtil.INSTANCE.showSuccessToast(mContext, msg);
                    }
                    if (callback != null) {
                        callback.onCouponApplyByApplyBtnSuccess(cartID);
                    }
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                } else {
                    msg = response.optString("msg");
                    if (!FormCheckUtil.checkEmptyNull(msg)) {
                        ToastUtil.showWarningToast(mContext, msg);
                    }
                }

                sendFirebaseCouponApplyEvent(JsonParserUtil.isSuccess(response), itemId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidePleaseWaitDialog();
                error.printStackTrace();
                sendFirebaseCouponApplyEvent(false, itemId);
            }
        });
    }

    /**
     * FormCheckUtil.checkEmptyNull(itemId) picks the event name. For example, when it returns true
     * for the item id the event is "cart_coupon_event_apply", and when it returns false it is
     * "cart_coupon_sale_apply". The success flag is passed as given.
     */
    private void sendFirebaseCouponApplyEvent(boolean success, String itemId) {
        String eventName = FormCheckUtil.checkEmptyNull(itemId) ? "cart_coupon_event_apply" : "cart_coupon_sale_apply";
        FirebaseAnalyticsManager.getInstance().logCouponApplyEvent(eventName, success);
    }

    /**
     * Removes the coupon applied to this cart name and item id. It shows the same toasts as an
     * apply and dismisses the sheet on success after telling the host. It logs nothing to
     * analytics.
     */
    private void cancelApplyCoupon() {
        showPleaseWaitDialog();
        APIRequest.doCartRemoveCoupon(mAppContext, cartName, itemId, (response) -> {
            hidePleaseWaitDialog();
            String msg;
            if (JsonParserUtil.isSuccess(response)) {
                msg = response.optString("result");
                ToastUtil.INSTANCE.showSuccessToast(mContext, msg);
                if (callback != null) {
                    callback.onAppliedCouponRemoveSuccess(cartName);
                }
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            } else {
                msg = response.optString("msg");
                if(!FormCheckUtil.checkEmptyNull(msg)) {
                    ToastUtil.showWarningToast(mContext, msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hidePleaseWaitDialog();
                error.printStackTrace();
            }
        });
    }


    /**
     * The host must implement CouponChooserCallback, or attaching throws a RuntimeException and
     * the sheet cannot be shown from that host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CouponChooserCallback) {
            callback = (CouponChooserCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Same check for the Activity overload. Either overload that runs stores the host as the
     * callback.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof CouponChooserCallback) {
            callback = (CouponChooserCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Responses that arrive after detach skip the callback and the dismiss, but still show
        // toasts.
        callback = null;
    }

    public interface CouponChooserCallback {
        void onCouponCodeAppliedSuccess(String cartId, String itemId, String couponCode);
        void onCouponApplyByApplyBtnSuccess(String cartID);
        void onAppliedCouponRemoveSuccess(String cartId);
    }

    /**
     * Binds each coupon to a row and sends row taps back to the fragment's apply and cancel
     * methods. It uses the item id held by the fragment and the cart name held in this adapter.
     */
    private class ProductCouponItemAdapter extends RecyclerView.Adapter<ProductCouponItemAdapter.ViewHolder> {
        private Context mContext;
        private ArrayList<ShopCartCoupon> productCouponList = null;
        private String cartName;

        ProductCouponItemAdapter(Context context, String cartName, ArrayList<ShopCartCoupon> productCouponList) {
            mContext = context;
            this.cartName = cartName;
            // A shallow copy, so later changes to the fragment's list do not add or remove rows
            // here. A null list stays null and gives zero rows.
            this.productCouponList = productCouponList == null ? null : new ArrayList<>(productCouponList);
        }

        @NonNull
        @Override
        public ProductCouponItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new ProductCouponItemAdapter.ViewHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductCouponItemAdapter.ViewHolder holder, int position) {
            holder.couponItemTitleTv.setText(productCouponList.get(position).title);
            holder.couponItemDescTv.setText(productCouponList.get(position).description);
            // Description, code and expiry are each hidden when FormCheckUtil.checkEmptyNull
            // reports them empty, so the row does not keep blank space for them.
            holder.couponItemDescTv.setVisibility(FormCheckUtil.checkEmptyNull(productCouponList.get(position).description) ? View.GONE : View.VISIBLE);
            holder.couponIdTv.setText(productCouponList.get(position).code);
            holder.couponIdTv.setVisibility(FormCheckUtil.checkEmptyNull(productCouponList.get(position).code) ? View.GONE : View.VISIBLE);
            holder.expirationTv.setText(productCouponList.get(position).duration);
            holder.expirationTv.setVisibility(FormCheckUtil.checkEmptyNull(productCouponList.get(position).duration) ? View.GONE : View.VISIBLE);
            // The cancel icon appears only on the applied coupon, and tapping it removes the
            // coupon through the same request as the action button.
            holder.couponItemCancelApplyBtn.setVisibility(productCouponList.get(position).is_applied ? View.VISIBLE : View.GONE);
            holder.couponItemCancelApplyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelApplyCoupon();
                }
            });

            holder.couponDiscountTag.setText(productCouponList.get(position).label_text);

            // Usable coupons get the red tag and unusable ones the gray tag; the tag text is the
            // coupon's label_text either way.
            int backgroundRes = productCouponList.get(position).usable ? R.drawable.coupon_red : R.drawable.coupon_gray;
            holder.couponDiscountTag.setBackgroundResource(backgroundRes);

            if (productCouponList.get(position).is_applied) {
                // Context.getDrawable exists only from API 21, so older devices load the check
                // icon through Resources.getDrawable. A coupon that is not applied has its icon
                // cleared, since recycled rows can still carry an earlier one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.couponActionBtn.setIcon(mContext.getDrawable(R.drawable.imagepicker_ic_selected));
                } else {
                    holder.couponActionBtn.setIcon(mContext.getResources().getDrawable(R.drawable.imagepicker_ic_selected));
                }
            } else {
                holder.couponActionBtn.setIcon(null);
            }

            // A usable coupon shows cta_text on a tappable button. An unusable one shows the same
            // text as plain text, and its button is hidden so it cannot be tapped.
            if (productCouponList.get(position).usable) {
                holder.couponActionBtn.setText(productCouponList.get(position).cta_text);
                holder.couponActionBtn.setVisibility(View.VISIBLE);
                holder.couponActionDescTv.setVisibility(View.GONE);
            } else {
                holder.couponActionDescTv.setText(productCouponList.get(position).cta_text);
                holder.couponActionBtn.setVisibility(View.GONE);
                holder.couponActionDescTv.setVisibility(View.VISIBLE);
            }

            // The tap reads the coupon at the position captured during binding. An applied coupon
            // is cancelled, and any other one is applied by its code.
            holder.couponActionBtn.setOnClickListener((_v) -> {
                if (productCouponList.get(position).is_applied) {
                    cancelApplyCoupon();
                } else {
                    onApplyCouponButtonClicked(cartName, itemId, productCouponList.get(position).code);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of throwing.
            return productCouponList != null ? productCouponList.size() : 0;
        }

        private class ViewHolder extends RecyclerView.ViewHolder{
            final TextView couponItemTitleTv;
            final TextView couponItemDescTv;
            final TextView couponIdTv;
            final TextView expirationTv;
            final TextView couponDiscountTag;
            final AppCompatImageView couponItemCancelApplyBtn;
            final MaterialButton couponActionBtn;
            final TextView couponActionDescTv;

            ViewHolder(LayoutInflater inflater, ViewGroup parent) {
                // The row is inflated against the parent for its layout params but not attached,
                // because RecyclerView adds row views itself.
                super(inflater.inflate(R.layout.item_dialog_coupon_list, parent, false));
                couponItemTitleTv =  itemView.findViewById(R.id.couponItemTitleTv);
                couponItemDescTv = itemView.findViewById(R.id.couponItemDescriptionTv);
                couponIdTv = itemView.findViewById(R.id.couponIdTv);
                expirationTv = itemView.findViewById(R.id.expirationTv);
                couponItemCancelApplyBtn = itemView.findViewById(R.id.couponItemCancelApplyBtn);
                couponDiscountTag = itemView.findViewById(R.id.couponDiscountTag);
                couponActionBtn = itemView.findViewById(R.id.couponActionBtn);
                couponActionDescTv = itemView.findViewById(R.id.couponActionDescTv);
            }

        }
    }
}
