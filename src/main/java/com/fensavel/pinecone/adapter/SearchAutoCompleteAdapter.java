/*
 * Lists search suggestions for the keyword being typed, bolding the part of each suggestion that
 * matches and showing its result count when positive. setData stores the keyword and the
 * suggestion list together and redraws all rows, so highlighting always uses the keyword that came
 * with that list. A tap passes the typed keyword, the tapped suggestion and its position to the
 * OnAdapterInteractionListener.
 */
package com.fensavel.pinecone.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.model.SearchAutoComplete;

import java.util.ArrayList;

/**
 * [Adapter] 搜尋建議(自動完成)
 */
public class SearchAutoCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<SearchAutoComplete> mValues;
    /**
     * Empty by default; with an empty keyword, indexOf returns 0 and endIndex equals beginIndex,
     * so no text is bolded.
     */
    private String mSearchKeyWord = "";
    private final Context mContext;
    /**
     * May be null, in which case clicks are ignored.
     */
    private OnAdapterInteractionListener mListener;


    public SearchAutoCompleteAdapter(Context context, OnAdapterInteractionListener listener) {
        mContext = context;
        mListener= listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_auto_complete, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) return;

        // Every row is created by onCreateViewHolder as this adapter's own ViewHolder, so the cast
        // holds.
        onBindItemView((ViewHolder) holder, position);
    }

    private void onBindItemView(final ViewHolder holder, final int position) {
        // The item is stored on the holder so that the click listener reads the suggestion shown
        // now.
        holder.mItem = mValues.get(position);
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onClickAutoCompleteSearch(mSearchKeyWord, holder.mItem.keyword, position);
                }
            }
        });

        Spannable word = new SpannableString(holder.mItem.keyword);
        try {
            // Matching ignores case by lowercasing both strings. For example, keyword "tea" in
            // "Green Tea" gives beginIndex 6 and endIndex 9, so "Tea" is bolded with its own
            // casing. Only the first occurrence is bolded.
            if (holder.mItem.keyword.toLowerCase().indexOf(mSearchKeyWord.toLowerCase()) > -1) {
                int beginIndex = holder.mItem.keyword.toLowerCase().indexOf(mSearchKeyWord.toLowerCase());
                int endIndex = holder.mItem.keyword.toLowerCase().indexOf(mSearchKeyWord.toLowerCase()) + mSearchKeyWord.length();
                if (beginIndex > -1 && endIndex > beginIndex) {
                    word.setSpan(new TextAppearanceSpan(mContext, R.style.SearchSuggestionBoldText15), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    word.removeSpan(new TextAppearanceSpan(mContext, R.style.SearchSuggestionBoldText15));
                }
            } else {
                word.removeSpan(new TextAppearanceSpan(mContext, R.style.SearchSuggestionBoldText15));
            }
        } catch (Exception e) {
        } finally {
            // Because the catch block swallows any exception, setting the text in finally still
            // shows the suggestion when highlighting throws.
            holder.mKeyword.setText(word);
        }

        // The count is formatted into a string resource only when it is above zero; otherwise the
        // label is hidden.
        if (mValues.get(position).search_result_count > 0) {
            String stringResultCount = mContext.getString(R.string.label_search_suggestion_result_count, mValues.get(position).search_result_count);
            holder.suggestionResultCountTv.setText(stringResultCount);
            holder.suggestionResultCountTv.setVisibility(View.VISIBLE);
        } else {
            holder.suggestionResultCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (mValues == null) ? 0 : mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant type, so every row uses the same layout.
        return 10;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mKeyword;
        public final TextView suggestionResultCountTv;
        public SearchAutoComplete mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mKeyword = view.findViewById(R.id.keyword);
            suggestionResultCountTv = view.findViewById(R.id.suggestionResultCountTv);
        }
    }

    public class ViewHolderEmpty extends RecyclerView.ViewHolder {
        public final View mView;
        public final Button mBackButton;

        public ViewHolderEmpty(View view) {
            super(view);
            mView = view;
            mBackButton = view.findViewById(R.id.button_sign_in);
        }
    }

    public interface OnAdapterInteractionListener {
        void onClickAutoCompleteSearch(String searchKeyWord, String searchResult, int position);
    }

    /**
     * The keyword is stored with the list it belongs to, since it drives both highlighting and the
     * value passed back on click.
     */
    public void setData(String mSearchKeyWord, ArrayList<SearchAutoComplete> mValues) {
        this.mValues = mValues;
        this.mSearchKeyWord = mSearchKeyWord;
        notifyDataSetChanged();
    }
}
