/*
 * Base fragment that requires its host to implement InteractionListener. The host is captured on
 * attach, and attach fails with a RuntimeException if the host does not implement it. On detach
 * the host is told which fragment left, and the reference is dropped. It also clears Glide's
 * memory cache on low memory and provides helpers to read the user id and hide the keyboard.
 */
package com.fensavel.pinecone.page.general;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.fensavel.pinecone.listener.InteractionListener;
import com.fensavel.pinecone.model.User;
import com.fensavel.pinecone.util.ResUtil;

public class BaseFragment extends Fragment {

    private final String TAG = BaseFragment.class.getName();

    protected InteractionListener mListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof InteractionListener) {
            mListener = (InteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * AndroidX's onAttach(Context) calls this deprecated overload when the host is an activity, so
     * the same check and assignment can run twice.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        if (activity instanceof InteractionListener) {
            mListener = (InteractionListener) activity;
        } else {
            throw new RuntimeException(activity + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Passes this fragment to the host's onDetach, which is empty in BaseActivity unless
        // overridden. The listener is then cleared so the fragment no longer holds the host.
        if (mListener != null) {
            mListener.onDetach(this);
            mListener = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        try {
            Context context = getContext();
            if (context != null) {
                // Only Glide's memory cache is cleared here. Unlike BaseActivity, no GC is
                // requested.
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the VM to run finalizers and GC. Nothing in this class calls it.
     */
    public void freeMemory() {
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected String getUserID(Context context) {
        // Stays "" when there is no user or reading the token throws.
        String userId = "";
        try {
            User user = ResUtil.getUserInfoViaToken(context);
            if (user != null) {
                userId = user.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }

    protected void hideKeypad(Activity activity) {
        // A null activity, for example after the fragment has been detached, makes this a no-op.
        if (activity == null) {
            return;
        }

        try {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // check if a view has focus
            View v = activity.getCurrentFocus();
            if (v != null) {
                v.clearFocus();
                // No hide flag, so a keyboard that was shown with SHOW_FORCED (as by
                // BaseActivity.showKeypad) is hidden too.
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
