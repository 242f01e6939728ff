/*
 * Maps the inflated view tree into the parent class's fields and shows the view model's shipping
 * fee notice on screen. The constructor collects views with mapBindings and calls invalidateAll,
 * so the first binding pass applies everything. Views listed in sViewsWithIds are found by id, and
 * slots 0 to 3 are found by tag. setViewmodel and the LiveData change callback only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views they cover. Every access to mDirtyFlags is synchronized, because setters may run
 * on a different thread from the binding pass.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentOverseaPreselectBottomSheetDialogBindingImpl extends FragmentOverseaPreselectBottomSheetDialogBinding  {

    /**
     * Null because this layout has no included sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each view id to its index in the bindings array; for example R.id.add goes to slot
        // 20, which the private constructor casts to ImageView. Slots 0 to 3 are absent from this
        // table and are the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preselectBottomSheetConstraintLayout, 4);
        sViewsWithIds.put(R.id.preselectZoomIconImageView, 5);
        sViewsWithIds.put(R.id.preselectTitleTextView, 6);
        sViewsWithIds.put(R.id.preselectSubtitleTextView, 7);
        sViewsWithIds.put(R.id.preselectTagImageView, 8);
        sViewsWithIds.put(R.id.preselectCloseImageView, 9);
        sViewsWithIds.put(R.id.preselectSectionTopDivider, 10);
        sViewsWithIds.put(R.id.overseaPreselectRecyclerView, 11);
        sViewsWithIds.put(R.id.preselectBottomDivider, 12);
        sViewsWithIds.put(R.id.packageCountLayout, 13);
        sViewsWithIds.put(R.id.packageCountInfoLayout, 14);
        sViewsWithIds.put(R.id.packageCountTitle, 15);
        sViewsWithIds.put(R.id.packageCountHint, 16);
        sViewsWithIds.put(R.id.packageCountNumLayout, 17);
        sViewsWithIds.put(R.id.decrease, 18);
        sViewsWithIds.put(R.id.packageNum, 19);
        sViewsWithIds.put(R.id.add, 20);
        sViewsWithIds.put(R.id.bottomLayout, 21);
        sViewsWithIds.put(R.id.priceInfoLayout, 22);
        sViewsWithIds.put(R.id.selectedPackagePricePrefix, 23);
        sViewsWithIds.put(R.id.selectedPackagePrice, 24);
        sViewsWithIds.put(R.id.addToCartBtn, 25);
    }

    /**
     * 26 is the bindings array size, covering slots 0 through 25.
     */
    public FragmentOverseaPreselectBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentOverseaPreselectBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single observable slot 0 used for the
        // commodity LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.dradadex.projectx.widget.XClearFocusEditText) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.dradadex.projectx.widget.AutoResizeTextViewPx) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            );
        // The four views located through their tags rather than through sViewsWithIds have those
        // tags reset to null once mapping is done.
        this.bottomSheetContainer.setTag(null);
        this.preSelectNotice.setTag(null);
        this.preselectImageView.setTag(null);
        this.shippingFeeNotice.setTag(null);
        // Records this binding on the root view, so the root can be associated with this binding
        // later.
        setRootTag(root);
        // Starts the first pass with flag 0x4, which applies the one-time corner radius and
        // background and also falls inside the 0x7 mask that refreshes the notice.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any earlier bits, including the all-ones initial
                // value, are replaced by 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewmodel is accepted; any other id returns false so the caller knows the variable
     * does not belong to this layout. An object of the wrong type under that id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetViewModel Viewmodel) {
        // The field is written before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the commodity LiveData registered in executeBindings; changes from any other slot
     * are ignored and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCommodityLiveData((androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.Commodity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCommodityLiveData(androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.Commodity> ViewmodelCommodityLiveData, int fieldId) {
        // Only a BR._all notification marks 0x1; any other fieldId returns false and no rebind
        // follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String shippingFeeNoticeStr = null;
        boolean viewmodelNoticeNull = false;
        boolean noticeEmpty = false;
        androidx.lifecycle.MutableLiveData<com.dradadex.projectx.model.Commodity> viewmodelCommodityLiveData = null;
        com.dradadex.projectx.model.Commodity viewmodelCommodityValue = null;
        com.dradadex.projectx.model.CommodityWordings viewmodelCommodityWordings = null;
        boolean noticeHidden = true;

        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dradadex.projectx.item.preselect.OverseaPreselectBottomSheetViewModel viewmodel = mViewmodel;
        int viewmodelNoticeViewVISIBLEViewGONE = 0;

        // 0x7 covers a commodity change, a new view model or the initial bind. A null anywhere
        // along the view model to LiveData to commodity to wordings chain leaves
        // shippingFeeNoticeStr null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.commodityLiveData
                    viewmodelCommodityLiveData = viewmodel.getCommodityLiveData();
                }
                // Registering whatever LiveData the current model holds into slot 0 makes its
                // later value changes arrive through onFieldChange.
                updateLiveDataRegistration(0, viewmodelCommodityLiveData);


                if (viewmodelCommodityLiveData != null) {
                    // read viewmodel.commodityLiveData.getValue()
                    viewmodelCommodityValue = viewmodelCommodityLiveData.getValue();
                }


                if (viewmodelCommodityValue != null) {
                    // read viewmodel.commodityLiveData.getValue().getWordings()
                    viewmodelCommodityWordings = viewmodelCommodityValue.getWordings();
                }


                if (viewmodelCommodityWordings != null) {
                    // read viewmodel.commodityLiveData.getValue().getWordings().getShippingFeeNotice()
                    shippingFeeNoticeStr = viewmodelCommodityWordings.getShippingFeeNotice();
                }

            // read (shippingFeeNotice) == (null)
            viewmodelNoticeNull = shippingFeeNoticeStr == null;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelNoticeNull) {
                        // 0x40 records the null branch and 0x20 the non-null branch; only 0x20 is
                        // read below, to decide whether isEmpty may be called.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // isEmpty() is only read on the non-null branch
        if ((dirtyFlags & 0x20L) != 0) {
            if (shippingFeeNoticeStr != null) {
                noticeEmpty = shippingFeeNoticeStr.isEmpty();
            }
        }

        // noticeHidden starts true, so a null notice stays hidden. For example, null gives GONE,
        // "" gives noticeEmpty true and also GONE, and a non-empty text leaves visibility at 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            // the notice is hidden when it is null or empty
            if (!viewmodelNoticeNull) {
                noticeHidden = noticeEmpty;
            }
            if((dirtyFlags & 0x7L) != 0) {
                // 0x10 marks the hidden branch and 0x8 the shown branch.
                if(noticeHidden) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            if (noticeHidden) {
                viewmodelNoticeViewVISIBLEViewGONE = View.GONE;
            }
        }

        // Only the initial-bind bit 0x4 reaches here, so the corner radius of 8 is applied once
        // and not again when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dradadex.projectx.utils.BindAdapterKt.setCornerRadius(this.preselectImageView, 8);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The background drawable is resolved through AppCompatResources using the notice
            // view's own context.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.preSelectNotice, androidx.appcompat.content.res.AppCompatResources.getDrawable(preSelectNotice.getContext(), R.drawable.bg_radius_4_color_f96859));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Visibility 0 here is View.VISIBLE, because the local variable keeps its initial
                // value when the notice is not hidden.
                this.shippingFeeNotice.setVisibility(viewmodelNoticeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is written even when the view is GONE, so the view always reflects the
            // current notice, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingFeeNotice, shippingFeeNoticeStr);
        }
    }
    // 0x1: commodity live data, 0x2: viewmodel, 0x4: initial bind; 0x8-0x40 mark the notice branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
