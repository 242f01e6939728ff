/*
 * Shows a sold-out product screen from one product's JSON, followed by two horizontal suggestion
 * strips: other products from the same merchant, and recommended products. onViewCreated parses
 * the JSON argument into a Product, and setupViews binds the header views only if that parse
 * succeeded. setupViews then starts both list requests, and each success callback appends the
 * parsed items and attaches a fresh adapter. Taps on the back link, the "more" views and the
 * footers go to the host through InteractionListener, which onAttach requires and onDetach clears.
 * Product taps from either strip are forwarded to mListener.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ProductSoldOutSuggestListAdapter;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.ProductList;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.TimeUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the suggestion adapter's listener, so both strips' adapters receive this fragment and
 * call back into onClickProduct, onTapMoreYouLike and onTapMoreMerchant.
 */
public class ProductSoldOutFragment extends BaseFragment implements ProductSoldOutSuggestListAdapter.OnAdapterInteractionListener {
    public final String TAG = ProductSoldOutFragment.class.getName();

    /**
     * Parsed from the "products" argument. It stays null when the argument is missing or is not
     * valid JSON, and then setupViews binds nothing.
     */
    private Product mProduct;
    /**
     * The host activity. It is set in onAttach and is null before attach and after onDetach, which
     * is why every use checks it first.
     */
    private InteractionListener tapInteractionListener;
    private Context mContext;
    private Context mAppContext;

    private TextView mProductName;
    private TextView mDiscountPrice;
    private TextView mOriginalPrice;
    private TextView mDiscountLimit;
    private View mMask, mSoldOutTag, mReturnLitmitSaleList;
    private AppCompatImageView mProductImage;

    private View mLabelDailyPrice;
    private View mLabelLimitPrice;
    private TextView mSoldout;

    /**
     * Read once in onViewCreated from the PineCone instance. It is passed to the header image
     * loader and to both adapters.
     */
    private boolean mIsAdultEnable = false;

    private View mMerchantLayout;
    private RecyclerView mMerchantRecyclerView;
    private View mMoreMerchantProduct, moreMerchantProductFooter;
    private GridLayoutManager mMerchantGridLayoutManager;
    /**
     * Accumulates merchant items across responses, because updateMerchantProductList only appends.
     * setupViews clears it before requesting page 1.
     */
    private ArrayList<ProductList> mMerchantProductList;
    private ProductSoldOutSuggestListAdapter mMerchantAdapter;

    private View mRecommendedLayout;
    private RecyclerView mRecommendedRecyclerView;
    private View mMoreYouLike, moreRecommandFooter;
    private GridLayoutManager mRecommendedGridLayoutManager;
    private ArrayList<ProductList> mRecommendProductList;
    private ProductSoldOutSuggestListAdapter mRecommendedAdapter;

    public ProductSoldOutFragment() {
        // Required empty public constructor
    }

