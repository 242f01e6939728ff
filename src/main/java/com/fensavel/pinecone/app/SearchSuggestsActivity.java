/*
 * Search entry screen: a text field with live autocompletion, a hot-search tag flow filled from
 * the tag list cached in PineCone or fetched from the server, and search-history chips read from
 * Realm. onCreate opens mRealm and builds the views. setupViews also creates mSearchHistoryAdapter
 * through setupTagFlowLayout, and both are needed by updateHistoryList, which runs in onResume and
 * onNewIntent. Every search path (typed text, history chip, hot tag, autocomplete row) hides the
 * keypad, launches the search activity with a source label and finishes this screen. Clearing
 * history goes through a confirmation dialog whose callback is this activity's
 * DialogInterface.OnClickListener.
 */
package com.fensavel.pinecone.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fensavel.pinecone.R;
import com.fensavel.pinecone.adapter.SearchAutoCompleteAdapter;
import com.fensavel.pinecone.adapter.SearchHistoryAdapter;
import com.fensavel.pinecone.adapter.SearchSuggestKeywordAdapter;
import com.fensavel.pinecone.analytics.AnalyticsControl;
import com.fensavel.pinecone.connection.APIRequest;
import com.fensavel.pinecone.listener.OnFlexboxSubscribeListener;
import com.fensavel.pinecone.model.Constant;
import com.fensavel.pinecone.model.SearchAutoComplete;
import com.fensavel.pinecone.model.SearchHistory;
import com.fensavel.pinecone.util.DialogUtil;
import com.fensavel.pinecone.util.IntentUtil;
import com.fensavel.pinecone.util.JsonParserUtil;
import com.fensavel.pinecone.util.TimeUtil;
import com.fensavel.pinecone.view.ExpandableLayout;
import com.fensavel.pinecone.view.TagFlowLayout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchSuggestsActivity extends BaseActivity implements SearchHistoryAdapter.OnAdapterInteractionListener,View.OnClickListener,DialogInterface.OnClickListener, SearchAutoCompleteAdapter.OnAdapterInteractionListener {
    private View mCancelBtn;
    private View mClearKeywordBtn;
    private View mClearHistoryBtn;
    private TagFlowLayout mTagFlowLayout;
    private RecyclerView mRecyclerView;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private EditText mSearchView;
    private ExpandableLayout mExpandableLayout;
    private TextView mExpandText;
    private View mHistoryLayout;
    private View mHotSearchLayout;
    /**
     * Keyword from the "key_word" extra with every comma replaced by a space; null when the extra
     * is absent.
     */
    private String mKeyword;
    private RecyclerView mSearchCompleteView;
    private SearchAutoCompleteAdapter mSearchAutoCompleteAdatper;
    /**
     * Live query result from the last updateHistoryList call; clearHistory deletes the rows
     * through this reference.
     */
    private RealmResults<SearchHistory> mSearchHistory;
    /**
     * Opened in onCreate and closed in onDestroy; set to null after closing.
     */
    private Realm mRealm;
    private Context mAppContext;
    private NestedScrollView mNestScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_suggests);

        mAppContext = getApplicationContext();
        // The Realm must be open before onResume calls updateHistoryList, which queries it.
        openRealm();
        if(getIntent() != null){
            mKeyword = getIntent().getStringExtra("key_word");
            if(mKeyword != null){
                // replaceAll treats "," as a regex that matches a literal comma, so "red,shoes"
                // becomes "red shoes".
                mKeyword = mKeyword.replaceAll(","," ");
            }
        }
        setTrackingTag(getString(R.string.ga_search_suggestion));
        setupViews();
        // The server is asked for hot-search tags only when the shared cached list is empty.
        if(PineCone.getInstance(mAppContext).getSearchTagArrayList().size() == 0) {
            doGetSearchSuggestion();
        }
    }

    @Override
    protected void onDestroy() {
        if(mRecyclerView != null) {
            // Detaches the adapter before the Realm is closed, so the list stops binding query
            // results that came from it.
            mRecyclerView.setAdapter(null);
        }
        closeRealm();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-querying on every resume shows history added while another screen was in front.
        updateHistoryList();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one that
        // created the activity.
        setIntent(intent);
        if(intent != null){
            mKeyword = intent.getStringExtra("key_word");
            if(mKeyword != null){
                mKeyword = mKeyword.replaceAll(","," ");
            }
        }
        // When the new intent has no keyword, mKeyword is null and the text already in the field
        // is kept.
        if (mKeyword != null) {
            mSearchView.setText(mKeyword);
            mSearchView.setSelection(mKeyword.length());
        }
        mSearchView.requestFocus();

        updateHistoryList();
    }

    /**
     * Tries the default instance first. On a migration-needed error or any other exception it
     * falls back to Realm.getInstance with Constant's default config. The finally block runs on
     * every path, including the early return, and turns on auto-refresh whenever an instance was
     * obtained.
     */
    private void openRealm() {
        try {
            mRealm = Realm.getDefaultInstance();
            if (mRealm == null) {
                return;
            }
        } catch (RealmMigrationNeededException e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } catch (Exception e) {
            mRealm = Realm.getInstance(Constant.getDefaultRealmConfig());
        } finally {
            if (mRealm != null) {
                mRealm.setAutoRefresh(true);
            }
        }
    }

    private void closeRealm(){
        // The guard makes repeated calls do nothing once the Realm is closed or was never opened.
        if(mRealm != null && !mRealm.isClosed()){
            mRealm.close();
            mRealm = null;
        }
    }
    private void updateHistoryList(){
        // Keeps only entries whose ended_at is strictly later than the current time, ordered with
        // the most recently updated first.
        mSearchHistory = mRealm.where(SearchHistory.class).greaterThan("ended_at", TimeUtil.getCurrentTime()).findAll().sort("updated_at",Sort.DESCENDING);
        mSearchHistoryAdapter.updateData(mSearchHistory);
        if(mSearchHistory != null && mSearchHistory.size() > 0){
            mHistoryLayout.setVisibility(View.VISIBLE);
            // Forces the expandable layout to measure again, so its collapsed or expanded height
            // fits the new number of chips.
            mExpandableLayout.invalidate();
            mExpandableLayout.requestLayout();
        }else{
            mHistoryLayout.setVisibility(View.GONE);
        }
    }

    private void setupViews() {
        setToolbar();
        mTagFlowLayout = findViewById(R.id.flowLayout);
        mTabLayout = findViewById(com.dradadex.projectx.R.id.tabLayout);
        mNestScrollView = findViewById(R.id.nestedScrollView);
        mHistoryLayout = findViewById(R.id.historyLayout);
        mHotSearchLayout = findViewById(R.id.hotSearchLayout);
        mRecyclerView = findViewById(com.dradadex.projectx.R.id.recyclerView);
        // With nested scrolling off, the list moves with the surrounding NestedScrollView instead
        // of scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mSearchView = findViewById(com.dradadex.projectx.R.id.searchView);
        mCancelBtn = findViewById(R.id.cancel);
        mClearKeywordBtn = findViewById(R.id.clear);
        mClearHistoryBtn = findViewById(R.id.clearHistoryBtn);
        // onClick(View) dispatches on the view tag, so the button's own id is stored as its tag
        // for that comparison.
        mClearHistoryBtn.setTag(R.id.clearHistoryBtn);
        mClearHistoryBtn.setOnClickListener(this);
        mCancelBtn.setVisibility(View.VISIBLE);
        mExpandableLayout = findViewById(R.id.expandableLayout);
        mExpandText = findViewById(R.id.expandText);
        // This activity is the adapter's listener, so a tap on a row arrives in
        // onClickAutoCompleteSearch.
        mSearchAutoCompleteAdatper = new SearchAutoCompleteAdapter(this,this);
        mSearchCompleteView = findViewById(R.id.autoCompleteRecyclerView);
        mSearchCompleteView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mSearchCompleteView.setAdapter(mSearchAutoCompleteAdatper);
        mSearchCompleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeypad();
            }
        });
        mSearchCompleteView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                // The keypad is hidden as soon as the user starts dragging the suggestions, not on
                // each scroll step.
                if(state == RecyclerView.SCROLL_STATE_DRAGGING){
                    hideKeypad();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mExpandableLayout.setOnExpandListener(new ExpandableLayout.OnExpandListener() {
            @Override
            public void onExpand(View parent, View child) {
                // The label and arrow switch only when the parent is a LinearLayout.
                if(parent instanceof LinearLayout){
                    if(mExpandText != null){
                        mExpandText.setText(R.string.label_collapse);
                        mExpandText.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_24dp),null);
                    }
                }
            }

            @Override
            public void onCollapse(View parent, View child) {
                if(parent instanceof LinearLayout){
                    if(mExpandText != null){
                        mExpandText.setText(R.string.label_expand_more);
                        mExpandText.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_24dp),null);
                    }
                }
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeypad();
                finish();
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(mClearKeywordBtn != null){
                    // Empty text hides the suggestion list and the clear button. A completion
                    // request is still sent for every change, including when the text becomes
                    // empty.
                    if(s.length() > 0){
                        mSearchCompleteView.setVisibility(View.VISIBLE);
                        mClearKeywordBtn.setVisibility(View.VISIBLE);
                    }else{
                        mSearchCompleteView.setVisibility(View.GONE);
                        mClearKeywordBtn.setVisibility(View.GONE);
                    }
                    doGetSearchCompletion(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(mSearchView != null){
                    String keyword = mSearchView.getText().toString();
                    // Any editor action searches with the current text as typed, and returning
                    // true consumes the event.
                    onSearch(keyword,"a_header_search_userinput");
                }
                return true;
            }
        });
        mClearKeywordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchView != null) {
                    // Clearing the text fires onTextChanged, which hides the suggestions and this
                    // button again.
                    mSearchView.getText().clear();
                }
            }
        });

        // Pre-fills the field from the intent and places the cursor after the last character.
        if (mKeyword != null) {
            mSearchView.setText(mKeyword);
            mSearchView.setSelection(mKeyword.length());
        }
        mSearchView.requestFocus();

        // Besides the hot-search tags, this creates mSearchHistoryAdapter, which updateHistoryList
        // later fills.
        setupTagFlowLayout();
        mTagFlowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeypad();
            }
        });
        mHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeypad();
            }
        });
        mHotSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeypad();
            }
        });
        mNestScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                hideKeypad();
            }
        });
        mNestScrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeypad();
            }
        });
    }
    /**
     * The result is passed to the adapter together with the keyword it was requested for. Errors
     * are ignored, so the previous suggestions stay on screen.
     */
    private void doGetSearchCompletion(final String keyword){
        APIRequest.doGetSearchCompletion(mAppContext, keyword, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ArrayList<SearchAutoComplete> resultList = JsonParserUtil.parseSearchAutoCompleteList(response);
                mSearchAutoCompleteAdatper.setData(keyword,resultList);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }
    @Override
    protected void doGetSearchSuggestion(){
        APIRequest.doGetSearchSuggestion(mAppContext, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if(JsonParserUtil.isSuccess(response)){
                    if(PineCone.getInstance(mAppContext).getSearchTagArrayList() != null) {
                        // Clearing and refilling in place updates the shared list that other
                        // callers of getSearchTagArrayList read, rather than replacing it.
                        PineCone.getInstance(mAppContext).getSearchTagArrayList().clear();
                        PineCone.getInstance(mAppContext).getSearchTagArrayList().addAll(JsonParserUtil.parseSearchSuggestion(response));
                        updateSearchSuggestKeywordAdapter(PineCone.getInstance(mAppContext).getSearchTagArrayList());
                    }
                }

            }
        }, null);
    }
    private void setupTagFlowLayout() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        mRecyclerView.setLayoutManager(flexboxLayoutManager);
        // Starts with no data; updateHistoryList supplies the Realm results.
        mSearchHistoryAdapter = new SearchHistoryAdapter(null,false,this);
        mRecyclerView.setAdapter(mSearchHistoryAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        ArrayList<String> searchTagList = PineCone.getInstance(mAppContext).getSearchTagArrayList();
        // When the list is empty, the tag flow stays unfilled until the fetch response calls
        // updateSearchSuggestKeywordAdapter.
        if (searchTagList.size() == 0) {
            doGetSearchSuggestion();
        } else {
            updateSearchSuggestKeywordAdapter(searchTagList);
        }

    }

    private void updateSearchSuggestKeywordAdapter(ArrayList<String> pTagTitleList) {
        // A null argument falls back to the shared cached list.
        if(pTagTitleList == null){
            pTagTitleList = PineCone.getInstance(mAppContext).getSearchTagArrayList();
        }
        SearchSuggestKeywordAdapter text2 = new SearchSuggestKeywordAdapter(this, pTagTitleList);
        text2.setSelectItems(pTagTitleList);
        text2.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<? extends String> pPostList) {
                // Only the first item of the subscribed list is searched; a null or empty list
                // does nothing.
                if(pPostList != null) {
                    if(pPostList.size() > 0){
                        String keyword = pPostList.get(0);
                        onSearchKeyword(keyword,"a_header_search_hotsearch");
                    }
                }
            }
        });
        mTagFlowLayout.setAdapter(text2);
    }
    private void onSearchKeyword(String pKeyword,String arg){
        hideKeypad();
        IntentUtil.launchSearchActivity(this,pKeyword,"",arg,0,0);
        finish();
    }

    private void clearHistory(){
        // The adapter is emptied before the rows are deleted. Inside the transaction, every row in
        // the last query result (only the unexpired entries) is deleted, and the re-query then
        // finds none and hides the history section.
        mSearchHistoryAdapter.updateData(null);
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                mSearchHistory.deleteAllFromRealm();
                updateHistoryList();

            }
        });

    }
    @Override
    public void onClickSearch(String pKeyword) {
        // A tap on a history chip searches with the label "a_header_search_history".
        onSearch(pKeyword,"a_header_search_history");
    }
    private void onSearch(String pKeyword,String arg) {
        hideKeypad();

        IntentUtil.launchSearchActivity(this,pKeyword,"",arg,0,0);
        finish();
    }

    @Override
    public void finish(){
        super.finish();
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        clearHistory();
    }

    @Override
    public void onClick(View v) {
        // Views without a tag are ignored; only the clear-history button is registered here, and
        // it carries its own id as its tag.
        if(v == null){
            return;
        }
        Object obj = v.getTag();
        if(obj == null){
            return;
        }

        // The int resource id is autoboxed, so equals compares it with the Integer stored by
        // setTag.
        if((obj.equals(R.id.clearHistoryBtn))){
            // No dialog is shown once isDestroy() reports true.
            if(!isDestroy()){
                DialogUtil.showCustomAlertDialog(getSupportFragmentManager(),"",getString(R.string.warming_clear_search_history),getString(R.string.action_confirm),this,getString(R.string.action_cancel),null);
            }

        }
    }

    @Override
    public void onClickAutoCompleteSearch(String pOriginKeyword, String pKeyword,int pPosition) {
        // The suggestion list is hidden first, and the chosen text is put in the field before
        // searching.
        mSearchCompleteView.setVisibility(View.GONE);
        if(pKeyword != null) {
            mSearchView.setText(pKeyword);
            mSearchView.setSelection(pKeyword.length());
            onSearch(pKeyword,"a_header_search_auto");
            // The label records the typed text and the chosen suggestion as "origin->chosen", and
            // the position is logged 1-based, so the first row (position 0) is logged as 1.
            AnalyticsControl.logEvent(getString(R.string.ga_click_search),getString(R.string.ga_click_search_suggestion),pOriginKeyword + "->" + pKeyword,pPosition + 1);
        }
    }
}
