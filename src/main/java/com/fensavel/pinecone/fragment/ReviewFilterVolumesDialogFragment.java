/*
 * Shows a bottom sheet that lets the user pick one product volume from a list, with the product's
 * image and name at the top. newInstance packs the product data, the current selection and the
 * volume list into the arguments. onCreateDialog inflates the sheet, and setupViews reads those
 * arguments back into fields before it builds the list. onStart then pins the sheet expanded and
 * not hideable, and its callback pushes the sheet back up if it collapses. A tap on a row comes
 * back through onClick, which forwards the index and key to the host activity and closes the
 * sheet.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.ReviewFilterVolumesSelectAdapter;
import com.fensavel.pinecone.app.PineCone;
import com.fensavel.pinecone.util.ResUtil;

import java.util.ArrayList;

public class ReviewFilterVolumesDialogFragment extends BottomSheetDialogFragment implements ReviewFilterVolumesSelectAdapter.OnClickListener {
    public final String TAG = ReviewFilterVolumesDialogFragment.class.getName();

    /**
     * Behavior of the dialog's sheet container. It is set in onCreateDialog and read in onStart
     * and in the state callback, which both skip it unless it is a BottomSheetBehavior.
     */
    private CoordinatorLayout.Behavior mBehavior;

    /**
     * Host callback, set in onAttach and cleared in onDetach, so a click that arrives while
     * detached is not forwarded.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * These defaults hold only until setupViews overwrites them from the arguments. If the
     * arguments are missing, the sheet is dismissed and they stay as they are.
     */
    private int mCurrentPostion = 0;
    private String mProductDisplayId = "";
    private String mProductName = "";
    private String mProductImage = "";
    private ArrayList<String> mVolumeArray = new ArrayList();
    private boolean mIsProductAdult = false;

    private Context mContext;

    /**
     * Create a new instance of DialogFragment that will be added to the parent component
     *
     * @param productId   product display id
     * @param productName product name
     * @param productImg  product image
     * @param pos         current position for volume item
     * @param isAdult     whether the product is adult-only
     * @param volumes     volume list
     * @return the created Fragment
     */
    public static ReviewFilterVolumesDialogFragment newInstance(String productId, String productName,
                                                              String productImg, int pos, boolean isAdult, ArrayList<String> volumes) {
        // The keys written here must match the ones setupViews reads. For example, the list goes
        // under "volumes" and the selected index under "position".
        ReviewFilterVolumesDialogFragment frag = new ReviewFilterVolumesDialogFragment();
        Bundle args = new Bundle();
        args.putString("product_id", productId);
        args.putString("product_name", productName);
        args.putString("product_photo", productImg);
        args.putStringArrayList("volumes", volumes);
        args.putBoolean("is_adult", isAdult);
        args.putInt("position", pos);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        mContext = getContext();
        View contentView = View.inflate(mContext, R.layout.fragment_review_filter_volumes, null);
        dialog.setContentView(contentView);

        // The content view's parent is the container that BottomSheetDialog wraps it in, so this
        // lookup only works after setContentView has attached the view.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        // Setup
        setupViews(contentView);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here with a RuntimeException, rather
        // than later on the first click.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Same check for the Activity overload, so either attach path either sets mListener or throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void setupViews(View view) {
        Bundle bundle = getArguments();
        // Without arguments there is nothing to show, so the sheet closes and the views are left
        // unfilled.
        if(bundle == null) {
            dismissAllowingStateLoss();
            return;
        }

        mProductDisplayId = bundle.getString("product_id");
        mProductName = bundle.getString("product_name");
        mProductImage = bundle.getString("product_photo");
        mVolumeArray = bundle.getStringArrayList("volumes");
        mCurrentPostion = bundle.getInt("position");
        mIsProductAdult = bundle.getBoolean("is_adult");
        // The app-wide adult setting is passed to the image loader together with the product's own
        // adult flag.
        boolean isAdultEnable = PineCone.getInstance(mContext.getApplicationContext()).getAdultEnable();

        AppCompatImageView imgView = view.findViewById(R.id.productIcon);
        ResUtil.loadProductListImage(imgView, Uri.parse(mProductImage), mIsProductAdult, isAdultEnable);

        TextView productName = view.findViewById(R.id.productName);
        productName.setText(mProductName);

        ImageButton closeButton = view.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // The list is built last, after the position and volumes it needs have been read from the
        // arguments.
        setRecyclerView(view);
    }

    /**
     * Manipulating the behavior of the bottom sheet
     */
    @Override
    public void onStart() {
        super.onStart();
        // The instanceof test also rejects null. On each start the sheet opens fully expanded and
        // cannot be swiped away, and the callback below handles later state changes.
        if (mBehavior != null && mBehavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) mBehavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) mBehavior).setHideable(false);
        }
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // A hidden sheet ends the dialog. A collapsed one is forced back to expanded, so the
            // sheet never rests half open.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // keep the sheet fully expanded
                if (mBehavior != null && mBehavior instanceof BottomSheetBehavior) {
                    ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
                    ((BottomSheetBehavior) mBehavior).setHideable(false);
                }
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    private void setRecyclerView(View rootView) {

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // With a layout that lacks the list, the sheet shows only the header.
        if(recyclerView == null) return;

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets this fragment as its click listener, so row taps land in onClick below.
        ReviewFilterVolumesSelectAdapter adapter = new ReviewFilterVolumesSelectAdapter(getContext(), mCurrentPostion, mVolumeArray, this);
        recyclerView.setAdapter(adapter);

        // The height is 0 while the view has not been laid out yet, as when this runs from
        // onCreateDialog. That case waits for the layout listener instead.
        int rootHeight = rootView.getHeight();

        // update the list view height
        if (rootHeight > 0) {
            updateRecyclerViewHeight(rootView, recyclerView, rootHeight);
        } else {
            ViewTreeObserver observer = rootView.getViewTreeObserver();
            // A dead observer cannot take listeners, so in that case the list keeps the height its
            // layout gives it.
            if (observer != null && observer.isAlive()) {
                // The listener stays registered and runs after every global layout pass, each time
                // applying the same height again.
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        int newHeight = rootView.getHeight();
                        updateRecyclerViewHeight(rootView, recyclerView, newHeight);
                    }
                });
            }
        }
    }

    /**
     * The list height comes from the display, not from the parent height passed in: it is 70% of
     * the display height in pixels.
     */
    private void updateRecyclerViewHeight(View rootView, RecyclerView recyclerView, int parentHeight) {
        if (recyclerView == null) {
            return;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        double percent = 0.7;
        // For example, a display 2000 pixels high gives 2000 * 0.7 = 1400, and one 1999 high gives
        // 1399.3, which the int cast truncates to 1399.
        int listViewHeight = (int) (displayMetrics.heightPixels * percent);

        // Full width at a fixed height. A new params object is set on every call.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listViewHeight);
        recyclerView.setLayoutParams(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Adapter row click. The picked index and filter key reach the host as the listener's position
     * and menuId arguments.
     */
    @Override
    public void onClick(final int selectIndex, final String filterKey) {
        if(mListener != null) {
            mListener.onClick(selectIndex, filterKey);
        }
        // The sheet closes after any pick, even when no listener is attached to receive it.
        dismissAllowingStateLoss();
    }

    /**
     * Interface to facilitate communication with the parent component
     */
    public interface OnFragmentInteractionListener {
        /**
         * Interface method to interact with the parent component.
         */
        void onClick(int position, String menuId);
    }
}
