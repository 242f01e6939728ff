/*
 * Shows a full-screen advert image from a URL in a transparent dialog. The image URL, action,
 * click URL, ref and type come in through the argument bundle and are read in onCreateView. The
 * ref picks which analytics event names are logged when the image appears, when it is closed and
 * when it is tapped. A failed image load dismisses the dialog, and a tap on the image runs the
 * advert's action through ActionUtil before dismissing. Both show overloads catch
 * IllegalStateException and log a warning, so showing at an unsafe time does nothing instead of
 * crashing.
 */
package com.fensavel.pinecone.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.analytics.FirebaseAnalyticsManager;
import com.fensavel.pinecone.util.ActionUtil;

public class FullADDialogFragment extends DialogFragment {

    public final String TAG = FullADDialogFragment.class.getName();

    private Context mContext;

    /**
     * Values read from the arguments; mRef is compared against fixed strings to choose analytics
     * events, and mClickUrl is also logged for the killer-deal refs.
     */
    private String mImgUrl;
    private String mAction;
    private String mClickUrl;
    private String mRef;

    /**
     * Bundle keys shared by the factory methods and onCreateView.
     */
    private static final String ARG_IMG_URL = "imgUrl";
    private static final String ARG_ACTION = "action";
    private static final String ARG_CLICK_URL = "clickUrl";
    private static final String ARG_REF = "ref";
    private static final String ARG_TYPE = "type";

    private static final int TYPE_STATIC_IMAGE_ONLY = 0;
    /**
     * The type argument; it falls back to TYPE_STATIC_IMAGE_ONLY when the four-argument factory,
     * which never stores ARG_TYPE, is used.
     */
    private int mType = TYPE_STATIC_IMAGE_ONLY;

    private ImageView closeBtn;
    private AppCompatImageView imageView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment FullADDialogFragment.
     */
    public static FullADDialogFragment newInstance(String imgUrl,
                                                   String action,
                                                   String clickUrl,
                                                   String refFalg) {
        FullADDialogFragment fragment = new FullADDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMG_URL, imgUrl);
        args.putString(ARG_ACTION, action);
        args.putString(ARG_CLICK_URL, clickUrl);
        args.putString(ARG_REF, refFalg);
        fragment.setArguments(args);

