/*
 * Concrete binding for the user-address-list layout: the constructor maps the inflated view tree
 * into a 13-slot array, casts each slot to its view type, and binds the included row from slot 2.
 * It tracks no observable fields, and its setter and binding pass do no work on views. A pass only
 * clears the dirty flags.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

public class FragmentUserAddressListBindingImpl extends FragmentUserAddressListBinding  {

    /**
     * Null because the included address row is found through its view id like a plain view and
     * bound by hand in the constructor, not through the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array, from 2 to 12; slot 0 is the
        // root and slot 1 is clAddressInfo, which mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.last_use_address, 2);
        sViewsWithIds.put(R.id.tv_last_address_title, 3);
        sViewsWithIds.put(R.id.group_last_address, 4);
        sViewsWithIds.put(R.id.tv_address_list_title, 5);
        sViewsWithIds.put(R.id.rl_address_add_btn, 6);
        sViewsWithIds.put(R.id.iv_add_address, 7);
        sViewsWithIds.put(R.id.checkout_cvs_cod_text, 8);
        sViewsWithIds.put(R.id.rv_address, 9);
        sViewsWithIds.put(R.id.cl_confirm, 10);
        sViewsWithIds.put(R.id.tv_buyer_note, 11);
        sViewsWithIds.put(R.id.ok_btn, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentUserAddressListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one slot for each index from 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserAddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange has nothing to handle; if slot 2 is null, lastUseAddress is stored as null
        // despite the @NonNull mark.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (Group) bindings[4]
            , (ImageView) bindings[7]
            , bindings[2] != null ? RowAddressOptionBinding.bind((View) bindings[2]) : null
            , (AppCompatButton) bindings[12]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views carry no
        // stale tag after setup.
        this.clAddressInfo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind or getBinding call on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving 0x2 as the only flag and marking one pending
                // pass that covers everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the manager's BR id; for any other id it returns false so the
        // caller can tell that this layout has no such variable.
        boolean variableSet = true;
        if (BR.ProjectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProjectXInitializedManager(@Nullable ProjectXInitializedManager ProjectXInitializedManager) {
        // Only stores the reference; it sets no dirty flag and requests no rebind, so setting it
        // schedules no pass.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones initial value is replaced by 0x2 when the constructor calls invalidateAll,
     * because field initializers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
