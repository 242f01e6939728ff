/*
 * Shows a prize wheel with six labels. The start button spins the wheel once, and a background
 * thread stops it three seconds later, while mIsClickStart blocks repeat taps during the spin.
 * When the wheel's roll listener reports a percent of 0.0 after a started spin, the UI thread
 * shows the nested full-screen image dialog and re-arms the button. The dialog loads an image from
 * its URL argument, hands taps on the image to ActionUtil.clickAdvert, and closes on either that
 * tap or the close button.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.util.ActionUtil;
import com.fensavel.pinecone.view.LuckyTurntableView;

public class TurntableActivity extends BaseActivity {


    private View startBtn;
    private LuckyTurntableView mLuckSpan;// 大转盘
    private boolean mIsClickStart = false;//是否点击了开始抽奖

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turntable);

        startBtn = findViewById(R.id.startBtn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the roll listener clears the flag once the wheel has
                // stopped.
                if (mIsClickStart) {
                    return;
                } else {
                    mLuckSpan.luckyStart(1);//调用开始
                    mIsClickStart = true;//设置已经执行过
                    // The wait runs on its own thread so the main thread is not blocked for 3000
                    // ms. luckStop is then called from that thread, not from the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {//转动三秒后停止
                            SystemClock.sleep(3000);
                            mLuckSpan.luckStop();
                        }
                    }).start();
                }

            }
        });

        String[] names = {"$150", "$250", "$350", "$450", "$550", "$650"};
        mLuckSpan = findViewById(R.id.turntable);
        mLuckSpan.setPrizeName(names);
        mLuckSpan.setOnSpanRollListener(new LuckyTurntableView.SpanRollListener() {//动画监听
            @Override
            public void onSpanRollListener(double percent) {
                if (0.0 == percent) {//转盘停止
                    if (mIsClickStart) {//并且已经点击了开始抽奖
                        runOnUiThread(new Runnable() {//在主线程弹出dialog
                            @Override
                            public void run() {
                                showSuccessDialog();
                                mIsClickStart = false;//还原 ,以便下次再次点击转动按钮
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the wheel's drawing cache when the view was found in onCreate.
        if ( mLuckSpan != null) {
            mLuckSpan.destroyDrawingCache();
        }

    }

    /**
     * Reuses any dialog already registered under the FullADDialogFragment tag. If it is already
     * added, nothing happens, so repeated stops do not stack dialogs. commitAllowingStateLoss lets
     * the add go through even after state has been saved, and any exception is swallowed.
     */
    private void showSuccessDialog() {
        try {
            FullADDialogFragment fragment = (FullADDialogFragment) getSupportFragmentManager().findFragmentByTag("FullADDialogFragment");
            if (fragment == null) {
                fragment = FullADDialogFragment.newInstance("http://img.ltn.com.tw/Upload/ent/page/800/2015/11/26/phpqtefpI.jpg");
            }
            if (fragment.isAdded()) {
                return;
            }

            if (fragment != null) {
                this.getSupportFragmentManager()
                        .beginTransaction()
                        .add(fragment, "FullADDialogFragment")
                        .commitAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A title-less, full-screen dialog showing one image from a URL argument. Tapping the image
     * triggers the advert action and dismisses the dialog; the close button only dismisses it.
     */
    public static class FullADDialogFragment extends DialogFragment {
        public final String TAG = com.fensavel.pinecone.fragment.FullADDialogFragment.class.getName();

        private static final String ARG_IMG_URL = "imgUrl";
        private static final String ARG_ACTION = "action";
        private static final String ARG_CLICK_URL = "clickUrl";

        private ImageView closeBtn;
        private SimpleDraweeView imageView;

        private String mImgUrl;
        private String mAction;
        private String mClickUrl;

        private Context mContext;

        /**
         * Stores the URL in the fragment arguments, where onCreateView reads it back, including
         * when the fragment is recreated.
         */
        public static FullADDialogFragment newInstance(String imgUrl) {
            FullADDialogFragment fragment = new FullADDialogFragment();
            Bundle args = new Bundle();
            args.putString(ARG_IMG_URL, imgUrl);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The no-title style and the transparent theme combine with the full-size window that
            // onResume sets.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ADThemeTransparent);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_full_addialog, container, false);
            mContext = getActivity();
            if (getArguments() != null) {
                mImgUrl = getArguments().getString(ARG_IMG_URL);
            }
            setupViews(rootView);
            return rootView;
        }

        @Override
        public void onResume() {
            // Widens the dialog window to fill the screen in both directions before the base
            // onResume runs.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
            super.onResume();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {

        }

        private void setupViews(View rootView) {
            imageView = rootView.findViewById(R.id.imageView);
            imageView.setImageURI(Uri.parse(mImgUrl));
            // Both click handlers use dismissAllowingStateLoss, so dismissal also works after the
            // host has saved its state.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchAds();
                    dismissAllowingStateLoss();
                }
            });
            closeBtn = rootView.findViewById(R.id.closeBtn);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        }


        public void launchAds() {
            // Passes the action and click URL fields, an empty string and the fixed values 3 and
            // 5, together with the host activity cast to AppCompatActivity.
            ActionUtil.clickAdvert(mContext, (AppCompatActivity) getActivity(), mAction, mClickUrl, "", 3, 5);
        }

        @Override
        public void show(FragmentManager manager, String tag) {
            // An IllegalStateException from showing, such as one raised after state has been
            // saved, is logged as a warning instead of thrown.
            try {
                super.show(manager, tag);
            } catch (IllegalStateException e) {
                Log.w(TAG, "IllegalStateException: " + e.toString());
            }
        }

        @Override
        public int show(FragmentTransaction transaction, String tag) {
            // Returns the id from the base show, or -1 when that call threw an
            // IllegalStateException.
            int id = -1;
            try {
                id = super.show(transaction, tag);
            } catch (IllegalStateException e) {
                Log.w(TAG, "IllegalStateException: " + e.toString());
            }
            return id;
        }
    }
}
