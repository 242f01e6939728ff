/*
 * Drives a RecyclerView of orders with three row kinds: a full order card, a single placeholder
 * row shown when the list is null or empty, and a progress row for each null entry in the list.
 * setData swaps in the list and rebinds everything. Binding a card passes the order's status,
 * payment method and review status through helper methods that pick texts, colours and which
 * action buttons show, and each button hands the order's fields to the
 * OnAdapterInteractionListener. A scroll listener set up in the constructor asks for more data
 * near the end of the list and then waits until setLoaded clears the isLoading flag.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.listener.OnLoadMoreListener;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import java.util.ArrayList;

/**
 * Row types come from getItemViewType as plain ints: 10 is an order card, 11 a null list entry
 * shown as the loading row, 12 the empty placeholder.
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the application context rather than the one passed in, so the adapter does not keep
     * the caller's context alive; every string, colour and style lookup in this class goes through
     * it.
     */
    private final Context mContext;
    /**
     * May be null; nearly every click handler checks it before calling.
     */
    private OnAdapterInteractionListener mListener;
    /**
     * Chooses the heading text of the empty placeholder row ("paid", "not_paid", "not_review" or
     * anything else).
     */
    private String mType;
    /**
     * The list is kept by reference, not copied, so changes the caller makes to it show up on the
     * next bind. Null entries are allowed and render as the loading row.
     */
    private ArrayList<Order> mValues;
    /**
     * Set by the scroll listener once it has asked for more data, and cleared only by setLoaded.
     * While true, scrolling triggers no further load requests and the loading row is shown.
     */
    private boolean isLoading = false;
    /**
     * How many rows ahead of the end, counted from the first visible row, a load request is
     * triggered.
     */
    private static final int VISIBLE_THRESHOLD = 12;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Snapshot of the layout manager's counts, taken once in the constructor and refreshed on
     * every scroll callback.
     */
    private int totalItemCount, firstVisibleItem, lastVisibleItem;

    /**
     * Callbacks for each tappable part of a card and for the empty-state button. Every call
     * identifies the order by its display_id, and some also pass product and shipping fields so
     * the receiver can show them without reloading the order.
     */
    public interface OnAdapterInteractionListener {
        void onViewProduct(String store_id, String store_image, String store_name);

        void onViewOrder(String order_id);

        void onViewPaidFlow(String url);

        /**
         * Receives the order's shipping and pickup fields one by one, in the same order that the
         * check-delivery click handler reads them from the Order.
         */
        void onViewDelivery(String order_id, String product_image, String product_name, String store_name, int products_count, String shipping_id, String shipping_method, String shipping_url, String shipped_at, String cvs_shipping_partner, String cvs_shipping_partner_title, String cvs_name, String cvs_add, String cvs_pickup_deadline, String cvs_pickup_at, String cvs_returned_at, String cvs_received_at, boolean is_cvs_shipping);

        void onViewFAQList(final String order_id, final String product_image, final String product_name, final String store_name, final int products_count);

        void onContactCS(final String order_id, final String product_image, final String product_name, final String store_name, final int products_count);

        void onViewRefund(String order_id);

        void onCheckReview(String order_id);

        void onWriteReview(String order_id);

        void goHotDealPage();
    }

    /**
     * Paging only works when the RecyclerView already has a LinearLayoutManager when the adapter
     * is built. With any other layout manager, or none, no scroll listener is added and
     * onLoadMoreListener is never called.
     */
    public OrderListAdapter(Context context, String type, RecyclerView recyclerView, final OnAdapterInteractionListener listener) {
        mContext = context.getApplicationContext();
        mType = type;
        mListener = listener;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            totalItemCount = linearLayoutManager.getItemCount();
            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // Runs on every scroll step. For example, with 20 rows and the first visible row at
            // position 8, 8 + 12 >= 20, so a load is requested. isLoading is set even when no
            // OnLoadMoreListener is registered, which blocks later requests until setLoaded is
            // called.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoading) {
                        if (firstVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
                            // End has been reached
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            isLoading = true;
                        }
                    }
                }
            });
        }
    }

    /**
     * Any view type other than 10 or 12, in practice 11, gets the progress layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_list, parent, false);
            vh = new ViewHolder(view);
        } else if (viewType == 12) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_order_list, parent, false);
            vh = new ViewHolderEmpty(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            vh = new ViewHolderLoading(view);
        }
        return vh;
    }

    /**
     * The empty and loading rows bind without the list. An order card binds only when mValues is
     * non-null.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        if (holder instanceof ViewHolderEmpty) {
            onBindEmptyView((ViewHolderEmpty) holder);
        } else if (holder instanceof ViewHolderLoading) {
            onBindLoadingView((ViewHolderLoading) holder);
        } else if (holder instanceof ViewHolder && mValues != null) {
            onBindItemView((ViewHolder) holder, position);
        }
    }

    /**
     * Cards are recycled, so every visibility, colour and click listener set here is set in both
     * branches of each condition; otherwise a value from a previously bound order would stay on
     * the view. holder.mItem is assigned first because the click lambdas below read it when
     * clicked, not when bound.
     */
    private void onBindItemView(final ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);

        holder.mProductInfoColumn.setOnClickListener(view -> {
                if (null != mListener) {
                    mListener.onViewOrder(holder.mItem.display_id);
                }
            }
        );

        // Image
        ResUtil.loadProductImage(holder.mProductIconView, Uri.parse(holder.mItem.product_image), false, false);
        holder.mProductNameView.setText(holder.mItem.product_name);
        holder.mOrderIdView.setText(ResUtil.getStringWithOrderSymbol(mContext, holder.mItem.display_id));
        holder.mMerchantNameView.setText(holder.mItem.merchant_title);

        // Unpaid orders and the two customized error statuses get red status text; every other
        // status resets it to black.
        if ("not_paid".equals(holder.mItem.status)) {
            ResUtil.setTextAppearance(mContext, holder.mStatusView, R.style.RedText16);
        } else if ("customized_contact_error".equals(holder.mItem.status) || "customized_ship_error".equals(holder.mItem.status)) {
            ResUtil.setTextAppearance(mContext, holder.mStatusView, R.style.RedText16);
        } else {
            ResUtil.setTextAppearance(mContext, holder.mStatusView, R.style.BlackText16);
        }

        // The extra custom shipping text appears only for the three customized statuses that are
        // still in progress.
        if ("customized_awaiting_contact".equals(holder.mItem.status) || "customized_prepare_shipping".equals(holder.mItem.status) || "customized_shipped".equals(holder.mItem.status)) {
            holder.mCustomText.setText(holder.mItem.shipping_customized_text);
            holder.mCustomText.setVisibility(View.VISIBLE);
        } else {
            holder.mCustomText.setVisibility(View.GONE);
        }
        holder.mStatusView.setText(holder.mItem.status_cht);

        // Non-credit-card orders that are unpaid or whose payment expired show payment
        // instructions in the status detail view instead of the normal status detail. Every other
        // order takes the else branch, which hides the deadline and payment link views.
        if (!"creditcard".equals(holder.mItem.payment_method) && ("not_paid".equals(holder.mItem.status) || "paid_expired".equals(holder.mItem.status))) {
            holder.mPaidDeadlineView.setVisibility(View.VISIBLE);
            updatePaidDeadline(holder.mStatusDetailView, holder.mItem);
            holder.mPaidDeadlineView.setText(mContext.getString(R.string.label_paid_deadline) + ": " + holder.mItem.payment_deadline);
            // The payment link button is shown only when checkEmptyNull does not report
            // payment_url as empty, and it is labelled with payment_url_title.
            if (FormCheckUtil.checkEmptyNull(holder.mItem.payment_url)) {
                holder.mPaidUrlView.setVisibility(View.GONE);
            } else {
                holder.mPaidUrlView.setVisibility(View.VISIBLE);
                holder.mPaidUrlView.setText(holder.mItem.payment_url_title);
                holder.mPaidUrlView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onViewPaidFlow(holder.mItem.payment_url);
                    }
                });
            }
        } else {
            holder.mPaidDeadlineView.setVisibility(View.GONE);
            holder.mPaidUrlView.setVisibility(View.GONE);
            updateStatusDetail(holder.mStatusDetailView, holder.mItem);
        }

        // Restores the layout's original text colours before any branch runs.
        // updateStoreShippingDate and the customized-shipping branch set the colour to yellow, and
        // a recycled view would otherwise keep that colour.
        holder.mShippingDate.setTextColor(holder.mShippingDateColors);
        // Exactly one shipping-date line is chosen: the expected shipping date while preparing
        // (only if expected_shipping_at is present), the pickup deadline or return date for the
        // two store statuses, the contact deadline or shipping note for the two customized
        // statuses, and none otherwise.
        if ("prepare_shipping".equals(holder.mItem.status)) {
            if (!FormCheckUtil.checkEmptyNull(holder.mItem.expected_shipping_at)) {
                holder.mShippingDate.setVisibility(View.VISIBLE);
                updateShippingDate(holder.mShippingDate, holder.mItem);
            } else {
                holder.mShippingDate.setVisibility(View.GONE);
            }
        } else if ("store_received".equals(holder.mItem.status) || "returned_store".equals(holder.mItem.status)) {
            updateStoreShippingDate(holder.mShippingDate, holder.mItem);
            holder.mShippingDate.setVisibility(View.VISIBLE);
        } else if ("customized_awaiting_contact".equals(holder.mItem.status) || "customized_prepare_shipping".equals(holder.mItem.status)) {
            updateCustomShipping(holder.mShippingDate, holder.mItem);
            holder.mShippingDate.setVisibility(View.VISIBLE);
        } else {
            holder.mShippingDate.setVisibility(View.GONE);
        }
        

        // Tapping the product info column, the order info layout or the status layout all open the
        // same order.
        holder.mOrderInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onViewOrder(holder.mItem.display_id);
                }
            }
        });

        holder.mOrderStatusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (null != mListener) {
                    mListener.onViewOrder(holder.mItem.display_id);
                }
            }
        });

        updateButtonState(holder, holder.mItem.status, holder.mItem.review_status, holder.mItem);

        // Logs the tap to both analytics services before opening the order, and does so only when
        // a listener is set.
        holder.viewMoreProductsColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    AnalyticsControl.logEvent("\u8a02\u55ae\u5217\u8868\u9801\u591a\u54c1\u9805", "\u9ede\u64ca");
                    FirebaseAnalyticsManager.getInstance().logEvent("order_list_more_click");
                    mListener.onViewOrder(holder.mItem.display_id);
                }
            }
        });

        // The template receives products_count. The row is shown only for two or more products, so
        // a one-product order never shows it.
        holder.viewMoreProductsText.setText(String.format(mContext.getString(R.string.description_view_more_products_of_this_order), holder.mItem.products_count));

        holder.viewMoreProductsColumn.setVisibility(holder.mItem.products_count > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only for "store_received" (pickup deadline) and "returned_store" (return date). Any
     * other status would leave the text empty but still yellow.
     */
    private void updateStoreShippingDate(TextView text, Order mItem) {
        String details = "";

        if ("store_received".equals(mItem.status)) { // 到店配送
            details = String.format(mContext.getString(R.string.description_store_pickup_deadline), TimeUtil.formatOnlyDate(mItem.cvs_pickup_deadline));
        } else if ("returned_store".equals(mItem.status)) { // 到店逾期退回
            details = String.format(mContext.getString(R.string.description_store_pickup_overdue_returned), TimeUtil.formatOnlyDate(mItem.cvs_returned_at));
        }

        text.setText(details);
        text.setTextColor(ResUtil.getColor(mContext, R.color.colorYellow));
    }

    /**
     * For "customized_awaiting_contact", only part of the text is coloured. The span starts where
     * the deadline value first appears in the formatted string and ends at the string's last
     * space, so the string resource must place the deadline before a final space-separated word.
     * For "customized_prepare_shipping", the whole text is yellow instead.
     */
    private void updateCustomShipping(TextView text, Order mItem) {
        if ("customized_awaiting_contact".equals(mItem.status)) { // 尚未聯絡
            String strContent = String.format(mContext.getString(R.string.description_contact_deadline), mItem.shipping_contact_deadline);
            int strFrom = strContent.indexOf(mItem.shipping_contact_deadline);
            int strEnd = strContent.lastIndexOf(" ");
            Spannable spanText = new SpannableString(strContent);
            spanText.setSpan(new ForegroundColorSpan(ResUtil.getColor(mContext, R.color.colorYellow)), strFrom, strEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setText(spanText);
        } else if ("customized_prepare_shipping".equals(mItem.status)) { // 已聯絡，等待出貨處理
            String strContent = String.format(mContext.getString(R.string.description_custom_shipping), mItem.exp_shipping_note);
            text.setTextColor(ResUtil.getColor(mContext, R.color.colorYellow));
            text.setText(strContent);
        }
    }

    /**
     * Uses the same span rule as the awaiting-contact case: from the first occurrence of
     * expected_shipping_at up to the last space of the formatted text. Only this span is yellow;
     * the rest keeps the colours restored in onBindItemView.
     */
    private void updateShippingDate(TextView text, Order mItem) {
        String strContent = String.format(mContext.getString(R.string.description_shipping), mItem.expected_shipping_at);
        int strFrom = strContent.indexOf(mItem.expected_shipping_at);
        int strEnd = strContent.lastIndexOf(" ");
        Spannable spanText = new SpannableString(strContent);
        spanText.setSpan(new ForegroundColorSpan(ResUtil.getColor(mContext, R.color.colorYellow)), strFrom, strEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spanText);
    }

    /**
     * Only reached for null entries, which require a non-null list. The row is visible while a
     * load request is pending and collapses once setLoaded has cleared the flag and the row is
     * rebound.
     */
    private void onBindLoadingView(ViewHolderLoading holderLoading) {
        if (mValues == null) {
            return;
        }
        if (isLoading) {
            holderLoading.mView.setVisibility(View.VISIBLE);
        } else {
            holderLoading.mView.setVisibility(View.GONE);
        }
    }

    /**
     * The heading depends on mType. The description fills the same two-slot template either way:
     * when a Facebook id is stored, the Facebook label takes the first slot, otherwise the
     * phone-number label does. The Facebook label always gets a leading space.
     */
    private void onBindEmptyView(ViewHolderEmpty holderEmpty) {
        if ("paid".equals(mType)) {
            holderEmpty.mEmptyText.setText(R.string.label_no_paid_order_list);
        } else if ("not_paid".equals(mType)) {
            holderEmpty.mEmptyText.setText(R.string.label_no_not_paid_order_list);
        } else if ("not_review".equals(mType)) {
            holderEmpty.mEmptyText.setText(R.string.label_no_not_review_order_list);
        } else {
            holderEmpty.mEmptyText.setText(R.string.label_no_order_list);
        }

        String description;
        if (!TextUtils.isEmpty(PineCone.getInstance(mContext).getUserFBId())) {
            description = String.format(mContext.getString(R.string.description_no_order_account_info), " " + mContext.getString(R.string.label_login_method_fb), mContext.getString(R.string.label_login_method_phone_number));
        } else {
            description = String.format(mContext.getString(R.string.description_no_order_account_info), mContext.getString(R.string.label_login_method_phone_number), " " + mContext.getString(R.string.label_login_method_fb));
        }
        holderEmpty.mDescription.setText(description);

        // The only action on the empty state, sending the user to the hot deal page.
        holderEmpty.mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.goHotDealPage();
                }
            }
        });
    }

    /**
     * Builds status-specific detail text from the order's timestamps, store pickup fields and
     * payment method. A status not listed here leaves details empty, which hides the view, so
     * adding a new status needs a branch here for it to show any detail.
     */
    private void updateStatusDetail(TextView text, Order mItem) {
        String details = "";

        if ("refund_canceled".equals(mItem.status)) { //已撤銷退貨
            details = String.format(mContext.getString(R.string.description_refund_cancel), mItem.refund_canceled_at);
        } else if ("prepare_shipping".equals(mItem.status)) { //準備出貨\出貨中
            if ("preorder".equals(mItem.shipping_type)) { // 預購
                details = String.format(mContext.getString(R.string.description_prepare_shipping_preorder), mItem.paid_at, TimeUtil.formatOnlyDate(mItem.ship_started_at), TimeUtil.formatOnlyDate(mItem.ship_ended_at));
            } else {
                // Shipping days text: equal bounds print one number, with 0 shown as "1";
                // otherwise it prints a range. For example, 3 and 3 give "3", 0 and 0 give "1",
                // and 2 and 5 give "2-5".
                String days = mItem.min_days == mItem.max_days ? mItem.max_days == 0 ? "1" : String.valueOf(mItem.max_days) : String.valueOf(mItem.min_days) + "-" + String.valueOf(mItem.max_days);
                details = String.format(mContext.getString(R.string.description_prepare_shipping_normal), mItem.paid_at, days);
            }
        } else if ("shipped".equals(mItem.status)) { //已出貨
            details = String.format(mContext.getString(R.string.description_shipped), mItem.shipped_at);
        } else if ("refund_error".equals(mItem.status)) { //退款失敗
            details = mContext.getString(R.string.description_refund_error);
        } else if ("refunded".equals(mItem.status)) { //已退款
            // The refund text and, for "refunding", the expected refund period both differ between
            // credit card and other payment methods.
            if ("creditcard".equals(mItem.payment_method)) {
                details = String.format(mContext.getString(R.string.description_credit_card_refunded), mItem.refunded_at);
            } else {
                details = String.format(mContext.getString(R.string.description_refunded), mItem.refunded_at);
            }
        } else if ("refunding".equals(mItem.status)) { //退款中
            String refundDays;
            if ("creditcard".equals(mItem.payment_method)) {
                refundDays = mContext.getString(R.string.label_refund_days_credit_card);
            } else {
                refundDays = mContext.getString(R.string.label_refund_days_bank);
            }
            details = String.format(mContext.getString(R.string.description_refunding), mItem.apply_refund_at, refundDays);
        } else if ("store_received".equals(mItem.status)) { //到店配送
            // The store statuses join label/value pairs with newlines, with the store shown as
            // partner title and store name separated by "-".
            details = mContext.getString(R.string.label_pickup_store_name) + ": " + mItem.cvs_shipping_partner_title + "-" + mItem.cvs_name + "\n"
            + mContext.getString(R.string.label_store_addr) + ": " + mItem.cvs_add + "\n"
            + mContext.getString(R.string.label_store_arrive_date) + ": " + TimeUtil.formatOnlyDate(mItem.cvs_received_at);
        } else if ("picked_up".equals(mItem.status)) { //已取貨
            details = mContext.getString(R.string.label_pickup_date) + ": " + TimeUtil.formatOnlyDate(mItem.cvs_pickup_at) + "\n"
            + mContext.getString(R.string.label_pickup_store_name) + ": " + mItem.cvs_shipping_partner_title + "-" + mItem.cvs_name + "\n"
            + mContext.getString(R.string.label_store_addr) + ": " + mItem.cvs_add;
        } else if ("returned_store".equals(mItem.status)) { //已逾期退回
            details = mContext.getString(R.string.label_store_arrive_date) + ": " + TimeUtil.formatOnlyDate(mItem.cvs_received_at) + "\n"
            + mContext.getString(R.string.label_pickup_store_name) + ": " + mItem.cvs_shipping_partner_title + "-" + mItem.cvs_name + "\n"
            + mContext.getString(R.string.label_store_addr) + ": " + mItem.cvs_add + "\n"
            + mContext.getString(R.string.label_pickup_deadline) + ": " + TimeUtil.formatOnlyDate(mItem.cvs_pickup_deadline);
        } else if ("customized_awaiting_contact".equals(mItem.status)) { // 尚未聯絡
            details = String.format(mContext.getString(R.string.description_purchase_time), mItem.paid_at);
        } else if ("customized_prepare_shipping".equals(mItem.status)) { // 已聯絡，等待出貨處理
            details = mContext.getString(R.string.label_purchase_time) + ": " + mItem.paid_at + "\n"
            + mContext.getString(R.string.label_contact_time) + ": " + mItem.shipping_contact_at;
        } else if ("customized_contact_error".equals(mItem.status)) {
            details = mContext.getString(R.string.label_contact_deadline) + ": " + mItem.shipping_contact_deadline + "\n"
                    + mContext.getString(R.string.label_merchant_report_error) + ": " + mItem.shipping_contact_error_time;
        } else if ("customized_ship_error".equals(mItem.status)) { // 已約定出貨但逾時未出貨
            details = mContext.getString(R.string.label_assume_delivery_time) + ": " +  mItem.exp_shipping_note + "\n"
                    + mContext.getString(R.string.label_merchant_report_error) + ": " + mItem.shipping_error_time;
        }
        if (details.length() == 0) {
            text.setVisibility(View.GONE);
        } else {
            text.setText(details);
            text.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "atm" orders show the bank code with the bank title in parentheses and the account number.
     * Every other payment method uses the description_cvs_not_paid template with payment_code.
     * Both include final_amount with the dollar symbol, and the view is always made visible.
     */
    private void updatePaidDeadline(TextView text, Order mItem) {
        String details;
        if ("atm".equals(mItem.payment_method)) {
            details = String.format(mContext.getString(R.string.description_atm_not_paid), mItem.payment_title, mItem.payment_bankcode + "(" + mItem.payment_banktitle + ")", mItem.payment_bankaccount, ResUtil.getStringWithDollarSymbol(mContext, mItem.final_amount));
        } else {
            details = String.format(mContext.getString(R.string.description_cvs_not_paid), mItem.payment_title, mItem.payment_code, ResUtil.getStringWithDollarSymbol(mContext, mItem.final_amount));
        }
        text.setText(details);
        text.setVisibility(View.VISIBLE);
    }

    /**
     * Sets button visibility in three independent steps: refund, delivery and error buttons by
     * order status, then review buttons by review status, then the FAQ record against
     * contact-store. Click listeners are attached again on every bind and capture this bind's
     * Order, so a recycled card never acts on an earlier order.
     */
    private void updateButtonState(final ViewHolder holder, String status, String reviewStatus, Order mItem) {
        // Every status branch shows mContactStore. The FAQ step below runs afterwards and decides
        // its final visibility.
        if ("refund_canceled".equals(status) || "refunded".equals(status) ||
                "refunding".equals(status) || "refund_error".equals(status)) {
            holder.mCheckErrorDesc.setVisibility(View.GONE);
            holder.mRefundDetailBtn.setVisibility(View.VISIBLE);
            holder.mContactStore.setVisibility(View.VISIBLE);
            holder.mCheckDeliveryBtn.setVisibility(View.GONE);
        } else if ("prepare_shipping".equals(status) || "customized_awaiting_contact".equals(status) || "customized_prepare_shipping".equals(status) || "customized_shipped".equals(status)) {
            holder.mCheckErrorDesc.setVisibility(View.GONE);
            holder.mRefundDetailBtn.setVisibility(View.GONE);
            holder.mContactStore.setVisibility(View.VISIBLE);
            holder.mCheckDeliveryBtn.setVisibility(View.GONE);
        } else if ("store_received".equals(status) || "shipped".equals(status) || "picked_up".equals(status) || "returned_store".equals(status)) {
            holder.mCheckErrorDesc.setVisibility(View.GONE);
            holder.mRefundDetailBtn.setVisibility(View.GONE);
            holder.mContactStore.setVisibility(View.VISIBLE);
            holder.mCheckDeliveryBtn.setVisibility(View.VISIBLE);
        } else if ("customized_contact_error".equals(status) || "customized_ship_error".equals(status)) {
            holder.mCheckErrorDesc.setVisibility(View.VISIBLE);
            holder.mRefundDetailBtn.setVisibility(View.GONE);
            holder.mContactStore.setVisibility(View.VISIBLE);
            holder.mCheckDeliveryBtn.setVisibility(View.GONE);
        }else {
            holder.mCheckErrorDesc.setVisibility(View.GONE);
            holder.mRefundDetailBtn.setVisibility(View.GONE);
            holder.mContactStore.setVisibility(View.VISIBLE);
            holder.mCheckDeliveryBtn.setVisibility(View.GONE);
        }

        // "available" shows only the write-review button and "submitted" only the check-review
        // button. Any other value, including null, hides both.
        if ("available".equals(reviewStatus)) {
            holder.mCheckReview.setVisibility(View.GONE);
            holder.mWriteReview.setVisibility(View.VISIBLE);
        } else if ("submitted".equals(reviewStatus)) {
            holder.mCheckReview.setVisibility(View.VISIBLE);
            holder.mWriteReview.setVisibility(View.GONE);
        } else {
            holder.mCheckReview.setVisibility(View.GONE);
            holder.mWriteReview.setVisibility(View.GONE);
        }

        // With at least one FAQ record, the FAQ button, labelled with the count (for example 3
        // gives "label (3)"), replaces the contact-store button. With zero records, contact-store
        // shows.
        if (holder.mItem.faq_count > 0) {
            holder.mFAQRecord.setText(mContext.getString(R.string.label_faq_record) + " (" + holder.mItem.faq_count + ")");
            holder.mFAQRecord.setVisibility(View.VISIBLE);
            holder.mContactStore.setVisibility(View.GONE);
        } else {
            holder.mFAQRecord.setVisibility(View.GONE);
            holder.mContactStore.setVisibility(View.VISIBLE);
        }

        holder.mViewDetailViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onViewOrder(mItem.display_id);
                }
            }
        });

        holder.mCheckDeliveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (null != mListener) {
                    // Passes every shipping and pickup field the delivery screen uses, in the
                    // parameter order of onViewDelivery.
                    mListener.onViewDelivery(mItem.display_id, mItem.product_image, mItem.product_name, mItem.merchant_title, mItem.products_count, mItem.shipping_id, mItem.shipping_method, mItem.shipping_url, mItem.shipped_at, mItem.cvs_shipping_partner, mItem.cvs_shipping_partner_title, mItem.cvs_name, mItem.cvs_add, mItem.cvs_pickup_deadline, mItem.cvs_pickup_at, mItem.cvs_returned_at, mItem.cvs_received_at, mItem.is_cvs_shipping);
                }
            }
        });

        holder.mRefundDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (null != mListener) {
                    mListener.onViewRefund(mItem.display_id);
                }
            }
        });

        holder.mContactStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (null != mListener) {
                    mListener.onContactCS(mItem.display_id, mItem.product_image, mItem.product_name, mItem.merchant_title, mItem.products_count);
                }

            }
        });

        holder.mCheckReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (null != mListener) {
                    mListener.onCheckReview(mItem.display_id);
                }
            }
        });

        holder.mWriteReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (null != mListener) {
                    mListener.onWriteReview(mItem.display_id);
                }
            }
        });

        holder.mFAQRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mListener) {
                    mListener.onViewFAQList(mItem.display_id, mItem.product_image, mItem.product_name, mItem.merchant_title, mItem.products_count);
                }
            }
        });

        // The error-description button opens the order itself rather than a separate screen.
        holder.mCheckErrorDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (null != mListener) {
                    mListener.onViewOrder(mItem.display_id);
                }
            }
        });
    }

    /**
     * A null or empty list still yields one row, so the empty placeholder can be shown.
     */
    @Override
    public int getItemCount() {
        if (mValues == null || (mValues != null && mValues.size() == 0)) {
            return 1;
        } else {
            return mValues.size();
        }
    }

    /**
     * The empty check must come first: with a null or empty list, position 0 would otherwise index
     * into no data. Example: with an empty list, position 0 gives 12. With a list holding [order,
     * null], position 1 gives 11.
     */
    @Override
    public int getItemViewType(int position) {
        if (mValues == null || (mValues != null && mValues.size() == 0)) {
            return 12;
        } else if (mValues.get(position) == null) {
            return 11;
        } else {
            return 10;
        }
    }

    /**
     * Looks up every card view once at creation so binding can set them without further searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final View mProductInfoColumn;
        public final AppCompatImageView mProductIconView;
        public final TextView mProductNameView;
        public final TextView mOrderIdView;
        public final View mOrderInfoLayout;
        public final Button mViewDetailViewBtn;
        public final View mOrderStatusLayout;
        public final TextView mMerchantNameView;
        public final TextView mStatusView;
        public final TextView mStatusDetailView;
        public final View mCheckDeliveryBtn;
        public final View mRefundDetailBtn;
        public final MaterialButton mFAQRecord;
        public final View mContactStore;
        public final TextView mPaidDeadlineView;
        public final TextView mShippingDate;
        /**
         * The shipping date's colours as inflated from the layout, kept so binding can undo the
         * yellow set for some statuses.
         */
        public final ColorStateList mShippingDateColors;
        public final TextView mCustomText;
        public final Button mPaidUrlView;
        public final View mCheckReview;
        public final View mWriteReview;
        public final View mCheckErrorDesc;
        public ConstraintLayout viewMoreProductsColumn;
        public TextView viewMoreProductsText;
        /**
         * The order currently bound to this card. Click handlers read it when clicked.
         */
        public Order mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mProductInfoColumn = view.findViewById(R.id.productInfoColumn);
            mOrderInfoLayout =  view.findViewById(R.id.orderInfoLayout);
            mOrderStatusLayout =  view.findViewById(R.id.orderStatusLayout);
            mOrderIdView = view.findViewById(R.id.text_order_id);
            mViewDetailViewBtn = view.findViewById(R.id.button_view_detail);
            mProductIconView = view.findViewById(R.id.product_icon);
            mMerchantNameView = view.findViewById(R.id.store_name);
            mProductNameView = view.findViewById(R.id.product_name);
            mStatusView = view.findViewById(R.id.status);
            mStatusDetailView = view.findViewById(R.id.status_detail);
            mCheckDeliveryBtn = view.findViewById(R.id.check_delivery);
            mRefundDetailBtn =  view.findViewById(R.id.refund_detail);
            mFAQRecord = view.findViewById(R.id.button_faq_record);
            mContactStore =  view.findViewById(R.id.contact_store);
            mPaidDeadlineView = view.findViewById(R.id.paid_deadline);
            mShippingDate = view.findViewById(R.id.shipping_date);
            mShippingDateColors = mShippingDate.getTextColors();
            mCustomText = view.findViewById(R.id.custom_delivery);
            mPaidUrlView = view.findViewById(R.id.paid_url);
            mCheckReview = view.findViewById(R.id.check_review);
            mWriteReview = view.findViewById(R.id.write_review);
            mCheckErrorDesc = view.findViewById(R.id.check_error_desc);

            viewMoreProductsColumn = view.findViewById(R.id.viewMoreProductsColumn);
            viewMoreProductsText = view.findViewById(R.id.viewMoreProductsTextView);
        }
    }

    /**
     * Holds the heading, the account-info description and the button that leads to the hot deal
     * page.
     */
    public class ViewHolderEmpty extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mEmptyText;
        public final TextView mDescription;
        public final Button mBackButton;

        public ViewHolderEmpty(View view) {
            super(view);
            mView = view;
            mEmptyText = view.findViewById(R.id.empty_text);
            mDescription = view.findViewById(R.id.description);
            mBackButton = view.findViewById(R.id.button_long_back);
        }
    }

    /**
     * Its visibility is switched by onBindLoadingView according to isLoading.
     */
    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolderLoading(View view) {
            super(view);
            mView = view;
        }
    }

    /**
     * Replaces the list reference and rebinds every row, so the empty, loading and card rows all
     * update at once.
     */
    public void setData(ArrayList<Order> items) {
        this.mValues = items;
        this.notifyDataSetChanged();
    }

    /**
     * Without this listener, paging still sets isLoading but nothing is loaded.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Clears the flag so the next scroll near the end can trigger another load. It does not notify
     * the adapter, so the loading row hides only when it is rebound, for example by the next
     * setData.
     */
    public void setLoaded() {
        isLoading = false;
    }

}
