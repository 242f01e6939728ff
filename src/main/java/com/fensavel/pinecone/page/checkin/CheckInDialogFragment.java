/*
 * Shows the result of a check-in as a full-screen dialog, using a JSON string passed in through
 * the fragment arguments. newInstance stores the string, onCreateView reads it back, looks up the
 * views in setupViews and then fills them in updateViews. updateViews turns the JSON into a
 * CheckInResult and shows either a coupon or a gift, plus an action button. The host activity must
 * implement OnFragmentInteractionListener, and any button action other than "dismiss" is passed to
 * it as a link. The show overrides swallow IllegalStateException so that showing the dialog at a
 * bad lifecycle moment only logs a warning.
 */
package com.fensavel.pinecone.page.checkin;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.CheckInResult;
import com.fensavel.pinecone.util.FormCheckUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.ResUtil;
import com.fensavel.pinecone.util.ToastUtil;

import org.json.JSONObject;

public class CheckInDialogFragment extends DialogFragment {
    /**
     * Uses the fully qualified class name, so the warnings from the show overrides can be filtered
     * by class.
     */
    public final String TAG = CheckInDialogFragment.class.getName();

    /**
     * Bundle key that newInstance writes the raw JSON under and onCreateView reads it from, so the
     * result survives the fragment being recreated from its arguments.
     */
    private static final String ARG_RESULT = "result";

    private Context mContext;
    /**
     * Set in onAttach and cleared in onDetach, which is why the action button checks it for null
     * before using it.
     */
    private OnFragmentInteractionListener mListener;
    private String mResultString;
    /**
     * Filled by updateViews and read later by click listeners, so those listeners see the parsed
     * result rather than parsing the string again.
     */
    private CheckInResult mCheckInResult;

    //views
    private AppCompatImageView mBackgoundImg;
    private TextView mTitle, mDueDate, mDollarSign, mNumber, mDiscount;
    private View mGiftBg;
    private TextView mGiftInfo;
    private TextView mCouponInfo, mCouponCode;
    private View mCopyCodeBtn, mCloseBtn;
    private TextView mText1, mText2;
    private TextView mNote;
    private TextView mActionBtn;

    public CheckInDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CheckInDialog.
     */
    public static CheckInDialogFragment newInstance(String result) {
        CheckInDialogFragment fragment = new CheckInDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_RESULT, result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog window exists, so the no-title style and transparent
        // theme take effect when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.CheckInThemeTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_checkin_dialog, container, false);

        // The hosting activity is kept here for the clipboard service, the toast and the string
        // formatting in updateViews.
        mContext = this.getActivity();

        if (getArguments() != null) {
            mResultString = getArguments().getString(ARG_RESULT);
        }

        // setupViews must run before updateViews, because updateViews writes into the fields that
        // setupViews assigns.
        setupViews(view);
        updateViews();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is intentionally not saved.
    }

