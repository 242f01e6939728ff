/*
 * Shows a full-screen, title-less dialog with a search field, a clear button and a flow of
 * suggested keyword tags. Tapping a tag copies its text into the field. Submitting with the search
 * button or the keyboard action sends the field's text to the SearchDialogListener and closes the
 * dialog. The clear button appears or hides as the text becomes non-empty or empty. Both show
 * overrides log an IllegalStateException as a warning instead of letting it propagate.
 */
package com.fensavel.pinecone.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.SearchSuggestKeywordAdapter;
import com.fensavel.pinecone.listener.OnFlexboxSubscribeListener;
import com.fensavel.pinecone.listener.SearchDialogListener;
import com.fensavel.pinecone.view.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionFragment extends DialogFragment {
    public final String TAG = SearchSuggestionFragment.class.getName();

    /**
     * The keyword list is kept in the arguments. The listener is the one given to newInstance, or
     * else the host (parent fragment or activity) when it is a SearchDialogListener, as when the
     * fragment is recreated.
     */
    private Context mContext;
    private ArrayList<String> mKeywordList;
    private EditText mSearchView;
    private SearchDialogListener mListener;

    public static SearchSuggestionFragment newInstance(Context context,
                                                       SearchDialogListener listener,
                                                       ArrayList<String> keywordList) {
        SearchSuggestionFragment frag = new SearchSuggestionFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("keywordList", keywordList);
        frag.setArguments(args);
        // Assigned before the fragment is attached, so onAttach finds it non-null and does not
        // replace it with the host.
        frag.mListener = listener;

        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The keyword list is read here, before onCreateView builds the adapter from it. Without
        // arguments it stays null.
        if (getArguments() != null) mKeywordList = getArguments().getStringArrayList("keywordList");
        // A parent fragment is checked in place of the context, so a dialog nested in another
        // fragment reports to that fragment rather than to the activity.
        Object host = getParentFragment() != null ? getParentFragment() : context;
        if (mListener == null && host instanceof SearchDialogListener) mListener = (SearchDialogListener) host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which DialogFragment does after
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogThemeTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_suggestion, container, false);

        mSearchView = rootView.findViewById(R.id.searchView);

        View closeButton = rootView.findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        View searchButton = rootView.findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the button does nothing and the dialog stays open. An empty
                // field sends an empty string.
                if(mSearchView != null && mListener != null) {
                    String keyword = mSearchView.getText().toString();
                    mListener.onSearch(keyword);
                    dismissAllowingStateLoss();
                }
            }
        });

        View clearBtn = rootView.findViewById(R.id.clearBtn);

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Edits drive only the clear button: it becomes visible at the first character and
            // goes away when the length drops to 0.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(clearBtn != null) {
                    if (s.length() > 0)
                        clearBtn.setVisibility(View.VISIBLE);
                    else
                        clearBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Any editor action submits, whatever its actionId. Returning true consumes it, and the
        // dialog closes even when no listener is set.
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if(mSearchView != null) {
                    String keyword = mSearchView.getText().toString();
                    if(mListener != null)
                        mListener.onSearch(keyword);

                    dismissAllowingStateLoss();
                }
                return true;
            }
        });

        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with empty text, which hides the clear button.
                mSearchView.getText().clear();
            }
        });

        TagFlowLayout keywordFlexbox = rootView.findViewById(R.id.flowLayout);
        SearchSuggestKeywordAdapter adapter = new SearchSuggestKeywordAdapter(mContext, mKeywordList);
        // The adapter receives the same list both as its items and as its selected items.
        adapter.setSelectItems(mKeywordList);
        adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<? extends String> selectItems) {
                // Only the first selected item is used. Setting the text triggers the watcher
                // above, so the clear button appears.
                if(selectItems != null && selectItems.size() > 0) {
                    String keyword = selectItems.get(0);
                    mSearchView.setText(keyword);
                }
            }
        });
        keywordFlexbox.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // state is intentionally not saved
    }

    @Override
    public void onResume() {
        // Runs on every resume, before super.onResume, so the window size is applied again
        // whenever the dialog comes back.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Make the dialog fill the screen
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Set the window attributes
        getDialog().getWindow().setAttributes(windowParams);

        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // An IllegalStateException from super.show, for example once the manager has saved its
        // state, is logged as a warning and swallowed, so the caller carries on.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ise) {
            Log.w(TAG, "IllegalStateException: " + ise.toString());
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Stays -1 when showing threw; otherwise it holds what super.show returns for the
        // committed transaction.
        int ret = -1;
        try {
            ret = super.show(transaction, tag);
        } catch (IllegalStateException ise) {
            Log.w(TAG, "IllegalStateException: " + ise.toString());
        }
        return ret;
    }
}
