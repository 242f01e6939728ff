// Stand-in for RealmRecyclerViewAdapter from Realm's Android adapters library (io.realm), which no registry serves:
// a RecyclerView adapter over a Realm collection that, with autoUpdate, refreshes when the collection changes.
package io.realm;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {

    private final boolean autoUpdate;
    @Nullable
    private OrderedRealmCollection<T> adapterData;

    private final RealmChangeListener<RealmResults<T>> resultsListener = results -> notifyDataSetChanged();
    private final RealmChangeListener<RealmList<T>> listListener = list -> notifyDataSetChanged();

    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate) {
        this(data, autoUpdate, true);
    }

    /** updateOnModification is accepted for the callers; every change refreshes the whole list here. */
    public RealmRecyclerViewAdapter(@Nullable OrderedRealmCollection<T> data, boolean autoUpdate,
                                    boolean updateOnModification) {
        // Unmanaged data is stored here without a check, while Realm's adapter throws when given a
        // non-null collection that no Realm manages.
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate && isDataValid()) {
            addListener(adapterData);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (autoUpdate && isDataValid()) {
            removeListener(adapterData);
        }
    }

    @Override
    public int getItemCount() {
        return isDataValid() ? adapterData.size() : 0;
    }

    @Nullable
    public T getItem(int index) {
        return isDataValid() ? adapterData.get(index) : null;
    }

    @Nullable
    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(@Nullable OrderedRealmCollection<T> data) {
        if (autoUpdate) {
            if (isDataValid()) {
                removeListener(adapterData);
            }
            if (data != null && data.isValid()) {
                addListener(data);
            }
        }
        adapterData = data;
        notifyDataSetChanged();
    }

    private boolean isDataValid() {
        return adapterData != null && adapterData.isValid();
    }

    @SuppressWarnings("unchecked")
    private void addListener(OrderedRealmCollection<T> data) {
        // Any other OrderedRealmCollection is passed over silently in this stub, whereas Realm's
        // adapter throws for a collection type it does not support.
        if (data instanceof RealmResults) {
            ((RealmResults<T>) data).addChangeListener(resultsListener);
        } else if (data instanceof RealmList) {
            ((RealmList<T>) data).addChangeListener(listListener);
        }
    }

    @SuppressWarnings("unchecked")
    private void removeListener(OrderedRealmCollection<T> data) {
        if (data instanceof RealmResults) {
            ((RealmResults<T>) data).removeChangeListener(resultsListener);
        } else if (data instanceof RealmList) {
            ((RealmList<T>) data).removeChangeListener(listListener);
        }
    }
}
