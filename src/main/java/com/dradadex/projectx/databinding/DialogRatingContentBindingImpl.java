/*
 * Concrete binding for the rating dialog: it maps the inflated views into an array, hands them to
 * the abstract parent, and recomputes the theme-dependent views whenever the manager changes. Its
 * only state is one dirty-flag word guarded by synchronized(this): invalidateAll sets bit 0x2 and
 * setProjectXInitializedManager sets bit 0x1. executeBindings takes a snapshot of the word, clears
 * it, and rebinds if either bit was set. The only value read from the manager is isFromBuy123().
 * It selects the title icon, the already-rated image and text, the submit background, and two text
 * colors.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.BindAdapterKt;

public class DialogRatingContentBindingImpl extends DialogRatingContentBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 through 34 of the bindings array. Slots 0 to 6 are absent because
     * those views carry binding expressions and are located through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.ratingContentLayout, 8);
        sViewsWithIds.put(R.id.ratingLayout, 9);
        sViewsWithIds.put(R.id.itemInfoLayout, 10);
        sViewsWithIds.put(R.id.item_image_layout, 11);
        sViewsWithIds.put(R.id.item_image, 12);
        sViewsWithIds.put(R.id.itemDescriptionTxt, 13);
        sViewsWithIds.put(R.id.deadlineLayout, 14);
        sViewsWithIds.put(R.id.deadlineNoticeTxt, 15);
        sViewsWithIds.put(R.id.ratingScoreLayout, 16);
        sViewsWithIds.put(R.id.rating_score_px, 17);
        sViewsWithIds.put(R.id.writeRatingEditTextLayout, 18);
        sViewsWithIds.put(R.id.writeRatingEditText, 19);
        sViewsWithIds.put(R.id.ratingPictureLayout, 20);
        sViewsWithIds.put(R.id.photoLayout, 21);
        sViewsWithIds.put(R.id.photoLayout1, 22);
        sViewsWithIds.put(R.id.photo1, 23);
        sViewsWithIds.put(R.id.close1, 24);
        sViewsWithIds.put(R.id.photoLayout2, 25);
        sViewsWithIds.put(R.id.photo2, 26);
        sViewsWithIds.put(R.id.close2, 27);
        sViewsWithIds.put(R.id.photoLayout3, 28);
        sViewsWithIds.put(R.id.photo3, 29);
        sViewsWithIds.put(R.id.close3, 30);
        sViewsWithIds.put(R.id.alreadyRatingLayout, 31);
        sViewsWithIds.put(R.id.explanationTxt, 32);
        sViewsWithIds.put(R.id.submitLayout, 33);
        sViewsWithIds.put(R.id.rateNextTimeTxt, 34);
    }

    /**
     * 35 is the size of the bindings array, one slot for each view from 0 to 34. mapBindings walks
     * the root's hierarchy and stores each matched view in its slot.
     */
    public DialogRatingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects, in the parent's parameter
     * order, so a wrong index would throw ClassCastException here. The 0 local field count means
     * no observable fields are watched.
     */
    private DialogRatingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Clears the tags of the seven views that have binding expressions, slots 0 through 6,
        // after mapBindings has used those tags to match them.
        this.alreadyRatingImg.setTag(null);
        this.alreadyRatingTxt.setTag(null);
        this.deadLineTxt.setTag(null);
        this.rootLayout.setTag(null);
        this.submitTxt.setTag(null);
        this.titleIconImg.setTag(null);
        this.titleTxt.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come after every field is assigned, because it schedules executeBindings, which
        // reads titleIconImg, alreadyRatingTxt and the other bound views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than merging, so a pending 0x1 bit is dropped. That loses
     * nothing, since 0x2 alone passes the 0x3 test in executeBindings and every bound view is
     * recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flags, and true again
     * after any setter or invalidateAll call.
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
     * Returns true only for BR.projectXInitializedManager and leaves state untouched for any other
     * id, so a caller can tell whether this layout declares that variable. A value of the wrong
     * type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }

    /**
     * Always false, because the local field count is 0 and so no observed field can change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a setter call during the pass sets fresh bits
     * for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every view in this pass is bound from the same manager, even
        // if the field is replaced meanwhile.
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        boolean isFromBuy123 = false;
        android.graphics.drawable.Drawable alreadyRatingImgViewAndroidDrawableAlreadyRatingMascotProjectXInitializedManagerIsFromBuy123AlreadyRatingMascotAlreadyRatingMascotPcone = null;
        java.lang.String alreadyRatingTxtResourcesGetStringProjectXInitializedManagerIsFromBuy123OrderAlreadyRatingTextBuy123OrderAlreadyRatingTextPc = null;
        android.graphics.drawable.Drawable submitTxtViewAndroidDrawableProjectXInitializedManagerIsFromBuy123BgDialogRatingContentSubmittxtBgDialogRatingContentSubmittxtPcone = null;
        android.graphics.drawable.Drawable titleIconImgViewAndroidDrawableProjectXInitializedManagerIsFromBuy123IcRatingTitleIconIcRatingTitleIconPco = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null manager, isFromBuy123 stays false, so every view gets the _pcone
                // resource and setThemeTextColor receives false.
                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.isFromBuy123()
                    isFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isFromBuy123) {
                        dirtyFlags |= 0x2a8L;
                }
                else {
                        dirtyFlags |= 0x154L;
                }
            }

                // read isFromBuy123 ? @drawable/ic_rating_title_icon : @drawable/ic_rating_title_icon_pcone
                titleIconImgViewAndroidDrawableProjectXInitializedManagerIsFromBuy123IcRatingTitleIconIcRatingTitleIconPco = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleIconImg.getContext(), isFromBuy123 ? R.drawable.ic_rating_title_icon : R.drawable.ic_rating_title_icon_pcone);
                // read isFromBuy123 ? @string/order_already_rating_text_buy123 : @string/order_already_rating_text_pcone
                alreadyRatingTxtResourcesGetStringProjectXInitializedManagerIsFromBuy123OrderAlreadyRatingTextBuy123OrderAlreadyRatingTextPc = this.alreadyRatingTxt.getResources().getString(isFromBuy123 ? R.string.order_already_rating_text_buy123 : R.string.order_already_rating_text_pcone);
                // read isFromBuy123 ? @drawable/already_rating_mascot : @drawable/already_rating_mascot_pcone
                alreadyRatingImgViewAndroidDrawableAlreadyRatingMascotProjectXInitializedManagerIsFromBuy123AlreadyRatingMascotAlreadyRatingMascotPcone = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.alreadyRatingImg.getContext(), isFromBuy123 ? R.drawable.already_rating_mascot : R.drawable.already_rating_mascot_pcone);
                // read isFromBuy123 ? @drawable/bg_dialog_rating_content_submittxt : @drawable/bg_dialog_rating_content_submittxt_pcone
                submitTxtViewAndroidDrawableProjectXInitializedManagerIsFromBuy123BgDialogRatingContentSubmittxtBgDialogRatingContentSubmittxtPcone = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.submitTxt.getContext(), isFromBuy123 ? R.drawable.bg_dialog_rating_content_submittxt : R.drawable.bg_dialog_rating_content_submittxt_pcone);
        }
        // Same 0x3 test as the block above, so these setters run only when their values were just
        // computed. The first pass after construction has 0x2 set, so each view is bound at least
        // once.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.alreadyRatingImg, alreadyRatingImgViewAndroidDrawableAlreadyRatingMascotProjectXInitializedManagerIsFromBuy123AlreadyRatingMascotAlreadyRatingMascotPcone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alreadyRatingTxt, alreadyRatingTxtResourcesGetStringProjectXInitializedManagerIsFromBuy123OrderAlreadyRatingTextBuy123OrderAlreadyRatingTextPc);
            // setThemeTextColor from BindAdapterKt receives the flag itself rather than a resolved
            // color. deadLineTxt and titleTxt both use it.
            BindAdapterKt.setThemeTextColor(this.deadLineTxt, isFromBuy123);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.submitTxt, submitTxtViewAndroidDrawableProjectXInitializedManagerIsFromBuy123BgDialogRatingContentSubmittxtBgDialogRatingContentSubmittxtPcone);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.titleIconImg, titleIconImgViewAndroidDrawableProjectXInitializedManagerIsFromBuy123IcRatingTitleIconIcRatingTitleIconPco);
            BindAdapterKt.setThemeTextColor(this.titleTxt, isFromBuy123);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
