/*
 * Wraps the KYC fragment layout so its views can be reached as fields, and sets the confirm
 * button's background from one Boolean variable, isFromBuy123. The constructor maps the view tree
 * once into a 79-slot array and hands each slot to the superclass as a typed view field. It then
 * clears the view tags and requests a first binding. Setters and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads those bits under the object lock,
 * clears them, and reapplies the background when bit 0x1 or 0x2 is set.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class KycFragmentBindingImpl extends KycFragmentBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null and resolves every view from
     * this file's own tables.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view ID to its slot in the bindings array, using slots 2 through 78; slots
     * 0 and 1 are missing because the root and the confirm button are found by tag instead of by
     * ID.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Example: R.id.divide_line is stored at slot 47, and the private constructor passes
        // bindings[47] as the first view argument to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kycStatusTabLayout, 2);
        sViewsWithIds.put(R.id.kycStatusTabIconImageView, 3);
        sViewsWithIds.put(R.id.kycStatusTabTextView, 4);
        sViewsWithIds.put(R.id.kycHeaderPromoteConstrain, 5);
        sViewsWithIds.put(R.id.kycHeaderPromoteLifeCoin, 6);
        sViewsWithIds.put(R.id.kycHeaderPromoteDescription, 7);
        sViewsWithIds.put(R.id.kycHeaderPromoteDescriptionArrow, 8);
        sViewsWithIds.put(R.id.kycDescriptionLayout, 9);
        sViewsWithIds.put(R.id.kycDescriptionTitleTextView, 10);
        sViewsWithIds.put(R.id.kycDescTitleHintImageView, 11);
        sViewsWithIds.put(R.id.kycDescriptionContentTextView, 12);
        sViewsWithIds.put(R.id.kycDescriptionHintTextView42, 13);
        sViewsWithIds.put(R.id.kycDescriptionHintLayout, 14);
        sViewsWithIds.put(R.id.kycHintTitle, 15);
        sViewsWithIds.put(R.id.kycHintFoldButton, 16);
        sViewsWithIds.put(R.id.kycHintDetailConstrain, 17);
        sViewsWithIds.put(R.id.kycHintBulletDotImageView1, 18);
        sViewsWithIds.put(R.id.kycDescriptionHintTextView1, 19);
        sViewsWithIds.put(R.id.kycHintBulletDotImageView3, 20);
        sViewsWithIds.put(R.id.kycDescriptionHintTextView3, 21);
        sViewsWithIds.put(R.id.kycInformationFormLayout, 22);
        sViewsWithIds.put(R.id.kycInformationFormTitleTextView, 23);
        sViewsWithIds.put(R.id.kycInformationTitleDescGrayDot, 24);
        sViewsWithIds.put(R.id.kycInformationTitleDescTextView, 25);
        sViewsWithIds.put(R.id.kycInformationNameTitleTextView, 26);
        sViewsWithIds.put(R.id.kycInformationNameEditText, 27);
        sViewsWithIds.put(R.id.kycInformationTelTitleTextView, 28);
        sViewsWithIds.put(R.id.kycInformationPhoneEditText, 29);
        sViewsWithIds.put(R.id.kycIdCardPicLayout, 30);
        sViewsWithIds.put(R.id.kycIdCardPicTitleTextView, 31);
        sViewsWithIds.put(R.id.kycIDCardDescriptionLinear, 32);
        sViewsWithIds.put(R.id.kycIDCardDot1, 33);
        sViewsWithIds.put(R.id.kycIDCardDescriptionTextView1, 34);
        sViewsWithIds.put(R.id.kycIDCardDot2, 35);
        sViewsWithIds.put(R.id.kycIDCardDescriptionTextView2, 36);
        sViewsWithIds.put(R.id.kycIDCardDot3, 37);
        sViewsWithIds.put(R.id.kycIDCardDescriptionTextView3, 38);
        sViewsWithIds.put(R.id.kycIDCardDot4, 39);
        sViewsWithIds.put(R.id.kycIDCardDescriptionTextView4, 40);
        sViewsWithIds.put(R.id.kycIdCardDescriptionImageView, 41);
        sViewsWithIds.put(R.id.kycIdCardSampleImageView, 42);
        sViewsWithIds.put(R.id.kycIdCardPicBgImageView, 43);
        sViewsWithIds.put(R.id.kycIdCardPicImageView, 44);
        sViewsWithIds.put(R.id.kycIdCardPicWatermarkTv, 45);
        sViewsWithIds.put(R.id.kycIdCardReUploadLinear, 46);
        sViewsWithIds.put(R.id.divide_line, 47);
        sViewsWithIds.put(R.id.kycPersonPicLayout, 48);
        sViewsWithIds.put(R.id.kycPersonPicTitleTextView, 49);
        sViewsWithIds.put(R.id.kycPersonPicDescriptionLinear, 50);
        sViewsWithIds.put(R.id.kycPersonPicDot1, 51);
        sViewsWithIds.put(R.id.kycPersonPicDescriptionTextView1, 52);
        sViewsWithIds.put(R.id.kycPersonPicDot2, 53);
        sViewsWithIds.put(R.id.kycPersonPicDescriptionTextView2, 54);
        sViewsWithIds.put(R.id.kycPersonPicDot3, 55);
        sViewsWithIds.put(R.id.kycPersonPicDescriptionTextView3, 56);
        sViewsWithIds.put(R.id.kycPersonPicDot4, 57);
        sViewsWithIds.put(R.id.kycPersonPicDescriptionTextView4, 58);
        sViewsWithIds.put(R.id.kycPersonIDSampleImageView, 59);
        sViewsWithIds.put(R.id.kycPersonIDSampleTutorialImageView, 60);
        sViewsWithIds.put(R.id.kycPersonPicBgImageView, 61);
        sViewsWithIds.put(R.id.kycPersonPicBgDesTextView, 62);
        sViewsWithIds.put(R.id.kycPersonPicBgDesImageView, 63);
        sViewsWithIds.put(R.id.kycPersonPicImageView, 64);
        sViewsWithIds.put(R.id.kycPersonPicWatermarkTv, 65);
        sViewsWithIds.put(R.id.kycIdPersonPicReUploadLinear, 66);
        sViewsWithIds.put(R.id.kycInformationCheckboxLayout, 67);
        sViewsWithIds.put(R.id.kycInformationCheckboxImageView, 68);
        sViewsWithIds.put(R.id.kycInformationCheckbox, 69);
        sViewsWithIds.put(R.id.kycPageBottomTagLayout_1, 70);
        sViewsWithIds.put(R.id.kycPageBottomTag_1_Text_1, 71);
        sViewsWithIds.put(R.id.kycPageBottomTag_1_Icon_1, 72);
        sViewsWithIds.put(R.id.kycPageBottomTag_1_Text_2, 73);
        sViewsWithIds.put(R.id.kycPageBottomTag_1_Icon_2, 74);
        sViewsWithIds.put(R.id.kycPageBottomTagLayout_2, 75);
        sViewsWithIds.put(R.id.kycPageBottomTag_2_Text_1, 76);
        sViewsWithIds.put(R.id.kycPageBottomTag_2_Icon_1, 77);
        sViewsWithIds.put(R.id.kycPageBottomTag_2_Text_2, 78);
    }

    /**
     * mapBindings walks the root's tree once and fills an array of 79 entries, which is the
     * highest slot (78) plus one. Adding a view therefore means a new slot, a larger count and a
     * matching constructor argument.
     */
    public KycFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order exactly. A wrong index
     * either throws ClassCastException or puts the wrong view behind a field. The 0 tells the
     * superclass that no observable local fields are tracked, which is consistent with
     * onFieldChange always returning false.
     */
    private KycFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[43]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[66]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[74]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[73]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[77]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[57]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The confirm button (slot 1) and the scroll view root (slot 0) were located through
        // binding tags, so those tags are cleared once the views have been mapped.
        this.kycInformationConfirmButton.setTag(null);
        this.kycPageNestedScrollView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks bit 0x2 so the first executeBindings sets the button background even if
        // setIsFromBuy123 is never called; in that case the null value unboxes to false.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending 0x1 bit is dropped. This loses nothing, because 0x2
     * alone passes the 0x3 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment a setter or invalidateAll runs until executeBindings has taken
     * and cleared the flags. The read happens under the same lock that guards every write to
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR variable ID and returns false for any ID this layout does not declare.
     * A non-Boolean value for isFromBuy123 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1, notifies observers of the property and schedules a rebind.
     * The background itself is changed only later, in executeBindings.
     */
    @Override
    public void setIsFromBuy123(@Nullable java.lang.Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }

    /**
     * With zero observed local fields registered, no field change can require a rebind, so this
     * always reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so a setter that runs
     * during this pass sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared. If the value changes concurrently, the
        // setter's new 0x1 bit causes the next pass to read it again.
        java.lang.Boolean IsFromBuy123 = mIsFromBuy123;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123 = false;
        android.graphics.drawable.Drawable bgDrawable = null;

        // Trace: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so this branch
        // runs. safeUnbox(null) gives false, so bit 0x4 is added and the second selector drawable
        // is loaded. After setIsFromBuy123(true) the flags are 0x1, the value unboxes to true, bit
        // 0x8 is added and the first drawable is chosen.
        if ((dirtyFlags & 0x3L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123 = androidx.databinding.ViewDataBinding.safeUnbox(IsFromBuy123);
            // Records which branch was taken in bits 0x4 and 0x8, as listed in the flag mapping
            // under mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // confirm button background depends on the brand
                bgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(kycInformationConfirmButton.getContext(), androidxDatabindingViewDataBindingSafeUnboxIsFromBuy123 ? R.drawable.bg_radius_4_color_selector_buy123_confirm_button : R.drawable.bg_radius_4_color_selector_pcone_confirm_button);
        }
        // The background is applied only when bit 0x1 or 0x2 was set, so a pass with neither bit
        // leaves the button's current background untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.kycInformationConfirmButton, bgDrawable);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2 before any
     * binding pass can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromBuy123
        flag 1 (0x2L): null
        flag 2 (0x4L): isFromBuy123 is false
        flag 3 (0x8L): isFromBuy123 is true
    flag mapping end*/
}
