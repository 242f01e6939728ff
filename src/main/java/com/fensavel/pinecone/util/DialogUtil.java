/*
 * Opens the app's dialogs and decides when the update and notification suggestions are due. Most
 * methods look up a DialogFragment by a fixed tag in the given FragmentManager, create it with the
 * nested class's newInstance when needed, and add it with commitAllowingStateLoss, logging any
 * exception instead of throwing it. The nested DialogFragment classes get their title, message,
 * labels and listeners through static fields that newInstance writes, so onCreateDialog reads
 * whatever the latest newInstance call of that class stored. The share methods build link content
 * for the Facebook SDK's share and message dialogs, and showPasswordAlertDialog guards the secret
 * channel chooser behind a password prompt. showProgressDialog and hideProgressDialog work as a
 * pair through the shared ProgressDialogFragment tag.
 */
package com.fensavel.pinecone.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.dradadex.projectx.utils.Utils;
import com.dradadex.projectx.utils.XLog;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.PaymentSelectAdapter;
import com.fensavel.pinecone.fragment.PaymentSelectDialogFragment;
import com.fensavel.pinecone.fragment.ReviewDialogFragment;
import com.fensavel.pinecone.fragment.ReviewFilterVolumesDialogFragment;
import com.fensavel.pinecone.fragment.VolumesSelectDialogFragment;
import com.fensavel.pinecone.page.checkin.CheckInDialogFragment;
import com.fensavel.pinecone.page.general.ShareDialogFragment;
import com.fensavel.pinecone.page.secretchannel.KTSecretChannelChooserDialogFragment;

import java.util.ArrayList;

public class DialogUtil {
    private static final String TAG = DialogUtil.class.getName();

    /**
     * Returns true when the update dialog should be offered: at once when force is 1, otherwise
     * only when suggest is 1 and the stored suggest time is 0 or already past. Example: force 0,
     * suggest 1, stored time 1000 and current time 1500 gives true; with current time 900 it gives
     * false. With suggest 0 and force 0 the result is always false.
     */
    public static boolean checkSuggestUpdate(Context context, int force, int suggest) {
        boolean aResult = false;

        if (force == 1) {
            aResult = true;
        } else if (suggest ==1) {
            // A stored time of 0 means no suggest time has been saved yet, so the suggestion is
            // due right away.
            if (PconePersistentDbRepository.INSTANCE.getSuggestUpdateTime() == 0) {
                aResult = true;
            } else {
                // The comparison is strict, so a current time equal to the stored time still
                // returns false.
                if (TimeUtil.getCurrentTime() > PconePersistentDbRepository.INSTANCE.getSuggestUpdateTime()) {
                    aResult = true;
                }
            }
        }
        return aResult;
    }

    /**
     * Same rule as checkSuggestUpdate for the enable-notification suggestion: true when no time
     * has been stored (0) or when the current time has passed the stored time.
     */
    public static boolean checkSuggestNotify(Context context) {
        long suggestTime = com.fensavel.pinecone.app.PineCone.getInstance(context).getSuggestShowNotify();
        if (suggestTime == 0) {
            return true;
        }
        return TimeUtil.getCurrentTime() > suggestTime;
    }

