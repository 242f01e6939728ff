/*
 * Exposes the login layout's views for data binding. The constructor has mapBindings fill a
 * 13-slot array, passes the id-mapped views and two included layouts to the superclass, and keeps
 * the remaining containers and three included layouts in private fields. A single dirty-flag word
 * tracks binding state: construction marks it dirty and requests a rebind, and executeBindings
 * only clears it.
 */
package com.fensavel.pinecone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensavel.pinecone.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each listed id gets a fixed slot in the array that mapBindings fills. The constructor
        // reads the view back from that slot; for example, fb_login is read from slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemProgressBarHorizontal, 4);
        sViewsWithIds.put(R.id.itemEditTextPhone, 6);
        sViewsWithIds.put(R.id.fb_login, 8);
        sViewsWithIds.put(R.id.sign_in_button, 9);
        sViewsWithIds.put(R.id.privacyCheckbox, 10);
        sViewsWithIds.put(R.id.privacyText, 11);
        sViewsWithIds.put(R.id.privacy_policy, 12);
    }
    @Nullable
    private final com.fensavel.pinecone.databinding.ToolbarLightCloseBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.fensavel.pinecone.databinding.DividerGreyBinding mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final com.fensavel.pinecone.databinding.DividerGreyBinding mboundView21;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, covering indices 0 to 12. Seven slots come from sViewsWithIds, and
        // slots 0 to 3, 5 and 7 are read separately below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Included layouts in slots 6 and 4 are wrapped by their own bind only when the slot is
        // filled; otherwise null is passed. Plain views are cast, so a view of the wrong type
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (bindings[6] != null) ? com.fensavel.pinecone.databinding.ItemEditTextPhoneBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[4] != null) ? com.fensavel.pinecone.databinding.ItemProgressBarHorizontalBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[9]
            );
        // Sets every bit; invalidateAll below narrows this to the single bit 0x1.
        this.mDirtyFlags = -1;
        // Slots 3, 7 and 5 hold included layouts that may be absent, so an empty slot leaves the
        // field null instead of throwing.
        Object bindingroot = bindings[3];
        this.mboundView0 = (bindingroot != null) ? com.fensavel.pinecone.databinding.ToolbarLightCloseBinding.bind((android.view.View) bindingroot) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag by which mapBindings found this view.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        bindingroot = bindings[7];
        this.mboundView11 = (bindingroot != null) ? com.fensavel.pinecone.databinding.DividerGreyBinding.bind((android.view.View) bindingroot) : null;
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        bindingroot = bindings[5];
        this.mboundView21 = (bindingroot != null) ? com.fensavel.pinecone.databinding.DividerGreyBinding.bind((android.view.View) bindingroot) : null;
        // Stores this binding on the root so it can be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so after construction this stays true until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
