/*
 * Shows a product detail screen: photo pager, product name in a collapsing toolbar, rating counts
 * and a merchant block. onCreate reads the "product_id" and "contract_id" extras and the adult and
 * GIF settings; onResume requests the product with this activity as the Volley listener.
 * onResponse parses the reply into mProduct and setupView rebuilds every view from it. Photo taps
 * arrive through onClick, which does nothing.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.PhotoPagerAdapter;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.OnPhotoClickListener;
import com.fensavel.pinecone.model.Product;
import com.fensavel.pinecone.model.SubImages;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScrollingActivity extends AppCompatActivity implements Response.Listener<JSONObject>, OnPhotoClickListener {
    private Context mContext;
    private ViewPager mViewPager;
    private Toolbar mToolbar;
    private Product mProduct;
    private String mProductId;
    private String mContractId;
    private TextView mPhotoCountIndicator;
    /**
     * Set by setupView and read by the page listener to build the "n/total" indicator.
     */
    private int photoCount = 0;
    /**
     * Both settings are read once in onCreate and passed to the photo adapter, so changes made
     * elsewhere show only after the activity is recreated.
     */
    private boolean mIsAdultEnable = false;
    private boolean mEnableGif = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            mProductId = intent.getStringExtra("product_id");
            mContractId = intent.getStringExtra("contract_id");
        }


        mContext = this;
        mIsAdultEnable = PineCone.getInstance(mContext).getAdultEnable();
        mEnableGif = PineCone.getInstance(mContext).enableGif();
        setContentView(R.layout.activity_scrolling);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The request repeats on every resume, so returning to the screen refreshes the product;
        // with an empty id nothing loads and the views keep their layout defaults.
        if (!TextUtils.isEmpty(mProductId)) {
            APIRequest.doGetProduct(mContext, mProductId, mContractId, this, null);
        }
    }

    private void setupView() {
        // When parsing yields null, the views are left as they were.
        if (mProduct == null)
            return;

        TextView productName = ((TextView) findViewById(R.id.productName));
        productName.setVisibility(View.GONE);

        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.toolbar_layout);
        collapsingToolbar.setTitle(mProduct.product_name);

        RatingBar ratingBar = findViewById(R.id.ratingBar);
        // The stars are fixed at five; the count shows the review list size, or 0 when that list
        // is null, for example "(3)".
        ratingBar.setRating(5);
        ((TextView) findViewById(R.id.ratingCount)).setText("(" + (mProduct.reviewsArrayList != null ? mProduct.reviewsArrayList.size() : 0) + ")");
        ((TextView) findViewById(R.id.soldCount)).setText(getString(R.string.label_sold) + " " + mProduct.sold_count);
        mPhotoCountIndicator = findViewById(R.id.photoCountIndicator);

        // The main image always comes first, so two sub-images give three pages and the indicator
        // starts at "1/3".
        ArrayList<String> photoList = new ArrayList<>();
        photoList.add(mProduct.main_image_url_large);
        for(SubImages image: mProduct.subImagesArrayList) {
            photoList.add(image.getImage_url_large());
        }
        photoCount = photoList.size();
        if (photoCount > 0) {
            mPhotoCountIndicator.setVisibility(View.VISIBLE);
            mPhotoCountIndicator.setText("1/" + photoCount);
        } else {
            mPhotoCountIndicator.setVisibility(View.INVISIBLE);
        }

        mViewPager = findViewById(R.id.viewpager);
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, this, mProduct.is_adult, mIsAdultEnable, mEnableGif);
        adapter.setPhoto(photoList);
        mViewPager.setAdapter(adapter);
        // onResume refetches and each response reaches here, so old listeners are cleared to keep
        // updates from stacking on the indicator.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int state) {

            }

            @Override
            public void onPageScrolled(final int position,
                                       final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // position is zero-based, so the third page shows "3/3".
                mPhotoCountIndicator.setText((position + 1) + "/" + photoCount);
            }
        });

        setupMerchantView(mProduct);

    }

    private void setupMerchantView( @NonNull Product product) {
        View merchantLayout = findViewById(R.id.merchantLayout);

        SimpleDraweeView merchantImg = merchantLayout.findViewById(R.id.merchantImg);
        TextView merchantName = merchantLayout.findViewById(R.id.merchantName);
        RatingBar merchantRate = merchantLayout.findViewById(R.id.ratingBar);

        // The merchant image reuses the product's small main image and is skipped when that URL is
        // empty or null.
        if (!FormCheckUtil.checkEmptyNull(product.main_image_url_small)) {
            merchantImg.setImageURI(Uri.parse(product.main_image_url_small));
        }
        merchantName.setText(product.store_name);
        // ResUtil.getNormalizeRating converts merchant_rating before it is shown on the bar.
        merchantRate.setRating(ResUtil.getNormalizeRating(product.merchant_rating));
    }

    @Override
    public void onResponse(JSONObject response) {
        // Volley delivers responses on the main thread, so views can be updated here directly.
        mProduct = JsonParserUtil.parseProduct(response);
        setupView();
    }


    @Override
    public void onClick(int position) {

    }
}
