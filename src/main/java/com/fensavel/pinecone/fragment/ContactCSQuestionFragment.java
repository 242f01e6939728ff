/*
 * Builds a customer-service question screen with a list of question topics, an optional
 * announcement, an optional promotion banner and a summary of the order the question is about.
 * newInstance packs the arguments, and onViewCreated reads them, wires the views, then starts
 * three independent loads. The topic list and the announcement each use a value cached on the
 * PineCone instance first, call APIRequest only when that cache is empty, and store what they get
 * back. The order summary is rebuilt on every onResume. All user actions are forwarded to the host
 * activity, which must implement OnItemCLickListener.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.QuestionTypeAdapter;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.AdvertsPromote;
import com.fensavel.pinecone.model.Order;
import com.fensavel.pinecone.model.TopicList;
import com.fensavel.pinecone.util.ADHDCheckUtil;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TopicFAQCheckUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The Volley callbacks implemented by the fragment itself serve only the topic request, because
 * doGetTopicList passes this as both listeners; every other request uses its own anonymous
 * listener.
 */
public class ContactCSQuestionFragment extends BaseFragment implements Response.Listener<JSONObject>, Response.ErrorListener,
        QuestionTypeAdapter.OnItemClickListener, View.OnClickListener {

    public final String TAG = ContactCSQuestionFragment.class.getName(); // LogCat tag
    private OnItemCLickListener mListener;
    private Context mAppContext;
    private View mLoading;

    /**
     * Starts as a private empty list, but doGetTopicList reassigns it to the list returned by
     * PineCone, so after that it refers to that cached list.
     */
    private ArrayList<TopicList> mTopicList = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private QuestionTypeAdapter mAdapter;
    private ConstraintLayout mViewMoreProductsLayout;
    private TextView mViewMoreProductsTextView;
    private Button mChooseOrderButton;
    private View mRelativeOrder, mNoOrder, mAdvertPromoteView;
    private TextView mOrderIdView;
    private Button mViewDetail;
    /**
     * Only the exact value "order" selects the order topics; any other value, including null,
     * selects the cs topics.
     */
    private String mType;
    private String mOrderId, mProductIcon, mProductName, mMerchantName;
    private String mAnnounce;
    private View mAnnounceLayout;
    private TextView mAnnounceText;
    private AppCompatImageView mIcon;
    private TextView mMerchantView, mProductView;
    private boolean mIsLogin = false;
    private TextView mPromoteTextView;
    private AppCompatImageView mPromoteImageView;
    /**
     * Controls the "view more products" row, which is shown only when the count is above 1.
     */
    private int mOrderProductCount = 0;

    /**
     * The keys written here must match the ones read in onViewCreated; a caller that leaves out
     * products_count gets 0 back from getInt.
     */
    public static ContactCSQuestionFragment newInstance(String type, String orderId, String productIcon, String productName, String merchantName, int orderProductCount) {
        ContactCSQuestionFragment fragment = new ContactCSQuestionFragment();
        Bundle args = new Bundle();
        args.putString("ticket_type", type);
        args.putString("order_id", orderId);
        args.putString("product_image", productIcon);
        args.putString("product_name", productName);
        args.putString("merchant_name", merchantName);
        args.putInt("products_count", orderProductCount);
        fragment.setArguments(args);
        return fragment;
    }

    public ContactCSQuestionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contact_cs_question, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, every field stays null or 0, so the screen loads cs topics and shows
        // the no-order panel.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("ticket_type");
            mOrderId = bundle.getString("order_id");
            mProductIcon = bundle.getString("product_image");
            mProductName = bundle.getString("product_name");
            mMerchantName = bundle.getString("merchant_name");
            mMerchantName = bundle.getString("merchant_name");
            mOrderProductCount = bundle.getInt("products_count");
        }

        // The application context is used for every PineCone, APIRequest and string lookup below;
        // it stays null if no activity is present.
        if (getActivity() != null) {
            mAppContext = getActivity().getApplicationContext();
        }

        // Views must exist before the loads start, because their cached branches update views at
        // once, for example updateTopicList hides mLoading.
        setupViews(view);

        doGetTopicList();
        doGetAnnounce();
        doGetAdvertPromote();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so while product details are still missing, a doGetOrder request
        // is sent each time the fragment comes back to the foreground.
        updateChooseOrderView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnItemCLickListener throws, so every later
        // callback can reach the host through mListener.
        if (context instanceof OnItemCLickListener) {
            mListener = (OnItemCLickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnItemCLickListener) {
            mListener = (OnItemCLickListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Every use of mListener checks for null, so clicks and late network replies that arrive
        // after detach are dropped.
        mListener = null;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only hides the spinner; the adapter keeps whatever it had, which is nothing on a first
        // load, and no retry is made.
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(JSONObject response) {
        // A response that is not a success is ignored, and neither the list nor the cache changes.
        if (!JsonParserUtil.isSuccess(response)) {
            return;
        }

        if (mTopicList == null) {
            mTopicList = new ArrayList<>();
        }
        mTopicList.clear();
        mTopicList = JsonParserUtil.parseTopicList(response);
        // The parsed topics are copied into the PineCone list that matches the type, so the next
        // time this screen opens it takes the cache branch of doGetTopicList. The adapter receives
        // the list filtered by TopicFAQCheckUtil rather than the raw parsed list.
        if ("order".equals(mType)) {
            PineCone.getInstance(mAppContext).getOrderTopicArrayList().clear();
            PineCone.getInstance(mAppContext).getOrderTopicArrayList().addAll(mTopicList);
            updateTopicList(TopicFAQCheckUtil.getValidOrderTopicList(mAppContext));
        } else {
            PineCone.getInstance(mAppContext).getCSTopicArrayList().clear();
            PineCone.getInstance(mAppContext).getCSTopicArrayList().addAll(mTopicList);
            updateTopicList(TopicFAQCheckUtil.getValidCSTopicList(mAppContext));
        }
    }

    @Override
    public void onItemClick(int position, String data) {
        // The adapter position is sent as the id string, so position 2 becomes "2".
        if (mListener != null) {
            mListener.onClick(String.valueOf(position), data);
        }
    }

    @Override
    public void onClick(View view) {
        // setupViews tags each clickable view with its own resource id, which lets this single
        // listener tell the views apart. Both the detail button and the more-products row lead to
        // onViewOrder.
        if (view == null) return;
        Object tag = view.getTag();
        if (tag == null) return;

        //TAG를 통해 id값을 받아와서 확인.
        if(tag.equals(R.id.choose_order)){
            if (mListener != null) {
                mListener.onClickChooseOrder();
            }
        }
        else if(tag.equals(R.id.tvViewDetail)){
            if (mListener != null) {
                mListener.onViewOrder();
            }
        }
        else if(tag.equals(R.id.viewMoreProductsColumn)){
            if (mListener != null) {
                mListener.onViewOrder();
            }
        }
    }

    /**
     * Callbacks the host activity provides: a picked topic (position string and text), choosing an
     * order, viewing the current order, and a tap on the promotion banner.
     */
    public interface OnItemCLickListener {
        void onClick(String id, String question);

        void onClickChooseOrder();

        void onViewOrder();
        void onClick(AdvertsPromote data);
    }

    private void setupViews(View view) {
        mLoading = view.findViewById(R.id.loading);
        // The RecyclerView id comes from the com.dradadex.projectx R class, not from the app's own
        // R.
        mRecyclerView = view.findViewById(com.dradadex.projectx.R.id.recyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mAppContext));
        // The adapter starts empty; rows arrive only through updateTopicList.
        mAdapter = new QuestionTypeAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mViewMoreProductsLayout = view.findViewById(R.id.viewMoreProductsColumn);
        mViewMoreProductsLayout.setTag(R.id.viewMoreProductsColumn);
        mViewMoreProductsLayout.setOnClickListener(this);

        mViewMoreProductsTextView = view.findViewById(R.id.viewMoreProductsTextView);

        mChooseOrderButton = view.findViewById(R.id.choose_order);
        mChooseOrderButton.setTag(R.id.choose_order);
        mChooseOrderButton.setOnClickListener(this);
        mRelativeOrder = view.findViewById(R.id.relativeOrder);
        mNoOrder = view.findViewById(R.id.noOrder);
        mOrderIdView = view.findViewById(R.id.tvOrderId);
        mViewDetail = view.findViewById(R.id.tvViewDetail);
        mViewDetail.setTag(R.id.tvViewDetail);
        mViewDetail.setOnClickListener(this);
        mAnnounceLayout = view.findViewById(R.id.announceLayout);
        mAnnounceText = view.findViewById(R.id.announceText);
        mIcon = view.findViewById(R.id.ivProduct);
        mMerchantView = view.findViewById(R.id.orderMerchantName);
        mProductView = view.findViewById(R.id.orderProductName);

        mAdvertPromoteView = view.findViewById(R.id.advertPromoteView);
        mPromoteTextView = view.findViewById(R.id.promoteTextView);
        mPromoteImageView = view.findViewById(R.id.promoteImageView);
    }

    // 取得Topic List
    private void doGetTopicList() {
        String topicType;
        if ("order".equals(mType)) {
            mTopicList = PineCone.getInstance(mAppContext).getOrderTopicArrayList();
            topicType = "order";
        } else {
            mTopicList = PineCone.getInstance(mAppContext).getCSTopicArrayList();
            topicType = "cs";
        }

        if (mTopicList != null && mTopicList.size() > 0) {
            if ("order".equals(mType)) {
                updateTopicList(TopicFAQCheckUtil.getValidOrderTopicList(mAppContext));
            } else {
                updateTopicList(TopicFAQCheckUtil.getValidCSTopicList(mAppContext));
            }
        } else {
            APIRequest.doGetFAQ(mAppContext, null, null, topicType, this, this);
        }
    }

    private void updateTopicList(ArrayList<TopicList> topicList) {
        // The spinner is hidden whenever a list is applied, whether it came from the cache or from
        // the network.
        mLoading.setVisibility(View.GONE);
        if (mAdapter != null) {
            mAdapter.setData(topicList);
        }
    }

    /**
     * With an order id, the no-order panel is hidden. If icon, product name and merchant name are
     * all non-empty, they are shown directly; otherwise the order is fetched by id to fill them
     * in. Without an id, the no-order panel is shown.
     */
    private void updateChooseOrderView() {
        mIsLogin = PineCone.getInstance(mAppContext).getUserLogin();
        if (!TextUtils.isEmpty(mOrderId)) {
            mNoOrder.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mProductIcon) && !TextUtils.isEmpty(mProductName) && !TextUtils.isEmpty(mMerchantName)) {
                updateOrderView();
            } else {
                APIRequest.doGetOrder(mAppContext, mOrderId, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A non-zero error field leaves the order summary untouched. The error
                        // listener is null, so request failures also change nothing on screen.
                        if (response.optInt("error") != 0) return;
                        Order order = JsonParserUtil.parseOrder(response);
                        // The fields are overwritten with the server values, so if all three come
                        // back non-empty, the next resume shows them without a request.
                        mProductName = order.product_name;
                        mProductIcon = order.product_image;
                        mMerchantName = order.merchant_title;
                        mOrderProductCount = order.products_count;
                        updateOrderView();
                    }
                }, null);
            }
        } else {
            mRelativeOrder.setVisibility(View.GONE);
            mNoOrder.setVisibility(View.VISIBLE);
        }
    }

    private void updateOrderView() {
        // The three fields are checked again because the network branch can still leave one of
        // them empty, and in that case the no-order panel is shown instead.
        if (!TextUtils.isEmpty(mProductIcon) && !TextUtils.isEmpty(mProductName) && !TextUtils.isEmpty(mMerchantName)) {

            XLog.Companion.d(TAG, "updateOrderView: mOrderProductCount=" + mOrderProductCount);

            // The isAdded guard covers only the image load; the text views are still set.
            if (isAdded()) {
                if (mProductIcon != null) {
                    ResUtil.loadProductImage(mIcon, Uri.parse(mProductIcon), false, false);
                }
            }
            mOrderIdView.setText(ResUtil.getStringWithOrderSymbol(mAppContext, mOrderId));
            mMerchantView.setText(mMerchantName);
            mProductView.setText(mProductName);

            mRelativeOrder.setVisibility(View.VISIBLE);

            // The count is formatted into the label even when the row is hidden. For example, 3
            // makes the row visible with 3 in the text, while 1 or 0 hides it.
            mViewMoreProductsTextView.setText(mAppContext.getString(R.string.description_view_more_products_of_this_order, mOrderProductCount));
            mViewMoreProductsLayout.setVisibility(mOrderProductCount > 1 ? View.VISIBLE : View.GONE);

        } else {
            mRelativeOrder.setVisibility(View.GONE);
            mNoOrder.setVisibility(View.VISIBLE);
        }
    }

    private void updateAdvertPromote() {
        // Only the first entry of the valid list from ADHDCheckUtil is shown, and an empty list
        // hides the banner. text_color goes through Color.parseColor, which accepts forms such as
        // #RRGGBB; a null or empty value falls back to white, and text_size is applied in sp
        // units.
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).size() == 0) {
            mAdvertPromoteView.setVisibility(View.GONE);
        } else {
            mAdvertPromoteView.setVisibility(View.VISIBLE);
            AdvertsPromote ap = ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).get(0);
            mPromoteTextView.setText(ap.title);
            if (ap.text_color != null && !ap.text_color.isEmpty()) {
                mPromoteTextView.setTextColor(Color.parseColor(ap.text_color));
            } else {
                mPromoteTextView.setTextColor(Color.WHITE);
            }
            mPromoteTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ap.text_size);
            ResUtil.loadBannerImage(mAdvertPromoteView, mPromoteImageView, mPromoteTextView, ap.background_image);
            // The listener captures ap, so a tap reports the entry that was shown, even if the
            // list changes later.
            mAdvertPromoteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onClick(ap);
                    }
                }
            });
        }
    }

    /**
     * A non-empty cached announcement is shown at once. Otherwise it is fetched, then shown and
     * cached only when non-empty; an empty reply or a failure (the error listener is null) leaves
     * the layout in its inflated state.
     */
    private void doGetAnnounce() {
        mAnnounce = PineCone.getInstance(mAppContext).getCSAnnounce();
        if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
            mAnnounceText.setText(mAnnounce);
            mAnnounceLayout.setVisibility(View.VISIBLE);
        } else {
            APIRequest.doGetAnnounceCS(mAppContext, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (JsonParserUtil.isSuccess(response)) {
                        mAnnounce = response.optString("announcement");
                        if (!FormCheckUtil.checkEmptyNull(mAnnounce)) {
                            mAnnounceText.setText(mAnnounce);
                            mAnnounceLayout.setVisibility(View.VISIBLE);
                            PineCone.getInstance(mAppContext).setCSAnnounce(mAnnounce);
                        }
                    }
                }
            }, null);
        }
    }

    /**
     * A non-empty valid list is shown directly; otherwise the promotions are requested.
     * updateAdvertPromote runs after success, after a non-success reply and after an error, so the
     * banner is hidden whenever no valid entry exists.
     */
    private void doGetAdvertPromote() {
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).size() > 0) {
            updateAdvertPromote();
        } else {
            APIRequest.doGetAdvertPromote(mAppContext, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (JsonParserUtil.isSuccess(response)) {
                        JsonParserUtil.parseAdvertsPromote(mAppContext, response);
                    }
                    updateAdvertPromote();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    updateAdvertPromote();
                }
            });
        }
    }
}
