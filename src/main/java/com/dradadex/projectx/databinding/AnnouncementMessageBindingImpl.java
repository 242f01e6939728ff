/*
 * Connects an announcement row to two values, a nullable message string and a nullable Boolean
 * isFromBuy123, and pushes them into four views. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later copies and clears
 * those bits, then refreshes only the views that depend on the bits that were set. The Boolean
 * picks the text color and the two icon drawables, and the message fills the text view and decides
 * whether the whole row is shown. Only the latest values are read at bind time.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.BindAdapterKt;

public class AnnouncementMessageBindingImpl extends AnnouncementMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AnnouncementMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 4-slot array of the layout's views: slot 0 is the RelativeLayout,
        // 1 the icon, 2 the text and 3 the arrow, as the casts in the private constructor show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AnnouncementMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Resets the tags of the four views to null once they have been placed in the array.
        this.announcementMessage.setTag(null);
        this.announcementMessageArrow.setTag(null);
        this.announcementMessageIcon.setTag(null);
        this.announcementMessageLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is needed. It is part of both the 0x5 and 0x6 masks
                // that executeBindings tests, so both the Boolean branch and the message branch
                // run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, while a setter or invalidateAll has run and
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id leaves both fields untouched and returns false,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else if (BR.message == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        // Null is accepted and is read as false at bind time through safeUnbox.
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setter that races this call sets bits for the
            // next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromBuy123 = mIsFromBuy123;
        java.lang.String message = mMessage;
        int messageLayoutAndroidVisibilityVisibleViewGONE = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableAnnouncementMessageIconContextIsFromBuy123ComDradadexProjectxRDrawableIcShipmentWarningBuy123ComDradadexProjectxRDrawableIcShipmentWarningIcon = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableAnnouncementMessageArrowContextIsFromBuy123ComDradadexProjectxRDrawableIcAnnouncementMessageChevronRightBuy123ComDradadexProjectxRDrawableIcAnnouncementMessageChevronRight = null;
        boolean isFromBuy123Unboxed = false;
        boolean messageNull = false;
        boolean messageLayoutVisibilityAndroidStringTextViewGetTextAnnouncementMessageEmpty_0 = false;
        boolean messageLayoutVisibilityAndroidVisibilityGoneAndroidVisibilityVisible = true;

        // 0x5 is the isFromBuy123 bit or the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {

            // read safeUnbox(isFromBuy123)
            isFromBuy123Unboxed = ViewDataBinding.safeUnbox(isFromBuy123);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isFromBuy123Unboxed) {
                        // Bits 0x8 and above exist only in this local copy and record which branch
                        // was taken. They are never written back to mDirtyFlags.
                        dirtyFlags |= 0x410L;
                }
                else {
                        dirtyFlags |= 0x208L;
                }
            }
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(android.widget.ImageView.getContext(), isFromBuy123 ? R.drawable.ic_shipment_warning_buy123 : R.drawable.ic_shipment_warning_icon)
            androidxAppcompatContentResResourcesGetDrawableAnnouncementMessageIconContextIsFromBuy123ComDradadexProjectxRDrawableIcShipmentWarningBuy123ComDradadexProjectxRDrawableIcShipmentWarningIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.announcementMessageIcon.getContext(), isFromBuy123Unboxed ? R.drawable.ic_shipment_warning_buy123 : R.drawable.ic_shipment_warning_icon);
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(android.widget.ImageView.getContext(), isFromBuy123 ? R.drawable.ic_announcement_message_chevron_right_buy123 : R.drawable.ic_announcement_message_chevron_right)
            androidxAppcompatContentResResourcesGetDrawableAnnouncementMessageArrowContextIsFromBuy123ComDradadexProjectxRDrawableIcAnnouncementMessageChevronRightBuy123ComDradadexProjectxRDrawableIcAnnouncementMessageChevronRight = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.announcementMessageArrow.getContext(), isFromBuy123Unboxed ? R.drawable.ic_announcement_message_chevron_right_buy123 : R.drawable.ic_announcement_message_chevron_right);
        }
        // 0x6 is the message bit or the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (message) == (null)
                messageNull = (message) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(messageNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x80 was set above only for a non-null message, so isEmpty is never called on null.
        if ((dirtyFlags & 0x80L) != 0 && message != null) {

                // read message.isEmpty()
                messageLayoutVisibilityAndroidStringTextViewGetTextAnnouncementMessageEmpty_0 = message.isEmpty();
        }

        // A null or empty message hides the row. For "" messageNull is false and isEmpty is true,
        // so the layout gets View.GONE. For "Hi" isEmpty is false and the value stays 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (message) == (null) ? true : message.isEmpty()
                if (!messageNull) {
                    messageLayoutVisibilityAndroidVisibilityGoneAndroidVisibilityVisible = messageLayoutVisibilityAndroidStringTextViewGetTextAnnouncementMessageEmpty_0;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(messageLayoutVisibilityAndroidVisibilityGoneAndroidVisibilityVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if (messageLayoutVisibilityAndroidVisibilityGoneAndroidVisibilityVisible) {
                    messageLayoutAndroidVisibilityVisibleViewGONE = android.view.View.GONE;
                }
        }
        // The text color and both drawables are refreshed together, so they always agree about
        // isFromBuy123.
        if ((dirtyFlags & 0x5L) != 0) {

            BindAdapterKt.setThemeTextColor(this.announcementMessage, isFromBuy123Unboxed);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.announcementMessageArrow, androidxAppcompatContentResResourcesGetDrawableAnnouncementMessageArrowContextIsFromBuy123ComDradadexProjectxRDrawableIcAnnouncementMessageChevronRightBuy123ComDradadexProjectxRDrawableIcAnnouncementMessageChevronRight);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.announcementMessageIcon, androidxAppcompatContentResResourcesGetDrawableAnnouncementMessageIconContextIsFromBuy123ComDradadexProjectxRDrawableIcShipmentWarningBuy123ComDradadexProjectxRDrawableIcShipmentWarningIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementMessage, message);
            // Visibility is applied to the whole RelativeLayout, not just the text, each time the
            // message changes.
            this.announcementMessageLayout.setVisibility(messageLayoutAndroidVisibilityVisibleViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromBuy123
        flag 1 (0x2L): message
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