        return fragment;
    }

    public static FullADDialogFragment newInstance(String imgUrl,
                                                   String action,
                                                   String clickUrl,
                                                   String refFalg,
                                                   int type) {
        // Same as the four-argument factory, plus the type, which is stored under ARG_TYPE.
        FullADDialogFragment fragment = new FullADDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMG_URL, imgUrl);
        args.putString(ARG_ACTION, action);
        args.putString(ARG_CLICK_URL, clickUrl);
        args.putString(ARG_REF, refFalg);
        args.putInt(ARG_TYPE, type);

        fragment.setArguments(args);

        return fragment;
    }

    public FullADDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No title bar, and a theme that gives the dialog a transparent look around the advert.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ADThemeTransparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_full_addialog, container, false);
        mContext = getActivity();
        // Without arguments, all strings stay null and mType keeps its default of
        // TYPE_STATIC_IMAGE_ONLY.
        if (getArguments() != null) {
            mImgUrl = getArguments().getString(ARG_IMG_URL);
            mAction = getArguments().getString(ARG_ACTION);
            mClickUrl = getArguments().getString(ARG_CLICK_URL);
            mRef = getArguments().getString(ARG_REF);
            mType = getArguments().getInt(ARG_TYPE, TYPE_STATIC_IMAGE_ONLY);
        }

        setupViews(rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        // The window is stretched to fill the screen on each resume, before super.onResume, so the
        // advert covers the full display.
        WindowManager.LayoutParams params = this.getDialog().getWindow()
                .getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getDialog().getWindow().setAttributes(params);

        super.onResume();
    }

    private void setupViews(View view) {

        imageView = view.findViewById(R.id.imageView);
        closeBtn = view.findViewById(R.id.closeBtn);
        // Logs a close event for the six known refs (nothing for any other ref), then dismisses
        // without needing saved state.
        closeBtn.setOnClickListener((v) -> {
            if ("a_index_cover".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("home_popup_general_close"); // PineCone analytics

            } else if ("a_killerdeal_index".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("home_popup_kd_close", mClickUrl); // PineCone analytics

            } else if ("a_appnewmember_index".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("home_popup_appnew_close"); // PineCone analytics

            } else if ("a_product_cover".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("product_popup_general_close"); // PineCone analytics

            } else if ("a_killerdeal_product".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("product_popup_kd_close", mClickUrl); // PineCone analytics

            } else if ("a_appnewmember_product".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("product_popup_appnew_close"); // PineCone analytics

            }
            this.dismissAllowingStateLoss();
        });


        // The close button is shown only once the image is ready, and a view event is logged for
        // the known refs. Both callbacks return false, so Glide still handles the result itself.
        Glide
                .with(imageView)
                .load(mImgUrl)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // With no image to show, the dialog closes at once.
                        dismissAllowingStateLoss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        closeBtn.setVisibility(View.VISIBLE);

                        if ("a_index_cover".equals(mRef)) {
                            FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                            lFirebaseAnalyticsManager.logEvent("home_popup_general_view"); // PineCone analytics

                        } else if ("a_killerdeal_index".equals(mRef)) {
                            FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                            lFirebaseAnalyticsManager.logEvent("home_popup_kd_view", mClickUrl); // PineCone analytics

                        } else if ("a_appnewmember_index".equals(mRef)) {
                            FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                            lFirebaseAnalyticsManager.logEvent("home_popup_appnew_view"); // PineCone analytics

                        } else if ("a_product_cover".equals(mRef)) {
                            FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                            lFirebaseAnalyticsManager.logEvent("product_popup_general_view"); // PineCone analytics

                        } else if ("a_killerdeal_product".equals(mRef)) {
                            FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                            lFirebaseAnalyticsManager.logEvent("product_popup_kd_view", mClickUrl); // PineCone analytics

                        } else if ("a_appnewmember_product".equals(mRef)) {
                            FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                            lFirebaseAnalyticsManager.logEvent("product_popup_appnew_view"); // PineCone analytics

                        }
                        return false;
                    }
                })
                .into(imageView);


        // A tap logs a click event for the known refs, runs the advert's action, then dismisses.
        imageView.setOnClickListener((v) -> {
            if ("a_index_cover".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("home_popup_general_click"); // PineCone analytics

            } else if ("a_killerdeal_index".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("home_popup_kd_click", mClickUrl); // PineCone analytics

            } else if ("a_appnewmember_index".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("home_popup_appnew_click"); // PineCone analytics

            } else if ("a_product_cover".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("product_popup_general_click"); // PineCone analytics

            } else if ("a_killerdeal_product".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("product_popup_kd_click", mClickUrl); // PineCone analytics

            } else if ("a_appnewmember_product".equals(mRef)) {
                FirebaseAnalyticsManager lFirebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance();
                lFirebaseAnalyticsManager.logEvent("product_popup_appnew_click"); // PineCone analytics

            }
            launchAds();
            this.dismissAllowingStateLoss();
        });
    }

    public void launchAds() {
        // Passes the stored action, click URL and ref, along with fixed values 3 and 5, to
        // ActionUtil; the host activity must be an AppCompatActivity for this cast to succeed.
        ActionUtil.INSTANCE.clickAdvert(mContext, (AppCompatActivity) getActivity(), mAction, mClickUrl, mRef, 3, 5);
    }

    // State is deliberately not saved.
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the fragment manager refuses the show, the exception is logged and the dialog is
        // simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ex) {
            Log.w(TAG, "IllegalStateException: " + ex.toString());
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Returns -1 when showing failed; otherwise it returns the id from the committed
        // transaction.
        int _id = -1;
        try {
            _id = super.show(transaction, tag);
        } catch (IllegalStateException ex) {
            Log.w(TAG, "IllegalStateException: " + ex.toString());
        }
        return _id;
    }
}
