/*
 * Concrete binding for row_order_detail_product. At construction it maps the layout's views into
 * an array once, hands the fourteen id-bearing views to the base class, and tags the root. The
 * layout binds no variables and observes no fields, so the dirty-flag cycle only resets state. The
 * constructor marks everything dirty and requests a rebind, and executeBindings later clears the
 * flag without touching any view.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

public class RowOrderDetailProductBindingImpl extends RowOrderDetailProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // mapBindings is told to allocate 15 slots: the root plus 14 views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_info_up_constrain, 1);
        sViewsWithIds.put(R.id.order_detail_info_up_constrain_no_status, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.order_detail_product_image, 4);
        sViewsWithIds.put(R.id.order_detail_product_info_linear, 5);
        sViewsWithIds.put(R.id.order_detail_product_subtitle, 6);
        sViewsWithIds.put(R.id.order_detail_product_package, 7);
        sViewsWithIds.put(R.id.order_detail_product_options, 8);
        sViewsWithIds.put(R.id.order_detail_product_price, 9);
        sViewsWithIds.put(R.id.order_detail_info_tag_linear, 10);
        sViewsWithIds.put(R.id.noticesLayout, 11);
        sViewsWithIds.put(R.id.order_detail_product_status, 12);
        sViewsWithIds.put(R.id.recycler_order_product_info, 13);
        sViewsWithIds.put(R.id.order_detail_products_divider, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public RowOrderDetailProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowOrderDetailProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the table above: card_view was put at 3, so bindings[3] becomes
        // cardView. The leading 0 is the count of observable fields.
        super(bindingComponent, root, 0
            , (CardView) bindings[3]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (ImageView) bindings[14]
            , (RecyclerView) bindings[13]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit this binding uses. It is set under the lock, and
                // requestRebind schedules executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock as the writers, so a pending invalidateAll from
        // another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
