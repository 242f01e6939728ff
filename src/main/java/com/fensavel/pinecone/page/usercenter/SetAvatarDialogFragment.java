/*
 * Shows a bottom sheet menu for the profile picture with rows to delete the photo, select a photo,
 * or cancel. The delete row appears only when requested. newInstance stores that flag in the
 * arguments, and onViewCreated reads it into isShowDelete and passes it to ItemAdapter, which
 * picks each row's text and style by position. ViewHolder's click handler maps the same positions
 * to the host Listener's onDelete or onSelect and then closes the sheet, so the adapter and the
 * handler must agree on the row order.
 */
package com.fensavel.pinecone.page.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fensavel.pinecone.R;

public class SetAvatarDialogFragment extends BottomSheetDialogFragment {

    public final String TAG = SetAvatarDialogFragment.class.getName();

    private static final String SHOW_DELETE = "show_delete";

    /**
     * Read in onViewCreated and used by ViewHolder clicks to map positions. The adapter keeps its
     * own copy of the same value.
     */
    private boolean isShowDelete = false;

    /**
     * Resolved in onAttach and cleared in onDetach. A tap while it is null neither calls back nor
     * dismisses.
     */
    private Listener mListener;

    public interface Listener {
        void onSelect();
        void onDelete();
    }

    @SuppressWarnings("unused")
    public static SetAvatarDialogFragment newInstance(boolean showDelete) {
        final SetAvatarDialogFragment fragment = new SetAvatarDialogFragment();
        final Bundle args = new Bundle();
        args.putBoolean(SHOW_DELETE, showDelete);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_avatar_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // Arguments are expected to come from newInstance; with none, getArguments returns null.
        isShowDelete = args.getBoolean(SHOW_DELETE);

        // The inflated root is cast straight to RecyclerView, so the layout must have a
        // RecyclerView as its root view.
        final RecyclerView list = (RecyclerView) view;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new ItemAdapter(isShowDelete));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment takes precedence over the activity. Whichever is used must implement
        // Listener, or the cast throws ClassCastException.
        final Fragment parent = getParentFragment();
        if (parent != null) {
            mListener = (Listener) parent;
        } else {
            mListener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so a late click finds it null.
        mListener = null;
        super.onDetach();
    }

    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final boolean mShowDelete;

        ItemAdapter(boolean showDelete) {
            mShowDelete = showDelete;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Row order with delete is 0 delete (red), 1 select, 2 cancel; without delete it is 0
            // select, 1 cancel. Any other position falls through to the cancel row.
            if (mShowDelete) {
                switch (position) {
                    case 0:
                        TextViewCompat.setTextAppearance(holder.text, R.style.RedText20);
                        holder.text.setText(R.string.action_delete_photo);
                        return;
                    case 1:
                        TextViewCompat.setTextAppearance(holder.text, R.style.BlackText20);
                        holder.text.setText(R.string.action_select_photo);
                        return;
                    case 2:
                    default:
                        TextViewCompat.setTextAppearance(holder.text, R.style.BlackText20);
                        holder.text.setText(R.string.action_cancel);
                        return;
                }
            } else {
                switch (position) {
                    case 0:
                        TextViewCompat.setTextAppearance(holder.text, R.style.BlackText20);
                        holder.text.setText(R.string.action_select_photo);
                        return;
                    case 1:
                    default:
                        TextViewCompat.setTextAppearance(holder.text, R.style.BlackText20);
                        holder.text.setText(R.string.action_cancel);
                }
            }
        }

        /**
         * Three rows with the delete option and two without, matching the cases above.
         */
        @Override
        public int getItemCount() {
            return mShowDelete ? 3 : 2;
        }
    }

    /**
     * An inner class, so the click handler reads the fragment's mListener and isShowDelete
     * directly.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.fragment_set_avatar_dialog_item, parent, false));
            text = itemView.findViewById(coil.base.R.id.text);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Can be NO_POSITION (-1) when the row is no longer bound. That value,
                        // like the cancel row, matches no case and only dismisses.
                        final int adapterPosition = getAdapterPosition();
                        if (isShowDelete) {
                            switch (adapterPosition) {
                                case 0:
                                    mListener.onDelete();
                                    break;
                                case 1:
                                    mListener.onSelect();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Without delete, position 0 is select, and the cancel row at 1 only
                            // dismisses.
                            if (adapterPosition == 0) {
                                mListener.onSelect();
                            }
                        }
                        // Every tap handled while a listener is set closes the sheet, including
                        // cancel.
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
    }
}
