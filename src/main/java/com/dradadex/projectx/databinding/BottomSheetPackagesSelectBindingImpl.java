/*
 * Binds PackageSelectBottomSheetViewModel and the isFromBuy123 flag to the package selection
 * sheet: it shows the commodity name and two notice texts, and it picks theme text colors and a
 * notice background. Setters and LiveData changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The item info LiveData is the one observed field; it is registered in slot 0
 * during each binding pass, so later emissions come back through onFieldChange. Every read and
 * write of mDirtyFlags happens while synchronized on the binding.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.item.preselect.PackageSelectBottomSheetViewModel;
import com.dradadex.projectx.model.Commodity;
import com.dradadex.projectx.model.CommodityData;
import com.dradadex.projectx.model.CommodityWordings;
import com.dradadex.projectx.utils.BindAdapterKt;
import com.dradadex.projectx.widget.AutoResizeTextViewPx;
import com.dradadex.projectx.widget.XClearFocusEditText;

public class BottomSheetPackagesSelectBindingImpl extends BottomSheetPackagesSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to its slot in the array that mapBindings fills. Slots 0 to 7 hold the tagged
     * views (the root and the seven views with bound expressions), so id-only views take slots 8
     * to 28, which is why the array size passed below is 29.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 8);
        sViewsWithIds.put(R.id.commodityImgLayout, 9);
        sViewsWithIds.put(R.id.commodityImg, 10);
        sViewsWithIds.put(R.id.close, 11);
        sViewsWithIds.put(R.id.packageName, 12);
        sViewsWithIds.put(R.id.secondLayout, 13);
        sViewsWithIds.put(R.id.canCvsCod, 14);
        sViewsWithIds.put(R.id.topLine, 15);
        sViewsWithIds.put(R.id.packageListViewPager, 16);
        sViewsWithIds.put(R.id.packageCountLayout, 17);
        sViewsWithIds.put(R.id.packageCountInfoLayout, 18);
        sViewsWithIds.put(R.id.packageCountTitle, 19);
        sViewsWithIds.put(R.id.optionsNotEnough, 20);
        sViewsWithIds.put(R.id.packageCountNumLayout, 21);
        sViewsWithIds.put(R.id.delete, 22);
        sViewsWithIds.put(R.id.packageNum, 23);
        sViewsWithIds.put(R.id.add, 24);
        sViewsWithIds.put(R.id.bottomLayout, 25);
        sViewsWithIds.put(R.id.priceInfoLayout, 26);
        sViewsWithIds.put(R.id.bottomBtnLayout, 27);
        sViewsWithIds.put(R.id.nextBtn, 28);
    }
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns the 29-slot array: slots 0 to 7 are found by
     * layout tags, the rest by the ids in sViewsWithIds.
     */
    public BottomSheetPackagesSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the local field count, for the single LiveData slot handled in onFieldChange. Each
     * slot is cast to the view type its field expects, so the slot order here must match the table
     * above and the tags in the layout.
     */
    private BottomSheetPackagesSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[24]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[14]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (CardView) bindings[9]
            , (ImageView) bindings[22]
            , (TextView) bindings[2]
            , (TextView) bindings[28]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[17]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[19]
            , (ViewPager2) bindings[16]
            , (TextView) bindings[12]
            , (XClearFocusEditText) bindings[23]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[26]
            , (RelativeLayout) bindings[13]
            , (AutoResizeTextViewPx) bindings[5]
            , (TextView) bindings[6]
            , (RelativeLayout) bindings[8]
            , (View) bindings[15]
            );
        // Clears the tags mapBindings used to find the tagged views, freeing their tag slot;
        // setRootTag then links the root view back to this binding.
        this.bottomSheetContainer.setTag(null);
        this.itemName.setTag(null);
        this.optionGroupName.setTag(null);
        this.packageCountHint.setTag(null);
        this.preBtn.setTag(null);
        this.preSelectNotice.setTag(null);
        this.selectedPackagePrice.setTag(null);
        this.shippingFeeNotice.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so the views are filled even before
        // any variable is set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 alone. Bit meanings: 0x1 item info LiveData changed, 0x2
     * isFromBuy123 set, 0x4 viewmodel set, 0x8 full refresh. executeBindings tests mask 0xa (flag
     * or full) and mask 0xd (item info, viewmodel or full), so 0x8 alone passes both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from a setter or LiveData change until the next executeBindings zeroes the flags.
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
     * Routes a generic assignment by BR id to the typed setter and returns false for ids this
     * layout does not declare; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFromBuy123 == variableId) {
            setIsFromBuy123((Boolean) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((PackageSelectBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 so only the color and background views are refreshed, notifies observers of
     * isFromBuy123, then schedules the pass.
     */
    public void setIsFromBuy123(@Nullable Boolean IsFromBuy123) {
        this.mIsFromBuy123 = IsFromBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isFromBuy123);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in mask 0xd, so the next pass re-reads getItemInfo and re-registers slot 0;
     * replacing the viewmodel therefore moves the observer to the new LiveData.
     */
    public void setViewmodel(@Nullable PackageSelectBottomSheetViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Local field id 0 is the item info LiveData registered in executeBindings; returning true
     * marks the binding as needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItemInfo((MutableLiveData<CommodityData>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive as BR._all, which sets bit 0x1 so the texts are rebound from the new
     * value; any other field id is ignored.
     */
    private boolean onChangeViewmodelItemInfo(MutableLiveData<CommodityData> ViewmodelItemInfo, int fieldId) {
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits for another pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFromBuy123 = mIsFromBuy123;
        PackageSelectBottomSheetViewModel viewmodel = mViewmodel;
        String viewmodelItemInfoCommodityName = null;
        String viewmodelItemInfoCommodityWordingsShippingFeeNotice = null;
        Commodity viewmodelItemInfoCommodity = null;
        String viewmodelItemInfoCommodityWordingsPreSelectNotice = null;
        MutableLiveData<CommodityData> viewmodelItemInfo = null;
        CommodityData viewmodelItemInfoValue = null;
        CommodityWordings viewmodelItemInfoCommodityWordings = null;
        boolean safeUnboxIsFromBuy123 = false;
        Drawable preSelectNoticeBackground = null;
        boolean nameIsNull = false;
        boolean preSelectNoticeIsNull = false;
        boolean shippingFeeNoticeIsNull = false;
        boolean nameIsEmpty = false;
        boolean preSelectNoticeIsEmpty = false;
        boolean shippingFeeNoticeIsEmpty = false;
        int itemNameVisibility = 0;
        int preSelectNoticeVisibility = 0;
        int shippingFeeNoticeVisibility = 0;

        // Runs when the flag changed or on a full refresh (0xa = 0x2 | 0x8). safeUnbox turns null
        // into false, so null picks the second drawable. Example: after setIsFromBuy123(true)
        // alone the flags are 0x2, which passes here but fails 0xd, so the texts are left
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            // read ViewDataBinding.safeUnbox(isFromBuy123)
            safeUnboxIsFromBuy123 = ViewDataBinding.safeUnbox(isFromBuy123);
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxIsFromBuy123) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read ViewDataBinding.safeUnbox(isFromBuy123) ? @drawable/bg_radius_4_color_ff8933 : @drawable/bg_radius_4_color_f96859
            preSelectNoticeBackground = AppCompatResources.getDrawable(preSelectNotice.getContext(), safeUnboxIsFromBuy123 ? R.drawable.bg_radius_4_color_ff8933 : R.drawable.bg_radius_4_color_f96859);
        }

        // Runs when the viewmodel changed, its LiveData emitted, or on a full refresh. Each link
        // is read only if the one before it is non-null, so a null viewmodel, value, commodity or
        // wordings leaves the name and both notices null.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewmodel != null) {
                // read viewmodel.getItemInfo()
                viewmodelItemInfo = viewmodel.getItemInfo();
            }
            // Registers this LiveData in slot 0, or clears the slot when it is null, and replaces
            // any earlier registration; emissions then reach onFieldChange once the binding has a
            // lifecycle owner.
            updateLiveDataRegistration(0, viewmodelItemInfo);

            if (viewmodelItemInfo != null) {
                // read viewmodel.itemInfo.getValue()
                viewmodelItemInfoValue = viewmodelItemInfo.getValue();
            }

            if (viewmodelItemInfoValue != null) {
                // read viewmodel.itemInfo.getValue().commodity
                viewmodelItemInfoCommodity = viewmodelItemInfoValue.getCommodity();
            }

            if (viewmodelItemInfoCommodity != null) {
                // read viewmodel.itemInfo.getValue().commodity.wordings
                viewmodelItemInfoCommodityWordings = viewmodelItemInfoCommodity.getWordings();
                // read viewmodel.itemInfo.getValue().commodity.name
                viewmodelItemInfoCommodityName = viewmodelItemInfoCommodity.getName();
            }

            if (viewmodelItemInfoCommodityWordings != null) {
                // read viewmodel.itemInfo.getValue().commodity.wordings.preSelectNotice
                viewmodelItemInfoCommodityWordingsPreSelectNotice = viewmodelItemInfoCommodityWordings.getPreSelectNotice();
                // read viewmodel.itemInfo.getValue().commodity.wordings.shippingFeeNotice
                viewmodelItemInfoCommodityWordingsShippingFeeNotice = viewmodelItemInfoCommodityWordings.getShippingFeeNotice();
            }

            // read viewmodel.itemInfo.getValue().commodity.name == null
            nameIsNull = (viewmodelItemInfoCommodityName) == null;
            // 0x1000 is set only for a non-null name and gates its isEmpty read below; 0x40 and
            // 0x400 do the same for the two notices.
            if((dirtyFlags & 0xdL) != 0) {
                if(nameIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // read viewmodel.itemInfo.getValue().commodity.wordings.preSelectNotice == null
            preSelectNoticeIsNull = (viewmodelItemInfoCommodityWordingsPreSelectNotice) == null;
            // read viewmodel.itemInfo.getValue().commodity.wordings.shippingFeeNotice == null
            shippingFeeNoticeIsNull = (viewmodelItemInfoCommodityWordingsShippingFeeNotice) == null;
            if((dirtyFlags & 0xdL) != 0) {
                if(preSelectNoticeIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(shippingFeeNoticeIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // the empty checks are only read when the value is not null
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewmodelItemInfoCommodityWordingsShippingFeeNotice != null) {
                shippingFeeNoticeIsEmpty = viewmodelItemInfoCommodityWordingsShippingFeeNotice.isEmpty();
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewmodelItemInfoCommodityName != null) {
                nameIsEmpty = viewmodelItemInfoCommodityName.isEmpty();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewmodelItemInfoCommodityWordingsPreSelectNotice != null) {
                preSelectNoticeIsEmpty = viewmodelItemInfoCommodityWordingsPreSelectNotice.isEmpty();
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // null or empty hides the view
            boolean hidePreSelectNotice = preSelectNoticeIsNull ? true : preSelectNoticeIsEmpty;
            boolean hideShippingFeeNotice = shippingFeeNoticeIsNull ? true : shippingFeeNoticeIsEmpty;
            boolean hideItemName = nameIsNull ? true : nameIsEmpty;
            if((dirtyFlags & 0xdL) != 0) {
                if(hidePreSelectNotice) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(hideShippingFeeNotice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(hideItemName) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // Worked case: a name of "Box" gives nameIsNull false, sets 0x1000, and gives
            // nameIsEmpty false, so itemName is VISIBLE; a name that is "" or null gives GONE,
            // which also removes the view from the layout.
            preSelectNoticeVisibility = hidePreSelectNotice ? View.GONE : View.VISIBLE;
            shippingFeeNoticeVisibility = hideShippingFeeNotice ? View.GONE : View.VISIBLE;
            itemNameVisibility = hideItemName ? View.GONE : View.VISIBLE;
        }
        // Visibility and text are written together for each view, so both come from the same
        // snapshot of itemInfo.
        if ((dirtyFlags & 0xdL) != 0) {

            this.itemName.setVisibility(itemNameVisibility);
            TextViewBindingAdapter.setText(this.itemName, viewmodelItemInfoCommodityName);
            this.preSelectNotice.setVisibility(preSelectNoticeVisibility);
            TextViewBindingAdapter.setText(this.preSelectNotice, viewmodelItemInfoCommodityWordingsPreSelectNotice);
            this.shippingFeeNotice.setVisibility(shippingFeeNoticeVisibility);
            TextViewBindingAdapter.setText(this.shippingFeeNotice, viewmodelItemInfoCommodityWordingsShippingFeeNotice);
        }
        // Feeds the flag to four text colors through BindAdapterKt.setThemeTextColor and sets the
        // notice background; these writes are skipped when only item info or the viewmodel
        // changed.
        if ((dirtyFlags & 0xaL) != 0) {

            BindAdapterKt.setThemeTextColor(this.optionGroupName, safeUnboxIsFromBuy123);
            BindAdapterKt.setThemeTextColor(this.packageCountHint, safeUnboxIsFromBuy123);
            BindAdapterKt.setThemeTextColor(this.preBtn, safeUnboxIsFromBuy123);
            ViewBindingAdapter.setBackground(this.preSelectNotice, preSelectNoticeBackground);
            BindAdapterKt.setThemeTextColor(this.selectedPackagePrice, safeUnboxIsFromBuy123);
        }
    }
}
