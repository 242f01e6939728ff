/*
 * Static helpers for the app's screens. They build display strings from string resources
 * (currency, discount, order, tracking, payment and shipping labels) and load images into views
 * through Glide or Fresco. They also turn an image file into rotated, downsampled JPEG bytes and
 * read user info out of the login token kept in the cookie store. Several product loaders share an
 * adult gate that swaps in a fixed icon, plus listeners that change background or visibility once
 * the load ends. The banner loaders size the view and its container to the view's width at the
 * image's aspect ratio, then report that height through BannerAdjustFinishListener. The class
 * keeps no state of its own: only constant resource ids, with everything else held by the views,
 * Glide, Fresco, Realm and the cookie helper.
 */
package com.fensavel.pinecone.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.listener.BannerAdjustFinishListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.fensavel.pinecone.model.Images;
import com.fensavel.pinecone.model.Payments;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.page.general.PineCone;
import com.fensavel.pinecone.view.GlideBannerLayout;
import com.fensavel.pinecone.view.GlidePhotoView;
import com.fensavel.pinecone.view.RecyclerViewBannerLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class ResUtil {

    /**
     * These constants hold string resource ids, not text. Each is turned into text by
     * context.getString at call time, so the current locale and configuration apply on every call.
     */
    private static final int DOLLAR_SYMBOL          = R.string.label_dollar_symbol;
    private static final int ORDER_SYMBOL           = R.string.label_order_symbol;
    private static final int DISCOUNT_CHAR          = R.string.label_discount_percent;
    private static final int CROSS_CHAR             = R.string.label_cross_symbol;
    private static final int DISCOUNT_SYMBOL        = R.string.label_discount_symbol;

    /**
     * 取得 dollar symbol
     * @param context context
     * @return dollar symbol
     */
    public static final String getDollarSymbol(Context context) {
        // A null context gives "" instead of an exception, so getStringWithDollarSymbol(null, 100)
        // still returns "100".
        if ( context == null )
            return "";

        return context.getString(DOLLAR_SYMBOL);
    }

    /**
     * 取得帶有 dollar symbol 的金額
     * @param context context
     * @param value 金額
     * @return dollar symbol + value
     */
    public static final String getStringWithDollarSymbol(Context context, int value) {
        // The int is appended by plain string concatenation, so no grouping or decimals are added:
        // 1500 gives the dollar symbol followed by "1500".
        return getDollarSymbol(context) + value;
    }

    /**
     * Same as the int form: value is appended as given, and a null value appends the text "null".
     */
    public static final String getStringWithDollarSymbol(Context context, String value) {
        return getDollarSymbol(context) + value;
    }

    /**
     * 取得 cross symbol
     * @param context context
     * @return cross symbol
     */
    public static final String getCrossSymbol(Context context) {
        // Unlike getDollarSymbol there is no null check here, so context must not be null; the
        // same holds for the order and discount helpers below.
        return context.getString(CROSS_CHAR);
    }

    /**
     * 取得帶有 order symbol 的文字
     * @param context context
     * @param text text
     * @return order symbol + text
     */
    public static final String getStringWithOrderSymbol(Context context,  String text) {
        return context.getString(ORDER_SYMBOL) + text;
    }

    /**
     * 取得 discount 字符
     * @param context context
     * @return discount 字符
     */
    public static final String getDiscountChar(Context context) {
        return context.getString(DISCOUNT_CHAR);
    }

    /**
     * 取得 tracking list
     *
     * @param context context
     * @param trackingListId 代碼
     */
    public static final String getTrackingList(Context context, int trackingListId) {
        // Id 0 means no list and returns "" before any resource lookup. Ids with no case in the
        // switch, for example 23, 31, anything above 35 or a negative id, keep the
        // ga_tracking_list_other fallback.
        if ( trackingListId == 0 ) {
            return "";
        }

        // The fallback is chosen before the switch so that an unmatched id still resolves to a
        // real string resource.
        int valueId = R.string.ga_tracking_list_other;

        // This numbering is separate from getTrackingSource, and the same string can sit under
        // different ids in the two switches: ga_tracking_brands_list is 30 here and 34 there. Ids
        // meant for one method must not be passed to the other.
        switch (trackingListId) {
            case 0:
                valueId = R.string.ga_tracking_list_impression_search_result;
                break;

            case 1:
                valueId = R.string.ga_tracking_list_deep_link;
                break;

            case 2:
                valueId = R.string.ga_tracking_list_notify;
                break;

            case 3:
                valueId = R.string.ga_tracking_list_product_list;
                break;

            case 4:
                valueId = R.string.ga_tracking_list_favorite_list;
                break;

            case 5:
                valueId = R.string.ga_tracking_list_product_detail;
                break;

            case 6:
                valueId = R.string.ga_tracking_list_order;
                break;

            case 7:
                valueId = R.string.ga_tracking_list_merchant;
                break;

            case 8:
                valueId = R.string.ga_tracking_list_category_list;
                break;

            case 9:
                valueId = R.string.ga_tracking_list_advert_page;
                break;

            case 10:
                valueId = R.string.ga_tracking_list_coupon_list;
                break;

            case 11:
                valueId = R.string.ga_tracking_list_event_list;
                break;

            case 12:
                valueId = R.string.ga_tracking_list_notify_in_app;
                break;

            case 13:
                valueId = R.string.ga_tracking_list_contact_cs;
                break;

            case 14:
                valueId = R.string.ga_tracking_list_apply_refund;
                break;

            case 15:
                valueId = R.string.ga_tracking_list_payment;
                break;

            case 16:
                valueId = R.string.ga_tracking_list_ticket_reply;
                break;

            case 17:
                valueId = R.string.ga_tracking_list_more_hot_sale;
                break;

            case 18:
                valueId = R.string.ga_tracking_list_more_new_product;
                break;

            case 19:
                valueId = R.string.ga_tracking_list_write_review;
                break;

            case 20:
                valueId = R.string.ga_tracking_list_customer_service;
                break;

            case 21:
                valueId = R.string.ga_tracking_list_check_delivery;
                break;

            case 22:
                valueId = R.string.ga_tracking_list_refund_progress;
                break;

            case 24:
                valueId = R.string.ga_tracking_list_ticket_list;
                break;

            case 25:
                valueId = R.string.ga_tracking_cs_select_question_type;
                break;

            case 26:
                valueId = R.string.ga_tracking_cs_select_question;
                break;

            case 27:
                valueId = R.string.ga_tracking_merchant_review;
                break;

            case 28:
                valueId = R.string.ga_tracking_product_qa_list;
                break;

            case 29:
                valueId = R.string.ga_tracking_video_product_list;
                break;

            case 30:
                valueId = R.string.ga_tracking_brands_list;
                break;

            case 32:
                valueId = R.string.ga_tracking_message_center;
                break;

            case 33:
                valueId = R.string.ga_tracking_product_review;
                break;

            case 34:
                valueId = R.string.ga_tracking_message_list;
                break;

            case 35:
                valueId = R.string.ga_tracking_checkin;
                break;
        }

        // context is not null-checked on this path, so it must be valid for any non-zero id.
        return context.getString(valueId);
    }

    /**
     * 取得 tracking source
     *
     * @param context context
     * @param trackingSourceId 代碼
     */
    public static final String getTrackingSource(Context context, int trackingSourceId) {
        // Id 0 returns "". Ids with no case, such as 27, anything above 39 or a negative id, fall
        // back to ga_tracking_source_other.
        if ( trackingSourceId == 0 ) {
            return "";
        }

        int valueId = R.string.ga_tracking_source_other;

        // From 29 on, several cases reuse strings that getTrackingList also returns
        // (ga_tracking_cs_select_question_type, ga_tracking_merchant_review, ga_tracking_checkin
        // and others), so those entries give the same text from both methods.
        switch (trackingSourceId) {
            case 0:
                valueId = R.string.ga_tracking_source_impression_search_result;
                break;

            case 1:
                valueId = R.string.ga_tracking_source_link;
                break;

            case 2:
                valueId = R.string.ga_tracking_source_fb;
                break;

            case 3:
                valueId = R.string.ga_tracking_source_branch_io;
                break;

            case 4:
                valueId = R.string.ga_tracking_source_notify;
                break;

            case 5:
                valueId = R.string.ga_tracking_source_product_list;
                break;

            case 6:
                valueId = R.string.ga_tracking_source_favorite_list;
                break;

            case 7:
                valueId = R.string.ga_tracking_source_suggest_product;
                break;

            case 8:
                valueId = R.string.ga_tracking_source_advert;
                break;

            case 9:
                valueId = R.string.ga_tracking_source_order;
                break;

            case 10:
                valueId = R.string.ga_tracking_source_merchant;
                break;

            case 11:
                valueId = R.string.ga_tracking_source_category_list;
                break;

            case 12:
                valueId = R.string.ga_tracking_source_advert_page;
                break;

            case 13:
                valueId = R.string.ga_tracking_source_coupon_list;
                break;

            case 14:
                valueId = R.string.ga_tracking_source_event_list;
                break;

            case 15:
                valueId = R.string.ga_tracking_source_notify_in_app;
                break;

            case 16:
                valueId = R.string.ga_tracking_source_contact_cs;
                break;

            case 17:
                valueId = R.string.ga_tracking_source_apply_refund;
                break;

            case 18:
                valueId = R.string.ga_tracking_source_payment;
                break;

            case 19:
                valueId = R.string.ga_tracking_source_ticket_reply;
                break;

            case 20:
                valueId = R.string.ga_tracking_source_search_tag;
                break;

            case 21:
                valueId = R.string.ga_tracking_source_more_hot_sale;
                break;

            case 22:
                valueId = R.string.ga_tracking_source_more_new_product;
                break;

            case 23:
                valueId = R.string.ga_tracking_source_write_review;
                break;

            case 24:
                valueId = R.string.ga_tracking_source_customer_service;
                break;

            case 25:
                valueId = R.string.ga_tracking_source_check_delivery;
                break;

            case 26:
                valueId = R.string.ga_tracking_source_refund_progress;
                break;

            case 28:
                valueId = R.string.ga_tracking_source_ticket_list;
                break;

            case 29:
                valueId = R.string.ga_tracking_cs_select_question_type;
                break;

            case 30:
                valueId = R.string.ga_tracking_cs_select_question;
                break;

            case 31:
                valueId = R.string.ga_tracking_merchant_review;
                break;

            case 32:
                valueId = R.string.ga_tracking_product_qa_list;
                break;

            case 33:
                valueId = R.string.ga_tracking_video_product_list;
                break;

            case 34:
                valueId = R.string.ga_tracking_brands_list;
                break;

            case 35:
                valueId = R.string.ga_tracking_my_account;
                break;

            case 36:
                valueId = R.string.ga_tracking_message_center;
                break;

            case 37:
                valueId = R.string.ga_tracking_product_review;
                break;

            case 38:
                valueId = R.string.ga_tracking_message_list;
                break;

            case 39:
                valueId = R.string.ga_tracking_checkin;
                break;
        }

        return context.getString(valueId);
    }

    /**
     * Applies a text style resource to textView. A null textView is ignored, so callers may pass a
     * view that was not found.
     */
    public static final void setTextAppearance(Context context, TextView textView, @StyleRes int resId) {
        if ( textView == null )
            return;

        // The single-argument TextView.setTextAppearance exists only from API 23; older releases
        // need the overload that takes a Context, so context matters only on that path.
        if ( BuildUtil.isMarshmallow() ) {
            textView.setTextAppearance(resId);

        } else {
            textView.setTextAppearance(context, resId);
        }
    }

    /**
     * ContextCompat resolves the color through the theme-aware API on newer releases and the plain
     * Resources lookup on older ones; getDrawable below works the same way.
     */
    public static final int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static final Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Loads url only to learn the image's size. Once Glide delivers it, imageView and bannerLayout
     * are resized to the view's width at the image's aspect ratio, the height goes to listener as
     * the top or middle banner, and imageView is hidden.
     */
    public static final void adjustBannerSize(final AppCompatImageView imageView, final GlideBannerLayout bannerLayout, String url,
                                              final BannerAdjustFinishListener listener, final boolean isTop, boolean isGifEnabled) {
        // fitCenter is set in options and as the scale type, but dontTransform below clears
        // Glide's transformations, so the FIT_CENTER scale type of the view does the fitting.
        RequestOptions options = new RequestOptions();
        options.fitCenter();
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Any exception thrown while building or starting the request is swallowed, for example
        // Glide.with on a view whose activity is already destroyed. The banner then keeps its
        // current size and listener is not called.
        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(url)
                    .apply(options)
                    .dontTransform();

            builder
                    .addListener(new RequestListener<Drawable>() {
                        // A failed load returns false so Glide carries on with its usual failure
                        // handling on the target. The layout is left as it was and listener is
                        // never told.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        // Returning false at the end lets Glide set the drawable into imageView as
                        // usual; this callback only reads sizes and changes layout.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // The intrinsic sizes are the delivered drawable's pixel size, which
                            // sets the aspect ratio used below.
                            final int imageInfoHeight = resource.getIntrinsicHeight();
                            final int imageInfoWidth = resource.getIntrinsicWidth();
                            // getWidth is 0 until the view has been laid out. So a measured width
                            // is used at once, and otherwise the work waits for the next layout
                            // pass.
                            final int screenWidth = imageView.getWidth();

                            if ( screenWidth > 0 ) {
                                // The height keeps the image's aspect ratio at the view's width.
                                // For example, a 750x300 image in a 1080-pixel-wide view gives
                                // 1080 / 750 * 300 = 432. The cast to int below truncates any
                                // fraction.
                                final double bannerHeight = ((double) screenWidth / (double) imageInfoWidth) * (double) imageInfoHeight;

                                // New params are created with the type of imageView's current
                                // params, which matches its parent. The same object is then set on
                                // bannerLayout too, so bannerLayout receives params typed for
                                // imageView's parent. If no type matches, neither view is resized,
                                // but listener is still called.
                                if ( imageView.getLayoutParams() instanceof LinearLayout.LayoutParams ) {
                                    LinearLayout.LayoutParams requestLayoutParams = new LinearLayout.LayoutParams(
                                            screenWidth, (int) bannerHeight);

                                    imageView.setLayoutParams(requestLayoutParams);
                                    bannerLayout.setLayoutParams(requestLayoutParams);

                                } else if ( imageView.getLayoutParams() instanceof FrameLayout.LayoutParams ) {
                                    FrameLayout.LayoutParams requestLayoutParams = new FrameLayout.LayoutParams(
                                            screenWidth, (int) bannerHeight);

                                    imageView.setLayoutParams(requestLayoutParams);
                                    bannerLayout.setLayoutParams(requestLayoutParams);

                                } else if ( imageView.getLayoutParams() instanceof RelativeLayout.LayoutParams ) {
                                    RelativeLayout.LayoutParams requestLayoutParams = new RelativeLayout.LayoutParams(
                                            screenWidth, (int) bannerHeight);

                                    imageView.setLayoutParams(requestLayoutParams);
                                    bannerLayout.setLayoutParams(requestLayoutParams);

                                } else if ( imageView.getLayoutParams() instanceof RecyclerView.LayoutParams ) {
                                    RecyclerView.LayoutParams requestLayoutParams = new RecyclerView.LayoutParams(
                                            screenWidth, (int) bannerHeight);

                                    imageView.setLayoutParams(requestLayoutParams);
                                    bannerLayout.setLayoutParams(requestLayoutParams);

                                } else if ( imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams ) {
                                    ConstraintLayout.LayoutParams requestLayoutParams = new ConstraintLayout.LayoutParams(
                                            screenWidth, (int) bannerHeight);

                                    imageView.setLayoutParams(requestLayoutParams);
                                    bannerLayout.setLayoutParams(requestLayoutParams);
                                }

                                // The listener is told after the new params are set, with the same
                                // truncated height; isTop picks which callback fires.
                                if ( listener != null ) {
                                    if ( isTop ) {
                                        listener.adjustTopFinish((int) bannerHeight);
                                    } else {
                                        listener.adjustMiddleFinish((int) bannerHeight);
                                    }
                                }

                                // imageView is hidden once the height is known, leaving
                                // bannerLayout at the new size.
                                imageView.setVisibility(View.GONE);

                            } else {
                                // width not measured yet: wait for layout
                                ViewTreeObserver treeObserver = imageView.getViewTreeObserver();
                                // A dead observer means the view is detached. In that case nothing
                                // is resized and listener is never called.
                                if ( treeObserver != null && treeObserver.isAlive() ) {
                                    treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            // The layout listener removes itself first so the
                                            // resize runs once rather than on every later layout
                                            // pass. It removes through a fresh getViewTreeObserver
                                            // because the observer captured earlier may no longer
                                            // be alive.
                                            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                            // The width is read again after layout; if it is still
                                            // 0, the computed height is 0 as well.
                                            int screenWidth = imageView.getWidth();

                                            // Same formula as the immediate path, using the image
                                            // size captured when the resource arrived.
                                            double bannerHeight = ((double) screenWidth / (double) imageInfoWidth) * (double) imageInfoHeight;

                                            if ( imageView.getLayoutParams() instanceof LinearLayout.LayoutParams ) {
                                                LinearLayout.LayoutParams requestLayoutParams = new LinearLayout.LayoutParams(
                                                        screenWidth, (int) bannerHeight);

                                                imageView.setLayoutParams(requestLayoutParams);
                                                bannerLayout.setLayoutParams(requestLayoutParams);

                                            } else if ( imageView.getLayoutParams() instanceof FrameLayout.LayoutParams ) {
                                                FrameLayout.LayoutParams requestLayoutParams = new FrameLayout.LayoutParams(
                                                        screenWidth, (int) bannerHeight);

                                                imageView.setLayoutParams(requestLayoutParams);
                                                bannerLayout.setLayoutParams(requestLayoutParams);

                                            } else if ( imageView.getLayoutParams() instanceof RelativeLayout.LayoutParams ) {
                                                RelativeLayout.LayoutParams requestLayoutParams = new RelativeLayout.LayoutParams(
                                                        screenWidth, (int) bannerHeight);

                                                imageView.setLayoutParams(requestLayoutParams);
                                                bannerLayout.setLayoutParams(requestLayoutParams);

                                            } else if ( imageView.getLayoutParams() instanceof RecyclerView.LayoutParams ) {
                                                RecyclerView.LayoutParams requestLayoutParams = new RecyclerView.LayoutParams(
                                                        screenWidth, (int) bannerHeight);

                                                imageView.setLayoutParams(requestLayoutParams);
                                                bannerLayout.setLayoutParams(requestLayoutParams);
                                            }

                                            if ( listener != null ) {
                                                if ( isTop ) {
                                                    listener.adjustTopFinish((int) bannerHeight);
                                                } else {
                                                    listener.adjustMiddleFinish((int) bannerHeight);
                                                }
                                            }

                                            imageView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }

                            return false;
                        }
                    })
                    .into(imageView);

        } catch ( Exception e ) {
        }
    }

    /**
     * A plain banner load with a cross-fade and no listener: the view keeps whatever size its
     * layout gives it, and exceptions while starting the request are ignored.
     */
    public static final void loadBannerImage(final AppCompatImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        options.fitCenter();
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .dontTransform();

            builder.into(imageView);

        } catch ( Exception e ) {

        }
    }

    /**
     * 廣告
     * */
    public static final void loadBannerImage(final View rootView, final AppCompatImageView imageView, final TextView textview, String url) {
        // Coupon banner: rootView, imageView and textview all become visible when the image
        // arrives and are all hidden when it fails. Until either happens they keep their current
        // visibility. "my_coupon_banner_view" is logged each time a resource is delivered, so a
        // reload of the same view logs again.
        RequestOptions options = new RequestOptions();
        options.fitCenter();
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .dontTransform();

            builder
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            textview.setVisibility(View.GONE);
                            imageView.setVisibility(View.GONE);
                            rootView.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            textview.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.VISIBLE);
                            rootView.setVisibility(View.VISIBLE);
                            FirebaseAnalyticsManager.getInstance().logEvent("my_coupon_banner_view");
                            return false;
                        }
                    })
                    .into(imageView);

        } catch ( Exception e ) {

        }
    }

    /**
     * Loads a drawable resource through Glide with no transformation, so scaling follows the
     * view's own scale type; failures to start the request are only printed.
     */
    public static final void loadImageFromRes(AppCompatImageView imageView, int resId) {
        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(resId)
                    .dontTransform();

            builder
                    .into(imageView);

        } catch ( Exception e ) {
            e.printStackTrace();

        }
    }

    /**
     * dontTransform clears the fitCenter set in options, so the image is scaled by the CENTER_CROP
     * scale type set on the view.
     */
    public static final void loadImageFromUri(AppCompatImageView imageView, Uri path) {
        RequestOptions options = new RequestOptions();
        options.fitCenter();
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(path)
                    .apply(options)
                    .dontTransform();

            builder
                    .into(imageView);

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Product list thumbnail. When isAdult is true and isAdultEnable false, the fixed adult icon
     * is shown centred on a colorImageBackground square instead of the product. Otherwise uri
     * loads centre-cropped. Both paths use the pinecone icon as placeholder and error drawable.
     */
    public static final void loadProductListImage(Context context, final AppCompatImageView imageView, Uri uri, boolean isAdult, boolean isAdultEnable, boolean enableGif, boolean isLarge) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_pinecone_white_48dp);
        options.error(R.drawable.ic_pinecone_white_48dp);

        // Example: isAdult true with isAdultEnable false gives the adult icon, isAdult true with
        // isAdultEnable true gives the real image, and isAdult false gives the real image whatever
        // isAdultEnable is.
        if ( isAdult && !isAdultEnable ) {
            // Both branches set background and scale type, so a view reused across products never
            // keeps the other branch's settings.
            imageView.setBackgroundResource(R.color.colorImageBackground);
            options.centerInside();
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            try {
                RequestBuilder<Drawable> builder = Glide.with(imageView)
                        .load(R.drawable.ic_adult)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .dontTransform();

                builder
                        .into(imageView);

            } catch ( Exception e ) {
                Log.e("loadProductListImage10","e=",e);
            }

        } else {
            options.centerCrop();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            try {
                RequestBuilder<Drawable> builder = Glide.with(imageView)
                        .load(uri)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .dontTransform();

                builder
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the grey colorImageBackground shows behind the
                                // pinecone error drawable.
                                imageView.setBackgroundResource(R.color.colorImageBackground);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {

                                    // On success the background turns white, replacing any grey
                                    // left from an earlier failure or adult icon in this view.
                                    imageView.setBackgroundResource(android.R.color.white);
                                return false;
                            }
                        })
                        .into(imageView);

            } catch ( Exception e ) {
                Log.e("loadProductListImage11","e=",e);
            }
        }
    }

    /**
     * Same flow as the context overload: adult gate, centre crop, white background on success and
     * colorImageBackground on failure. Here errors are printed rather than logged with a tag.
     */
    public static final void loadProductListImage(final AppCompatImageView imageView, Uri uri, boolean isAdult, boolean isAdultEnable) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_pinecone_white_48dp);
        options.error(R.drawable.ic_pinecone_white_48dp);

        if ( isAdult && !isAdultEnable ) {
            imageView.setBackgroundResource(R.color.colorImageBackground);
            options.centerInside();
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            try {
                RequestBuilder<Drawable> builder = Glide.with(imageView)
                        .load(R.drawable.ic_adult)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .dontTransform();

                builder
                        .into(imageView);

            } catch ( Exception e ) {
                e.printStackTrace();
            }

        } else {
            options.centerCrop();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            try {
                RequestBuilder<Drawable> builder = Glide.with(imageView)
                        .load(uri)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .dontTransform();

                builder
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imageView.setBackgroundResource(R.color.colorImageBackground);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                    imageView.setBackgroundResource(android.R.color.white);
                                return false;
                            }
                        })
                        .into(imageView);

            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as loadProductListImage(imageView, uri, isAdult, isAdultEnable), applied to a
     * product image view.
     */
    public static final void loadProductImage(final AppCompatImageView imageView, Uri uri, boolean isAdult, boolean isAdultEnable) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_pinecone_white_48dp);
        options.error(R.drawable.ic_pinecone_white_48dp);

        if ( isAdult && !isAdultEnable ) {
            imageView.setBackgroundResource(R.color.colorImageBackground);
            options.centerInside();
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            try {
                RequestBuilder<Drawable> builder = Glide.with(imageView)
                        .load(R.drawable.ic_adult)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .dontTransform();

                builder
                        .into(imageView);

            } catch ( Exception e ) {
                e.printStackTrace();
            }

        } else {
            options.centerCrop();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            try {
                RequestBuilder<Drawable> builder = Glide.with(imageView)
                        .load(uri)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .dontTransform();

                builder
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imageView.setBackgroundResource(R.color.colorImageBackground);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                    imageView.setBackgroundResource(android.R.color.white);
                                return false;
                            }
                        })
                        .into(imageView);

            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fresco form of loadProductImage, for the older lists' SimpleDraweeView: the same adult gate;
     * animated images play only when enableGif.
     */
    public static final void loadProductImage(final com.facebook.drawee.view.SimpleDraweeView imageView, Uri uri, boolean isAdult, boolean isAdultEnable, boolean enableGif) {
        // Adult gate: the icon is set directly as the image resource and no controller is built,
        // so uri is never fetched.
        if (isAdult && !isAdultEnable) {
            imageView.setActualImageResource(R.drawable.ic_adult);
            return;
        }
        // setOldController hands over the view's current controller so the builder can reuse it
        // rather than allocate a new one. With enableGif true, animated images start playing as
        // soon as they are ready; with false they stay on their first frame.
        imageView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(enableGif)
                .setOldController(imageView.getController())
                .build());
    }

    /**
     * Forwards to the form without a context; the result is the same.
     */
    public static final void loadProductImage(Context context, final com.facebook.drawee.view.SimpleDraweeView imageView, Uri uri, boolean isAdult, boolean isAdultEnable, boolean enableGif) {
        loadProductImage(imageView, uri, isAdult, isAdultEnable, enableGif);
    }

    /** A product page photo, in a SimpleDraweeView: as loadProductImage. */
    public static final void loadDetailProductImage(Context context, final com.facebook.drawee.view.SimpleDraweeView imageView, String url, boolean isAdult, boolean isAdultEnable, boolean enableGif) {
        // Uri.parse throws on a null url and there is no try here, so url must be non-null.
        loadProductImage(imageView, Uri.parse(url), isAdult, isAdultEnable, enableGif);
    }

    /** A product page photo, in a zoomable ImageView: the same adult gate, through Glide. */
    public static final void loadDetailProductImage(Context context, final ImageView imageView, String url, boolean isAdult, boolean isAdultEnable, boolean enableGif) {
        // Glide.with(context) ties the request to that context's lifecycle rather than to the
        // view's.
        if (isAdult && !isAdultEnable) {
            Glide.with(context).load(R.drawable.ic_adult).into(imageView);
        } else if (enableGif) {
            Glide.with(context).load(url).into(imageView);
        } else {
            // asBitmap decodes a single frame, so an animated image stays still when enableGif is
            // false.
            Glide.with(context).asBitmap().load(url).into(imageView);
        }
    }

    /**
     * Category icon: img_other shows on failure. With no placeholder set, the view shows nothing
     * while the request runs.
     */
    public static final void loadCatImage(final AppCompatImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.img_other_48dp);
        options.centerInside();

        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(uri)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .dontTransform();

            builder
                    .into(imageView);

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * When isViewAll is true, the bundled "all" drawable is loaded and uri is ignored.
     */
    public static final void loadExpandableCatImage(final AppCompatImageView imageView, Uri uri, boolean isViewAll) {
        RequestOptions options = new RequestOptions();
        options.fitCenter();

        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(isViewAll ? R.drawable.all : uri)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .dontTransform();

            // This fitCenter comes after dontTransform and so adds a fit-centre transformation
            // back, unlike the loaders here where dontTransform comes last.
            builder
                    .fitCenter()
                    .into(imageView);

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom navigation icon from an icon URL string. Each call logs the icon at warning level; a
     * failure to start the request logs the message and icon at error level.
     */
    public static final void loadBottomNavigationBarItemIcon(final AppCompatImageView imageView, String icon) {
        RequestOptions options = new RequestOptions();
        options.fitCenter();

        Log.w("loadBottomNaviBarItem", "loadBottomNavigationBarItemIcon: icon=" + icon);
        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(icon)
                    .apply(options)
                    .fitCenter();

            builder
                    .into(imageView);

        } catch ( Exception e ) {
            Log.e("loadBottomNaviBarItem", "Exception: e=" + e.getMessage() + " ,icon=" + icon);
        }
    }

    /**
     * Merchant logo, cropped to fill and then given corners of radius 8 in bitmap pixels. The
     * transform call replaces the centerCrop set in options with this pair. The store icon shows
     * on failure.
     */
    public static final void loadMerchantImage(final AppCompatImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions();

        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(uri)
                    .apply(options
                            .error(R.drawable.ic_img_store_48dp)
                            .centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new CenterCrop(), new RoundedCorners(8));

            builder
                    .into(imageView);

        } catch ( Exception e ) {
            Log.e("loadMerchantImage","e",e);
        }
    }

    /**
     * Same as loadMerchantImage but centred inside the view, with no cropping and no rounded
     * corners.
     */
    public static final void loadMerchantImageWithCenterInside(final AppCompatImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions();

        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(uri)
                    .apply(options
                            .error(R.drawable.ic_img_store_48dp)
                            .centerInside())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerInside();

            builder
                    .into(imageView);

        } catch ( Exception e ) {
            Log.e("loadMerchantImage","e",e);
        }
    }

    /**
     * As loadMerchantImageWithCenterInside, with store_bg as the failure image for the merchant
     * info background.
     */
    public static final void loadMerchantInfoBackgroundWithCenterInside(final AppCompatImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions();

        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(uri)
                    .apply(options
                            .error(R.drawable.store_bg)
                            .centerInside())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerInside();

            builder
                    .into(imageView);

        } catch ( Exception e ) {
            Log.e("loadMerchantImage","e",e);
        }
    }

    /**
     * Shows a sales badge only above 1000 sold. A count of 1000 hides the view, 1001 to 10000
     * loads the thousand icon, and 10001 or more loads the ten-thousand icon.
     */
    public static final void loadHotSaleCircleIcon(AppCompatImageView imageView, int soldCount) {
        if ( soldCount > 1000 ) {
            int resId = soldCount > 10000 ? R.drawable.img_tenthousand_48dp : R.drawable.img_thousand_48dp;

            try {
                RequestBuilder<Drawable> builder = Glide.with(imageView)
                        .load(resId)
                        .apply(RequestOptions.circleCropTransform())
                        .dontTransform();

                builder
                        .into(imageView);

            } catch ( Exception e ) {
                e.printStackTrace();
            }

            // Visibility depends only on soldCount, set after the request is started.
            imageView.setVisibility(View.VISIBLE);

        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Zoomable product photo with the same adult gate as the list loaders. The real image is
     * fitted inside the view, has only an error drawable and no placeholder, and sits on black
     * once loaded.
     */
    public static final void loadDetailProductPhoto(final GlidePhotoView imageView, String imageUrl, boolean isAdult, boolean isAdultEnable) {
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.ic_pinecone_white_48dp);

        if ( isAdult && !isAdultEnable ) {
            imageView.setBackgroundResource(R.color.colorImageBackground);
            options.centerInside();
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            try {
                RequestBuilder<Drawable> builder = Glide.with(imageView)
                        .load(R.drawable.ic_adult)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .dontTransform();

                builder
                        .into(imageView);

            } catch ( Exception e ) {
                e.printStackTrace();
            }

        } else {
            options.fitCenter();
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            try {
                RequestBuilder<Drawable> builder = Glide.with(imageView)
                        .load(imageUrl)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .dontTransform();

                builder
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                imageView.setBackgroundResource(R.color.colorImageBackground);

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                    // Black fills the letterbox bands that FIT_CENTER leaves
                                    // around the photo.
                                    imageView.setBackgroundResource(android.R.color.black);
                                return false;
                            }
                        })
                        .into(imageView);

            } catch ( Exception e ) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads a user avatar from fbImage, or from imageUrl when fbImage fails the checkEmptyNull
     * test. The placeholder and error drawable is a built-in avatar chosen by isAdult or by the
     * last digit of userId.
     */
    public static final void loadAvatar(final ImageView imageView,
                                        boolean isAdult,
                                        int userId,
                                        String fbImage,
                                        String imageUrl) {
        // Starts from an empty Uri. With neither URL set, the request has no real image to load
        // and the built-in avatar stays in place.
        Uri uri = Uri.parse("");

        if ( !FormCheckUtil.checkEmptyNull(fbImage) ) {
            uri = Uri.parse(fbImage);

        } else if ( !FormCheckUtil.checkEmptyNull(imageUrl) ) {
            uri = Uri.parse(imageUrl);
        }

        // -1 is mapped to 0, so it picks the same avatar as user 0 (img_asong_2) instead of
        // producing a negative remainder.
        userId = userId == -1 ? 0 : userId;

        // This default covers remainders with no case: any other negative userId, e.g. -3, gives
        // -3 % 10 = -3 and keeps img_asong_1.
        int resId = R.drawable.img_asong_1_48dp;

        if ( isAdult ) {
            // 18禁大頭貼為 img_asong_0
            resId = R.drawable.img_asong_0_48dp;

        } else {
            // 一般 用戶依照 user id 取決其 Avatar
            switch ( userId % 10 ) {
                case 0:
                case 1:
                case 2:
                case 3:
                    // 0, 1, 2, 3 => img_asong_2
                    resId = R.drawable.img_asong_2_48dp;
                    break;

                // Example: userId 1234 leaves remainder 4 and gets img_asong_1.
                case 4:
                case 5:
                case 6:
                    resId = R.drawable.img_asong_1_48dp;
                    break;

                case 7:
                case 8:
                case 9:
                    // 7, 8, 9 => img_asong_3
                    resId = R.drawable.img_asong_3_48dp;
                    break;
            }
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(resId);
        options.error(resId);

        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(uri)
                    .apply(options)
                    .dontTransform();

            builder
                    .into(imageView);

            // The view is made visible as soon as the request starts, whatever the load result.
            imageView.setVisibility(View.VISIBLE);

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a URL string with the pinecone icon as placeholder and error drawable. Uri.parse
     * throws on null and runs outside the try, so imageUrl must be non-null.
     */
    public static final void loadImage(final AppCompatImageView imageView, String imageUrl) {
        Uri uri = Uri.parse(imageUrl);

        try {
            RequestBuilder<Drawable> builder = Glide.with(imageView)
                    .load(uri)
                    .placeholder(R.drawable.ic_pinecone_white_48dp)
                    .error(R.drawable.ic_pinecone_white_48dp)
                    .dontTransform();

            builder
                    .into(imageView);

        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Day background from 06:00 to 17:59 by the device's local clock, night background otherwise.
     * So 17:59 gives account_bg01, while 18:00 and 05:59 give account_bg02.
     */
    public static int getAccountBackground() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        if ( hour >= 6 && hour < 18 ) {
            return R.drawable.account_bg01;

        } else {
            return R.drawable.account_bg02;
        }
    }

    /**
     * Raises a rating that lies strictly inside the lower half of a step to the half mark: 1.2
     * becomes 1.5 and 4.1 becomes 4.5. 2.0, 2.7 and values up to 1 stay as they are. Float.valueOf
     * throws on null or non-numeric text.
     */
    public static float getNormalizeRating(String avgRate) {
        float rating = Float.valueOf(avgRate);

        // The comparisons are strict, so whole numbers and exact halves pass through unchanged.
        if ( rating > 1.0f && rating < 1.5 ) {
            rating = 1.5f;

        } else if ( rating > 2.0f && rating < 2.5 ) {
            rating = 2.5f;

        } else if ( rating > 3.0f && rating < 3.5 ) {
            rating = 3.5f;

        } else if ( rating > 4.0f && rating < 4.5 ) {
            rating = 4.5f;
        }

        return rating;
    }

    /**
     * Reads the image at filePath and downsizes it by a power of two toward maxSize. It then
     * rotates it upright from its EXIF orientation and returns it as JPEG bytes at quality 100, or
     * null when it cannot be decoded.
     */
    public static byte[] getFileDataFromPath(String filePath, int maxSize) {
        // Stays 0 when the EXIF data cannot be read, which skips rotation later.
        int orientation = 0;

        try {
            ExifInterface exif = new ExifInterface(filePath);

            orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // EXIF orientation codes are mapped to degrees; mirrored and undefined codes become 0
            // and are left unrotated.
            orientation = orientation == ExifInterface.ORIENTATION_ROTATE_90    ? 90  :
                          orientation == ExifInterface.ORIENTATION_ROTATE_180   ? 180 :
                          orientation == ExifInterface.ORIENTATION_ROTATE_270   ? 270 : 0;

        } catch ( IOException e) {
            e.printStackTrace();
        }

        File originFile = new File(filePath);
        Bitmap originBitmap = null;
        String originPath = originFile.getPath();


        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, halving memory while
        // staying enough for JPEG output.
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        try {
            // The first pass reads only width and height into options, and decodeFile returns null
            // here. This lets the sample size be picked without allocating pixels.
            options.inJustDecodeBounds = true;

            originBitmap = BitmapFactory.decodeFile(originPath, options);

            int samplesize = calculateFitSize(
                    maxSize,
                    options);

            // The second pass decodes for real at the chosen sample size; inJustDecodeBounds must
            // be reset or no bitmap would come back.
            options.inSampleSize = samplesize;
            options.inJustDecodeBounds = false;

            originBitmap = BitmapFactory.decodeFile(originPath, options);

            // Rotation builds a new bitmap in the upright orientation before compression; 0 keeps
            // the decoded one.
            if ( orientation > 0 ) {
                originBitmap = rotateBitmap(orientation, originBitmap);
            }

        } catch ( OutOfMemoryError e ) {
            // OutOfMemoryError is caught as well as exceptions, so a very large image yields null
            // instead of crashing the caller.
            Log.e("ResUtil", "OutOfMemoryError: " + e );
            originFile = null;

        } catch ( Exception e ) {
            Log.e("ResUtil", "Exception: " + e );
            originFile = null;
        }

        // Also covers a path that does not exist or is not an image, where decodeFile returns
        // null.
        if ( originBitmap == null ) {
            Log.e("ResUtil", "bitmap == null" );
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail. The byte count follows the downsampled pixel size, so
        // the output is not capped by maxSize.
        originBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();

        try {
            baos.flush();
            baos.close();

        } catch ( IOException e ) {
            e.printStackTrace();

        } catch ( Exception e ) {
            e.printStackTrace();
        }

        // The bitmap is recycled once its bytes are copied out, freeing its pixel memory at once.
        if ( originBitmap != null && !originBitmap.isRecycled() ) {
            originBitmap.recycle();
        }

        if ( originFile != null && originFile.exists() ) {

        }

        return byteArray;
    }

    /**
     * Returns the power-of-two sample size for BitmapFactory, using outWidth and outHeight from a
     * bounds-only decode. Example: 4000x3000 with bestSize 1000 has halves 2000x1500, which allow
     * 2; then 1000x750 stops the loop. The result is 2, which decodes to 2000x1500.
     */
    public static int calculateFitSize(
            int bestSize,
            BitmapFactory.Options options) {

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // An image no larger than bestSize on both sides keeps 1. When only one side is larger,
        // e.g. 3000x500, the other half (250) already fails the loop test, so 1 is returned.
        if ( height > bestSize || width > bestSize ) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ( (halfHeight / inSampleSize) >= bestSize && (halfWidth / inSampleSize) >= bestSize ) {
                inSampleSize = inSampleSize * 2;
            }
        }

        return inSampleSize;
    }

    /**
     * orientation is in degrees, and filter true smooths the resampled pixels. The result carries
     * the rotated dimensions: a 400x300 bitmap turned 90 degrees becomes 300x400.
     */
    public static Bitmap rotateBitmap(int orientation, Bitmap image) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);

        return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
    }

    public static boolean checkImageSizeValid(String filePath) {
        // Integer division turns the size into whole megabytes before the comparison with 20. A
        // 20.9 MB file counts as 20 and fails, while a 19.9 MB file counts as 19 and passes. A
        // path with no file has length 0 and passes.
        long fileSize = new File(filePath).length() / 1024 / 1024;

        float max = 20.0f;

        return !(fileSize >= max);
    }

    /**
     * True when imageFilePath equals the imageSmall of any entry. An empty list or a null path
     * gives false, but the list itself must not be null.
     */
    public static boolean checkImageDuplicate(ArrayList<Images> imagesArrayList, String imageFilePath) {
        if ( imagesArrayList.size() == 0 ) {
            return false;
        }

        if ( imageFilePath == null ) {
            return false;
        }

        for ( Images image : imagesArrayList ) {
            if ( imageFilePath.equals(image.imageSmall) ) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the "pcone_user_token" value through PineCone's cookie helper and parses it with the
     * overload below.
     */
    public static User getUserInfoViaToken(Context context) {
        PineCone pcone = PineCone.Companion.getInstance(context);
        String token = pcone.getPconeCookieUtils().getValueFromCookieManagerByName("pcone_user_token");

        return getUserInfoViaToken(context, token);
    }

    /**
     * Parses user info from a dot-separated token: the second part is Base64url-decoded, read as
     * UTF-8 JSON and handed to JsonParserUtil.parseToken. Every failing step returns null instead
     * of throwing.
     */
    public static User getUserInfoViaToken(Context context, String token) {
        if ( FormCheckUtil.checkEmptyNull(token) ) {
            return null;
        }

        String[] tokenArray = token.split("\\.");

        if ( tokenArray == null )
            return null;

        // A token with fewer than two parts, such as one with no dot, has no body and gives null;
        // for "aaa.bbb.ccc" the body is "bbb".
        if ( tokenArray.length < 2 )
            return null;

        String bodyPart   = token.split("\\.")[1];
        byte[] bodyByte   = null;

        try {
            // URL_SAFE selects the alphabet that uses '-' and '_' in place of '+' and '/'. Text
            // that is not valid Base64 makes decode throw, which is caught here and leaves
            // bodyByte null.
            bodyByte = Base64.decode(bodyPart, Base64.URL_SAFE|Base64.NO_WRAP|Base64.NO_PADDING);

        } catch ( Exception e ) {

        }

        if ( bodyByte == null ) {
            return null;
        }

        String body = null;

        try {
            body = new String(bodyByte, StandardCharsets.UTF_8);

        } catch ( Exception e ) {

        }

        if ( body == null ) {
            return null;
        }

        JSONObject tmp = null;

        try {
            // A body that is not a JSON object makes the constructor throw; that is caught below
            // and leaves tmp null.
            tmp = new JSONObject(body);

        } catch ( JSONException e) {
            e.printStackTrace();

        } catch ( Exception e ) {

        }

        if ( tmp == null ) {
            return null;
        }

        return JsonParserUtil.parseToken(context, tmp);
    }


    /**
     * Concatenates str count times: ("*", 3) gives "***", and a count of 0 or less gives "".
     */
    public static String getRepeatString(String str, int count) {
        StringBuilder sb = new StringBuilder();

        for ( int i = 0; i < count; i++ ) {
            sb.append(str);
        }

        return sb.toString();
    }

    /**
     * MD5 of the UTF-8 bytes of in, as 32 lowercase hex digits. Any failure, including a null in,
     * returns "".
     */
    public static String md5(String in) {
        String digest = "";

        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");

            digester.reset();
            digester.update(in.getBytes(StandardCharsets.UTF_8));

            byte[] byteData = digester.digest();
            // Signum 1 reads the digest as a positive number, and %032x pads with leading zeros,
            // so a digest starting with a zero byte still gives all 32 digits.
            BigInteger bigInt = new BigInteger(1, byteData);
            digest = String.format("%1$032x", bigInt);

        } catch ( Exception e ) {
            e.printStackTrace();
            digest = "";
        }

        return digest;
    }

    /**
     *  10 個 brand order icon
     * index 0 ～ 9 => ic_brand_order_01_36dp ～ ic_brand_order_10_36dp, 其他為 -1
     */
    public static int getOrderResId(int order) {
        // -1 means no icon for an order outside 0 to 9, and it must be checked before being used
        // as a resource id.
        int resId = -1;

        switch ( order ) {
            case 0:
                resId = R.drawable.ic_brand_order_01_36dp;
                break;
            case 1:
                resId = R.drawable.ic_brand_order_02_36dp;
                break;
            case 2:
                resId = R.drawable.ic_brand_order_03_36dp;
                break;
            case 3:
                resId = R.drawable.ic_brand_order_04_36dp;
                break;
            case 4:
                resId = R.drawable.ic_brand_order_05_36dp;
                break;
            case 5:
                resId = R.drawable.ic_brand_order_06_36dp;
                break;
            case 6:
                resId = R.drawable.ic_brand_order_07_36dp;
                break;
            case 7:
                resId = R.drawable.ic_brand_order_08_36dp;
                break;
            case 8:
                resId = R.drawable.ic_brand_order_09_36dp;
                break;
            case 9:
                resId = R.drawable.ic_brand_order_10_36dp;
                break;
        }

        return resId;
    }

    /**
     * 取得帶有折扣符號與 dollar symbol 的金額，例如 100 得到 "-$100"
     */
    public static final String getDiscountStringWithDollarSymbol(Context context, int value) {
        // As with getDollarSymbol, a null context gives "".
        if ( context == null )
            return "";

        return context.getString(DISCOUNT_SYMBOL) + getStringWithDollarSymbol(context, value);
    }

    /**
     * The title of a payment method, as stored in Realm from the payments list. A method that is
     * not stored comes back as given.
     */
    public static final String getPaymentMethod(Context context, String paymentMethod) {
        // An empty payment method gives "" without opening Realm.
        if ( FormCheckUtil.checkEmptyNull(paymentMethod) )
            return "";

        Realm realm = null;
        try {
            // Opens the default Realm for each call and closes it in finally, including after the
            // early return. The title string is read before closing, because a Realm object cannot
            // be read once its Realm is closed.
            realm = Realm.getDefaultInstance();
            Payments payments = realm.where(Payments.class).equalTo("name", paymentMethod).findFirst();
            if ( payments != null && !FormCheckUtil.checkEmptyNull(payments.title) ) {
                return payments.title;
            }
        } catch ( Exception e ) {
            // A query failure falls through to returning paymentMethod unchanged, as does an entry
            // whose title is empty.
            e.printStackTrace();
        } finally {
            if ( realm != null ) {
                realm.close();
            }
        }
        return paymentMethod;
    }

    /**
     * invoice 1 is a receipt; 2 and 3 are invoices (3 carries a tax id).
     */
    public static final String getInvoiceType(Context context, int invoice) {
        if ( context == null )
            return "";

        // Only 1 gives the receipt label; every other value, including 0 or an unknown type, gives
        // the invoice label.
        if ( invoice == 1 ) {
            return context.getString(R.string.label_receipt);
        }
        return context.getString(R.string.label_invoice);
    }

    /**
     * refund method 0 returns the money to the credit card; any other goes to a bank account.
     */
    public static final String getRefundMethod(Context context, int refundMethod) {
        // A null context gives "".
        if ( context == null )
            return "";

        if ( refundMethod == 0 ) {
            return context.getString(R.string.label_credit_card);
        }
        return context.getString(R.string.label_bank);
    }

    /**
     * The delivery name of a convenience-store partner ("fami", "seven"). Any other partner comes
     * back as given.
     */
    public static final String getShippingPartnerFullName(Context context, String partner) {
        if ( context == null || partner == null )
            return "";

        // Prefix matching is case-sensitive. "famiport" gives the fami label, and "seven-eleven",
        // "711x" and "7-11" give the 7-11 label, but "Fami" comes back unchanged.
        if ( partner.startsWith("fami") ) {
            return context.getString(R.string.label_cvs_fami_delivery);
        } else if ( partner.startsWith("seven") || partner.startsWith("711") || partner.startsWith("7-11") ) {
            return context.getString(R.string.label_cvs_7_11_delivery);
        }
        return partner;
    }

    /**
     * A keyword longer than 10 characters is cut to its first 10 followed by "...". For example,
     * "abcdefghijkl" gives "abcdefghij...". null gives "".
     */
    public static final String replaceKeywordOver10Char(String keyword) {
        if ( keyword == null )
            return "";

        // A keyword of exactly 10 characters is kept whole.
        if ( keyword.length() > 10 ) {
            return keyword.substring(0, 10) + "...";
        }
        return keyword;
    }

    /**
     * Same as loadImageFromRes, with the given scale type set on the view first.
     */
    public static final void loadImageFromRes(AppCompatImageView imageView, int resId, ImageView.ScaleType scaleType) {
        // The scale type matters here because loadImageFromRes adds no transformation and leaves
        // all scaling to the view.
        imageView.setScaleType(scaleType);
        loadImageFromRes(imageView, resId);
    }

    /**
     * Fresco form of loadBannerImage for the older banners: animated images play only when
     * enableGif.
     */
    public static final void loadBannerImage(final SimpleDraweeView imageView, String url, boolean enableGif) {
        // Parsing and controller setup run inside the try, so a null url is only printed and the
        // view keeps its current controller.
        try {
            imageView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(url))
                    .setAutoPlayAnimations(enableGif)
                    .setOldController(imageView.getController())
                    .build());
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Fresco form of adjustBannerSize for the older banners: once the image is set, imageView and
     * bannerLayout take the view's width and the image's aspect ratio, the height is reported as
     * the top or middle banner, and imageView is hidden. A failed load reports nothing.
     */
    public static final void adjustBannerSize(final SimpleDraweeView imageView, final RecyclerViewBannerLayout bannerLayout, String url,
                                              final BannerAdjustFinishListener listener, final boolean isTop, boolean isGifEnabled) {
        // Same flow as the Glide adjustBannerSize. Here the size comes from Fresco's ImageInfo
        // once the final image is set, and the resize is shared through resizeBanner.
        try {
            imageView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(url))
                    .setAutoPlayAnimations(isGifEnabled)
                    .setOldController(imageView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // Without ImageInfo or with a zero width the aspect ratio cannot be
                            // computed, so nothing is resized or reported.
                            if ( imageInfo == null || imageInfo.getWidth() == 0 ) {
                                return;
                            }
                            final int imageInfoWidth = imageInfo.getWidth();
                            final int imageInfoHeight = imageInfo.getHeight();
                            if ( imageView.getWidth() > 0 ) {
                                resizeBanner(imageView, bannerLayout, imageInfoWidth, imageInfoHeight, listener, isTop);
                            } else {
                                // width not measured yet: wait for layout
                                ViewTreeObserver treeObserver = imageView.getViewTreeObserver();
                                // A detached view gets no resize and no report, as in the Glide
                                // form.
                                if ( treeObserver != null && treeObserver.isAlive() ) {
                                    treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                        @Override
                                        public void onGlobalLayout() {
                                            // The listener is removed first so the resize runs
                                            // once, with the image size captured when the final
                                            // image was set.
                                            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            resizeBanner(imageView, bannerLayout, imageInfoWidth, imageInfoHeight, listener, isTop);
                                        }
                                    });
                                }
                            }
                        }
                    })
                    .build());
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes both views to the image view's width and the image's aspect ratio, with layout params
     * of the image view's parent type, then reports the height and hides the image view.
     */
    private static void resizeBanner(ImageView imageView, View bannerLayout, int imageInfoWidth, int imageInfoHeight,
                                     BannerAdjustFinishListener listener, boolean isTop) {
        // Example: a 1080-pixel view and a 1200x400 image give 1080 / 1200 * 400 = 360.
        int screenWidth = imageView.getWidth();
        double bannerHeight = ((double) screenWidth / (double) imageInfoWidth) * (double) imageInfoHeight;
        // Stays null when imageView's params are none of the five layout types. Both views then
        // keep their sizes, though the listener is still told and imageView is still hidden.
        android.view.ViewGroup.LayoutParams requestLayoutParams = null;
        if ( imageView.getLayoutParams() instanceof LinearLayout.LayoutParams ) {
            requestLayoutParams = new LinearLayout.LayoutParams(screenWidth, (int) bannerHeight);
        } else if ( imageView.getLayoutParams() instanceof FrameLayout.LayoutParams ) {
            requestLayoutParams = new FrameLayout.LayoutParams(screenWidth, (int) bannerHeight);
        } else if ( imageView.getLayoutParams() instanceof RelativeLayout.LayoutParams ) {
            requestLayoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) bannerHeight);
        } else if ( imageView.getLayoutParams() instanceof RecyclerView.LayoutParams ) {
            requestLayoutParams = new RecyclerView.LayoutParams(screenWidth, (int) bannerHeight);
        } else if ( imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams ) {
            requestLayoutParams = new ConstraintLayout.LayoutParams(screenWidth, (int) bannerHeight);
        }
        if ( requestLayoutParams != null ) {
            imageView.setLayoutParams(requestLayoutParams);
            // The same params object is set on both views, so bannerLayout receives params typed
            // for imageView's parent.
            bannerLayout.setLayoutParams(requestLayoutParams);
        }
        if ( listener != null ) {
            if ( isTop ) {
                listener.adjustTopFinish((int) bannerHeight);
            } else {
                listener.adjustMiddleFinish((int) bannerHeight);
            }
        }
        imageView.setVisibility(View.GONE);
    }

    /**
     * A product page photo without a context argument: the view's own context, no animation.
     */
    public static final void loadDetailProductImage(final AppCompatImageView imageView, String url, boolean isAdult, boolean isAdultEnable) {
        // enableGif false leads to the Glide asBitmap path, so an animated image shows a single
        // frame.
        loadDetailProductImage(imageView.getContext(), imageView, url, isAdult, isAdultEnable, false);
    }

    /**
     * A product page photo shown at full width. An animated image (a ".gif" url) plays in
     * webView and hides imageView; any other image loads into imageView, with the same adult gate
     * as loadDetailProductImage, and hides webView.
     */
    public static final void loadImageFit(final AppCompatImageView imageView, final WebView webView, String url,
                                          boolean isAdult, boolean isAdultEnable) {
        // The extension check ignores case, so "photo.GIF" counts, and a null url is never treated
        // as animated. A url with text after the extension, such as "a.gif?x=1", goes to
        // imageView.
        boolean isGif = url != null && url.toLowerCase().endsWith(".gif");
        // An adult image with the gate closed skips the WebView even when animated and takes the
        // adult icon path below.
        if ( isGif && !(isAdult && !isAdultEnable) ) {
            imageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // The page has zero margins and sizes the image to the WebView's full width, with its
            // height in proportion; the url goes into the img tag as given.
            String html = "<html><body style=\"margin:0;padding:0\"><img src=\"" + url
                    + "\" style=\"width:100%;height:auto\"/></body></html>";
            // With a null base URL the data is loaded as about:blank, and the image is fetched
            // from its own url.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            webView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // adjustViewBounds lets the view take the image's aspect ratio within its width.
            imageView.setAdjustViewBounds(true);
            loadDetailProductImage(imageView.getContext(), imageView, url, isAdult, isAdultEnable, false);
        }
    }

    /**
     * Loads a floating advert image. The server draws these images for a 3x screen, so the image
     * is sized to its pixel size / 3 * density. Once shown, layout is made visible and
     * impressionEvent is logged. A failed load changes nothing.
     */
    public static final void loadFloatingImage(final float density, final String impressionEvent, final View layout,
                                               final AppCompatImageView imageView, Uri uri) {
        // Passing null for closeView means no close control is shown.
        loadFloatingImage(density, impressionEvent, layout, imageView, null, uri);
    }

    /**
     * Same as the five-argument form; closeView, when given, is shown together with the image.
     */
    public static final void loadFloatingImage(final float density, final String impressionEvent, final View layout,
                                               final AppCompatImageView imageView, final View closeView, Uri uri) {
        try {
            Glide.with(imageView)
                    .load(uri)
                    .dontTransform()
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load returns false and changes no visibility, so layout,
                            // imageView and closeView stay as they were.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            android.view.ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            // Without layout params the image keeps its current size, but the
                            // views are still shown and the event is still logged.
                            if ( params != null ) {
                                // Example: a 300x150 image on a 2.0-density screen is sized 300 /
                                // 3 * 2 = 200 by 150 / 3 * 2 = 100 pixels; the cast truncates
                                // fractions.
                                params.width = (int) (resource.getIntrinsicWidth() / 3f * density);
                                params.height = (int) (resource.getIntrinsicHeight() / 3f * density);
                                imageView.setLayoutParams(params);
                            }
                            layout.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.VISIBLE);
                            if ( closeView != null ) {
                                closeView.setVisibility(View.VISIBLE);
                            }
                            // Logged each time a resource is delivered, so reloading the same view
                            // logs the impression again.
                            FirebaseAnalyticsManager.getInstance().logEvent(impressionEvent);
                            return false;
                        }
                    })
                    .into(imageView);
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }
}
