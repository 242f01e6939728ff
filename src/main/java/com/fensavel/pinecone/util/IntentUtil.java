package com.fensavel.pinecone.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import com.fensavel.pinecone.page.cart.CartActivity;
import com.dradadex.projectx.item.ItemActivity;
import com.dradadex.projectx.kyc.KycActivity;
import com.dradadex.projectx.order.OrderListActivity;
import com.dradadex.projectx.search.XProjAutoSuggestionActivity;
import com.dradadex.projectx.search.XProjSearchActivity;
import com.dradadex.projectx.utils.Constants;
import com.dradadex.projectx.utils.ExtensionKt;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.app.AddresseeActivity;
import com.fensavel.pinecone.app.BrandProductListActivity;
import com.fensavel.pinecone.app.CheckoutActivity;
import com.fensavel.pinecone.app.CollectionListActivity;
import com.fensavel.pinecone.app.EventsCouponActivity;
import com.fensavel.pinecone.app.KTCatProductListActivity;
import com.fensavel.pinecone.app.KTCheckInActivity;
import com.fensavel.pinecone.app.KTCheckInGiftsActivity;
import com.fensavel.pinecone.page.message.KTMessageCenterActivity;
import com.fensavel.pinecone.app.KTMessageListActivity;
import com.fensavel.pinecone.app.KTMyAccountActivity;
import com.fensavel.pinecone.page.customservice.KTTicketListActivity;
import com.fensavel.pinecone.app.MerchantReviewActivity;
import com.fensavel.pinecone.app.MoreProductListActivity;
import com.fensavel.pinecone.app.PaymentActivity;
import com.fensavel.pinecone.app.PickCVSBranchActivity;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.app.ProductReviewActivity;
import com.fensavel.pinecone.app.ProductTicketActivity;
import com.fensavel.pinecone.app.PurchaserActivity;
import com.fensavel.pinecone.app.TicketReplyActivity;
import com.fensavel.pinecone.connection.KTAPIRequest;
import com.fensavel.pinecone.cookiestore.CookieStoreExtensionsKt;
import com.fensavel.pinecone.cookiestore.WebKitSyncCookieManager;
import com.fensavel.pinecone.fcm.NotificationDismissReceiver;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.Refund;
import com.fensavel.pinecone.receiver.AlarmNotifyReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class IntentUtil {

    /**
     * Intents built from these strings carry no component, so the system resolves each action to
     * whatever activity declares a matching intent filter. Changing a string here stops it from
     * reaching its screen unless the filter changes to match.
     */
    private static final String ACTION_ACCOUNT_EMAIL_ACTIVITY = "android.intent.action.account_email";
    private static final String ACTION_ACCOUNT_NAME_ACTIVITY = "android.intent.action.account_name";
    private static final String ACTION_ACCOUNT_SETTING_ACTIVITY = "android.intent.action.account_setting";
    private static final String ACTION_APPLY_REFUND_SEND_ACTIVITY = "android.intent.action.apply_refund_send";
    private static final String ACTION_BRAND_PRODUCT_LIST_ACTIVITY = "android.intent.action.brand_product_list";
    private static final String ACTION_CONTACT_CS_SELECT_QUESTION_ACTIVITY = "android.intent.action.contact_cs_select_question";
    private static final String ACTION_CATEGORY_ACTIVITY = "android.intent.action.category";
    private static final String ACTION_CERTIFICATE_ACTIVITY = "android.intent.action.certificate";
    private static final String ACTION_CHANGE_PASSWORD_ACTIVITY = "android.intent.action.change_password";
    private static final String ACTION_CHANGE_USER_ACTIVITY = "android.intent.action.change_user";
    private static final String ACTION_CUSTOMER_SERVICE_ACTIVITY = "android.intent.action.customer_service";
    private static final String ACTION_COLLECTION_LIST_ACTIVITY = "android.intent.action.collection_list";
    private static final String ACTION_CVS_PAYMENT_FLOW_ACTIVITY = "android.intent.action.cvs_payment_flow";
    private static final String ACTION_CATEGORY_PRODUCT_LIST_ACTIVITY = "android.intent.action.category_product_list";
    private static final String ACTION_EMPTY_NOTIFY_ACTIVITY = "android.intent.action.notification_empty_page";
    private static final String ACTION_EVENTS_COUPON_ACTIVITY = "android.intent.action.events_coupon";
    private static final String ACTION_FAQ_LIST_ACTIVITY = "android.intent.action.faq_list";
    private static final String ACTION_INPUT_EMAIL_ACTIVITY = "android.intent.action.input_email";
    private static final String ACTION_INPUT_PASSWORD_ACTIVITY = "android.intent.action.input_password";
    private static final String ACTION_LOGIN_ACTIVITY = "android.intent.action.login";
    private static final String ACTION_MERCHANT_ACTIVITY = "android.intent.action.merchant";
    private static final String ACTION_MERCHANT_INFO_ACTIVITY = "android.intent.action.merchant_info";
    private static final String ACTION_MERCHANT_PRODUCT_SEARCH_SUGGEST_ACTIVITY = "android.intent.action.merchant_product_search_suggest";
    private static final String ACTION_MERCHANT_REVIEW_ACTIVITY = "android.intent.action.merchant_review";
    private static final String ACTION_MORE_PRODUCT_LIST_ACTIVITY = "android.intent.action.more_product_list";
    private static final String ACTION_MY_ACCOUNT_ACTIVITY = "android.intent.action.my_account";
    private static final String ACTION_NO_NETWORK_ACTIVITY = "android.intent.action.no_network";
    private static final String ACTION_ORDER_ACTIVITY = "android.intent.action.order";
    private static final String ACTION_ORDER_LIST_ACTIVITY = "android.intent.action.order_list";
    private static final String ACTION_PRODUCT_LIST_ACTIVITY = "android.intent.action.product_list";
    private static final String ACTION_PRODUCT_REVIEW_ACTIVITY = "android.intent.action.product_review";
    private static final String ACTION_PRODUCT_PHOTO_ACTIVITY = "android.intent.action.product_photo";
    private static final String ACTION_PRODUCT_TICKET_ACTIVITY = "android.intent.action.product_ticket";
    private static final String ACTION_REFUND_PROGRESS_ACTIVITY = "android.intent.action.refund_progress";
    private static final String ACTION_REFUND_REJECT_ACTIVITY = "android.intent.action.refund_reject";
    private static final String ACTION_REVIEW_SEND_ACTIVITY = "android.intent.action.review_send";
    private static final String ACTION_SEARCH_SUGGEST_ACTIVITY = "com.fensavel.intent.action.SEARCH_SUGGEST";
    private static final String ACTION_SEARCH_ACTIVITY = "android.intent.action.search_keyword";
    private static final String ACTION_TICKET_LIST_ACTIVITY = "android.intent.action.ticket_list";
    private static final String ACTION_TICKET_REPLY_ACTIVITY = "android.intent.action.ticket_reply";
    private static final String ACTION_TURNTABLE_ACTIVITY = "android.intent.action.turntable_activity";
    private static final String ACTION_VIDEO_PRODUCT_LIST_ACTIVITY = "android.intent.action.video_product_list";
    private static final String ACTION_WRITE_REVIEW_ACTIVITY = "android.intent.action.write_review";
    private static final String ACTION_WRITE_REVIEW_LIST_ACTIVITY = "android.intent.action.write_review_list";
    private static final String ACTION_YOUTUBE_ACTIVITY = "android.intent.action.youtube";
    private static final String ACTION_PURCHASE_PROOF_ACTIVITY = "android.intent.action.purchase_proof";
    private static final String ACTION_AD_ACTIVITY = "android.intent.action.ad";
    private static final String ACTION_CHECK_DELIVERY_ACTIVITY = "android.intent.action.check_delivery";
    private static final String ACTION_CUSTOM_HTML_ACTIVITY = "android.intent.action.custom_html";
    private static final String ACTION_KT_WEB_ACTIVITY = "android.intent.action.ktweb_activity";
    private static final String ACTION_KT_PROBLEM_SOLVE_ACTIVITY = "android.intent.action.kt_problem_solve";
    private static final String ACTION_KT_MESSAGE_SEND_ACTIVITY = "android.intent.action.kt_message_send";
    private static final String ACTION_ALARM_NOTIFY_SERVICE = "android.intent.action.ALARM_NOTIFY";
    private static final String ACTION_X_HOME_ACTIVITY = "android.intent.action.x_home";
    private static final String ACTION_KT_ON_BOARDING_ACTIVITY = "com.fensavel.intent.action.kt_on_boarding";
    private static final String ACTION_KT_HAPPY_GO_ACTIVITY = "com.fensavel.intent.action.kt_happy_go";
    private static final String ACTION_KT_HAPPY_GO_CERTIFICATE_ACTIVITY = "com.fensavel.intent.action.kt_happy_go_certificate";
    private static final String ACTION_KT_KT_MY_ACCOUNT_ACTIVITY = "com.fensavel.intent.action.kt_my_account";
    private static final String ACTION_KT_ACCOUNT_SETTING_ACTIVITY = "com.fensavel.intent.action.kt_account_setting";
    private static final String ACTION_KT_ACCOUNT_PASSWORD_ACTIVITY = "com.fensavel.intent.action.kt_account_password";
    private static final String ACTION_KT_EMAIL_NOTIFY_ACTIVITY = "android.intent.action.kt_email_notify";
    private static final String ACTION_KT_DAILY_CHECK_IN_ACTIVITY = "com.fensavel.intent.action.kt_daily_check_in";
    private static final String ACTION_KT_CHECK_IN_GIFT_ACTIVITY = "com.fensavel.intent.action.kt_check_in_gift";
    private static final String ACTION_KT_REVIEW_PHOTO_ACTIVITY = "com.fensavel.intent.action.kt_review_photo";
    private static final String ACTION_KT_NEW_COMER_ACTIVITY = "com.fensavel.intent.action.kt_new_comer";
    private static final String ACTION_KT_ACCOUNT_NOTIFY_ACTIVITY = "android.intent.action.kt_account_notify";
    private static final String ACTION_KT_HAPPY_GO_RULES_ACTIVITY = "com.fensavel.intent.action.kt_happy_go_rules";
    private static final String ACTION_KT_MESSAGE_CENTER_ACTIVITY = "com.fensavel.intent.action.kt_message_center";
    private static final String ACTION_KT_MESSAGE_LIST_ACTIVITY = "com.fensavel.intent.action.kt_message_list";
    private static final String ACTION_KT_MESSAGE_NOTIFY_SETTING_ACTIVITY = "com.fensavel.intent.action.kt_message_notify_setting";
    private static final String ACTION_KT_ACCOUNT_NAME_ACTIVITY = "com.fensavel.intent.action.kt_account_name";
    private static final String ACTION_KT_ACCOUNT_EMAIL_ACTIVITY = "com.fensavel.intent.action.kt_account_email";
    private static final String ACTION_KT_TICKET_LIST_ACTIVITY = "com.fensavel.intent.action.kt_ticket_list";
    private static final String ACTION_KT_CATEGORY_PRODUCT_LIST_ACTIVITY = "com.fensavel.intent.action.kt_category_product_list";
    private static final String ACTION_KT_HOT_SEARCH_ACTIVITY = "com.fensavel.intent.action.kt_search_hot_list";
    private static final String ACTION_KT_SEARCH_SUGGEST_ACTIVITY = "com.fensavel.intent.action.kt_search_suggest";

    /**
     * The notification-settings action used by both newer branches of launchSettings; it is the
     * same text the platform's notification settings screen answers to.
     */
    private static final String ACTION_APP_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS";

    /**
     * Package name that checkLineInstalled looks for among installed applications before
     * launchLine opens a LINE share link.
     */
    private static final String LINE_PACKAGE_NAME = "jp.naver.line.android";

    /**
     * SystemClock.elapsedRealtime() value, in milliseconds, of the last launch that
     * singleClickCheck accepted. Every debounced launcher reads and writes this one static value,
     * so a tap on one screen's launcher also blocks a different launcher for the following second.
     * It starts at 0, so the first check after the process starts passes once more than a second
     * has gone by since boot.
     */
    private static long mLastClickTime = 0;

    // Rejects a second launch within one second of the previous one.
    private static void singleClickCheck() throws Exception {
        // Worked example: with mLastClickTime at 5000, a call at 5600 gives 600 < 1000 and throws,
        // while a call at 6200 gives 1200 and passes. The thrown Exception has no message. Every
        // caller catches it in its own try block and prints it, and that catch is how the second
        // launch is dropped.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            Exception e = new Exception();
            throw e;
        }
        // Only an accepted call moves the timestamp. A rejected call leaves it unchanged, so
        // repeated fast taps are measured against the first accepted tap and not against each
        // other.
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Scans the full list from getInstalledApplications(0) and stops at the first entry whose
     * package name equals LINE_PACKAGE_NAME. It returns false when the list holds no such entry.
     */
    private static boolean checkLineInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean isInstalled = false;
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);

        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(LINE_PACKAGE_NAME)) {
                isInstalled = true;
                break;
            }
        }

        return isInstalled;
    }

    public static void runLoadUrl(Context context, String category, String targetUrl, int fromBottomIndex) {
        XLog.Companion.d("IntentUtil", "runLoadUrl: ,url=" + targetUrl + " ,name=" + category);
        boolean startsWith = targetUrl.startsWith("http") || targetUrl.startsWith("https");
        Uri mUri = Uri.parse(targetUrl);
        try {
            String queryParameter = mUri.getQueryParameter("goindex");
            if ("1".equals(queryParameter)) {
                launchProductListActivity(context);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (startsWith) {
            // The boolean-from overload marks the page as opened from the bottom navigation. That
            // adds the "a_bottom" ref and FLAG_ACTIVITY_BROUGHT_TO_FRONT, and the launch passes
            // through singleClickCheck.
            launchAdvertActivity(context, targetUrl, category, true, fromBottomIndex, 3, 5);
        } else if (targetUrl.startsWith("pcone://")) {
            launchPageByDeeplink(context, targetUrl, fromBottomIndex);
        } else {
            try {
                // No component is set, so the system picks an outside handler for the scheme. If
                // none exists, ActivityNotFoundException shows the not-installed warning, and any
                // other failure is logged and shows the retry warning.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(targetUrl));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showWarningToast(context, R.string.warming_not_install_app);
            } catch (Exception e) {
                Log.e("IntentUtil", "Exception: " + e);
                ToastUtil.showWarningToast(context, R.string.warming_retry_again);
            }
        }
    }

    public static void launchPageByDeeplink(Context context, String targetUrl, int fromBottomIndex) {
        XLog.Companion.d("IntentUtil", "launchPageByDeeplink: url=" + targetUrl);
        // This is a prefix test. Only a link that starts with "http" is handed back to
        // runLoadUrl; an app link carrying "http" inside a query value is routed below.
        if (targetUrl.startsWith("http") || targetUrl.startsWith("https")) {
            runLoadUrl(context, "", targetUrl, fromBottomIndex);
        } else {
            if (targetUrl.contains("/product/0")) {
                // The home tab records both a GA event, with home-page category, click action and
                // bottom-home label, and a Firebase "bottom_tab_home_click" event before opening
                // the home screen.
                AnalyticsControl.logEvent(context.getString(R.string.ga_home_page), context.getString(R.string.ga_click), context.getString(R.string.ga_click_home_bottom));
                FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_home_click");
                launchProductListActivityFromBottomNavi(context);
            } else if (targetUrl.contains("/product/popular")) {
                // Opens the advert web screen with Constant.TAG_DISCOUNT_LINK as its URL and an
                // empty title, as a bottom-navigation page with tracking 3/5.
                launchAdvertActivity(context, Constant.TAG_DISCOUNT_LINK, "", true, fromBottomIndex, 3, 5);
            } else if (targetUrl.contains("/product/categories")) {
                launchCategoryPageWithTracking(context);
            } else if (targetUrl.contains("/collect/list")) {
                launchCollectionPageWithTracking(context);
            } else if (targetUrl.contains("/account")) {
                launchMyAccountPageFromBottomNaviWithTracking(context);
            } else if (targetUrl.contains("/brands")) {
                launchBrandProductListActivity(context);
            } else {
                // When the starting ref counts as empty under FormCheckUtil.checkEmptyNull, getRef
                // fills it from the link's fragment, then from ActionUtil's fragment lookup, then
                // from its "ref" query parameter.
                String ref = "";
                if (FormCheckUtil.checkEmptyNull(ref)) {
                    ref = getRef(Uri.parse(targetUrl));
                }
                // Unmatched links go to the general deep-link dispatcher with tracking list 9 and
                // source 12 and the ref found above, which may be null when the link carries none.
                ActionUtil.processDeepLink(context, targetUrl, 9, 12, ref);
            }
        }
    }

    /**
     * Bottom-tab path to the category screen. It logs the Firebase tab event here and lets
     * launchCategory log the GA event with the bottom label.
     */
    private static void launchCategoryPageWithTracking(Context context) {
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_category_click");

        boolean fromBottomNavi = true;
        launchCategory(context, fromBottomNavi);
    }

    /**
     * Logs one GA click event whose label depends on where the tap came from: the bottom-tab label
     * when fromBottomNavi is true, the top label otherwise. It then opens the category screen with
     * id 0 and no category string, so launchCategoryActivity adds no "category_string" extra.
     */
    public static void launchCategory(Context context, boolean fromBottomNavi) {
        String ga_action = context.getString(R.string.ga_click);
        AnalyticsControl.logEvent(context.getString(R.string.ga_home_page), ga_action,
                fromBottomNavi ? context.getString(R.string.ga_click_category_bottom) : context.getString(R.string.ga_click_category_top));
        launchCategoryActivity(context, 0, null, fromBottomNavi);
    }

    /**
     * Bottom-tab path to the collection screen. It logs GA and Firebase tab events, then opens the
     * list in "favorite" mode with tracking list 3 and source 5, marked as coming from the bottom
     * navigation.
     */
    private static void launchCollectionPageWithTracking(Context context) {
        String ga_action = context.getString(R.string.ga_click);
        AnalyticsControl.logEvent(context.getString(R.string.ga_home_page), ga_action, context.getString(R.string.ga_click_collection_bottom));
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_collection_click");

        String mode = "favorite";
        boolean fromBottomNavi = true;
        launchCollectionActivity(context, mode, fromBottomNavi, 3, 5);
        XLog.Companion.d("IntentUtil", "launchCollectionPageWithTracking: ");
    }

    /**
     * Bottom-tab path to the account screen. It logs GA and Firebase tab events, then opens the
     * account screen with tracking list 3 and source 5. Passing true selects the "a_bottom" ref
     * and the fade transition in launchMyAccountActivity.
     */
    private static void launchMyAccountPageFromBottomNaviWithTracking(Context context) {
        AnalyticsControl.logEvent(context.getString(R.string.ga_home_page), context.getString(R.string.ga_click), context.getString(R.string.ga_click_my_settings_bottom));
        FirebaseAnalyticsManager.getInstance().logEvent("bottom_tab_my_click");
        boolean fromBottomNavi = true;
        launchMyAccountActivity(context, 3, 5, fromBottomNavi);

    }

    /**
     * Returns true only when the LINE package is found and the share link starts without throwing.
     * When the app is missing it returns false at once without trying the link, and any start
     * failure also gives false, so the caller can fall back to another share path.
     */
    public static boolean launchLine(Context context, String text) {
        boolean line_status;
        if (checkLineInstalled(context)) {
            try {

                // text is appended to the link path as given. Uri.parse keeps the string as it is
                // and does not encode it.
                String uriPlain = "https://line.me/R/msg/text/" + text;
                Uri uri = Uri.parse(uriPlain);
                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(in);
                line_status = true;
            } catch (Exception e) {
                line_status = false;
            }

        } else {
            line_status = false;
        }

        return line_status;
    }

    /**
     * Returns an implicit intent for the empty notification page without starting it. The caller
     * decides how to use it, for example in a notification or a direct start.
     */
    public static Intent getEmptyNotifyPage() {
        return new Intent(ACTION_EMPTY_NOTIFY_ACTIVITY);
    }

    /**
     * The result the purchaser, addressee and payment screens hand back to the checkout screen;
     * a payment failure adds its "message".
     */
    public static Intent getCheckoutIntent() {
        return new Intent();
    }

    /**
     * Starts checkout with the caller's tracking list and source. The fade transition applies only
     * when context is an Activity, because overridePendingTransition exists only there. A
     * non-Activity context gets the start without the animation.
     */
    public static void launchCheckoutActivity(Context context, int trackingList, int trackingSource) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * The caller's requestCode comes back with the result, which carries the data described for
     * getCheckoutIntent.
     */
    public static void launchPurchaserActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PurchaserActivity.class), requestCode);
    }

    /**
     * Same pattern as launchPurchaserActivity. The caller supplies the request code and reads the
     * addressee result in its own onActivityResult.
     */
    public static void launchAddresseeActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddresseeActivity.class), requestCode);
    }

    /**
     * The store picker answers the addressee screen's REQUEST_PICK_CVS_BRANCH (1008).
     */
    public static void launchPickCVSBranchActivity(Activity activity, String url, String title) {
        // Passes the picker page's URL and title. The result returns to the caller under
        // Constant.REQUEST_CHOOSE_CVS_BRANCH.
        Intent intent = new Intent(activity, PickCVSBranchActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, Constant.REQUEST_CHOOSE_CVS_BRANCH);
    }

    /**
     * Packs the whole order summary into extras for the payment screen: product, order, names,
     * amounts, coupon, payment type, quantity, fee and tracking. The keys here must match what
     * PaymentActivity reads, and a renamed key leaves that value at the reader's default.
     */
    public static void launchPaymentActivity(Activity activity, String productId, String orderId, String productName,
                                             String merchantName, int amount, int originalAmount, String coupon,
                                             boolean isCreditCard, int packagePrice, int quantity, int paymentFee,
                                             int trackingList, int trackingSource) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("order_id", orderId);
        intent.putExtra("product_name", productName);
        intent.putExtra("merchant_name", merchantName);
        intent.putExtra("amount", amount);
        intent.putExtra("original_amount", originalAmount);
        intent.putExtra("coupon", coupon);
        intent.putExtra("is_credit_card", isCreditCard);
        // PaymentActivity reads the package price as a double.
        intent.putExtra("package_price", (double) packagePrice);
        intent.putExtra("quantity", quantity);
        intent.putExtra("payment_fee", paymentFee);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        // The checkout screen reads the payment's result under request code 1004.
        activity.startActivityForResult(intent, Constant.REQUEST_PAYMENT);
    }

    /**
     * Opens onboarding by its implicit action with no extras. The fade transition applies only for
     * an Activity context.
     */
    public static void launchOnBoardingActivity(Context context) {
        context.startActivity(new Intent(ACTION_KT_ON_BOARDING_ACTIVITY));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * This method and the eight overloads and variants below all end in launchXHomeActivity, which
     * starts the home screen through the current activity with its task cleared. None of their
     * extra arguments reach that intent.
     */
    public static void launchProductListActivityFromBottomNavi(Context context) {
        launchXHomeActivity(context);
    }

    public static void launchProductListActivityWithReview(Context context) {
        launchXHomeActivity(context);
    }

    public static void launchProductListActivity(Context context) {
        launchXHomeActivity(context);
    }

    public static void launchProductListActivity(Context context, String category) {
        launchXHomeActivity(context);
    }

    public static void launchProductListActivity(Context context, boolean setFrom) {
        launchXHomeActivity(context);
    }

    public static void launchProductListActivityFromOnBoarding(Context context, boolean setBottomIndex) {
        launchXHomeActivity(context);
    }

    public static void launchProductListActivity(Context context, int selectedBottomIndex) {
        launchXHomeActivity(context);
    }

    public static void launchProductListActivity(Context context, String selectedBottomIndex, int trackingSource, int trackingList) {
        launchXHomeActivity(context);
    }

    public static void launchProductListActivityHotDeal(Context context, String category) {
        launchXHomeActivity(context);
    }

    /**
     * Opens an incoming landing link and first refreshes the WebView cookies through
     * checkTracking. The start sits in finally, so it runs whether the tracking step returned or
     * threw. No component is set, so the system picks the handler from the link's data through
     * intent filters.
     */
    public static void launchFromLandingPath(Context context, String link, boolean gotoXHome) {
        try {
            Uri uri = Uri.parse(link);
            checkTracking(context, uri);
        } catch (Exception e) {
            // tracking failures do not stop the link from opening
        } finally {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(link);

            // "notify" is always written, so the target can tell a notification launch, true, from
            // other callers, false. Only a notification launch adds the "a_notify" ref with
            // tracking list 2 and source 4.
            intent.putExtra("notify", gotoXHome);
            if (gotoXHome) {
                intent.putExtra("dejavu_ref", "a_notify");
                intent.putExtra("tracking_list", 2);
                intent.putExtra("tracking_source", 4);
            }

            intent.setData(uri);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }

    /**
     * Short form for callers that have only an id and a ref. It forwards with no display id, link,
     * tag, gmc flag or options.
     */
    public static void launchProductDetailActivity(Context context, String productId, String ref, boolean adult,
                                                   int trackingList, int trackingSource) {
        launchXProjItemActivity(context, productId, null, ref, adult, trackingList, trackingSource, null, null, null, null);
    }

    /**
     * Form for links that carry campaign data. atag is passed on as utm_source, which decides the
     * "gmc" extra in launchXProjItemActivity.
     */
    public static void launchProductDetailActivity(Context context, String productId, String displayId, String link, String atag,
                                                   String link_gmc, boolean adult, int trackingList, int trackingSource, String ref) {
        launchXProjItemActivity(context, productId, displayId, ref, adult, trackingList, trackingSource, link, atag, link_gmc, null);
    }

    /**
     * Form that takes a transition options Bundle. It passes the Bundle on, with no display id or
     * link values.
     */
    public static void launchProductDetailActivity(Context context, String productId, String ref, boolean adult, Bundle options, int trackingList, int trackingSource) {
        launchXProjItemActivity(context, productId, null, ref, adult, trackingList, trackingSource, null, null, null, options);
    }

    /**
     * Opens the product item screen for a result, so the caller's onActivityResult can react under
     * Constants.FLAG_INTENT_TO_ITEM. The intent carries "product_id", "ref" and, when the rule
     * below holds, "gmc". The launch is debounced, and any failure, including a tap within a
     * second or a null current activity, is printed and logged and the screen does not open.
     */
    public static void launchXProjItemActivity(Context context, String productId, String displayId, String ref, boolean adult, int trackingList, int trackingSource, String link, String utm_source, String link_gmc, Bundle options) {
        XLog.Companion.d("IntentUtilMonitor", "launchProductDetailActivity: productId=" + productId + " ,link=" + link + " ,ref=" + ref);
        try {
            singleClickCheck();
            XLog.Companion.d("IntentUtilMonitor", "launchXProjItemActivity");
            Intent intent = new Intent(context, ItemActivity.class);
            intent.putExtra("product_id", productId);
            intent.putExtra("ref", ref);

            // The outer test skips the check when both campaign values are empty. Inside,
            // "gmc"="1" is added when utm_source is "gsa" or link_gmc is "1". Examples: ("gsa",
            // null) adds it, (null, "1") adds it, ("fb", "0") does not.
            if (!FormCheckUtil.checkEmptyNull(utm_source) || !FormCheckUtil.checkEmptyNull(link_gmc)) {
                if ("gsa".equals(utm_source) || "1".equals(link_gmc)) {
                    intent.putExtra("gmc", "1");
                }
            }

            // The start goes through the activity PineCone tracks as current, not through context,
            // so the result returns to that activity. requireNonNull turns a null current activity
            // into an exception that the catch below prints.
            Activity currentActivity = PineCone.getInstance(context).currentActivity();
            Objects.requireNonNull(currentActivity).startActivityForResult(intent, Constants.FLAG_INTENT_TO_ITEM);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.Companion.e("IntentUtilMonitor", "launchProductDetailActivity: e=" + e);
        }

    }

    /**
     * Debounced cart launch through the tracked current activity. FLAG_ACTIVITY_NEW_TASK is added
     * so the start does not depend on the caller's context type. Failures are printed and the cart
     * does not open.
     */
    public static void launchShoppingCartActivity(Context context) {
        try {
            singleClickCheck();
            XLog.Companion.d("IntentUtilMonitor", "launchShoppingCartActivity");
            Intent intent = new Intent(context, CartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Login with a caller-chosen request code. The same code is also put in the "requestCode"
     * extra so the login screen can read it. Only an Activity context can receive a result, so any
     * other context just starts login without one.
     */
    public static void launchLoginActivity(Context context, int requestCode) {
        Intent intent = new Intent(ACTION_LOGIN_ACTIVITY);
        intent.putExtra("requestCode", requestCode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same as the overload above with request code 1003, both for the result and in the
     * "requestCode" extra.
     */
    public static void launchLoginActivity(Context context) {
        int requestCode = 1003;
        Intent intent = new Intent(ACTION_LOGIN_ACTIVITY);
        intent.putExtra("requestCode", requestCode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the verification screen with the phone and a reset-password flag. Both branches start
     * it the same way, without a result, and only an Activity context adds the fade.
     */
    public static void launchCertificateActivity(Context context, String phone, boolean resetPassword) {
        Intent intent = new Intent(ACTION_CERTIFICATE_ACTIVITY);
        intent.putExtra("phone", phone);
        intent.putExtra("reset_pwd", resetPassword);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Result form of the verification screen. The request code goes both to startActivityForResult
     * and into the "requestCode" extra, and a non-Activity context starts it with no result.
     */
    public static void launchCertificateActivity(Context context, String phone, boolean resetPassword, int requestCode) {
        Intent intent = new Intent(ACTION_CERTIFICATE_ACTIVITY);
        intent.putExtra("phone", phone);
        intent.putExtra("reset_pwd", resetPassword);
        intent.putExtra("requestCode", requestCode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Password entry for a phone number. It follows the same result rule as the other login steps:
     * a result only from an Activity context, with the code also kept in the "requestCode" extra.
     */
    public static void launchInputPasswordActivity(Context context, String phone, int requestCode) {
        Intent intent = new Intent(ACTION_INPUT_PASSWORD_ACTIVITY);
        intent.putExtra("phone", phone);
        intent.putExtra("requestCode", requestCode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an order list already in the task. Screens above
     * it are closed and the existing instance gets the new mode and tracking extras through
     * onNewIntent instead of being recreated.
     */
    public static void launchOrderListActivity(Context context, String mode, int trackingList, int trackingSource) {
        Intent intent = new Intent(ACTION_ORDER_LIST_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mode", mode);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Opens the order list by explicit class, optionally aimed at an order taken from a deep link.
     * It is debounced, and errors, including a tap within a second, are printed and dropped.
     */
    public static void launchXProjectOrderListActivity(Context context, String deeplink) {
        try {
            singleClickCheck();
            Intent intent = new Intent(context, OrderListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!FormCheckUtil.checkEmptyNull(deeplink)) {
                Uri uri = Uri.parse(deeplink);
                if (uri.getPathSegments() != null && !uri.getPathSegments().isEmpty()) {
                    String orderStatus = uri.getPathSegments().get(0);
                    String orderNo = ExtensionKt.getNextPath(uri, "info");
                    intent.putExtra("orderStatus", orderStatus);
                    intent.putExtra("orderNo", orderNo);
                }
            }
            // An Activity context starts the list for a result under
            // Constants.Companion.getFlag_order_login(). Any other context starts it through the
            // tracked current activity with no result and no transition.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, Constants.Companion.getFlag_order_login());
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            } else {
                Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setFlags comes first because it replaces all flags, and addFlags then ORs NEW_TASK into
     * them. Swapping the two calls would leave only SINGLE_TOP. SINGLE_TOP lets an order screen
     * already on top take the new order id through onNewIntent.
     */
    public static void launchOrderActivity(Context context, String orderId, int trackingList, int trackingSource) {
        Intent intent = new Intent(ACTION_ORDER_ACTIVITY);
        intent.putExtra("order_id", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Debounced customer-service launch. The start goes through the tracked current activity,
     * while the slide transition is requested on context when it is an Activity.
     */
    public static void launchCustomerServiceActivity(Context context) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_CUSTOMER_SERVICE_ACTIVITY);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the chosen FAQ topic id and title to the FAQ list and adds the fade for Activity
     * contexts.
     */
    public static void launchFAQListActivity(Context context, String topicId, String topic) {
        Intent intent = new Intent(ACTION_FAQ_LIST_ACTIVITY);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("topic", topic);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Email step of sign-up, with a flag for the Facebook path. Name and email are added only when
     * non-null, so the screen sees a missing extra rather than a null value. The result is
     * delivered only for an Activity context.
     */
    public static void launchInputEmailActivity(Context context, String name,
                                                String email, boolean fromFb, int requestCode) {
        Intent intent = new Intent(ACTION_INPUT_EMAIL_ACTIVITY);
        intent.putExtra("from_fb", fromFb);
        intent.putExtra("requestCode", requestCode);
        if (name != null) {
            intent.putExtra("user_name", name);
        }
        if (email != null) {
            intent.putExtra("email", email);
        }

        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the question picker for a new support ticket. Each optional text value is added only
     * when TextUtils.isEmpty is false, which covers both null and "". ticket_type, tracking and
     * products_count are always sent.
     */
    public static void launchContactCSActivity(Context context, String orderId, String faqId,
                                               String productImage, String productName, String merchantTitle, int itemsCount, String ticketType, int trackingList, int trackingSource) {

        Intent intent = new Intent(ACTION_CONTACT_CS_SELECT_QUESTION_ACTIVITY);
        if (!TextUtils.isEmpty(orderId)) {
            intent.putExtra("order_id", orderId);
        }
        if (!TextUtils.isEmpty(productImage)) {
            intent.putExtra("product_image", productImage);
        }
        if (!TextUtils.isEmpty(productName)) {
            intent.putExtra("product_name", productName);
        }
        if (!TextUtils.isEmpty(merchantTitle)) {
            intent.putExtra("merchant_name", merchantTitle);
        }
        if (!TextUtils.isEmpty(faqId)) {
            intent.putExtra("faq_id", faqId);
        }
        intent.putExtra("ticket_type", ticketType);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        // setFlags sets CLEAR_TOP and replaces any earlier flags, then addFlags adds NEW_TASK on
        // top. Keep this order when editing, or one flag is lost.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("products_count", itemsCount);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Result form of the question picker for callers that must know when a ticket was created. It
     * reports back under Constant.REQUEST_CREATE_TICKET. Unlike launchContactCSActivity, it sends
     * no FAQ id or product count and adds only CLEAR_TOP.
     */
    public static void launchContactCSActivityForResult(Activity activity, String orderId, String productImage,
                                                        String productName, String merchantTitle, String ticketType, int trackingList, int trackingSource) {

        Intent intent = new Intent(ACTION_CONTACT_CS_SELECT_QUESTION_ACTIVITY);
        if (!TextUtils.isEmpty(orderId)) {
            intent.putExtra("order_id", orderId);
        }
        if (!TextUtils.isEmpty(productImage)) {
            intent.putExtra("product_image", productImage);
        }
        if (!TextUtils.isEmpty(productName)) {
            intent.putExtra("product_name", productName);
        }
        if (!TextUtils.isEmpty(merchantTitle)) {
            intent.putExtra("merchant_name", merchantTitle);
        }
        intent.putExtra("ticket_type", ticketType);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, Constant.REQUEST_CREATE_TICKET);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Debounced launch of the ticket list, started through the tracked current activity. Optional
     * order and product details are added only when non-empty, and tracking and products_count are
     * always included.
     */
    public static void launchTicketListActivity(Context context, String orderId, String productImage, String
            productName, String merchantName, int itemsCount, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_KT_TICKET_LIST_ACTIVITY);
            if (!TextUtils.isEmpty(orderId)) {
                intent.putExtra("order_id", orderId);
            }
            if (!TextUtils.isEmpty(productImage)) {
                intent.putExtra("product_image", productImage);
            }
            if (!TextUtils.isEmpty(productName)) {
                intent.putExtra("product_name", productName);
            }
            if (!TextUtils.isEmpty(merchantName)) {
                intent.putExtra("merchant_name", merchantName);
            }
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            intent.putExtra("products_count", itemsCount);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result form of the ticket reply screen under request code 1007. That is the same code
     * launchTicketReplyActivityFromDeepLink uses, so one onActivityResult branch serves both.
     */
    public static void launchTicketReplyActivity(Activity activity, String tickerId, int trackingList, int trackingSource) {
        Intent intent = new Intent(ACTION_TICKET_REPLY_ACTIVITY);
        if (!TextUtils.isEmpty(tickerId)) {
            intent.putExtra("ticket_id", tickerId);
        }
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        activity.startActivityForResult(intent, 1007);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Debounced form without a result, started through the tracked current activity. Use the
     * Activity overload when the caller needs to know the reply was sent.
     */
    public static void launchTicketReplyActivity(Context context, String tickerId, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_TICKET_REPLY_ACTIVITY);
            if (!TextUtils.isEmpty(tickerId)) {
                intent.putExtra("ticket_id", tickerId);
            }
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the message send screen with the announcement id, owner type and merchant name. The
     * product id goes under "product_id" only when non-empty, and is_finish is passed on as is.
     */
    public static void launchMessageSendActivity(Context context, String announceId, String owner_type,
                                                 String merchant_title, String product_displayId, boolean is_finish) {
        Intent intent = new Intent(ACTION_KT_MESSAGE_SEND_ACTIVITY);
        intent.putExtra("announce", announceId);
        intent.putExtra("owner_type", owner_type);
        intent.putExtra("merchant_name", merchant_title);
        if (!TextUtils.isEmpty(product_displayId)) {
            intent.putExtra("product_id", product_displayId);
        }
        intent.putExtra("is_finish", is_finish);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Opens the problem-solving screen by action with FLAG_ACTIVITY_CLEAR_TASK added and no
     * extras.
     */
    public static void launchProblemSolveActivity(Context context) {
        Intent intent = new Intent(ACTION_KT_PROBLEM_SOLVE_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    public static void launchCustomHtmlActivity(Context context) {
        Intent intent = new Intent(ACTION_CUSTOM_HTML_ACTIVITY);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * The refund form is a web page. Its URL is the KTAPIRequest apply-refund base with orderId
     * appended, for example base + "A123", and the web screen runs in "apply_refund" mode. The
     * caller reads the outcome under Constant.REQUEST_APPLY_REFUND.
     */
    public static void launchApplyRefundActivity(Activity activity, String orderId, Refund refund) {
        Intent intent = new Intent(ACTION_KT_WEB_ACTIVITY);
        intent.putExtra("url", KTAPIRequest.Companion.getAPPLY_REFUND() + orderId);
        intent.putExtra("webview_type", "apply_refund");
        activity.startActivityForResult(intent, Constant.REQUEST_APPLY_REFUND);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Carries the refund request details to the send screen. Note that paymentId travels under the
     * key "payment_method".
     */
    public static void launchApplyRefundSendActivity(Context context, String orderId, String status
            , String paymentId, String announce, String pickup_at, boolean is_cvs_shipping) {
        Intent intent = new Intent(ACTION_APPLY_REFUND_SEND_ACTIVITY);
        intent.putExtra("order_id", orderId);
        intent.putExtra("status", status);
        intent.putExtra("payment_method", paymentId);
        intent.putExtra("announce", announce);
        intent.putExtra("is_cvs_shipping", is_cvs_shipping);
        intent.putExtra("pickup_at", pickup_at);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Hands the list of review result strings and the count of still-unreviewed items to the send
     * screen.
     */
    public static void launchReviewSendActivity(Context context, ArrayList<String> result,
                                                int not_review, int trackingList, int trackingSource) {
        Intent intent = new Intent(ACTION_REVIEW_SEND_ACTIVITY);
        intent.putStringArrayListExtra("review_result_list", result);
        intent.putExtra("not_review", not_review);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Debounced launch of a product's review list. The rating average and count travel as strings
     * exactly as received, and the adult flag lets the screen apply its own handling.
     */
    public static void launchProductReviewActivity(Context context, String product_displayId,
                                                   String merchant_title, String product_title, String product_img,
                                                   String product_rate_avg, String product_rate_count, boolean is_product_adult,
                                                   int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_PRODUCT_REVIEW_ACTIVITY);
            intent.putExtra("display_id", product_displayId);
            intent.putExtra("product_name", product_title);
            intent.putExtra("product_image", product_img);
            intent.putExtra("merchant_name", merchant_title);
            intent.putExtra("rating_avg", product_rate_avg);
            intent.putExtra("rating_count", product_rate_count);
            intent.putExtra("is_adult", is_product_adult);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the refund-rejection screen for one order id.
     */
    public static void launchRefundRejectActivity(Context context, String orderId) {
        Intent intent = new Intent(ACTION_REFUND_REJECT_ACTIVITY);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Generic in-app web page. type goes under "webview_type" and selects how the web screen
     * behaves, as launchApplyRefundActivity does with "apply_refund".
     */
    public static void launchWebActivity(Context context, String type, String url) {
        Intent intent = new Intent(ACTION_KT_WEB_ACTIVITY);
        intent.putExtra("url", url);
        intent.putExtra("webview_type", type);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Opens the turntable screen by action with no extras and a fade for Activity contexts.
     */
    public static void launchTurnTableActivity(Context context) {
        Intent intent = new Intent(ACTION_TURNTABLE_ACTIVITY);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Advert web screen with an optional ref and a button type. FLAG_ACTIVITY_NEW_TASK is added
     * only when btnType is exactly "after_btn", and a null btnType adds nothing. It is debounced
     * and started through the tracked current activity.
     */
    public static void launchAdvertActivity(Context context, String url, String title, String from, int trackingList, int trackingSource, String btnType) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_AD_ACTIVITY);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            if (!FormCheckUtil.checkEmptyNull(from)) {
                intent.putExtra("dejavu_ref", from);
            }
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            if (btnType != null && btnType.equals("after_btn")) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as the overload above without the button-type rule, so no launch flags are set.
     */
    public static void launchAdvertActivity(Context context, String url, String title, String from, int trackingList, int trackingSource) {
        XLog.Companion.d("IntentUtil", "launchAdvertActivity999: url=" + url);
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_AD_ACTIVITY);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            if (!FormCheckUtil.checkEmptyNull(from)) {
                intent.putExtra("dejavu_ref", from);
            }
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bottom-navigation form used by runLoadUrl and launchPageByDeeplink. The boolean goes into
     * "from_bottom_navi", together with the tab index the screen should highlight.
     */
    public static void launchAdvertActivity(Context context, String url, String title, boolean from, int selectedBottomIndex, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_AD_ACTIVITY);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            intent.putExtra("from_bottom_navi", from);
            intent.putExtra("selectedBottomIndex", selectedBottomIndex);
            // A bottom-tab launch is tagged "a_bottom" and uses BROUGHT_TO_FRONT, so a copy of the
            // screen already in the task can be moved forward instead of stacking a new one.
            if (from) {
                intent.putExtra("dejavu_ref", "a_bottom");
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            }
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the switch-user screen by action with no extras or transition.
     */
    public static void launchChangeUserActivity(Context context) {
        Intent intent = new Intent(ACTION_CHANGE_USER_ACTIVITY);
        context.startActivity(intent);
    }

    /**
     * Debounced brand list launch through the tracked current activity, with the slide transition
     * for Activity contexts.
     */
    public static void launchBrandProductListActivity(Context context) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_BRAND_PRODUCT_LIST_ACTIVITY);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the account screen. Tracking and the "from_bottom_navi" flag are always sent, and a
     * bottom-tab launch is also tagged "a_bottom".
     */
    public static void launchMyAccountActivity(Context context, int trackingList, int trackingSource, boolean from) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_KT_KT_MY_ACCOUNT_ACTIVITY);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            intent.putExtra("from_bottom_navi", from);
            if (from) {
                intent.putExtra("dejavu_ref", "a_bottom");
            }
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            // The transition depends on where the tap came from: a fade for the bottom tab,
            // matching the other tab switches, and a slide from the right otherwise.
            if (context instanceof Activity) {
                if (from) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens account settings and passes user_pic so the screen knows whether a user picture is
     * involved.
     */
    public static void launchAccountSettingActivity(Context context, boolean user_pic) {
        Intent intent = new Intent(ACTION_KT_ACCOUNT_SETTING_ACTIVITY);
        intent.putExtra("user_pic", user_pic);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Opens the name editor for a result. The caller reads the change under
     * Constant.REQUEST_MODIFY_USER_NAME.
     */
    public static void launchAccountNameActivity(Activity activity) {
        Intent intent = new Intent(ACTION_KT_ACCOUNT_NAME_ACTIVITY);
        activity.startActivityForResult(intent, Constant.REQUEST_MODIFY_USER_NAME);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Email counterpart of launchAccountNameActivity, returning under
     * Constant.REQUEST_MODIFY_USER_EMAIL.
     */
    public static void launchAccountEmailActivity(Activity activity) {
        Intent intent = new Intent(ACTION_KT_ACCOUNT_EMAIL_ACTIVITY);
        activity.startActivityForResult(intent, Constant.REQUEST_MODIFY_USER_EMAIL);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Opens account notification settings by action with a slide for Activity contexts.
     */
    public static void launchAccountNotifyActivity(Context context) {
        Intent intent = new Intent(ACTION_KT_ACCOUNT_NOTIFY_ACTIVITY);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Opens the email notification settings with the same slide pattern.
     */
    public static void launchEmailNotifyActivity(Context context) {
        Intent intent = new Intent(ACTION_KT_EMAIL_NOTIFY_ACTIVITY);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Opens the password change screen with the same slide pattern.
     */
    public static void launchAccountPasswordActivity(Context context) {
        Intent intent = new Intent(ACTION_KT_ACCOUNT_PASSWORD_ACTIVITY);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Debounced refund progress launch for one order through the tracked current activity.
     */
    public static void launchRefundProgressActivity(Context context, String orderId, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_REFUND_PROGRESS_ACTIVITY);
            intent.putExtra("order_id", orderId);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CLEAR_TASK with NEW_TASK removes every screen in the task before the no-network screen
     * starts, so back from it does not return to earlier pages. NEW_TASK also lets a non-Activity
     * context call this.
     */
    public static void launchNoNetworkActivity(Context context) {
        Intent intent = new Intent(ACTION_NO_NETWORK_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Opens the collection list in the given mode. It is debounced, started through the tracked
     * current activity and always faded in. Bottom-tab launches are also tagged "a_bottom".
     */
    public static void launchCollectionActivity(Context context, String mode, boolean fromBottomNavi, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_COLLECTION_LIST_ACTIVITY);
            intent.putExtra("mode", mode);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            intent.putExtra("from_bottom_navi", fromBottomNavi);
            if (fromBottomNavi) {
                intent.putExtra("dejavu_ref", "a_bottom");
            }
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                if (fromBottomNavi) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                }
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the category screen at a category id, adding "category_string" only when non-empty. It
     * picks the fade for bottom-tab launches and the slide otherwise.
     */
    public static void launchCategoryActivity(Context context, int id, String category_string,
                                              boolean fromBottomNavi) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_CATEGORY_ACTIVITY);
            intent.putExtra("id", id);
            if (!TextUtils.isEmpty(category_string)) {
                intent.putExtra("category_string", category_string);
            }
            intent.putExtra("from_bottom_navi", fromBottomNavi);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                if (fromBottomNavi) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounced "more products" list. The display id and ref are added only when present, and mode
     * and tracking are always sent.
     */
    public static void launchMoreProductListActivity(Context context, int mode, String displayId,
                                                     String dejavuRef, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_MORE_PRODUCT_LIST_ACTIVITY);
            if (!TextUtils.isEmpty(displayId)) {
                intent.putExtra("display_id", displayId);
            }
            intent.putExtra("mode", mode);
            if (!FormCheckUtil.checkEmptyNull(dejavuRef)) {
                intent.putExtra("dejavu_ref", dejavuRef);
            }
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a category's product list for a result under Constants.FLAG_ITEM_TO_CATEGORY. It is
     * debounced and started through the tracked current activity.
     */
    public static void launchCategoryProductListActivity(Context context, int id, String category_title, int trackingList, int trackingSource, String dejavuRef) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_KT_CATEGORY_PRODUCT_LIST_ACTIVITY);
            intent.putExtra("id", id);
            if (!TextUtils.isEmpty(category_title)) {
                intent.putExtra("category_title", category_title);
            }
            if (!FormCheckUtil.checkEmptyNull(dejavuRef)) {
                intent.putExtra("dejavu_ref", dejavuRef);
            }
            // The flags depend on the tracking pair. (15, 18) uses NEW_TASK and CLEAR_TOP and
            // sends no tracking extras. Any other pair without -1, such as (3, 5), sends the
            // tracking extras and uses BROUGHT_TO_FRONT. A pair with -1 on either side, such as
            // (-1, 5), gets neither extras nor flags.
            if (15 == trackingList && 18 == trackingSource) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            } else if (trackingList != -1 && trackingSource != -1) {
                intent.putExtra("tracking_list", trackingList);
                intent.putExtra("tracking_source", trackingSource);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            }
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivityForResult(intent, Constants.FLAG_ITEM_TO_CATEGORY);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the video product list with tracking extras and a fade for Activity contexts.
     */
    public static void launchVideoProductListActivity(Context context, int trackingList, int trackingSource) {
        Intent intent = new Intent(ACTION_VIDEO_PRODUCT_LIST_ACTIVITY);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Reads the merchant id from "merchant_id" and the title from "hl" of an incoming intent. The
     * title then reaches the merchant screen under "merchant_name", and the outgoing "hl" is
     * empty.
     */
    public static void launchMerchantActivity(Context context, Intent mIntent, String from) {
        String merchantId, merchantTitle;
        merchantId = mIntent.getStringExtra("merchant_id");
        merchantTitle = mIntent.getStringExtra("hl");
        launchMerchantActivity(context, merchantId, merchantTitle, from);
    }

    /**
     * Title-only form. It sends an empty picture value and tracking list and source of 0.
     */
    public static void launchMerchantActivity(Context context, String merchantId,
                                              String merchantTitle, String from) {
        launchMerchantActivity(context, merchantId, merchantTitle, "",
                0, 0, from);
    }

    /**
     * Tracking-only form. It sends an empty title and an empty picture.
     */
    public static void launchMerchantActivity(Context context, String merchantId,
                                              int trackingList, int trackingSource, String from) {
        launchMerchantActivity(context, merchantId, "", "",
                trackingList, trackingSource, from);
    }

    /**
     * Full merchant launch. merchantPic goes under "hl" and merchantTitle under "merchant_name",
     * so a change to either key must match the merchant screen. NEW_TASK is added, the launch is
     * debounced, and failures are printed.
     */
    public static void launchMerchantActivity(Context context, String merchantId,
                                              String merchantTitle, String merchantPic,
                                              int trackingList, int trackingSource, String from) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_MERCHANT_ACTIVITY);
            intent.putExtra("merchant_id", merchantId);
            intent.putExtra("hl", merchantPic);
            intent.putExtra("merchant_name", merchantTitle);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            if (!FormCheckUtil.checkEmptyNull(from)) {
                intent.putExtra("dejavu_ref", from);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merchant info screen with tracking and an optional ref. It is not debounced and starts from
     * context, so a non-Activity context gets no transition.
     */
    public static void launchMerchantInfoActivity(Context context, String merchantId,
                                                  int trackingList, int trackingSource, String from) {
        Intent intent = new Intent(ACTION_MERCHANT_INFO_ACTIVITY);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        if (!FormCheckUtil.checkEmptyNull(from)) {
            intent.putExtra("dejavu_ref", from);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Debounced merchant reviews launch. setFlags makes NEW_TASK the only flag, and the start goes
     * through the tracked current activity.
     */
    public static void launchMerchantReviewActivity(Context context, String merchantId,
                                                    int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_MERCHANT_REVIEW_ACTIVITY);
            intent.putExtra("merchant_id", merchantId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern as launchMerchantReviewActivity, for a product's ticket screen.
     */
    public static void launchProductTicketActivity(Context context, String product_id,
                                                   int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_PRODUCT_TICKET_ACTIVITY);
            intent.putExtra("product_id", product_id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Full delivery view built from order data the caller already holds, so the screen can show
     * shipping and pickup details without another lookup. The shipping name goes under "name" and
     * the address under "address".
     */
    public static void launchCheckDeliveryActivity(Context context, String orderId, String image, String name,
                                                   String merchantTitle, String shipping_id,
                                                   String shipping_method, String shipping_url,
                                                   String shipping_date, String partner,
                                                   String partner_title, String shipping_name,
                                                   String shipping_address, String pickup_deadline_at, String pickup_at,
                                                   String returned_at, String received_at, boolean is_cvs_shipping,
                                                   int count, int trackingList, int trackingSource) {
        Intent intent = new Intent(ACTION_CHECK_DELIVERY_ACTIVITY);
        intent.putExtra("product_image", image);
        intent.putExtra("product_name", name);
        intent.putExtra("merchant_name", merchantTitle);
        intent.putExtra("order_id", orderId);
        intent.putExtra("shipping_id", shipping_id);
        intent.putExtra("shipping_method", shipping_method);
        intent.putExtra("shipping_url", shipping_url);
        intent.putExtra("shipping_date", shipping_date);
        intent.putExtra("partner", partner);
        intent.putExtra("partner_title", partner_title);
        intent.putExtra("name", shipping_name);
        intent.putExtra("address", shipping_address);
        intent.putExtra("pickup_deadline_at", pickup_deadline_at);
        intent.putExtra("pickup_at", pickup_at);
        intent.putExtra("returned_at", returned_at);
        intent.putExtra("received_at", received_at);
        intent.putExtra("is_cvs_shipping", is_cvs_shipping);
        intent.putExtra("products_count", count);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Short delivery form with only the order id and tracking. It is debounced, unlike the full
     * form, and starts through the tracked current activity.
     */
    public static void launchCheckDeliveryActivity(Context context, String orderId,
                                                   int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_CHECK_DELIVERY_ACTIVITY);
            intent.putExtra("order_id", orderId);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Photo viewer from a fragment. When set_result is true, the fragment itself gets the result
     * under Constant.REQUEST_PHOTO_PAGE, for example to learn which photo was last shown.
     * Otherwise it starts without a result.
     */
    public static void launchProductPhoto(Fragment fragment, ArrayList<String> product_photo,
                                          int position, boolean set_result, boolean product_is_adult) {
        Intent intent = new Intent(ACTION_PRODUCT_PHOTO_ACTIVITY);
        intent.putStringArrayListExtra("product_photo", product_photo);
        intent.putExtra("position", position);
        intent.putExtra("set_result", set_result);
        intent.putExtra("product_is_adult", product_is_adult);
        if (set_result) {
            fragment.startActivityForResult(intent, Constant.REQUEST_PHOTO_PAGE);
        } else {
            fragment.startActivity(intent);
        }
    }

    /**
     * Context form of the photo viewer. It starts without a result request whatever set_result
     * holds, passes set_result on only as an extra, and sends no adult flag.
     */
    public static void launchProductPhoto(Context context, ArrayList<String> product_photo,
                                          int position, boolean set_result) {
        Intent intent = new Intent(ACTION_PRODUCT_PHOTO_ACTIVITY);
        intent.putStringArrayListExtra("product_photo", product_photo);
        intent.putExtra("position", position);
        intent.putExtra("set_result", set_result);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Debounced coupon screen launch through the tracked current activity. CLEAR_TOP with
     * SINGLE_TOP reuses an existing coupon screen in the task and closes anything above it.
     */
    public static void launchEventsCouponActivity(Context context, int mode, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_EVENTS_COUPON_ACTIVITY);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("mode", mode);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flags and extras as launchEventsCouponActivity plus "show_review"=true. It starts from
     * context and is not debounced.
     */
    public static void launchEventsCouponActivityWithReview(Context context, int mode, int trackingList, int trackingSource) {
        Intent intent = new Intent(ACTION_EVENTS_COUPON_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mode", mode);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        intent.putExtra("show_review", true);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Video screen with its link and tracking. The display id is added only when non-empty.
     */
    public static void launchYouTubeActivity(Context context, String url, String displayId, int trackingList, int trackingSource) {
        Intent intent = new Intent(ACTION_YOUTUBE_ACTIVITY);

        intent.putExtra("link", url);
        if (!TextUtils.isEmpty(displayId)) {
            intent.putExtra("display_id", displayId);
        }
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Video screen that also receives the product name and image, under "product_name" and
     * "image_url", each only when non-empty.
     */
    public static void launchYouTubeActivity(Context context, String url, String displayId,
                                             String product_name, String product_image, int trackingList, int trackingSource) {
        Intent intent = new Intent(ACTION_YOUTUBE_ACTIVITY);

        intent.putExtra("link", url);
        if (!TextUtils.isEmpty(displayId)) {
            intent.putExtra("display_id", displayId);
        }
        if (!TextUtils.isEmpty(product_name)) {
            intent.putExtra("product_name", product_name);
        }
        if (!TextUtils.isEmpty(product_image)) {
            intent.putExtra("image_url", product_image);
        }
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Debounced list of items to review. reviewOrLogin is sent under "review_from_order".
     */
    public static void launchWriteReviewListActivity(Context context, boolean reviewOrLogin,
                                                     String order_id, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_WRITE_REVIEW_LIST_ACTIVITY);
            intent.putExtra("review_from_order", reviewOrLogin);
            intent.putExtra("order_id", order_id);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the review form for one package of an order, with reviewOrLogin under
     * "review_from_order".
     */
    public static void launchWriteReviewActivity(Context context, boolean reviewOrLogin,
                                                 String order_id, String order_product_package_id) {
        Intent intent = new Intent(ACTION_WRITE_REVIEW_ACTIVITY);
        intent.putExtra("review_from_order", reviewOrLogin);
        intent.putExtra("order_id", order_id);
        intent.putExtra("order_product_package_id", order_product_package_id);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Merchant-scoped search suggestions. launch_mode true uses CLEAR_TOP with SINGLE_TOP, reusing
     * the screen and closing what is above it. false uses SINGLE_TOP only, which reuses the screen
     * only when it is already on top.
     */
    public static void launchMerchantProductSearchSuggestActivity(Context context, String keyword,
                                                                  String merchant_id, int search_type, boolean launch_mode) {
        XLog.Companion.d("Monitor", "launchMerchantProductSearchSuggestActivity, keyword=" + keyword + " ,merchantId=" + merchant_id + " ,searchType=" + search_type);
        Intent intent = new Intent(ACTION_MERCHANT_PRODUCT_SEARCH_SUGGEST_ACTIVITY);
        if (launch_mode) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        intent.putExtra("key_word", keyword);
        intent.putExtra("search_type", search_type);
        intent.putExtra("merchant_id", merchant_id);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Keyword search screen with search type fixed at 1. It also carries the originating deep link
     * and customized category filter.
     */
    public static void launchOldSearchActivity(Context context, String link, String keyword,
                                               String merchant_id, String customized_categories,
                                               String target, String from, int trackingList,
                                               int trackingSource) {
        XLog.Companion.d("IntentUtiSearchActivity", "launchOldSearchActivity, deepLink=" + link + ",keyword=" + keyword + ",merchantId=" + merchant_id + ",customized_categories=" + customized_categories
                + ",target=" + target + ",dejavuRef=" + from + ",list=" + trackingList + ",source=" + trackingSource);
        Intent intent = new Intent(ACTION_SEARCH_ACTIVITY);
        intent.putExtra("key_word", keyword);
        intent.putExtra("merchant_id", merchant_id);
        intent.putExtra("search_type", 1);
        intent.putExtra("target", target);
        intent.putExtra("dejavu_ref", from);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        intent.putExtra("deep_link", link);
        intent.putExtra("customized_categories", customized_categories);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * No launch flags are set here, so from this method's side each call starts a new search
     * screen even when one is already on top. The caller supplies the search type.
     */
    public static void launchSearchActivityWithoutSingleTop(Context context, String
            keyword, String merchant_id, String target, String from, int search_type, int
                                                                    trackingList, int trackingSource) {
        XLog.Companion.d("Monitor", "launchSearchActivityWithoutSingleTop");
        Intent intent = new Intent(ACTION_SEARCH_ACTIVITY);
        intent.putExtra("key_word", keyword);
        intent.putExtra("search_type", search_type);
        intent.putExtra("merchant_id", merchant_id);
        intent.putExtra("target", target);
        intent.putExtra("dejavu_ref", from);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * SINGLE_TOP only: a search screen already on top takes the new keyword through onNewIntent.
     * Otherwise a new one is stacked.
     */
    public static void launchSearchActivity(Context context, String keyword, String target,
                                            String from, int search_type, int trackingList,
                                            int trackingSource) {
        XLog.Companion.d("Monitor", "launchSearchActivity 0");
        Intent intent = new Intent(ACTION_SEARCH_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("key_word", keyword);
        intent.putExtra("search_type", search_type);
        intent.putExtra("target", target);
        intent.putExtra("dejavu_ref", from);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a search screen anywhere in the task and closes screens
     * above it. The search type is fixed at 1.
     */
    public static void launchSearchActivity(Context context, String keyword, String target,
                                            String from, int trackingList, int trackingSource) {
        XLog.Companion.d("Monitor", "launchSearchActivity 1");
        Intent intent = new Intent(ACTION_SEARCH_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("key_word", keyword);
        intent.putExtra("search_type", 1);
        intent.putExtra("target", target);
        intent.putExtra("dejavu_ref", from);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Deep-link search goes to the auto-complete search flow with only the keyword and ref. target
     * and link appear only in the log line.
     */
    public static void launchSearchKeywordFromDeepLink(Context context, String keyword, String target, Uri link, String from) {
        XLog.Companion.d("Monitor", "launchSearchKeywordFromDeepLink, keyword=" + keyword + " ,target=" + target + " ,link=" + link + " ,dejavuRef=" + from);
        launchXAutoCompleteSearchActivity(context, keyword, from);
    }

    /**
     * Hot search list with CLEAR_TOP and SINGLE_TOP, so an existing instance is reused and gets
     * the new keyword and ref.
     */
    public static void launchHotSearchActivity(Context context, String keyword, String target, String from, int trackingList, int trackingSource) {
        XLog.Companion.d("Monitor", "launchHotSearchActivity");
        Intent intent = new Intent(ACTION_KT_HOT_SEARCH_ACTIVITY);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("key_word", keyword);
        intent.putExtra("target", target);
        intent.putExtra("dejavu_ref", from);
        intent.putExtra("tracking_list", trackingList);
        intent.putExtra("tracking_source", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Defaults launch_mode to true, which selects CLEAR_TOP with SINGLE_TOP in the overload below.
     */
    public static void launchSearchSuggestActivity(Context context, String searchKeyWord, int trackingSource) {
        XLog.Companion.d("Monitor", "launchSearchSuggestActivity 0");
        launchSearchSuggestActivity(context, searchKeyWord, trackingSource, true);
    }

    /**
     * The number passed as trackingSource is stored under "search_type". launch_mode picks the
     * same flag pair as launchMerchantProductSearchSuggestActivity.
     */
    public static void launchSearchSuggestActivity(Context context, String searchKeyWord, int trackingSource, boolean launch_mode) {
        XLog.Companion.d("Monitor", "launchSearchSuggestActivity 1");
        Intent intent = new Intent(ACTION_KT_SEARCH_SUGGEST_ACTIVITY);
        if (launch_mode) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        intent.putExtra("key_word", searchKeyWord);
        intent.putExtra("search_type", trackingSource);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Debounced entry to the item search flow. An empty or null keyword opens auto-suggestion, and
     * a keyword opens results directly under "keyword_for_search". For example, "" opens
     * suggestions and "shoes" opens results.
     */
    public static void launchXAutoCompleteSearchActivity(Context context, String searchKeyWord, String from) {
        XLog.Companion.d("Monitor", "launchXAutoCompleteSearchActivity");
        try {
            singleClickCheck();
            Intent intent;
            if (TextUtils.isEmpty(searchKeyWord)) {
                intent = new Intent(context, XProjAutoSuggestionActivity.class);
            } else {
                intent = new Intent(context, XProjSearchActivity.class);
                intent.putExtra("keyword_for_search", searchKeyWord);
            }


            // The ref is added only when both emptiness checks agree it is present.
            if (!TextUtils.isEmpty(from) && !FormCheckUtil.checkEmptyNull(from)) {
                intent.putExtra("dejavu_ref", from);
            }
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounced daily check-in launch through the tracked current activity, with a fade for
     * Activity contexts.
     */
    public static void launchDailyCheckInActivity(Context context, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_KT_DAILY_CHECK_IN_ACTIVITY);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);

            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounced check-in gift launch, the same pattern as the daily check-in.
     */
    public static void launchCheckInGiftActivity(Context context, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_KT_CHECK_IN_GIFT_ACTIVITY);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the points program screen by action with a slide for Activity contexts.
     */
    public static void launchHappyGoActivity(Context context) {
        Intent intent = new Intent(ACTION_KT_HAPPY_GO_ACTIVITY);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Opens OTP verification with the phone, id and case id. The caller reads the outcome under
     * Constant.REQUEST_HAPPY_GO_VERIFY_OTP.
     */
    public static void launchHappyGoCertificateActivity(Activity context, String phone, String id, String case_id) {
        Intent intent = new Intent(ACTION_KT_HAPPY_GO_CERTIFICATE_ACTIVITY);
        intent.putExtra("phone", phone);
        intent.putExtra("id", id);
        intent.putExtra("case_id", case_id);
        context.startActivityForResult(intent, Constant.REQUEST_HAPPY_GO_VERIFY_OTP);
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Opens the rules page, with case_id sent under "display_id" and the amount as an int.
     */
    public static void launchHappyGoRulesActivity(Context context, String case_id, int amount) {
        Intent intent = new Intent(ACTION_KT_HAPPY_GO_RULES_ACTIVITY);
        intent.putExtra("display_id", case_id);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Opens review photos at index images_index, sent as "page". type and volume are added only
     * when non-empty.
     */
    public static void launchReviewPhotoActivity(Context context, boolean products,
                                                 String product_id,
                                                 int images_index,
                                                 String images_url,
                                                 boolean product_is_adult, String type, String volume) {
        Intent intent = new Intent(ACTION_KT_REVIEW_PHOTO_ACTIVITY);
        intent.putExtra("products", products);
        intent.putExtra("page", images_index);
        intent.putExtra("product_id", product_id);
        intent.putExtra("image_url", images_url);
        intent.putExtra("product_is_adult", product_is_adult);
        if (!TextUtils.isEmpty(type)) {
            intent.putExtra("type", type);
        }
        if (!TextUtils.isEmpty(volume)) {
            intent.putExtra("volume", volume);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Opens the newcomer screen by action with a fade for Activity contexts.
     */
    public static void launchNewComerActivity(Context context) {
        Intent intent = new Intent(ACTION_KT_NEW_COMER_ACTIVITY);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Debounced message center launch. The announce value travels under "messages".
     */
    public static void launchMessageCenterActivity(Context context, String announce, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_KT_MESSAGE_CENTER_ACTIVITY);
            intent.putExtra("messages", announce);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debounced message list launch for one message type, with tracking extras.
     */
    public static void launchMessageListActivity(Context context, String message_type, int trackingList, int trackingSource) {
        try {
            singleClickCheck();
            Intent intent = new Intent(ACTION_KT_MESSAGE_LIST_ACTIVITY);
            intent.putExtra("message_type", message_type);
            intent.putExtra("tracking_list", trackingList);
            intent.putExtra("tracking_source", trackingSource);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens message notification settings with a slide for Activity contexts.
     */
    public static void launchMessageNotifySettingActivity(Context context) {
        Intent intent = new Intent(ACTION_KT_MESSAGE_NOTIFY_SETTING_ACTIVITY);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Picks the notification settings form by platform level. When BuildUtil.isOreo() holds, it
     * uses Settings.EXTRA_APP_PACKAGE. When only BuildUtil.isLollipop() holds, it passes the
     * package and uid under the "app_package" and "app_uid" extras. Otherwise it opens the app
     * details page.
     */
    public static void launchSettings(Context context) {
        try {
            Intent intent = new Intent();
            if (BuildUtil.isOreo()) {
                intent.setAction(ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else if (BuildUtil.isLollipop()) {
                intent.setAction(ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            }

            context.startActivity(intent);
        } catch (Exception e) {
            // If the first start throws for any reason, it falls back to the app details page.
            // This second start has no guard, so a failure here reaches the caller.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    /**
     * Tries the social app's own page link first. If starting it throws for any reason, for
     * example when the app is missing, the same intent is reused with the web page link. The
     * fallback start has no guard.
     */
    public static void addFBFans(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            intent.setData(Uri.parse("fb://page/0000000000000000"));
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setData(Uri.parse("https://www.facebook.com/example/"));
            context.startActivity(intent);
        }
    }

    /**
     * Opens the account link by ACTION_VIEW. The start has no guard, so a missing handler reaches
     * the caller as an exception.
     */
    public static void addLineFans(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(Uri.parse("https://line.me/ti/p/@example"));
        context.startActivity(intent);
    }

    public static void launchPlayStore(Context context) {
        final String appPackageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Opens any given link by ACTION_VIEW. A missing handler is dropped silently, and other
     * exceptions reach the caller.
     */
    public static void launchPlayStore(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException anfe) {
            // no app can open the link; nothing to do
        }
    }

    /**
     * Flags shared by every reminder PendingIntent. On 6.0 and later FLAG_IMMUTABLE is added,
     * since the receiver only reads the extras. FLAG_UPDATE_CURRENT lets a later add for the same
     * request code replace the extras of the existing PendingIntent.
     */
    private static int reminderPendingIntentFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /**
     * Schedules a wake-up broadcast for a timed sale and records the product in PineCone's
     * reminder map. The alarm is set before the map update, so a failure in the map step still
     * leaves the alarm in place. The matching remove rebuilds the same action, class and request
     * code to cancel it.
     */
    public static void addLimitSaleReminder(Context context, String saleTime, String productTitle, int price, String displayId, boolean isPM) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        // When BuildUtil.isOreo() holds, the intent names AlarmNotifyReceiver directly instead of
        // relying on the action alone. The remove methods apply the same condition, so the two
        // PendingIntents still match.
        if (BuildUtil.isOreo()) {
            intent.setClass(context, AlarmNotifyReceiver.class);
        }
        intent.setAction(ACTION_ALARM_NOTIFY_SERVICE);
        intent.putExtra("product_name", productTitle);
        intent.putExtra("lowest_price", price);
        intent.putExtra("display_id", displayId);
        // The request code is the only per-product part of PendingIntent matching, since extras
        // are not compared. "12345" gives 12345. A non-numeric id gives 0, shared by all such ids.
        // "4294967297", which is 2^32+1, keeps its low 32 bits and gives 1, the same as "1".
        int requestCode = 0;
        try {
            requestCode = Long.valueOf(displayId).intValue();
        } catch (Exception e) {
            // a non-numeric id falls back to request code 0
        } finally {
            // An equal PendingIntent, same request code and same intent apart from extras,
            // replaces any alarm already set for it. Adding the same product twice therefore
            // leaves one alarm at the newest time.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, reminderPendingIntentFlags());
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The alarm call depends on the BuildUtil checks. setExactAndAllowWhileIdle still
            // fires during device idle, setExact fires at the exact time, and set is the oldest
            // call. All use RTC_WAKEUP, so TimeUtil.getReminderTime must return wall-clock
            // milliseconds, and the device wakes for the alarm.
            if (BuildUtil.isMarshmallow()) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(saleTime, isPM), pendingIntent);
            } else if (BuildUtil.isKitKat()) {
                am.setExact(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(saleTime, isPM), pendingIntent);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(saleTime, isPM), pendingIntent);
            }
        }


        // The stored map goes from display id to sale time. A stored value that counts as empty
        // starts a new JSONObject. A stored value that is not valid JSON throws, and the map is
        // left as it was.
        try {
            String list = PineCone.getInstance(context).getNotifyProductList();
            JSONObject jsonObject = FormCheckUtil.checkEmptyNull(list) ? new JSONObject() : new JSONObject(list);

            // Either branch leaves the key holding this call's saleTime. A product added again
            // keeps one entry with the latest time.
            if (jsonObject.has(displayId)) {
                jsonObject.remove(displayId);
                jsonObject.put(displayId, saleTime);
            } else {
                jsonObject.put(displayId, saleTime);
            }

            PineCone.getInstance(context).setNotifyProductList(jsonObject.toString());
        } catch (Exception e) {
            // the stored reminder list is best effort
        }

    }

    /**
     * Schedules a reminder for a secret sale message and records it in PineCone's separate secret
     * reminder map. It keeps the same order as the product reminders: alarm first, then the map.
     * Times are computed with isPM false.
     */
    public static void addSecretSaleReminder(Context context, String msgId, String msgName, String message, String serverTime, String link) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        if (BuildUtil.isOreo()) {
            intent.setClass(context, AlarmNotifyReceiver.class);
        }
        intent.setAction(ACTION_ALARM_NOTIFY_SERVICE);
        intent.putExtra("name", msgId);
        intent.putExtra("title", msgName);
        intent.putExtra("message", message);
        intent.putExtra("link", link);
        int requestCode = 0;
        try {
            // The request code is the id's String.hashCode(). For example, "abc" gives 97·31² +
            // 98·31 + 99 = 96354. A null msgId throws here and falls back to 0.
            // removeSecretSaleReminder derives the same code, so it can cancel this alarm.
            requestCode = msgId.hashCode();
        } catch (Exception e) {
            // a missing id falls back to request code 0
        } finally {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, reminderPendingIntentFlags());
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (BuildUtil.isMarshmallow()) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(serverTime, false), pendingIntent);
            } else if (BuildUtil.isKitKat()) {
                am.setExact(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(serverTime, false), pendingIntent);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(serverTime, false), pendingIntent);
            }
        }


        // The map goes from message id to server time, with the same replace-on-repeat rule as the
        // product map.
        try {
            String list = PineCone.getInstance(context).getNotifySecretList();
            JSONObject jsonObject = FormCheckUtil.checkEmptyNull(list) ? new JSONObject() : new JSONObject(list);

            if (jsonObject.has(msgId)) {
                jsonObject.remove(msgId);
                jsonObject.put(msgId, serverTime);
            } else {
                jsonObject.put(msgId, serverTime);
            }

            PineCone.getInstance(context).setNotifySecretList(jsonObject.toString());
        } catch (Exception e) {
            // the stored reminder list is best effort
        }

    }

    /**
     * Daily sale reminder. It uses the same intent, request-code rule and stored map as
     * addLimitSaleReminder, with isPM false. A daily and a limited reminder for one display id
     * therefore share a PendingIntent and a map entry, and the later call replaces the earlier
     * one.
     */
    public static void addDailySaleReminder(Context context, String saleTime, String productTitle, int price, String displayId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        if (BuildUtil.isOreo()) {
            intent.setClass(context, AlarmNotifyReceiver.class);
        }
        intent.setAction(ACTION_ALARM_NOTIFY_SERVICE);
        intent.putExtra("product_name", productTitle);
        intent.putExtra("lowest_price", price);
        intent.putExtra("display_id", displayId);
        int requestCode = 0;
        try {
            requestCode = Long.valueOf(displayId).intValue();
        } catch (Exception e) {
            // a non-numeric id falls back to request code 0
        } finally {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, reminderPendingIntentFlags());
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (BuildUtil.isMarshmallow()) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(saleTime, false), pendingIntent);
            } else if (BuildUtil.isKitKat()) {
                am.setExact(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(saleTime, false), pendingIntent);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, TimeUtil.getReminderTime(saleTime, false), pendingIntent);
            }
        }


        try {
            String list = PineCone.getInstance(context).getNotifyProductList();
            JSONObject jsonObject = FormCheckUtil.checkEmptyNull(list) ? new JSONObject() : new JSONObject(list);

            if (jsonObject.has(displayId)) {
                jsonObject.remove(displayId);
                jsonObject.put(displayId, saleTime);
            } else {
                jsonObject.put(displayId, saleTime);
            }

            PineCone.getInstance(context).setNotifyProductList(jsonObject.toString());
        } catch (Exception e) {
            // the stored reminder list is best effort
        }

    }

    /**
     * Cancels a product reminder by rebuilding the intent the add method used. It has no extras,
     * but extras are not compared when PendingIntents are matched, so the action, optional class
     * and request code are enough to find it. It then drops the id from the stored map.
     */
    public static void removeLimitSaleReminder(Context context, String displayId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        if (BuildUtil.isOreo()) {
            intent.setClass(context, AlarmNotifyReceiver.class);
        }
        intent.setAction(ACTION_ALARM_NOTIFY_SERVICE);
        int requestCode = 0;
        try {
            requestCode = Long.valueOf(displayId).intValue();
        } catch (Exception e) {
            // a non-numeric id falls back to request code 0
        } finally {
            // getBroadcast with FLAG_UPDATE_CURRENT creates a PendingIntent if none matches.
            // Cancelling it then does nothing, so removing a product that was never added is
            // harmless.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, reminderPendingIntentFlags());
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pendingIntent);
        }

        // The map is written back even when the id was absent. A stored value that is not valid
        // JSON throws and leaves it unchanged.
        try {
            String list = PineCone.getInstance(context).getNotifyProductList();
            JSONObject jsonObject = FormCheckUtil.checkEmptyNull(list) ? new JSONObject() : new JSONObject(list);

            if (jsonObject.has(displayId)) {
                jsonObject.remove(displayId);
            }

            PineCone.getInstance(context).setNotifyProductList(jsonObject.toString());
        } catch (Exception e) {
            // the stored reminder list is best effort
        }

    }

    /**
     * Secret-sale counterpart of removeLimitSaleReminder. It uses the msgId hash code, or 0 for
     * null, so it finds the PendingIntent that addSecretSaleReminder created. It updates the
     * secret map, not the product map.
     */
    public static void removeSecretSaleReminder(Context context, String msgId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        if (BuildUtil.isOreo()) {
            intent.setClass(context, AlarmNotifyReceiver.class);
        }
        intent.setAction(ACTION_ALARM_NOTIFY_SERVICE);
        int requestCode = 0;
        try {
            requestCode = msgId.hashCode();
        } catch (Exception e) {
            // a missing id falls back to request code 0
        } finally {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, reminderPendingIntentFlags());
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pendingIntent);
        }

        try {
            String list = PineCone.getInstance(context).getNotifySecretList();
            JSONObject jsonObject = FormCheckUtil.checkEmptyNull(list) ? new JSONObject() : new JSONObject(list);

            if (jsonObject.has(msgId)) {
                jsonObject.remove(msgId);
            }

            PineCone.getInstance(context).setNotifySecretList(jsonObject.toString());
        } catch (Exception e) {
            // the stored reminder list is best effort
        }

    }

    /**
     * Same intent, request code and map as removeLimitSaleReminder, so it also cancels a
     * limited-sale reminder that uses the same display id.
     */
    public static void removeDailySaleReminder(Context context, String displayId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        if (BuildUtil.isOreo()) {
            intent.setClass(context, AlarmNotifyReceiver.class);
        }
        intent.setAction(ACTION_ALARM_NOTIFY_SERVICE);
        int requestCode = 0;
        try {
            requestCode = Long.valueOf(displayId).intValue();
        } catch (Exception e) {
            // a non-numeric id falls back to request code 0
        } finally {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, reminderPendingIntentFlags());
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pendingIntent);
        }

        try {
            String list = PineCone.getInstance(context).getNotifyProductList();
            JSONObject jsonObject = FormCheckUtil.checkEmptyNull(list) ? new JSONObject() : new JSONObject(list);

            if (jsonObject.has(displayId)) {
                jsonObject.remove(displayId);
            }

            PineCone.getInstance(context).setNotifyProductList(jsonObject.toString());
        } catch (Exception e) {
            // the stored reminder list is best effort
        }

    }

    /**
     * 關閉推送
     */
    public static PendingIntent createOnDismissedIntent(Context context, String category, String notificationId,
                                                        String displayId, String url, HashMap notificationData) {
        // Explicit broadcast to NotificationDismissReceiver carrying the category and notification
        // id. The optional HashMap of notification data is attached only when non-null.
        Intent intent = new Intent(context, NotificationDismissReceiver.class);
        intent.putExtra("category", category);
        intent.putExtra("notification_id", notificationId);
        if (notificationData != null) {
            intent.putExtra("notification_data", notificationData);
        }

        // Request code rule: an empty display id uses notificationId.hashCode(), and a numeric
        // display id uses its low 32 bits. Examples: ("", "abc") gives 96354, and ("789",
        // anything) gives 789. A null notificationId with an empty display id, or a non-numeric
        // display id, throws and falls back to 0.
        boolean isEmptyNull = FormCheckUtil.checkEmptyNull(displayId);
        int requestCode = 0;
        try {
            requestCode = isEmptyNull ? notificationId.hashCode() : Long.valueOf(displayId).intValue();
        } catch (Exception e) {
            // falls back to request code 0
        }
        // Android 12 and later require a mutability flag, and FLAG_IMMUTABLE is passed from 6.0
        // on. FLAG_UPDATE_CURRENT is passed as well, so an existing PendingIntent with the same
        // request code and a matching intent takes the new extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.getBroadcast(context.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getBroadcast(context.getApplicationContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Refreshes the WebView cookies after an incoming link. It first records ad tracking from the
     * link, then clears WebView's cookie store, then copies the app's own cookie store into it. A
     * null link does nothing, and so does a missing PineCone web cookie manager, which in that
     * case leaves WebView with no cookies.
     */
    public static void checkTracking(Context context, Uri uriTemp) {
        if (uriTemp == null) {
            return;
        }
        Uri originUri = uriTemp;
        AidSidOidLineIdUtil.INSTANCE.writeAdTrackingToCookie(context, originUri);

        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies with a null callback clears every WebView cookie without waiting for a
        // result. The sync below then rebuilds the WebView jar from the app's store.
        cookieManager.removeAllCookies(null);

        WebKitSyncCookieManager webCookieManager = PineCone.getInstance(context).getWebCookieManager();

        if (webCookieManager == null) {
            return;
        }

        CookieStoreExtensionsKt.syncToWebKitCookieManager(webCookieManager.getCookieStore());
    }

    /**
     * Finds the "ref" value in three places, stopping at the first one found. It may return null
     * when none of the three holds a ref.
     */
    public static String getRef(Uri uri) {
        String fragmentUrl = uri.getFragment();
        String ref = "";
        if (!FormCheckUtil.checkEmptyNull(fragmentUrl)) {
            Uri result = Uri.parse("pcone://?" + fragmentUrl);
            ref = result.getQueryParameter("ref");
        }
        // Second source: ActionUtil's fragment lookup for the key "ref", tried when the fragment
        // parse found nothing.
        if (FormCheckUtil.checkEmptyNull(ref)) {
            ref = ActionUtil.INSTANCE.getUriFragmentByKey(uri.toString(), "ref");
        }
        if (FormCheckUtil.checkEmptyNull(ref)) {
            ref = uri.getQueryParameter("ref");
        }
        return ref;
    }

    /**
     * The home screen starts through the tracked current activity as a new task with the old task
     * cleared, so back does not return to earlier screens. It is not debounced. A null current
     * activity throws inside the try, and the launch is dropped after a stack trace.
     */
    public static void launchXHomeActivity(Context context) {
        XLog.Companion.d("Monitor", "launchXHomeActivity");
        try {

            Intent intent = new Intent(ACTION_X_HOME_ACTIVITY);
            // CLEAR_TASK takes effect together with NEW_TASK, which is added next. The two
            // together replace the whole back stack with the home screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            (PineCone.getInstance(context).currentActivity()).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Home screen without launch flags. It is stacked on the current activity and earlier screens
     * stay in the back stack.
     */
    public static void launchXHomeActivityWithoutIntentFlag(Context context) {
        XLog.Companion.d("Monitor", "launchXHomeActivityWithoutIntentFlag");
        try {

            Intent intent = new Intent(ACTION_X_HOME_ACTIVITY);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            (PineCone.getInstance(context).currentActivity()).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Debounced identity-check screen, started by explicit class with the caller's ref. Both the
     * start and the fade go through the tracked current activity.
     */
    public static void launchXProjKycActivity(Context context, String ref) {
        XLog.Companion.d("Monitor", "launchXProjKycActivity, ref=" + ref);
        try {
            singleClickCheck();
            Intent intent = new Intent(context, KycActivity.class);
            intent.putExtra("ref", ref);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            (PineCone.getInstance(context).currentActivity()).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The FromDeepLink launchers take an intent the caller has already filled from the link.
     * setClass replaces only the target, and the action, data, extras and flags stay as built.
     * Each one below is debounced and started through the tracked current activity.
     */
    public static void launchCollectionActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, CollectionListActivity.class);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchBrandProductListActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, BrandProductListActivity.class);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces "from_bottom_navi" to false whatever the incoming intent held, so the account screen
     * treats a link launch as a normal push, shown with the slide transition.
     */
    public static void launchMyAccountActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();

            intent.setClass(context, KTMyAccountActivity.class);
            intent.putExtra("from_bottom_navi", false);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchDailyCheckInActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, KTCheckInActivity.class);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchCheckInGiftActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, KTCheckInGiftsActivity.class);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setFlags replaces any flags the incoming intent carried with NEW_TASK alone.
     */
    public static void launchMerchantReviewActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, MerchantReviewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces incoming flags with CLEAR_TOP and SINGLE_TOP, matching launchEventsCouponActivity,
     * so a link reuses an existing coupon screen.
     */
    public static void launchEventsCouponActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, EventsCouponActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same request code as launchCategoryProductListActivity, FLAG_ITEM_TO_CATEGORY, so
     * results are handled the same way. BROUGHT_TO_FRONT replaces any incoming flags.
     */
    public static void launchCategoryProductListActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, KTCatProductListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivityForResult(intent, Constants.FLAG_ITEM_TO_CATEGORY);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchMoreProductListActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, MoreProductListActivity.class);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchProductReviewActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, ProductReviewActivity.class);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flag rule as the merchant review deep link: NEW_TASK becomes the only flag.
     */
    public static void launchProductTicketActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, ProductTicketActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchMessageListActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, KTMessageListActivity.class);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchMessageCenterActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, KTMessageCenterActivity.class);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchTicketListActivityFromDeepLink(Context context, Intent intent) {
        try {
            singleClickCheck();
            intent.setClass(context, KTTicketListActivity.class);
            Objects.requireNonNull(PineCone.getInstance(context).currentActivity()).startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts ticket reply for a result under 1007, shared with the Activity overload of
     * launchTicketReplyActivity. It is not debounced and does nothing for a null activity.
     */
    public static void launchTicketReplyActivityFromDeepLink(Activity activity, Intent intent) {
        if (activity != null) {
            intent.setClass(activity, TicketReplyActivity.class);
            activity.startActivityForResult(intent, 1007);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Starts the given intent as is from context. An exception from startActivity, such as no
     * matching handler, reaches the caller.
     */
    public static void launchBrowser(Context context, Intent intent) {
        XLog.Companion.d("launchBrowser000", "launchBrowser, intent=" + intent);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }


}
