/*
 * Binds a list of topic entities to a RecyclerView, one row per topic showing its topic text, with
 * a divider under every row except the last. Callers replace the whole list through setValues,
 * which keeps its own copy and tells the RecyclerView which rows went away and which came in.
 * Tapping a row passes that topic's id and text to the listener given at construction.
 */
package com.fensavel.pinecone.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavel.pinecone.R;
import com.fensavel.pinecone.room_db.entity.PconeTopicEntity;

import java.util.ArrayList;
import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.ViewHolder> {

  /**
   * Null until the first non-empty list reaches setValues; after that, a null or empty input only
   * clears it, so it stays an empty list.
   */
  private ArrayList<PconeTopicEntity> mValues;
  /**
   * May be null, in which case a tap does nothing.
   */
  private final TopicsAdapter.OnItemClickListener mListener;

  public TopicsAdapter(OnItemClickListener listener) {
    mListener = listener;
  }

  public void setValues(List<PconeTopicEntity> values) {
    int size = 0;
    if (mValues != null) {
      size = mValues.size();
      mValues.clear();
    }
    // Every old row is reported removed before any insert. With 3 old rows and 5 new ones this
    // sends remove(0, 3) and then insert(0, 5). Before any list exists the count is 0.
    notifyItemRangeRemoved(0, size);
    if (values != null && !values.isEmpty()) {
      // A new list holds the entries, so later adds or removes on the caller's list do not change
      // the rows here.
      mValues = new ArrayList<>(values);
      notifyItemRangeInserted(0, mValues.size());
    }
  }

  @Override
  public TopicsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_topic_customer_service, parent, false);
    return new TopicsAdapter.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final TopicsAdapter.ViewHolder holder, int position) {
    // The bound entity is kept on the holder so the click handler reads whichever topic the row
    // shows when it is tapped.
    holder.mItem = mValues.get(position);
    holder.mFAQTitle.setText(holder.mItem.getTopic());

    // The last item has no divider below it
    if (mValues != null) {
      // Visibility is set on every bind because recycled rows keep their last state. With 4 items
      // only position 3 hides its divider.
      if (position == mValues.size() - 1) {
        holder.mDivider.setVisibility(View.GONE);
      } else {
        holder.mDivider.setVisibility(View.VISIBLE);
      }
    }


    // A fresh listener is set on each bind, and it reads holder.mItem at click time.
    holder.mView.setOnClickListener(view -> {
      if (mListener != null) {
        mListener.onItemClick(holder.mItem.getId(), holder.mItem.getTopic());
      }
    });
  }

  @Override
  public int getItemCount() {
    // Null only until a non-empty list first reaches setValues.
    if (mValues == null) {
      return 0;
    }
    return mValues.size();
  }

  public interface OnItemClickListener {

    void onItemClick(String topicId, String topicTitle);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    public final View mView;
    public final TextView mFAQTitle;
    /**
     * Null until the holder is first bound, then replaced on each rebind.
     */
    public PconeTopicEntity mItem;
    public final View mDivider;

    public ViewHolder(View view) {
      super(view);
      mView = view;

      // Both child views are looked up once per holder rather than on every bind.
      mFAQTitle = view.findViewById(R.id.topicTitle);
      mDivider = view.findViewById(R.id.divider);
    }

    @Override
    public String toString() {
      return super.toString();
    }
  }
}
