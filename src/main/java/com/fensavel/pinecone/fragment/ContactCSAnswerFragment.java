/*
 * Fragment that shows the FAQ answers for one chosen topic, together with an announcement banner,
 * an advert promote banner and a card for the order the request is about. When its view is created
 * it reads its arguments, wires up the views, then fills each area from values cached in the
 * PineCone singleton, or fetches them through APIRequest when nothing is cached. The fragment is
 * itself the Volley listener for the topic-list fetch. The order card is rebuilt on every resume.
 * User actions go to the host, which must implement OnItemCLickListener, because onAttach throws
 * otherwise.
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
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.AnswerTypeAdapter;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.AdvertsPromote;
import com.fensavel.pinecone.model.FAQList;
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
 * Implements four callback roles: answer clicks from the adapter, view clicks told apart by tag,
 * and the Volley success and error callbacks for the topic-list request started in doGetTopicList.
 */
public class ContactCSAnswerFragment extends BaseFragment implements
        AnswerTypeAdapter.OnItemClickListener, View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    // region members
    public final String TAG = ContactCSAnswerFragment.class.getName();

    private RecyclerView mRecyclerView;
    private AnswerTypeAdapter mAdapter;
    private View mChooseOtherQuestion;
    private TextView mLabelText;
    private Context mAppContext;
    private String mType;
    private String mTopicId;
    private String mTopic;
    private OnItemCLickListener mListener;
    /**
     * Starts as a private empty list, but checkIfNeedGetFAQ points it at the singleton's cached
     * list, so later changes made through it also change that shared cache.
     */
    private ArrayList<TopicList> mTopicList = new ArrayList<>();
    private String mOrderId;
    private String mProductIcon, mProductName, mMerchantName;
    /**
     * Number of products in the order; the "view more products" row appears only when this is
     * above 1.
     */
    private int mOrderProductCount;
    private boolean mIsLogin = false;
    private Button mChooseOrderButton;
    private View mRelativeOrder, mNoOrder;
    private TextView mOrderIdView, mMerchantView, mProductView;
    private Button mViewDetail;
    private View mAnnounceLayout;
    private TextView mAnnounceText;
    private String mAnnounce;
    private AppCompatImageView mIcon, mPromoteImageView;
    private ConstraintLayout mViewMoreProductsLayout;
    private TextView mViewMoreProductsTextView;
    private View mAdvertPromoteView;
    private TextView mPromoteTextView;

    /**
     * The framework needs a public no-arg constructor to recreate the fragment; the arguments
     * bundle from newInstance is what carries the real values across recreation.
     */
    public ContactCSAnswerFragment() {
        mOrderProductCount = 0;
    }

    /**
     * Each key written here must match the key read back in onViewCreated. For example,
     * newInstance("order", "A1", img, name, shop, 3, "12", "Refunds") later shows the label with
     * "Refunds" and loads the FAQ of topic "12" from the order topic cache.
     */
    public static ContactCSAnswerFragment newInstance(String type, String orderId, String productImage,
                                                      String productName, String merchantName, int orderProductsCount, String topicId, String topic) {
        ContactCSAnswerFragment fragment = new ContactCSAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("topic_id", topicId);
        bundle.putString("topic", topic);
        bundle.putString("order_id", orderId);
        bundle.putString("product_image", productImage);
        bundle.putString("product_name", productName);
        bundle.putString("merchant_name", merchantName);
        bundle.putInt("products_count", orderProductsCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    // endregion

    // region events
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contact_cs_answer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The application context is kept because network callbacks and the singleton lookups use
        // it after this point.
        if (getActivity() != null) {
            mAppContext = getActivity().getApplicationContext();
        }

        // With no arguments every string stays null and the count stays 0, so the no-order state
        // is shown and no topic matches.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getString("type");
            mTopicId = bundle.getString("topic_id");
            mTopic = bundle.getString("topic");
            mOrderId = bundle.getString("order_id");
            mProductIcon = bundle.getString("product_image");
            mProductName = bundle.getString("product_name");
            mMerchantName = bundle.getString("merchant_name");
            mOrderProductCount = bundle.getInt("products_count");
        }

        // setupViews must run first: the loaders below write into its views, and updateFAQList
        // does nothing while mAdapter is still null.
        setupViews(view);

        checkIfNeedGetFAQ();

        doGetAnnounce();
        doGetAdvertPromote();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a missing product detail is fetched again each time until all
        // three fields are filled.
        updateChooseOrderView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads store the host as the listener; a host that does not implement
        // the interface fails fast here.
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
        // Cleared so that clicks arriving after detach are dropped by the null checks in the click
        // handlers.
        mListener = null;
    }

    @Override
    public void onItemClick(String answerType, String answerId, String question, String title) {
        // The adapter's four values are passed on by position to the interface's four-string
        // onClick.
        if (mListener != null) {
            mListener.onClick(answerType, answerId, question, title);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // setupViews tags each clickable view with its own id, boxed as an Integer, so equals
        // against an R.id value tells the source apart; views without a tag are ignored.
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        if (tag.equals(R.id.choose_other_question)) {

            if (mListener == null) {
                return;
            }
            mListener.onChooseOtherQuestion();

        } else if (tag.equals(R.id.choose_order)) {

            if (mListener == null) {
                return;
            }
            mListener.onClickChooseOrder();

        } else if (tag.equals(R.id.view_detail_button)) {

            if (mListener == null) {
                return;
            }
            // The detail button and the "view more products" row both lead to onViewOrder.
            mListener.onViewOrder();

        } else if (tag.equals(R.id.answerType)) {

            if (mListener == null) {
                return;
            }
            mListener.onViewCustomHtml();
        } else if (tag.equals(R.id.viewMoreProductsColumn)) {

            if (mListener == null) {
                return;
            }
            mListener.onViewOrder();

        }
    }

    // endregion

    @Override
    public void onResponse(JSONObject response) {
        // Handles the topic-list reply requested by doGetTopicList; a reply that is not a success
        // changes nothing.
        if (!JsonParserUtil.isSuccess(response)) {
            return;
        }

        if (mTopicList == null) {
            mTopicList = new ArrayList<>();
        }

        // This clear empties whichever list mTopicList pointed to, which after checkIfNeedGetFAQ
        // is the singleton's cache, before the field is replaced by the freshly parsed list.
        mTopicList.clear();
        mTopicList = JsonParserUtil.parseTopicList(response);

        // Stores the result under the same type split that checkIfNeedGetFAQ reads, so the next
        // fragment of this type finds it cached and skips the request.
        if ("order".equals(mType)) {
            PineCone.getInstance(mAppContext).getOrderTopicArrayList().clear();
            PineCone.getInstance(mAppContext).getOrderTopicArrayList().addAll(mTopicList);
        } else {
            PineCone.getInstance(mAppContext).getCSTopicArrayList().clear();
            PineCone.getInstance(mAppContext).getCSTopicArrayList().addAll(mTopicList);
        }

        if (mTopicList != null && mTopicList.size() > 0) {
            for (TopicList item : mTopicList) {
                // The id is compared as text, so an item with id 12 matches a topic id of "12".
                // Only the first match is used.
                if (String.valueOf(item.id).equals(mTopicId)) {
                    updateFAQList(item.faq);
                    break;
                }
            }
        }
    }

    /**
     * Errors are ignored, so the answer list stays empty.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }

    // region private methods
    private void setupViews(View view) {
        mRecyclerView = view.findViewById(com.dradadex.projectx.R.id.recyclerView);
        // Nested scrolling is disabled so that an enclosing scroll container does the scrolling,
        // and the list is not focusable so it does not take focus from the page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mAppContext));
        mAdapter = new AnswerTypeAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mViewMoreProductsLayout = view.findViewById(R.id.viewMoreProductsColumn);
        mViewMoreProductsLayout.setTag(R.id.viewMoreProductsColumn);
        mViewMoreProductsLayout.setOnClickListener(this);
        mViewMoreProductsTextView = view.findViewById(R.id.viewMoreProductsTextView);

        mChooseOtherQuestion = view.findViewById(R.id.choose_other_question);
        mChooseOtherQuestion.setTag(R.id.choose_other_question);
        mChooseOtherQuestion.setOnClickListener(this);

        mLabelText = view.findViewById(R.id.label_text);
        // Shows "select question - <topic>" when a topic name was passed; otherwise only the plain
        // label.
        if (!FormCheckUtil.checkEmptyNull(mTopic)) {
            mLabelText.setText(getString(R.string.label_select_question) + " - " + mTopic);
        } else {
            mLabelText.setText(getString(R.string.label_select_question));
        }

        //Choose order views
        mChooseOrderButton = view.findViewById(R.id.choose_order);
        mChooseOrderButton.setTag(R.id.choose_order);
        mChooseOrderButton.setOnClickListener(this);

        mRelativeOrder = view.findViewById(R.id.relativeOrder);
        mNoOrder = view.findViewById(R.id.noOrder);

        mOrderIdView = view.findViewById(R.id.orderNumerView);
        mViewDetail = view.findViewById(R.id.view_detail_button);
        mViewDetail.setTag(R.id.view_detail_button);
        mViewDetail.setOnClickListener(this);
        mAnnounceLayout = view.findViewById(R.id.announcement_layout);
        mAnnounceText = view.findViewById(R.id.txt_announcement);

        mIcon = view.findViewById(R.id.imgIcon);
        mMerchantView = view.findViewById(R.id.imgMerchant);
        mProductView = view.findViewById(R.id.imgProduct);
        mAdvertPromoteView = view.findViewById(R.id.advertPromoteView);
        mPromoteTextView = view.findViewById(R.id.advertPromoteTextView);
        mPromoteImageView = view.findViewById(R.id.advertPromoteImageView);
    }


    /**
     * If the cache for this type holds any topics, the FAQ comes from it with no request. If it
     * holds topics but none matches mTopicId, nothing is fetched and the list stays empty.
     */
    private void checkIfNeedGetFAQ() {
        if ("order".equals(mType)) {
            mTopicList = PineCone.getInstance(mAppContext).getOrderTopicArrayList();
        } else {
            mTopicList = PineCone.getInstance(mAppContext).getCSTopicArrayList();
        }

        if (mTopicList != null && mTopicList.size() > 0) {
            for (TopicList item : mTopicList) {
                if (String.valueOf(item.id).equals(mTopicId)) {
                    updateFAQList(item.faq);
                    break;
                }
            }


        } else {
            doGetTopicList();
        }
    }

    private void doGetTopicList() {
        // Any type other than "order", including null, is requested as "cs".
        String type = !"order".equals(mType) ? "cs" : "order";
        APIRequest.doGetFAQ(mAppContext, null, null, type, this, this);
    }

    private void updateFAQList(ArrayList<FAQList> list) {
        if (mAdapter != null) {
            // Hands only the entries that pass TopicFAQCheckUtil's validity check to the adapter.
            mAdapter.setData(TopicFAQCheckUtil.getValidFAQList(list));
        }
    }

    private void updateOrderView() {
        // The card needs product image, name and merchant all non-empty; the order id itself is
        // not checked here.
        if (TextUtils.isEmpty(mProductIcon) ||
                TextUtils.isEmpty(mProductName) ||
                TextUtils.isEmpty(mMerchantName)) {
            mRelativeOrder.setVisibility(View.GONE);
            mNoOrder.setVisibility(View.VISIBLE);
        } else {
            // isAdded guards the image load, because this method can run from a network callback
            // after the fragment has left its host.
            if (isAdded()) {
                if (mProductIcon != null) {
                    ResUtil.loadProductImage(mIcon, Uri.parse(mProductIcon), false, false);
                }
            }

            mOrderIdView.setText(ResUtil.getStringWithOrderSymbol(mAppContext, mOrderId));
            mMerchantView.setText(mMerchantName);
            mProductView.setText(mProductName);
            mRelativeOrder.setVisibility(View.VISIBLE);
            // With a count of 3 the row reads the description formatted with 3 and is visible;
            // with a count of 1 it is hidden.
            mViewMoreProductsTextView.setText(mAppContext.getString(R.string.description_view_more_products_of_this_order, mOrderProductCount));
            mViewMoreProductsLayout.setVisibility(mOrderProductCount > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows only the first valid advert entry and hides the banner when there is none.
     */
    private void updateAdvertPromote() {
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).size() == 0) {
            mAdvertPromoteView.setVisibility(View.GONE);
        } else {
            mAdvertPromoteView.setVisibility(View.VISIBLE);
            final AdvertsPromote item = ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).get(0);
            mPromoteTextView.setText(item.title);
            // An empty or missing color falls back to white; a value that Color.parseColor cannot
            // read throws IllegalArgumentException.
            if (item.text_color == null || item.text_color.isEmpty()) {
                mPromoteTextView.setTextColor(Color.WHITE);
            } else {
                mPromoteTextView.setTextColor(Color.parseColor(item.text_color));
            }

            // The text size from the item is applied in dp.
            mPromoteTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.text_size);
            ResUtil.loadBannerImage(mAdvertPromoteView, mPromoteImageView, mPromoteTextView, item.background_image);
            // The final item captured here is what the host receives when the banner is clicked.
            mAdvertPromoteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClick(item);
                    }
                }
            });
        }
    }

    /**
     * Uses the cached announcement when present. Otherwise it fetches one, and caches it only if
     * it is non-empty, so an empty reply is requested again next time. Failed requests have no
     * error listener and leave the banner hidden.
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
     * With no order id, the no-order view is shown. With an id and all product details, the card
     * is drawn directly. Otherwise the order is fetched by id, and the fetched fields are kept, so
     * later resumes skip the fetch.
     */
    private void updateChooseOrderView() {
        mIsLogin = PineCone.getInstance(mAppContext).getUserLogin();

        if (!TextUtils.isEmpty(mOrderId)) {
            mNoOrder.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mProductIcon) &&
                    !TextUtils.isEmpty(mProductName) &&
                    !TextUtils.isEmpty(mMerchantName)) {
                updateOrderView();
            } else {
                APIRequest.doGetOrder(mAppContext, mOrderId, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A non-zero "error" value leaves the fields unchanged, so the next resume
                        // tries again.
                        if (response.optInt("error") != 0) {
                            return;
                        }
                        Order order = JsonParserUtil.parseOrder(response);
                        mProductName = order.product_name;
                        mProductIcon = order.product_image;
                        mMerchantName = order.merchant_title;
                        updateOrderView();
                    }
                }, null);
            }
        } else {
            mRelativeOrder.setVisibility(View.GONE);
            mNoOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After the request, on success or failure alike, updateAdvertPromote runs, so the banner is
     * hidden whenever no valid entry exists.
     */
    private void doGetAdvertPromote() {
        if (ADHDCheckUtil.getValidServiceAskArrayList(mAppContext).size() > 0) {
            updateAdvertPromote();
        } else {
            APIRequest.doGetAdvertPromote(mAppContext, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (JsonParserUtil.isSuccess(response)) {
                        // The successful reply is parsed with the application context before the
                        // banner is redrawn from the valid advert list.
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
    // endregion

    public interface OnItemCLickListener {
        /**
         * Receives the adapter values in the order answerType, answerId, question, title.
         */
        void onClick(String recordId, String question, String answer, String link);

        /**
         * Raised by the "choose other question" view.
         */
        void onChooseOtherQuestion();

        /**
         * Raised by the choose-order button.
         */
        void onClickChooseOrder();

        /**
         * Raised by both the detail button and the "view more products" row.
         */
        void onViewOrder();

        /**
         * Raised by a view tagged with R.id.answerType.
         */
        void onViewCustomHtml();

        /**
         * Receives the advert entry whose banner was clicked.
         */
        void onClick(AdvertsPromote item);

    }
}
