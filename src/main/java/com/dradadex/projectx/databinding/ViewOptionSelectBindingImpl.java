/*
 * Shows an option row: four string variables go into four text views, and the wording and notice
 * views are hidden whenever their string is null or empty. Each setter stores its value, sets one
 * bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears those bits, and writes only the views whose own bit, or the full-invalidation bit 0x20,
 * is set. The constructor maps the inflated views into slots and hands them to the parent class,
 * then calls invalidateAll so the first pass writes every view. The view model variable is
 * accepted and stored, but executeBindings never reads it.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class ViewOptionSelectBindingImpl extends ViewOptionSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but that executeBindings never writes get the slots after the
        // tagged ones: cl_option takes slot 5 and iv_arrow takes slot 6 of the 7-slot array built
        // by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_option, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewOptionSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the root. Slot 0 is the root ConstraintLayout,
        // slots 1 to 4 are the four text views, and slots 5 and 6 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewOptionSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; nothing here is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on the four text views once their slots are filled, and
        // setRootTag then links the root view back to this binding.
        this.mboundView0.setTag(null);
        this.tvOptionName.setTag(null);
        this.tvOptionNotice.setTag(null);
        this.tvOptionType.setTag(null);
        this.tvOptionWording.setTag(null);
        setRootTag(root);
        // Starts with only the full-invalidation bit, so the first executeBindings writes every
        // view no matter which strings were set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any pending bits with 0x20 alone, and every mask
            // in executeBindings includes 0x20, so one pass covers all views.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An unknown id returns false and changes nothing, while a known id
        // given a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.optionType == variableId) {
            setOptionType((String) variable);
        }
        else if (BR.optionName == variableId) {
            setOptionName((String) variable);
        }
        else if (BR.optionWording == variableId) {
            setOptionWording((String) variable);
        }
        else if (BR.optionNotice == variableId) {
            setOptionNotice((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dradadex.projectx.checkout.CheckOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptionType(@Nullable String OptionType) {
        // Every string setter uses the same order: store the value, OR its own bit under the lock
        // (type 0x1, name 0x2, wording 0x4, notice 0x8), notify listeners of the property, then
        // request a rebind, so the scheduled pass already sees the bit.
        this.mOptionType = OptionType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.optionType);
        super.requestRebind();
    }
    @Override
    public void setOptionName(@Nullable String OptionName) {
        this.mOptionName = OptionName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.optionName);
        super.requestRebind();
    }
    @Override
    public void setOptionWording(@Nullable String OptionWording) {
        this.mOptionWording = OptionWording;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.optionWording);
        super.requestRebind();
    }
    @Override
    public void setOptionNotice(@Nullable String OptionNotice) {
        this.mOptionNotice = OptionNotice;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.optionNotice);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel ViewModel) {
        // Only stores the reference; no dirty bit, notification or rebind follows, so setting it
        // alone does not change any view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed up is 0), so a field change never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step. A setter that runs after this sets fresh
        // bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String optionType = mOptionType;
        java.lang.String optionName = mOptionName;
        java.lang.String optionWording = mOptionWording;
        java.lang.String optionNotice = mOptionNotice;
        boolean optionWordingNull = false;
        int optionWordingVisibility = 0;
        boolean optionNoticeNull = false;
        int optionNoticeVisibility = 0;

        // Mask 0x24 is the wording bit 0x4 or the full bit 0x20. Example: setOptionWording("")
        // sets 0x4 and isEmpty gives true, so the view becomes GONE. With null the second operand
        // is true, so it is also GONE. With "abc" both operands are false, so it is VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {

                // read (optionWording != null) ? optionWording.isEmpty() : false || null == optionWording
                optionWordingNull = (((optionWording != null) ? optionWording.isEmpty() : false)) | ((null == optionWording));
            if ((dirtyFlags & 0x24L) != 0) {
                if (optionWordingNull) {
                        // The branch bits 0x200 and 0x100 go only into the local copy; they record
                        // which side of the null-or-empty test was taken.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read optionWording null or empty ? View.GONE : View.VISIBLE
                optionWordingVisibility = ((optionWordingNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The notice gets the same test under mask 0x28 (bit 0x8 or 0x20), with branch bits 0x80
        // and 0x40.
        if ((dirtyFlags & 0x28L) != 0) {

                // read null == optionNotice || (optionNotice != null) ? optionNotice.isEmpty() : false
                optionNoticeNull = ((null == optionNotice)) | (((optionNotice != null) ? optionNotice.isEmpty() : false));
            if ((dirtyFlags & 0x28L) != 0) {
                if (optionNoticeNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read optionNotice null or empty ? View.GONE : View.VISIBLE
                optionNoticeVisibility = ((optionNoticeNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Each view is written only when its own bit or 0x20 is set: 0x22 for the name, 0x28 for
        // the notice, 0x21 for the type and 0x24 for the wording.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionName, optionName);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionNotice, optionNotice);
            // The text is set even when the view is hidden, so the text view holds the current
            // value while GONE.
            this.tvOptionNotice.setVisibility(optionNoticeVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionType, optionType);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionWording, optionWording);
            this.tvOptionWording.setVisibility(optionWordingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionType
        flag 1 (0x2L): optionName
        flag 2 (0x4L): optionWording
        flag 3 (0x8L): optionNotice
        flag 5 (0x20L): null
        flag 6 (0x40L): optionNotice null or empty ? View.GONE : View.VISIBLE (false)
        flag 7 (0x80L): optionNotice null or empty ? View.GONE : View.VISIBLE (true)
        flag 8 (0x100L): optionWording null or empty ? View.GONE : View.VISIBLE (false)
        flag 9 (0x200L): optionWording null or empty ? View.GONE : View.VISIBLE (true)
    flag mapping end*/
}