    @Override
    public void onResume() {
        // The window size is set to match the parent on every resume, before super.onResume, so
        // the dialog covers the whole screen rather than wrapping its content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    private void setupViews(View view) {
        mBackgoundImg = view.findViewById(R.id.backgroundImg);
        mTitle = view.findViewById(R.id.title);
        mDueDate = (TextView) view.findViewById(R.id.due_date);
        mDollarSign = (TextView) view.findViewById(R.id.dollar_sign);
        mNumber = (TextView) view.findViewById(R.id.number);
        mDiscount = (TextView) view.findViewById(R.id.discount);
        mGiftBg = view.findViewById(R.id.gift_bg);
        mGiftInfo = view.findViewById(R.id.gift_info);
        mCouponInfo = view.findViewById(R.id.coupon_info);
        mCouponCode = (TextView) view.findViewById(R.id.code);
        mText1 = view.findViewById(R.id.text1);
        mText2 = (TextView) view.findViewById(R.id.text2);
        mNote = view.findViewById(R.id.note);
        mActionBtn = view.findViewById(R.id.action_btn);

        mCopyCodeBtn = view.findViewById(R.id.copy_serial);
        mCloseBtn = view.findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss does not throw if the host has already saved its state,
                // so a late tap still closes the dialog.
                dismissAllowingStateLoss();
            }
        });
    }

    private void copySerial(String code) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The code goes onto the primary clip as plain text, replacing whatever the clipboard
        // held, and a toast then confirms the copy.
        ClipData clip = ClipData.newPlainText("Copy Text", code);

        clipboard.setPrimaryClip(clip);
        ToastUtil.showToast(mContext,getString(R.string.description_copy_coupon_code_success));
    }

    private void updateViews() {
        try {
            // Any exception from parsing or from JsonParserUtil, such as malformed JSON, dismisses
            // the dialog and returns before any view is filled, so the code below can assume
            // mCheckInResult is set.
            JSONObject json = new JSONObject(mResultString);
            mCheckInResult = JsonParserUtil.parseCheckInResult(json);
        } catch (Exception e)
        {
            dismissAllowingStateLoss();
            return;
        }

        ResUtil.loadImageFromRes(mBackgoundImg,R.drawable.checkin_gift_dialog);

        // A coupon takes precedence over a gift; if both are null, only the background and the
        // action button are set up.
        if (mCheckInResult.coupon != null) {
            mTitle.setText(mCheckInResult.coupon.title);
            mDueDate.setText(mCheckInResult.coupon.validity_date);

            // Discount wins over cash: with discount "20" and cash "5", the number shows 20 with
            // the discount label visible and the dollar sign hidden. If both are empty, the number
            // text and both visibilities stay as the layout left them.
            if (!FormCheckUtil.checkEmptyNull(mCheckInResult.coupon.discount)) {
                mDiscount.setVisibility(View.VISIBLE);
                mDollarSign.setVisibility(View.GONE);
                mNumber.setText(mCheckInResult.coupon.discount);
            } else if (!FormCheckUtil.checkEmptyNull(mCheckInResult.coupon.cash)) {
                mDiscount.setVisibility(View.GONE);
                mDollarSign.setVisibility(View.VISIBLE);
                mNumber.setText(mCheckInResult.coupon.cash);
            }
            mCouponInfo.setText(mCheckInResult.coupon.coupon_info);
            // The coupon code is placed into the label_coupon_with format string rather than shown
            // on its own.
            mCouponCode.setText(String.format(mContext.getString(R.string.label_coupon_with), mCheckInResult.coupon.code));
            mText1.setText(mCheckInResult.coupon.text1);
            mText2.setText(mCheckInResult.coupon.text2);

            // The copy button only gets a listener when a coupon is shown; in the gift case
            // tapping it does nothing.
            mCopyCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copySerial(mCheckInResult.coupon.code);
                }
            });
        }
        else if (mCheckInResult.gift != null) {
            mTitle.setText(mCheckInResult.gift.title);
            mGiftBg.setVisibility(View.VISIBLE);
            mGiftInfo.setVisibility(View.VISIBLE);
            mGiftInfo.setText(mCheckInResult.gift.gift_info);
            mNote.setText(mCheckInResult.gift.notes);
        }

        // An empty or missing button text falls back to the close label.
        if (!FormCheckUtil.checkEmptyNull(mCheckInResult.button_text)) {
            mActionBtn.setText(mCheckInResult.button_text);
        } else {
            mActionBtn.setText(getString(R.string.action_close));
        }

        // The literal "dismiss" only closes the dialog. Any other value is treated as a link for
        // the host, so "dismiss" can never be passed to goLink.
        if ("dismiss".equals(mCheckInResult.button_action)) {
            mActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissAllowingStateLoss();
                }
            });
        } else {
            mActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty action is not forwarded, but the dialog still closes after the
                    // check.
                    if (mListener != null && !FormCheckUtil.checkEmptyNull(mCheckInResult.button_action)) {
                        mListener.goLink(mCheckInResult.button_action);
                    }
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Calling show after the host has saved its state throws IllegalStateException; here
            // it is only logged, and the dialog simply does not appear.
            super.show(manager, tag);
        } catch (IllegalStateException ex) {
            Log.w(TAG, "IllegalStateException: " + ex);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException ex) {
            Log.w(TAG, "IllegalStateException: " + ex);
            // Returns -1 in place of the back-stack id that super.show would have returned, so
            // callers can tell the show failed.
            return -1;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context fails right away with a
        // RuntimeException naming that context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Repeats the same listener check for the older Activity-based attach callback.
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that click listeners still alive after detach do not call back into a host
        // that is gone.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void goLink( String link);
    }
}
