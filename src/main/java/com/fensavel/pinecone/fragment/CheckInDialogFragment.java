/*
 * Shows a full-screen dialog with the outcome of a check-in, built from a JSON string passed in
 * the fragment arguments. onCreateView reads that string, binds the layout's views in setupViews,
 * then updateViews parses the JSON into a CheckInResult and fills either the coupon section or the
 * gift section. The action button either just closes the dialog or first passes button_action to
 * the host's goLink. The host must implement OnFragmentInteractionListener or attaching throws,
 * and both show overloads swallow IllegalStateException so that a late show only logs a warning.
 */
package com.fensavel.pinecone.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
    public final String TAG = CheckInDialogFragment.class.getName();
    private static final String ARG_RESULT = "result";
    private OnFragmentInteractionListener mListener;
    private Context mContext;

    private String mResultString;
    private CheckInResult mCheckInResult;

    private AppCompatImageView mBackgoundImg;
    private TextView mTitle, mDueDate, mDollarSign, mNumber, mDiscount;
    private View mGiftBg;
    private TextView mGiftInfo;
    private TextView mCouponInfo, mCouponCode, mText1, mText2;
    private TextView mNote, mActionBtn;
    private View mCopyCodeBtn, mCloseBtn;

    /**
     * Stores the raw JSON string unparsed; it is only parsed in updateViews, so malformed input
     * surfaces when the view is created, not here.
     */
    public static CheckInDialogFragment newInstance(String param1) {
        CheckInDialogFragment fragment = new CheckInDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_RESULT, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Drops the dialog title bar and applies the CheckInThemeTransparent style before the
        // dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CheckInThemeTransparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkin_dialog, container, false);

        // mContext is the host activity, later used for the clipboard service and string lookups
        // in copySerial and updateViews.
        mContext = getActivity();

        if (getArguments() != null) {
            mResultString = getArguments().getString(ARG_RESULT);
        }

        setupViews(view);
        // Must run after setupViews, because it writes into the view fields bound there.
        updateViews();
        return view;
    }

    @Override
    public void onResume() {
        // Each time the dialog resumes, its window is stretched to MATCH_PARENT in both directions
        // so the layout covers the whole screen.
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(params);

        super.onResume();
    }

    private void setupViews(View view) {
        mBackgoundImg = view.findViewById(R.id.background_img);
        mTitle = view.findViewById(R.id.title);
        mDueDate = view.findViewById(R.id.due_date);
        mDollarSign = view.findViewById(R.id.dollar_sign);
        mNumber = view.findViewById(R.id.number);
        mDiscount = view.findViewById(R.id.discount);
        mGiftBg = view.findViewById(R.id.gift_bg);
        mGiftInfo = view.findViewById(R.id.gift_info);
        mCouponInfo = view.findViewById(R.id.coupon_info);
        mCouponCode = view.findViewById(R.id.coupon_code);
        mText1 = view.findViewById(R.id.text1);
        mText2 = view.findViewById(R.id.text2);
        mNote = view.findViewById(R.id.note);
        mActionBtn = view.findViewById(R.id.action_btn);
        mCopyCodeBtn = view.findViewById(R.id.copy_serial);

        mCloseBtn = view.findViewById(R.id.close_btn);

        // Dismissing with state loss lets the button close the dialog even after the host's state
        // has been saved.
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        //No call for super().
    }

    private void copySerial(String code) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy Text", code);
        clipboard.setPrimaryClip(clip);

        ToastUtil.showToast(mContext, getString(R.string.description_copy_coupon_code_success));
    }

    private void updateViews() {
        // Any exception from building or parsing the JSON, such as a malformed string, dismisses
        // the dialog and returns before any view is filled.
        try {
            JSONObject jsonObject = new JSONObject(mResultString);
            mCheckInResult = JsonParserUtil.parseCheckInResult(jsonObject);
        } catch (Exception e) {
            dismissAllowingStateLoss();
            return;
        }

        ResUtil.loadImageFromRes(mBackgoundImg, R.drawable.checkin_gift_dialog);

        // A coupon takes priority over a gift; when both are null only the action button below is
        // configured.
        if (mCheckInResult.coupon != null) {
            mTitle.setText(mCheckInResult.coupon.title);
            mDueDate.setText(mCheckInResult.coupon.validity_date);

            // A non-empty discount wins over cash. With discount "20" the discount label shows and
            // the dollar sign hides; with only cash "5" the dollar sign shows instead. If both are
            // empty, these views keep their layout state.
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
            // label_coupon_with is used as a format string that receives the coupon code.
            mCouponCode.setText(String.format(mContext.getString(R.string.label_coupon_with), mCheckInResult.coupon.code));

            mText1.setText(mCheckInResult.coupon.text1);
            mText2.setText(mCheckInResult.coupon.text2);

            // The code is read from mCheckInResult when the button is clicked, not when the
            // listener is set.
            mCopyCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copySerial(mCheckInResult.coupon.code);
                }
            });
        } else if (mCheckInResult.gift != null) {
            mTitle.setText(mCheckInResult.gift.title);

            mGiftBg.setVisibility(View.VISIBLE);
            mGiftInfo.setVisibility(View.VISIBLE);
            mGiftInfo.setText(mCheckInResult.gift.gift_info);

            mNote.setText(mCheckInResult.gift.notes);
        }

        // A null or empty button_text falls back to the action_close string.
        if (!FormCheckUtil.checkEmptyNull(mCheckInResult.button_text)) {
            mActionBtn.setText(mCheckInResult.button_text);
        } else {
            mActionBtn.setText(getString(R.string.action_close));
        }

        // Only the exact value "dismiss" gives a plain close. Any other value goes to the branch
        // below, where goLink is called only for a non-empty value; a null or empty button_action
        // therefore also just closes.
        if ("dismiss".equals(mCheckInResult.button_action)) {
            mActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        } else {
            mActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null && !FormCheckUtil.checkEmptyNull(mCheckInResult.button_action)) {
                        mListener.goLink(mCheckInResult.button_action);
                    }

                    // The dialog closes after the link hand-off whether or not goLink was called.
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    /**
     * super.show can throw IllegalStateException, for example when committing after the host saved
     * its state; the exception is logged and the dialog is simply not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Log.w(TAG, "IllegalStateException: " + e.toString());
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            Log.w(TAG, "IllegalStateException: " + e.toString());
            return -1;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Clearing the listener means the action button's null check skips goLink once the
        // fragment is detached.
        mListener = null;
    }

    /**
     * goLink receives the button_action string from the parsed result unchanged.
     */
    public interface OnFragmentInteractionListener {
        void goLink(String url);
    }
}
