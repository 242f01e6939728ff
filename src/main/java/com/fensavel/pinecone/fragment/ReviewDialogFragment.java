/*
 * Shows an untitled dialog with a read-only star rating fixed at creation and two action buttons.
 * Each button reports to the host and then dismisses the dialog. newInstance stores the rating in
 * arguments, and onCreateView reads it back before wiring the views. onResume sizes the window on
 * every resume. Cancelling reports close, and the host must implement
 * OnFragmentInteractionListener, which onAttach checks and onDetach clears.
 */
package com.fensavel.pinecone.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.fensavel.pinecone.R;

public class ReviewDialogFragment extends DialogFragment {

    private static final String ARG_RATING = "rating";

    /**
     * close is called on cancel, and goToRating and feedback are called by the two buttons before
     * the dialog dismisses.
     */
    public interface OnFragmentInteractionListener {
        void close();
        void goToRating();
        void feedback();
    }

    private OnFragmentInteractionListener mListener;

    /**
     * The rating passed to newInstance. It stays 0 when there are no arguments.
     */
    private int mRating;

    public ReviewDialogFragment() {
        // Required empty public constructor
    }

    public static ReviewDialogFragment newInstance(int rating) {
        ReviewDialogFragment fragment = new ReviewDialogFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_RATING, rating);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A title-less dialog using the app's rating theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RatingTheme);
    }

    @Override
    public void onResume() {
        // Sets the width from a dimension resource, wraps the height and centres the window. This
        // is reapplied on every resume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        int width = getResources().getDimensionPixelSize(R.dimen.rating_dialog_width);
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);

        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_review_dialog, container, false);

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent.
            mRating = getArguments().getInt(ARG_RATING);
        }

        // init views
        setupView(root);

        return root;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            mListener.close();
        }
    }

    private void setupView(View root) {
        RatingBar rating = root.findViewById(R.id.rating);
        // The int rating is widened to the float that RatingBar takes.
        rating.setRating(mRating);

        View goToRating = root.findViewById(R.id.goToRatingBtn);
        goToRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.goToRating();
                }
                // The state-loss variant avoids an exception if the click is handled after the
                // host has saved its state.
                dismissAllowingStateLoss();
            }
        });

        View feedback = root.findViewById(R.id.feedbackBtn);
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.feedback();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener. Otherwise attaching throws a
        // RuntimeException, and the Activity overload checks the same.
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
        // Cleared so that callbacks after detach find no listener and are skipped.
        mListener = null;
    }
}