    /**
     * products must be the JSON text of a single product object. It is stored under the same
     * "products" key that onViewCreated reads back.
     */
    public static ProductSoldOutFragment newInstance(String products) {
        ProductSoldOutFragment fragment = new ProductSoldOutFragment();

        // args
        Bundle args = new Bundle();
        args.putString("products", products);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu is invoked for this fragment, which lets it hide the
        // share action.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The host's menu may not contain a share item, so the lookup can return null.
        MenuItem shareItem = menu.findItem(R.id.action_share);
        if (shareItem != null) {
            shareItem.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_product_soldout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity context inflates views and reads strings. The application context goes to
        // the singleton and to the API requests.
        mContext = getActivity();
        mAppContext = mContext.getApplicationContext();
        mIsAdultEnable = PineCone.getInstance(mAppContext).getAdultEnable();

        // get arguments from bundle
        if (getArguments() != null) {
            String json = getArguments().getString("products");
            if (json != null) {
                try {
                    // A JSONException is only printed, leaving mProduct null so that setupViews
                    // returns without binding anything.
                    mProduct = JsonParserUtil.parseProduct(new JSONObject(json));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        setupViews(view);
    }

    private void setupViews(View root) {
        // Without a product there is nothing to bind and no merchant or display id to request
        // with, so the inflated layout stays unbound.
        if (mProduct == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(mContext);

        mProductName = root.findViewById(R.id.product_name);
        mDiscountPrice = root.findViewById(R.id.discount_price);
        mOriginalPrice = root.findViewById(R.id.original_price);
        mDiscountLimit = root.findViewById(R.id.discount_limit);
        mLabelDailyPrice = root.findViewById(R.id.label_daily_price);
        mLabelLimitPrice = root.findViewById(R.id.label_limit_price);
        mMask = root.findViewById(R.id.mask);
        mSoldOutTag = root.findViewById(R.id.sold_out_tag);
        mProductImage = root.findViewById(R.id.product_image);
        mSoldout = root.findViewById(R.id.soldout_text);
        mReturnLitmitSaleList = root.findViewById(R.id.returnLitmitSaleList);
        mReturnLitmitSaleList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tapInteractionListener != null) {
                    tapInteractionListener.onTapBackToLimitSaleList();
                }
            }
        });

        // bind data
        String thumbUrl = mProduct.limited_sale_thumbnail;
        // Picks the first non-empty URL in this order: limited-sale thumbnail, image, large main
        // image, small main image. For example, if the thumbnail is empty but image is set, image
        // is used and the later checks are skipped because thumbUrl is no longer empty. If all
        // four are empty, no load happens.
        if (FormCheckUtil.checkEmptyNull(thumbUrl)) {
            thumbUrl = mProduct.image;
        }
        if (FormCheckUtil.checkEmptyNull(thumbUrl)) {
            thumbUrl = mProduct.main_image_url_large;
        }
        if (FormCheckUtil.checkEmptyNull(thumbUrl)) {
            thumbUrl = mProduct.main_image_url_small;
        }
        if (!FormCheckUtil.checkEmptyNull(thumbUrl)) {
            ResUtil.loadProductImage(mProductImage, Uri.parse(thumbUrl), mProduct.is_adult, mIsAdultEnable);
        }

        // The limited-sale title takes precedence, and the plain product name is used only when
        // that title is empty.
        if (!FormCheckUtil.checkEmptyNull(mProduct.limited_sale_sale_title)) {
            mProductName.setText(mProduct.limited_sale_sale_title);
        } else {
            mProductName.setText(mProduct.product_name);
        }

        // An empty discount hides the badge. Otherwise the value is placed into the percent format
        // string.
        if (FormCheckUtil.checkEmptyNull(mProduct.discount)) {
            mDiscountLimit.setVisibility(View.GONE);
        } else {
            String discount = String.format(getString(R.string.label_daily_sale_discount_percent), mProduct.discount);
            mDiscountLimit.setText(discount);
            mDiscountLimit.setVisibility(View.VISIBLE);
        }

        // If it is a limited sale and the new daily sale has not started, the sold-out mask and
        // limited label are shown and the discount badge set above is hidden again. If it is a
        // daily sale and the new daily sale has started, the mask is hidden and the daily label
        // and badge are shown. In any other case neither branch runs, and visibilities stay as the
        // layout and the discount check left them.
        if (mProduct.is_limited_sale && (!TimeUtil.isNewDailySaleStart())) {
            // Show SOLD OUT
            mMask.setVisibility(View.VISIBLE);
            mSoldOutTag.setVisibility(View.VISIBLE);

            // Show Limit Sale tag only
            mDiscountLimit.setVisibility(View.GONE);
            mLabelDailyPrice.setVisibility(View.GONE);
            mLabelLimitPrice.setVisibility(View.VISIBLE);

        } else if (mProduct.is_daily_sale && TimeUtil.isNewDailySaleStart() ) {

            // Hide SOLD OUT
            mMask.setVisibility(View.GONE);
            mSoldOutTag.setVisibility(View.GONE);

            // Show Daily Sale discount & tag
            mDiscountLimit.setVisibility(View.VISIBLE);
            mLabelDailyPrice.setVisibility(View.VISIBLE);
            mLabelLimitPrice.setVisibility(View.GONE);
        }

        // Both prices are the currency symbol concatenated with the raw field value.
        mOriginalPrice.setText(ResUtil.getDollarSymbol(mContext) + mProduct.msrp);
        mDiscountPrice.setText(ResUtil.getDollarSymbol(mContext) + mProduct.lowest_price);
        // ORs in the strike-through flag so that any paint flags already set on the view are kept.
        mOriginalPrice.setPaintFlags(mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG );

        // The sold quantity is converted to a string and inserted into the sold-out description
        // format.
        String soldout_msg = String.format(mContext.getString(R.string.description_already_sold_out),
                String.valueOf(mProduct.limited_sale_quantity_sold));
        mSoldout.setText(soldout_msg);

        // Inflated without a parent. A tap opens the merchant with the "all" tracking code, while
        // the header button below uses "more".
        moreMerchantProductFooter = inflater.inflate(R.layout.item_product_list_more, null);
        moreMerchantProductFooter.setOnClickListener(v -> {
            if (tapInteractionListener != null) {
                tapInteractionListener.onTapMerchantButton(mProduct.merchant_id, mProduct.store_name, "a_fs_soldout_others_all");
            }
        });

        mMerchantLayout = root.findViewById(R.id.merchantLayout);

        mMerchantRecyclerView = root.findViewById(R.id.productMerchantRecyclerView);
        mMoreMerchantProduct = root.findViewById(R.id.moreMerchantProduct);
        mMoreMerchantProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tapInteractionListener != null) {
                    tapInteractionListener.onTapMerchantButton(mProduct.merchant_id, mProduct.store_name, "a_fs_soldout_others_more");
                }
            }
        });

        // A span count of one in a horizontal orientation gives a single scrolling row.
        mMerchantGridLayoutManager = new GridLayoutManager(mContext, 1,
                GridLayoutManager.HORIZONTAL, false);
        mMerchantRecyclerView.setFocusable(false);
        mMerchantRecyclerView.setFocusableInTouchMode(false);
        if (mMerchantRecyclerView != null) {
            if (mMerchantProductList == null) {
                mMerchantProductList = new ArrayList<>();
            }
            // The list field outlives the view, and the response callback appends to it. Clearing
            // here keeps items from an earlier view creation from being shown twice.
            mMerchantProductList.clear();
            mMerchantRecyclerView.setLayoutManager(mMerchantGridLayoutManager);

            // Only page 1 is requested, and this happens only after the layout manager is set, so
            // the adapter attached in the callback has a layout to use.
            doGetMerchantProductList(1, mProduct.merchant_id);
        }

        moreRecommandFooter = inflater.inflate(R.layout.item_product_list_more, null);
        // The footer and the header "more" view both route through onTapMoreYouLike, so they send
        // the same id and tracking code.
        moreRecommandFooter.setOnClickListener(v -> onTapMoreYouLike());

        mRecommendedLayout = root.findViewById(R.id.recommendLayout);

        mRecommendedRecyclerView = root.findViewById(R.id.productRecommendedRecyclerView);
        mMoreYouLike = root.findViewById(R.id.moreYouLike);
        mMoreYouLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTapMoreYouLike();
            }
        });
        mRecommendedGridLayoutManager = new GridLayoutManager(mContext, 1,
                GridLayoutManager.HORIZONTAL, false);
        mRecommendedRecyclerView.setFocusable(false);
        mRecommendedRecyclerView.setFocusableInTouchMode(false);
        if (mRecommendedRecyclerView != null) {
            if (mRecommendProductList == null) {
                mRecommendProductList = new ArrayList<>();
            }
            // Cleared before the first request for the same reason as the merchant list.
            mRecommendProductList.clear();
            mRecommendedRecyclerView.setLayoutManager(mRecommendedGridLayoutManager);

            doGetRecommendProductList(1);
        }
    }

    /**
     * The host must implement InteractionListener. Otherwise a RuntimeException is thrown during
     * attach. The Activity overload below applies the same check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InteractionListener) {
            tapInteractionListener = (InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof InteractionListener) {
            tapInteractionListener = (InteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Dropping the host reference makes later taps no-ops instead of calls into a detached
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        tapInteractionListener = null;
    }

    /**
     * Each tracking_code is one of the string literals this fragment passes in.
     */
    public interface InteractionListener {
        void onTapMerchantButton(String merchant_id, String store_name, String tracking_code);
        void onTapMoreYouLike(String product_id, String tracking_code);
        void onTapBackToLimitSaleList();
    }

    /**
     * Recommendations are keyed by the product's display_id. No error listener is passed, so only
     * successful responses are handled here.
     */
    private void doGetRecommendProductList(int page) {

        APIRequest.doGetRecommendedProductList(mAppContext, mProduct.display_id, page,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A response that isSuccess rejects hides the whole recommended section.
                        if (!JsonParserUtil.isSuccess(response)) {
                            mRecommendedLayout.setVisibility(View.GONE);
                            return;
                        }

                        updateRecommendedList(response);
                    }
                },
                null);
    }

    /**
     * Appends the parsed items and shows the section only if the accumulated list is non-empty.
     * The "more" view and footer are shown only when info.total_items exceeds 10, so 25 shows
     * them, 10 hides them, and a missing total_items reads as 0 and hides them. A new adapter is
     * created on each response and given the whole accumulated list.
     */
    private void updateRecommendedList(JSONObject response) {
        if (mRecommendProductList == null) {
            mRecommendProductList = new ArrayList<>();
        }
        mRecommendProductList.addAll(JsonParserUtil.parseProductList(response));

        int listCount = mRecommendProductList.size();
        if (listCount == 0) mRecommendedLayout.setVisibility(View.GONE);
        else mRecommendedLayout.setVisibility(View.VISIBLE);

        // Set visible more button for component product list
        JSONObject info = response.optJSONObject("info");
        int totalItems = info.optInt("total_items");
        mMoreYouLike.setVisibility(totalItems > 10 ? View.VISIBLE : View.GONE);
        moreRecommandFooter.setVisibility(totalItems > 10 ? View.VISIBLE : View.GONE);

        // The "a_fs_soldout_rec_" argument is the tracking prefix for this strip, and
        // "more_you_like" tags which strip the adapter serves.
        mRecommendedAdapter = new ProductSoldOutSuggestListAdapter(mContext, "more_you_like", this,
                mIsAdultEnable, false, true, "a_fs_soldout_rec_");
        mRecommendedRecyclerView.setAdapter(mRecommendedAdapter);
        mRecommendedAdapter.setItems(mRecommendProductList);
    }

    private void doGetMerchantProductList(int page, String merchantId) {

        // Page and merchant id select the products, and the fourth argument is passed as null.
        APIRequest.doGetMerchantProductList(mAppContext, page, merchantId, null,
                        new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (!JsonParserUtil.isSuccess(response)) {
                            mMerchantLayout.setVisibility(View.GONE);
                            return;
                        }

                        updateMerchantProductList(response);
                    }
                },
                null);
    }

    /**
     * Mirrors updateRecommendedList for the merchant strip: it appends, toggles visibility on an
     * empty list, applies the same threshold of more than 10 total items, and builds a new adapter
     * each time.
     */
    private void updateMerchantProductList(JSONObject response) {
        if (mMerchantProductList == null) {
            mMerchantProductList = new ArrayList<>();
        }
        mMerchantProductList.addAll(JsonParserUtil.parseProductList(response));

        int listCount = mMerchantProductList.size();
        if (listCount == 0) mMerchantLayout.setVisibility(View.GONE);
        else mMerchantLayout.setVisibility(View.VISIBLE);

        // Set visible more button for component product list
        JSONObject info = response.optJSONObject("info");
        int totalItems = info.optInt("total_items");
        mMoreMerchantProduct.setVisibility(totalItems > 10 ? View.VISIBLE : View.GONE);
        moreMerchantProductFooter.setVisibility(totalItems > 10 ? View.VISIBLE : View.GONE);

        mMerchantAdapter = new ProductSoldOutSuggestListAdapter(mContext, "more_merchant_product", this,
                mIsAdultEnable, false, true, "a_fs_soldout_others_");
        mMerchantRecyclerView.setAdapter(mMerchantAdapter);
        mMerchantAdapter.setItems(mMerchantProductList);
    }

    @Override
    public void onClickProduct(int position, String product_id, String name, String image, String price, String type) {
        if (mListener != null) {
            mListener.onInteraction(position, product_id, type);
        }
    }

    @Override
    public void onTapMoreYouLike() {
        if (tapInteractionListener != null && mProduct != null) {
            tapInteractionListener.onTapMoreYouLike(mProduct.display_id, "a_fs_soldout_rec_more_");
        }
    }

    @Override
    public void onTapMoreMerchant() {
        // Uses the same "more" tracking code as the merchant header button.
        if (tapInteractionListener != null && mProduct != null) {
            tapInteractionListener.onTapMerchantButton(mProduct.merchant_id, mProduct.store_name, "a_fs_soldout_others_more");
        }
    }
}
