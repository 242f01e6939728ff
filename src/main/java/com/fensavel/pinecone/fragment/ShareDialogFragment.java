/*
 * Shows a bottom sheet of share targets and reports which one the user tapped. Either factory
 * packs its data into the fragment arguments, and onCreateDialog copies them into fields, inflates
 * the layout, grabs the sheet's BottomSheetBehavior and wires the buttons through setupViews.
 * onAttach picks the Listener before any of that, and onDetach clears it. onStart then keeps the
 * sheet fully expanded and not swipe-hideable, with a state callback that pushes it back to
 * expanded if it collapses. Each share button calls its own Listener method and then dismisses the
 * sheet.
 */
package com.fensavel.pinecone.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.util.FormCheckUtil;

/**
 *
 * Use the {@link ShareDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class ShareDialogFragment extends BottomSheetDialogFragment {

    public final String TAG = ShareDialogFragment.class.getName();

    /**
     * Taken from the parent fragment or the host context in onAttach and set back to null in
     * onDetach, so every click handler checks it for null before calling it.
     */
    private Listener mListener;
    /**
     * The behavior of the bottom-sheet container that wraps the inflated view; it is null until
     * onCreateDialog runs, and onStart and the state callback both check its type before casting.
     */
    private CoordinatorLayout.Behavior mBehavior;
    private Context mContext;
    /**
     * This field and the next four are filled from the arguments in onCreateDialog and read only
     * by setupViews; all stay null when there are no arguments.
     */
    private String mTitle;
    private String mSubtitle;
    private String mContent;
    private String mUrl;
    private String mType;

    /**
     * Leaves "type" unset, so setupViews does not touch the title or subtitle and the layout's own
     * text shows.
     */
    public static ShareDialogFragment newInstance() {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks the sheet as "web", which is the only type setupViews recognises. Under it, a title or
     * subtitle that FormCheckUtil.checkEmptyNull flags is replaced by a string resource.
     */
    public static ShareDialogFragment newInstance(String title, String subtitle, String content, String url) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("subtitle", subtitle);
        args.putString("content", content);
        args.putString("url", url);
        args.putString("type", "web");
        fragment.setArguments(args);
        return fragment;
    }

    public ShareDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mContext = getContext();
        Bundle args = getArguments();
        if(args != null)
        {
            mTitle = args.getString("title");
            mSubtitle = args.getString("subtitle");
            mContent = args.getString("content");
            mUrl = args.getString("url");
            mType = args.getString("type");
        }

        // The view is inflated with no parent, and setContentView places it inside the dialog's
        // bottom-sheet container. That is why the behavior lookup must come after setContentView:
        // before it, getParent() is null.
        View view  = View.inflate(mContext, R.layout.fragment_share_dialog, null);
        dialog.setContentView(view);
        mBehavior = BottomSheetBehavior.from((View) view.getParent());

        // Initialize the views
        setupViews(view);

        return dialog;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }


    /**
     * Enforces a sheet that is either expanded or gone. STATE_HIDDEN dismisses the fragment, and
     * STATE_COLLAPSED is turned straight back into STATE_EXPANDED with hiding switched off again.
     * It only takes effect once onStart registers it.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if(newState == BottomSheetBehavior.STATE_HIDDEN)
            {
                dismissAllowingStateLoss();
            }
            else if(newState == BottomSheetBehavior.STATE_COLLAPSED)
            {
                if(mBehavior != null && mBehavior instanceof BottomSheetBehavior){
                    ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
                    ((BottomSheetBehavior) mBehavior).setHideable(false);
                }
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };



    /**
     * Binds the header text and one click handler per share button. Each share handler calls the
     * Listener before dismissing, so the call happens before the dismissal begins.
     */
    private void setupViews(final View view){

        TextView title = view.findViewById(R.id.title);
        TextView subtitle = view.findViewById(R.id.subtitle);

        // Written this way round so a null mType simply skips the block.
        if("web".equals(mType)){
            if(!FormCheckUtil.checkEmptyNull(mTitle)){
                title.setText(mTitle);
            }
            else
            {
                title.setText(getString(R.string.action_share));
            }
            if(!FormCheckUtil.checkEmptyNull(mSubtitle)){
                subtitle.setText(mSubtitle);
            }
            else
            {
                subtitle.setText(getString(R.string.label_share_webview_event));
            }
        }


        // Each button is looked up and null-checked on its own, so a layout can leave out any of
        // them without a crash.
        View lineBtn = view.findViewById(R.id.lineBtn);
        if(lineBtn != null){
            lineBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onClickLine();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        View fbBtn = view.findViewById(R.id.fbBtn);
        if(fbBtn != null){
            fbBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onClickFB();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        View messengerBtn = view.findViewById(R.id.messengerBtn);
        if(messengerBtn != null){
            messengerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onClickMessenger();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        View whatsappBtn = view.findViewById(R.id.whatsappBtn);
        if(whatsappBtn != null){
            whatsappBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onClickWhatsapp();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        View copyBtn = view.findViewById(R.id.copyBtn);
        if(copyBtn != null){
            copyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onClickCopyLink();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        View smsBtn = view.findViewById(R.id.smsBtn);
        if(smsBtn != null){
            smsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onClickSMS();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        View moreBtn = view.findViewById(R.id.moreBtn);
        if(moreBtn != null){
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        mListener.onClickMore();
                    }
                    dismissAllowingStateLoss();
                }
            });
        }

        // Cancel only dismisses; no Listener method is called.
        View cancelBtn = view.findViewById(R.id.cancel);
        if(cancelBtn != null){
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissAllowingStateLoss();
                }
            });
        }

    }

    /**
     * Runs after onCreateDialog, so mBehavior has been set by now. It installs the state callback,
     * opens the sheet fully and disables hiding, so a swipe down cannot close it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(mBehavior != null && mBehavior instanceof BottomSheetBehavior){
            ((BottomSheetBehavior) mBehavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
            ((BottomSheetBehavior) mBehavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) mBehavior).setHideable(false);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * A parent fragment takes priority over the host activity. Whichever is used must implement
     * Listener, or the cast throws ClassCastException when the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


        Fragment parentFrag = getParentFragment();
        if(parentFrag != null){
            mListener = (Listener)parentFrag;
        }
        else{
            mListener = (Listener)context;
        }

    }

    /**
     * The reference is dropped before super.onDetach so no click arriving later can reach a
     * detached host.
     */
    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    /**
     * Has one callback per share button, with none for cancel; the implementer does the actual
     * sharing.
     */
    public interface Listener{
        void onClickMore();
        void onClickSMS();
        void onClickCopyLink();
        void onClickWhatsapp();
        void onClickLine();
        void onClickFB();
        void onClickMessenger();
    }

}