    /**
     * Shares url as link content through the SDK's ShareDialog. Mode.AUTOMATIC lets the SDK choose
     * how to present the dialog. The callback is registered on callbackManager under request code
     * 1, so it fires only if the host activity forwards its onActivityResult to callbackManager.
     */
    public static void shareFB(Context context, Activity activity, String url, CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback){
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse(url));
        ShareLinkContent content = builder.build();
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, callback, 1);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }


    /**
     * Same as the activity overload above, but the link content also carries quote as the text
     * shown with the shared url.
     */
    public static void shareFB(Activity activity, String quote, String url, CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback){
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse(url));
        builder.setQuote(quote);
        ShareLinkContent content = builder.build();

        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.registerCallback(callbackManager, callback, 1);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    /**
     * Tries the message dialog first, registering the callback under request code 3. When canShow
     * reports that the content can't be sent that way, it falls back to the plain shareFB
     * overload, which registers the same callback again under request code 1.
     */
    public static void shareFBMessage(Context context, Activity activity, String url, CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback){
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse(url));
        ShareLinkContent content = builder.build();

        MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.registerCallback(callbackManager, callback, 3);
        if (messageDialog.canShow(content)) {
            messageDialog.show(content);
        } else {
            shareFB(context, activity, url, callbackManager, callback);
        }
    }

    /**
     * Fragment overload of shareFB. The dialog is bound to the fragment, so the fragment's
     * onActivityResult, rather than the activity's, has to forward to callbackManager.
     */
    public static void shareFB(Context context, Fragment fragment, String url, CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback){
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse(url));
        ShareLinkContent content = builder.build();
        ShareDialog shareDialog = new ShareDialog(fragment);
        shareDialog.registerCallback(callbackManager, callback, 1);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    /**
     * Adds a ShareDialogFragment with custom text only when none is found under this tag. A repeat
     * call while one is present does nothing and keeps the first texts. showShareDialog uses a
     * different tag, so one of each can be present at once.
     */
    public static void showCustomShareDialog(FragmentManager fragmentManager, String title, String description, String shareText, String link) {
        try {
            ShareDialogFragment shareDialogFragment = (ShareDialogFragment) fragmentManager.findFragmentByTag("CustomShareDialogFragment");
            if (shareDialogFragment == null) {
                shareDialogFragment = ShareDialogFragment.newInstance(title, description, shareText, link);
                fragmentManager.beginTransaction()
                        .add(shareDialogFragment, "CustomShareDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "show custom share dialog:" + ex);
        }
    }

    /**
     * Both branches below do the same thing: a new AlertDialogFragment is added whether or not one
     * already exists under the tag, so repeated calls can put several alert fragments under one
     * tag. The lookup still matters, because a fragment of another type under this tag throws
     * ClassCastException, which the catch below logs, and nothing is shown.
     */
    public static void showAlertDialog(FragmentManager fragmentManager, String title, String message, DialogInterface.OnClickListener onClickListener) {
        try {
            DialogFragment alertDialog = (AlertDialogFragment) fragmentManager.findFragmentByTag("AlertDialogFragment");
            if (alertDialog == null) {
                alertDialog = AlertDialogFragment.newInstance(title, message, onClickListener);
                fragmentManager.beginTransaction()
                        .add(alertDialog, "AlertDialogFragment")
                        .commitAllowingStateLoss();
            } else {
                // newInstance overwrites the static fields of every AlertDialogFragment, so a
                // still-open alert that is rebuilt later would pick up this call's title, message
                // and listener.
                alertDialog = AlertDialogFragment.newInstance(title, message, onClickListener);
                fragmentManager.beginTransaction()
                        .add(alertDialog, "AlertDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "show alert dialog:" + ex);
        }
    }

    /**
     * Two-button variant of showAlertDialog. The negative button appears only when cancelBtn is
     * non-empty, and onCancelListener handles it. Like the overload above, it always adds a fresh
     * fragment.
     */
    public static void showAlertDialog(FragmentManager fragmentManager, String title, String message, DialogInterface.OnClickListener onClickListener, String cancelBtn, DialogInterface.OnClickListener onCancelListener) {
        try {
            DialogFragment alertDialog = (AlertDialogFragment) fragmentManager.findFragmentByTag("AlertDialogFragment");
            if (alertDialog == null) {
                alertDialog = AlertDialogFragment.newInstance(title, message, onClickListener, cancelBtn, onCancelListener);
                fragmentManager.beginTransaction()
                        .add(alertDialog, "AlertDialogFragment")
                        .commitAllowingStateLoss();
            } else {
                alertDialog = AlertDialogFragment.newInstance(title, message, onClickListener, cancelBtn, onCancelListener);
                fragmentManager.beginTransaction()
                        .add(alertDialog, "AlertDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "show alert dialog:" + ex);
        }
    }

    /**
     * Adds a CustomAlertDialogFragment with caller-chosen button labels every time, whether or not
     * one exists. The fragment is made non-cancelable, so only its buttons can close it.
     */
    public static void showCustomAlertDialog(FragmentManager fragmentManager, String title, String message, String okBtn, DialogInterface.OnClickListener onClickListener, String cancelBtn, DialogInterface.OnClickListener onCancelListener) {
        try {
            DialogFragment alertDialog = (CustomAlertDialogFragment) fragmentManager.findFragmentByTag("CustomAlertDialogFragment");
            if (alertDialog == null) {
                alertDialog = CustomAlertDialogFragment.newInstance(title, message, okBtn, onClickListener, cancelBtn, onCancelListener);
                // Set before the commit, so the flag is already in place when the fragment builds
                // its dialog.
                alertDialog.setCancelable(false);
                fragmentManager.beginTransaction()
                        .add(alertDialog, "CustomAlertDialogFragment")
                        .commitAllowingStateLoss();
            } else {
                alertDialog = CustomAlertDialogFragment.newInstance(title, message, okBtn, onClickListener, cancelBtn, onCancelListener);
                alertDialog.setCancelable(false);
                fragmentManager.beginTransaction()
                        .add(alertDialog, "CustomAlertDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "show alert dialog:" + ex);
        }
    }

    /**
     * Shows at most one spinner per tag. If a ProgressDialogFragment is already found, the call
     * does nothing and the old title and message stay. commitAllowingStateLoss only schedules the
     * add, so findFragmentByTag sees the new fragment only after the pending transaction has run.
     */
    public static void showProgressDialog(Context context, FragmentManager fragmentManager, String title, String message) {
        try {
            DialogFragment progressDialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag("ProgressDialogFragment");
            if (progressDialog == null) {
                progressDialog = ProgressDialogFragment.newInstance(context, title, message);
                progressDialog.setCancelable(false);
                fragmentManager.beginTransaction()
                        .add(progressDialog, "ProgressDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "show progress dialog:" + ex);
        }
    }

    /**
     * Dismisses the spinner that showProgressDialog added under the shared tag. If none is found,
     * for example because the add transaction hasn't run yet, nothing happens.
     */
    public static void hideProgressDialog(FragmentManager fragmentManager) {
        try {
            DialogFragment progressDialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag("ProgressDialogFragment");
            if (progressDialog != null) {
                // The state-loss variant doesn't throw after the host has saved its state, which a
                // plain dismiss would.
                progressDialog.dismissAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "hide progress dialog:" + ex);
        }
    }

    /**
     * Reuses a fragment already found under the tag, otherwise creates one, and adds it only when
     * it isn't already added, so calling this again while the dialog is up changes nothing. With
     * forceUpdate 1 the dialog can't be cancelled, and suggestUpdate decides in onCreateDialog
     * whether a second button is offered.
     */
    public static void showForceUpdateDialog(FragmentManager fragmentManager, String title, String message, int forceUpdate, int suggestUpdate, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onCancelListener) {
        try {
            Fragment oldFragment = fragmentManager.findFragmentByTag("ForceUpdateDialogFragment");
            ForceUpdateDialogFragment forceUpdateDialog = (ForceUpdateDialogFragment) oldFragment;
            if (forceUpdateDialog == null) {
                forceUpdateDialog = ForceUpdateDialogFragment.newInstance(title, message, forceUpdate, suggestUpdate, onClickListener, onCancelListener);
            }
            if (!forceUpdateDialog.isAdded()) {
                if (forceUpdateDialog != null) {
                    fragmentManager.beginTransaction()
                            .add(forceUpdateDialog, "ForceUpdateDialogFragment")
                            .commitAllowingStateLoss();
                    // setCancelable also applies to a dialog that already exists, so calling it
                    // right after the scheduled commit still blocks back-press dismissal for a
                    // forced update.
                    if (forceUpdate == 1) {
                        forceUpdateDialog.setCancelable(false);
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "show force update dialog:" + ex);
        }
    }

    /**
     * Context must be a FragmentActivity. Any other context makes the cast throw, and the catch
     * logs the fixed message in value. A new chooser fragment is added on every call, with no tag
     * lookup.
     */
    public static void showSecretChannelChooserDialog(Context context) {
        final String value = "Can't get fragment manager";
        try {
            KTSecretChannelChooserDialogFragment dialogFragment = KTSecretChannelChooserDialogFragment.newInstance();
            ((FragmentActivity) context).getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialogFragment, "KTSecretChannelChooserDialogFragment")
                    .commitAllowingStateLoss();
            // The fragment is created cancelable, so back press or a tap outside may dismiss the
            // chooser.
            dialogFragment.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.Companion.e(TAG, "showSecretChannelChooserDialog, " + value + ", e=" + e);
        }
    }

    /**
     * Builds a plain AlertDialog, not a DialogFragment, so this dialog isn't restored if the
     * activity is recreated. A correct password from the string resource opens the secret channel
     * chooser, and a wrong one shows a short toast.
     */
    public static void showPasswordAlertDialog(Context context) {
        final String value = "密碼為空";
        try {
            String password = context.getString(R.string.secret_channel_password);
            // A blank resource value, empty or whitespace only, ends the method with a log entry
            // before any dialog is built, so the chooser can't be reached this way.
            if (password.isBlank()) {
                XLog.Companion.e(TAG, "showPasswordAlertDialog, " + value);
                return;
            }
            // 建立 LinearLayout
            LinearLayout linearLayout = new LinearLayout(context);
            // Utils.dpToPx converts the 16 dp side and 24 dp top and bottom padding to pixels for
            // the current screen density.
            linearLayout.setPadding(Utils.INSTANCE.dpToPx(16), Utils.INSTANCE.dpToPx(24), Utils.INSTANCE.dpToPx(16), Utils.INSTANCE.dpToPx(24));


            // 建立 EditText
            EditText editText = new EditText(context);
            editText.setSingleLine(true);
            editText.setHint("請輸入密碼");
            editText.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            linearLayout.addView(editText);

            // The builder uses context directly, so context must be able to host a dialog window,
            // such as an activity.
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setView(linearLayout)
                    .setTitle("測試站")
                    .setPositiveButton("確定", (dialog, which) -> {
                        // Trimming lets input with leading or trailing spaces still match. The
                        // stored password itself isn't trimmed, so a password with outer spaces
                        // can never match.
                        String inputText = editText.getText().toString().trim();
                        if (password.equals(inputText)) {
                            // The same context is passed on, so its FragmentActivity cast applies
                            // here too.
                            showSecretChannelChooserDialog(context);
                        } else {
                            Toast.makeText(context, "密碼錯誤", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .create();
            // Must come before getButton: an AlertDialog creates its buttons only once it has been
            // shown, and getButton would return null before that.
            alertDialog.show();  // 顯示對話框

            // 獲取並設置按鈕顏色
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            positiveButton.setTextColor(Color.RED);
            negativeButton.setTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.Companion.e(TAG, "showPasswordAlertDialog, e=" + e);
        }
    }

    /**
     * Same add-once pattern as showForceUpdateDialog: an existing fragment under the tag is reused
     * and added only when not yet added. status goes to newInstance only when a new fragment is
     * created, so a repeat call with another status doesn't change the found one.
     */
    public static void showCheckInGiftDialog(FragmentManager fragmentManager, String status) {
        try {
            CheckInDialogFragment checkInDialog = (CheckInDialogFragment) fragmentManager.findFragmentByTag("CheckInDialogFragment");
            if (checkInDialog == null) {
                checkInDialog = CheckInDialogFragment.newInstance(status);
            }
            if (!checkInDialog.isAdded()) {
                if (checkInDialog != null) {
                    fragmentManager.beginTransaction()
                            .add(checkInDialog, "CheckInDialogFragment")
                            .commitAllowingStateLoss();
                    // The check-in dialog is never cancellable by back press or outside taps,
                    // whatever status is.
                    checkInDialog.setCancelable(false);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "showCheckInDialog:" + ex);
        }
    }

    /**
     * Fragment form of shareFBMessage: it tries the message dialog under request code 3 and falls
     * back to the fragment overload of shareFB when canShow returns false.
     */
    public static void shareFBMessage(Context context, Fragment fragment, String url, CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback){
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse(url));
        ShareLinkContent content = builder.build();

        MessageDialog messageDialog = new MessageDialog(fragment);
        messageDialog.registerCallback(callbackManager, callback, 3);
        if (messageDialog.canShow(content)) {
            messageDialog.show(content);
        } else {
            shareFB(context, fragment, url, callbackManager, callback);
        }
    }

    /**
     * Adds a ShareDialogFragment built with no arguments, and only when none exists under this
     * tag.
     */
    public static void showShareDialog(FragmentManager fragmentManager) {
        try {
            ShareDialogFragment shareDialogFragment = (ShareDialogFragment) fragmentManager.findFragmentByTag("ShareDialogFragment");
            if (shareDialogFragment == null) {
                shareDialogFragment = ShareDialogFragment.newInstance();
                fragmentManager.beginTransaction()
                        .add(shareDialogFragment, "ShareDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "show share dialog:" + ex);
        }
    }

    /**
     * The older order review dialog, opened with the given star rating.
     */
    public static void showReviewDialog(FragmentManager fragmentManager, int rating) {
        try {
            // A review dialog already found under the tag keeps its original rating; the new
            // rating is used only when a fragment is created.
            ReviewDialogFragment reviewDialogFragment = (ReviewDialogFragment) fragmentManager.findFragmentByTag("ReviewDialogFragment");
            if (reviewDialogFragment == null) {
                reviewDialogFragment = ReviewDialogFragment.newInstance(rating);
                fragmentManager.beginTransaction()
                        .add(reviewDialogFragment, "ReviewDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "show review dialog:" + ex);
        }
    }

    /**
     * The review filter of a product: its volumes, with the one at pos selected.
     */
    public static void showReviewFilterDialog(FragmentManager fragmentManager, String productId, String productName,
                                              String productImg, int pos, boolean isAdult, ArrayList<String> volumes) {
        try {
            // The list of volumes and the selected pos are passed only when a new fragment is
            // created. A call while one is present leaves its selection unchanged.
            ReviewFilterVolumesDialogFragment dialogFragment = (ReviewFilterVolumesDialogFragment) fragmentManager.findFragmentByTag("ReviewFilterVolumesDialogFragment");
            if (dialogFragment == null) {
                dialogFragment = ReviewFilterVolumesDialogFragment.newInstance(productId, productName, productImg, pos, isAdult, volumes);
                fragmentManager.beginTransaction()
                        .add(dialogFragment, "ReviewFilterVolumesDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "show review filter dialog:" + ex);
        }
    }

    /**
     * The volume picker of a product, given as its raw JSON. After adding to the cart the picker
     * stays on the product page.
     */
    public static void showVolumesDialog(FragmentManager fragmentManager, String jsonString, int trackingList, int trackingSource) {
        try {
            // One picker at a time: while one is found under the tag, a call with different JSON
            // is ignored.
            VolumesSelectDialogFragment dialogFragment = (VolumesSelectDialogFragment) fragmentManager.findFragmentByTag("VolumesSelectDialogFragment");
            if (dialogFragment == null) {
                dialogFragment = VolumesSelectDialogFragment.newInstance(jsonString, trackingList, trackingSource, false);
                fragmentManager.beginTransaction()
                        .add(dialogFragment, "VolumesSelectDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "show volumes dialog:" + ex);
        }
    }

    /**
     * The payment method picker of the checkout; credit card is offered only when enabled.
     */
    public static void showPaymentMethodDialog(Context context, boolean enableCreditCard, FragmentManager fragmentManager,
                                               PaymentSelectAdapter.OnItemSelectListener listener) {
        try {
            // enableCreditCard and listener reach the fragment only through newInstance, so a
            // picker already present keeps its old listener.
            PaymentSelectDialogFragment dialogFragment = (PaymentSelectDialogFragment) fragmentManager.findFragmentByTag("PaymentSelectDialogFragment");
            if (dialogFragment == null) {
                dialogFragment = PaymentSelectDialogFragment.newInstance(context, enableCreditCard, listener);
                fragmentManager.beginTransaction()
                        .add(dialogFragment, "PaymentSelectDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "show payment method dialog:" + ex);
        }
    }

    /**
     * Shows a list dialog of items. The chosen row's index reaches listener as the which argument.
     * A fragment found under the tag is reused and added only when it isn't already added.
     */
    public static void showReasonDialog(FragmentManager fragmentManager, Context context, DialogInterface.OnClickListener listener, ArrayList<String> items) {
        try {
            ReasonDialogFragment reasonDialogFragment = (ReasonDialogFragment) fragmentManager.findFragmentByTag("ReasonDialogFragment");
            if(reasonDialogFragment == null)
                reasonDialogFragment = ReasonDialogFragment.newInstance(context, listener, items);
            // A fragment found by tag is already added, so this branch runs only for a newly
            // created fragment, whose items and listener come from this call.
            if (!reasonDialogFragment.isAdded()) {
                if (reasonDialogFragment != null) {
                    fragmentManager.beginTransaction()
                            .add(reasonDialogFragment, "ReasonDialogFragment")
                            .commitAllowingStateLoss();
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "showReasonDialog:" + ex);
        }
    }

    /**
     * List dialog whose rows and click listener live in static fields shared by all instances
     * rather than in fragment arguments.
     */
    public static class ReasonDialogFragment extends DialogFragment {
        public final String TAG = ReasonDialogFragment.class.getName();
        /**
         * Static, so it outlives the fragment. onDestroy clears it, except during a configuration
         * change, so a dialog rebuilt after rotation still reports clicks.
         */
        private static DialogInterface.OnClickListener mListener;
        /**
         * Replaced by each newInstance and never cleared, so a rebuilt dialog shows the items of
         * the latest call.
         */
        private static ArrayList<String> mItems = new ArrayList<String>();

        /**
         * Stores listener and items in the static fields before returning the fragment, so a
         * second call before the first dialog is built makes both show the second call's data.
         */
        public static ReasonDialogFragment newInstance(Context context, DialogInterface.OnClickListener listener, ArrayList<String> items) {
            ReasonDialogFragment fragment = new ReasonDialogFragment();
            mListener = listener;
            mItems = items;
            return fragment;
        }

        /**
         * Builds the list with the simple_list_item_1 row layout. Tapping a row calls mListener
         * with the row index, and the AlertDialog then dismisses itself.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The builder and the list adapter both use the hosting activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialAlertDialog);

            //noinspection ConstantConditions
            builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, mItems), mListener);
            return builder.create();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // When getActivity() is null the fragment is detached and won't be rebuilt, so the
            // listener is dropped as well.
            if (getActivity() == null || !getActivity().isChangingConfigurations()) {
                mListener = null;
            }
        }

        /**
         * Swallows the IllegalStateException that showing after the host saved its state can
         * throw, so the dialog is skipped with a warning instead of crashing. The helpers in
         * DialogUtil add fragments through their own transactions, so these overrides matter only
         * for direct show calls.
         */
        @Override
        public void show(@NonNull androidx.fragment.app.FragmentManager manager, String tag) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "IllegalStateException: " + ex);
            }
        }

        @Override
        public int show(@NonNull FragmentTransaction transaction, String tag) {
            try {
                // Returns the commit id from the transaction. The catch returns -1 in its place.
                return super.show(transaction, tag);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "IllegalStateException: " + ex);
                return -1;
            }
        }

        /**
         * Because super isn't called, nothing about this dialog is written to outState, and a
         * recreated fragment is built again from the static fields alone.
         */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Skips the default state saving
        }
    }

    /**
     * Update prompt whose buttons depend on mForce and mSuggest. The listeners are static and are
     * replaced by each newInstance.
     */
    public static class ForceUpdateDialogFragment extends DialogFragment {
        public final String TAG = ForceUpdateDialogFragment.class.getSimpleName();
        private static String mTitle;
        private static String message;
        private static int mForce;
        private static int mSuggest;
        private static DialogInterface.OnClickListener mOnClickListener;
        private static DialogInterface.OnClickListener mOnCancelListener;

        /**
         * Only fills the static fields; the fragment itself carries no arguments.
         */
        public static ForceUpdateDialogFragment newInstance(String title, String msg, int force, int suggest, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onCancelListener) {
            mTitle = title;
            message = msg;
            mForce = force;
            mSuggest = suggest;
            mOnClickListener = onClickListener;
            mOnCancelListener = onCancelListener;
            return new ForceUpdateDialogFragment();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Without a cancel listener the "next time" button dismisses the fragment. The default
            // is stored in the static field and stays there until the next newInstance replaces
            // it.
            if (mOnCancelListener == null) {
                mOnCancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissAllowingStateLoss();
                    }
                };
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialAlertDialog);
            builder.setTitle(mTitle);
            // The message is set only when FormCheckUtil.checkEmptyNull(message) returns false, so
            // in that case the dialog shows just a title and buttons.
            if (!FormCheckUtil.checkEmptyNull(message)) {
                builder.setMessage(message);
            }
            // A second "next time" button appears only for a suggested, non-forced update.
            // Example: suggest 1 and force 0 gives two buttons; force 1 gives only the update
            // button whatever suggest is, which with setCancelable(false) leaves updating as the
            // only way out.
            if (mSuggest == 1 && mForce == 0) {
                builder.setPositiveButton(R.string.action_force_update, mOnClickListener)
                        .setNegativeButton(R.string.action_next_time, mOnCancelListener);
            } else {
                builder.setPositiveButton(R.string.action_force_update, mOnClickListener)
                        .create();
            }
            return builder.create();
        }

        /**
         * Same guard as ReasonDialogFragment.show, but it logs under the fixed tag "AlertDialog"
         * rather than TAG.
         */
        @Override
        public void show(@NonNull androidx.fragment.app.FragmentManager manager, String tag) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException ex) {
                Log.w("AlertDialog", "IllegalStateException: " + ex);
            }
        }

        @Override
        public int show(@NonNull FragmentTransaction transaction, String tag) {
            try {
                return super.show(transaction, tag);
            } catch (IllegalStateException ex) {
                Log.w("AlertDialog", "IllegalStateException: " + ex);
                return -1;
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Skips the default state saving
        }
    }

    /**
     * Alert with caller-chosen positive and negative labels. Its fields are static, so the latest
     * newInstance call decides what is built.
     */
    public static class CustomAlertDialogFragment extends DialogFragment {
        public final String TAG = CustomAlertDialogFragment.class.getName();
        private static String mTitle;
        private static String message;
        private static String mOkBtn;
        private static String mCancelBtn;
        private static DialogInterface.OnClickListener mOnClickListener;
        private static DialogInterface.OnClickListener mOnCancelListener;

        /**
         * Each argument replaces the static value from any earlier call, including null listeners.
         */
        public static CustomAlertDialogFragment newInstance(String title, String msg, String okBtn, DialogInterface.OnClickListener onClickListener, String cancelBtn, DialogInterface.OnClickListener onCancelListener) {
            mTitle = title;
            message = msg;
            mOkBtn = okBtn;
            mCancelBtn = cancelBtn;
            mOnClickListener = onClickListener;
            mOnCancelListener = onCancelListener;
            return new CustomAlertDialogFragment();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialAlertDialog);
            // A null positive listener is replaced by one that dismisses this fragment. It stays
            // in the static field until the next newInstance.
            if (mOnClickListener == null) {
                mOnClickListener = (dialog, which) -> dismissAllowingStateLoss();
            }
            // A null title leaves the dialog without a title bar text, while the message is set
            // even when null.
            if (mTitle != null) {
                builder.setTitle(mTitle);
            }
            builder.setMessage(message);

            // An empty or null okBtn falls back to the platform "OK" string.
            if (TextUtils.isEmpty(mOkBtn)) {
                builder.setPositiveButton(android.R.string.ok, mOnClickListener);
            } else {
                builder.setPositiveButton(mOkBtn, mOnClickListener);
            }

            // The negative button is added only for a non-empty label. With a null
            // onCancelListener the button still closes the dialog, since AlertDialog buttons
            // dismiss after their listener runs.
            if (!TextUtils.isEmpty(mCancelBtn)) {
                builder.setNegativeButton(mCancelBtn, mOnCancelListener);
            }
            return builder.create();
        }

        @Override
        public void show(@NonNull androidx.fragment.app.FragmentManager manager, String tag) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "IllegalStateException: " + ex);
            }
        }

        @Override
        public int show(@NonNull FragmentTransaction transaction, String tag) {
            try {
                return super.show(transaction, tag);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "IllegalStateException: " + ex);
                return -1;
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Skips the default state saving
        }
    }

    /**
     * Plain alert whose positive button always uses the platform "OK" label. It has an optional
     * negative button and takes its content from static fields.
     */
    public static class AlertDialogFragment extends DialogFragment {
        public final String TAG = AlertDialogFragment.class.getName();
        private static String mTitle;
        private static String message;
        private static String mCancelBtn;
        private static DialogInterface.OnClickListener mOnClickListener;
        private static DialogInterface.OnClickListener mOnCancelListener;

        /**
         * Single-button form. Setting mCancelBtn to "" and mOnCancelListener to null clears what a
         * two-button call may have left in the shared static fields.
         */
        public static AlertDialogFragment newInstance(String title, String msg, DialogInterface.OnClickListener onClickListener) {
            mTitle = title;
            message = msg;
            mCancelBtn = "";
            mOnClickListener = onClickListener;
            mOnCancelListener = null;
            return new AlertDialogFragment();
        }

        /**
         * Two-button form. The negative button appears only if cancelBtn is non-empty.
         */
        public static AlertDialogFragment newInstance(String title, String msg, DialogInterface.OnClickListener onClickListener, String cancelBtn, DialogInterface.OnClickListener onCancelListener) {
            mTitle = title;
            message = msg;
            mCancelBtn = cancelBtn;
            mOnClickListener = onClickListener;
            mOnCancelListener = onCancelListener;
            return new AlertDialogFragment();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialAlertDialog);
            // A null positive listener becomes a lambda that dismisses this fragment instance, and
            // it stays stored until the next newInstance.
            if (mOnClickListener == null) {
                mOnClickListener = (dialog, which) -> dismissAllowingStateLoss();
            }
            if (mTitle != null) {
                builder.setTitle(mTitle);
            }
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, mOnClickListener);
            if (!TextUtils.isEmpty(mCancelBtn)) {
                builder.setNegativeButton(mCancelBtn, mOnCancelListener);
            }
            return builder.create();
        }

        @Override
        public void show(@NonNull androidx.fragment.app.FragmentManager manager, @Nullable String tag) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "IllegalStateException: " + ex);
            }
        }

        @Override
        public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
            try {
                return super.show(transaction, tag);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "IllegalStateException: " + ex);
                return -1;
            }
        }

        @Override
        public void dismissAllowingStateLoss() {
            super.dismissAllowingStateLoss();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Skips the default state saving
        }
    }

    /**
     * Indeterminate spinner used by showProgressDialog and hideProgressDialog. Its title and
     * message live in static fields.
     */
    public static class ProgressDialogFragment extends DialogFragment {
        public final String TAG = ProgressDialogFragment.class.getName();
        private static String mTitle;
        private static String mMessage;

        /**
         * Only title and message are stored.
         */
        public static ProgressDialogFragment newInstance(Context context, String title, String message) {
            mTitle = title;
            mMessage = message;
            return new ProgressDialogFragment();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Setting this in onCreate also covers instances added without going through
            // showProgressDialog, so back press never dismisses the spinner.
            setCancelable(false);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // ProgressDialog is built on the hosting activity. The title and message are applied
            // only when non-null.
            ProgressDialog dialog = new ProgressDialog(getActivity());
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            dialog.setIndeterminate(true);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Together with setCancelable(false), touches outside don't close it either, so
            // hideProgressDialog is the way to remove it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        @Override
        public void show(@NonNull androidx.fragment.app.FragmentManager manager, String tag) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "IllegalStateException: " + ex);
            }
        }

        @Override
        public int show(@NonNull FragmentTransaction transaction, String tag) {
            try {
                return super.show(transaction, tag);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "IllegalStateException: " + ex);
                return -1;
            }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Skips the default state saving
        }
    }
}
