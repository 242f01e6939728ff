/*
 * Shows a bottom sheet dialog that inflates the fragment_select_payment layout and gives its
 * recycler view a vertical linear layout manager. onCreateDialog inflates the view, sets it as the
 * dialog content and takes the BottomSheetBehavior from the content's parent. onStart then
 * registers the state callback and forces the sheet expanded and not hideable. The callback keeps
 * it that way: a collapse snaps back to expanded and a hidden state dismisses the fragment.
 * onCreateDialog must run before onStart, because onStart does nothing while mBehavior is still
 * null.
 */
package com.fensavel.pinecone.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fensavel.pinecone.R;

import java.util.ArrayList;

public class FloorSelectDialogFragment extends BottomSheetDialogFragment{
    /**
     * Instance field holding the fully qualified class name.
     */
    public final String TAG = FloorSelectDialogFragment.class.getName();

    private Context mContext;

    // display items
    private ArrayList<String> floorArray = new ArrayList<>();

    /**
     * Kept as the CoordinatorLayout base type, so every use checks that it is a
     * BottomSheetBehavior before casting.
     */
    private CoordinatorLayout.Behavior mBehavior;

    /**
     * Android rebuilds fragments through a public no-argument constructor, so this must stay.
     */
    public FloorSelectDialogFragment(){

    }

    /**
     * The context goes into this instance's field; onCreateDialog later replaces
     * it with the fragment's own context.
     */
    public static FloorSelectDialogFragment newInstance(Context context){
        FloorSelectDialogFragment fragment = new FloorSelectDialogFragment();
        fragment.mContext = context;
        return fragment;
    }

    /**
     * Dismisses with state loss allowed, because a state change can arrive after the host has
     * saved its state. A collapse is turned straight back into an expanded state, so the sheet
     * never rests collapsed.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
            else if (newState == BottomSheetBehavior.STATE_COLLAPSED){
                if (mBehavior!=null && mBehavior instanceof BottomSheetBehavior){
                    ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
                    ((BottomSheetBehavior) mBehavior).setHideable(false);
                }
            }
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Overwrites the context given to newInstance with the one the fragment is attached to.
        mContext = getContext();

        View contentView = View.inflate(mContext, R.layout.fragment_select_payment, null);
        dialog.setContentView(contentView);
        // BottomSheetDialog wraps the content in its sheet container, so the parent only exists
        // after setContentView. That parent is the view that carries the behavior.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        setRecyclerView(contentView);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Hiding is turned off here, so a swipe down cannot close the sheet. The callback still
        // dismisses if a hidden state is ever reached.
        if (mBehavior!=null && mBehavior instanceof BottomSheetBehavior){
            ((BottomSheetBehavior) mBehavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) mBehavior).setHideable(false);
        }
    }


    private void setRecyclerView(View view){
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(false);
    }


    /**
     * Only delegates; it does no cleanup of its own.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

}
