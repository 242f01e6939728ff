/*
 * Implements the row_order_list binding. It maps the inflated view tree into the base class fields
 * and tracks which of the three variables changed in a bit set. On each rebind it recomputes only
 * the view properties that depend on the changed bits. Setters store the value, set a dirty bit
 * and request a rebind; executeBindings later snapshots and clears the bits, derives the theme,
 * order source and oversea flags, and pushes drawables, text colours, a title string and two
 * visibilities to the views. Bits are 0x1 for the manager, 0x2 for orderSourceIsBuy123, 0x4 for
 * isOversea and 0x8 for full invalidation; higher bits record which branch a pass took.
 */
package com.dradadex.projectx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class RowOrderListBindingImpl extends RowOrderListBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id; slots 0 to 6 are left
     * for the root and the views carrying binding expressions, which mapBindings finds by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.order_content, 8);
        sViewsWithIds.put(R.id.topLayout, 9);
        sViewsWithIds.put(R.id.titleImage, 10);
        sViewsWithIds.put(R.id.division, 11);
        sViewsWithIds.put(R.id.payment_notice_layout, 12);
        sViewsWithIds.put(R.id.order_list_detail_list, 13);
        sViewsWithIds.put(R.id.noticesLayout, 14);
        sViewsWithIds.put(R.id.order_list_items, 15);
        sViewsWithIds.put(R.id.order_bottom_info, 16);
        sViewsWithIds.put(R.id.commodities_count, 17);
        sViewsWithIds.put(R.id.order_price_demarcation, 18);
        sViewsWithIds.put(R.id.orderBottomLine, 19);
        sViewsWithIds.put(R.id.show_expand_text_layout, 20);
        sViewsWithIds.put(R.id.show_expand_text, 21);
        sViewsWithIds.put(R.id.show_expand_text_arrow, 22);
        sViewsWithIds.put(R.id.order_bottom_image, 23);
        sViewsWithIds.put(R.id.footer_empty_space, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the tree once and fills an array of 25 slots, one per view of interest,
     * which the private constructor then casts into place.
     */
    public RowOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RowOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked; each argument picks its
        // view by slot, for example orderPrice from slot 5 and rowShopHeader from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.dradadex.projectx.order.RowShopHeader) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the tags that mapBindings used to find the expression views, so these views carry
        // a null tag afterwards.
        this.orderPrice.setTag(null);
        this.orderPriceTitle.setTag(null);
        this.paymentNotice.setTag(null);
        this.reviewWording.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowShopHeader.setTag(null);
        this.titleImageLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Forces the first pass to compute every view property, since no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x8; the 0x9, 0xb and 0xc masks in
                // executeBindings all include 0x8, so the next pass updates every dependent view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type for a
        // known id fails on the cast.
        boolean variableSet = true;
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((com.dradadex.projectx.utils.ProjectXInitializedManager) variable);
        }
        else if (BR.orderSourceIsBuy123 == variableId) {
            setOrderSourceIsBuy123((java.lang.Boolean) variable);
        }
        else if (BR.isOversea == variableId) {
            setIsOversea((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectXInitializedManager(@Nullable com.dradadex.projectx.utils.ProjectXInitializedManager ProjectXInitializedManager) {
        // The field is written before the bit is set, so the pass that sees bit 0x1 reads the new
        // value.
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // Bits are ORed under the lock, so changes from several setters before one pass
            // accumulate.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding before the views refresh.
        notifyPropertyChanged(BR.projectXInitializedManager);
        // Several setters called in a row share one scheduled pass.
        super.requestRebind();
    }
    public void setOrderSourceIsBuy123(@Nullable java.lang.Boolean OrderSourceIsBuy123) {
        // Bit 0x2 falls only in the 0xb mask, so changing this value alone updates just the two
        // visibilities.
        this.mOrderSourceIsBuy123 = OrderSourceIsBuy123;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.orderSourceIsBuy123);
        super.requestRebind();
    }
    public void setIsOversea(@Nullable java.lang.Boolean IsOversea) {
        // Only bit 0x4 is marked, so the next pass touches just orderPriceTitle.
        this.mIsOversea = IsOversea;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isOversea);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields; the three variables are plain
        // references, and only their setters trigger rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter running during this pass
        // marks a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so the whole pass works on one consistent set of values.
        com.dradadex.projectx.utils.ProjectXInitializedManager projectXInitializedManager = mProjectXInitializedManager;
        java.lang.Boolean orderSourceIsBuy123 = mOrderSourceIsBuy123;
        java.lang.Boolean isOversea = mIsOversea;
        android.graphics.drawable.Drawable paymentNoticePaymentNoticeAndroidDrawable = null;
        boolean isOverseaUnboxed = false;
        boolean orderSourceIsBuy1230 = false;
        android.graphics.drawable.Drawable reviewWordingReviewWordingAndroidDrawable = null;
        boolean projectXInitializedManagerFromBuy123 = false;
        boolean orderSourceIsBuy123ProjectXInitializedManagerFromBuy123 = false;
        int rowShopHeaderVisibility = 0;
        int titleImageLayoutVisibility = 0;
        java.lang.String orderPriceOrderPriceAndroidStringOversea = null;

        // Runs when the manager changed or on a full pass; a null manager leaves the flag false,
        // which selects the second drawable of each pair.
        if ((dirtyFlags & 0x9L) != 0) {
                if (projectXInitializedManager != null) {
                    // read projectXInitializedManager.fromBuy123
                    projectXInitializedManagerFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(projectXInitializedManagerFromBuy123) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read projectXInitializedManagerFromBuy123 ? @drawable/bg_radius_4_color_fff0e6 : @drawable/bg_radius_4_color_feecea
                paymentNoticePaymentNoticeAndroidDrawable = projectXInitializedManagerFromBuy123 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(paymentNotice.getContext(), R.drawable.bg_radius_4_color_fff0e6) : androidx.appcompat.content.res.AppCompatResources.getDrawable(paymentNotice.getContext(), R.drawable.bg_radius_4_color_feecea);
                // read projectXInitializedManagerFromBuy123 ? @drawable/bg_radius_4_color_fff0e6_border_1_ff8933 : @drawable/bg_radius_4_color_feecea_border_1_f7422f
                reviewWordingReviewWordingAndroidDrawable = projectXInitializedManagerFromBuy123 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(reviewWording.getContext(), R.drawable.bg_radius_4_color_fff0e6_border_1_ff8933) : androidx.appcompat.content.res.AppCompatResources.getDrawable(reviewWording.getContext(), R.drawable.bg_radius_4_color_feecea_border_1_f7422f);
        }
        // safeUnbox turns a null orderSourceIsBuy123 into false.
        if ((dirtyFlags & 0xbL) != 0) {
                // read safeUnbox(orderSourceIsBuy123)
                orderSourceIsBuy1230 = ViewDataBinding.safeUnbox(orderSourceIsBuy123);
                if((dirtyFlags & 0xbL) != 0) {
                    if(orderSourceIsBuy1230) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // When isOversea is true the title gets the longer of the two fixed strings, otherwise the
        // short one; null counts as false.
        if ((dirtyFlags & 0xcL) != 0) {
                // read safeUnbox(isOversea)
                isOverseaUnboxed = ViewDataBinding.safeUnbox(isOversea);
                if((dirtyFlags & 0xcL) != 0) {
                    if(isOverseaUnboxed) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read isOverseaUnboxed ? '訂單金額 (含運費關稅)' : '訂單金額'
                orderPriceOrderPriceAndroidStringOversea = isOverseaUnboxed ? "訂單金額 (含運費關稅)" : "訂單金額";
        }
        // 0x20 is set only when orderSourceIsBuy123 is true; the manager flag is needed then
        if ((dirtyFlags & 0x20L) != 0) {
                // Reloads the manager flag, because with only bit 0x2 dirty the first block was
                // skipped; for example, dirty 0x2 with orderSourceIsBuy123 true gains 0x20 above
                // and reaches this read.
                if (projectXInitializedManager != null) {
                    projectXInitializedManagerFromBuy123 = projectXInitializedManager.isFromBuy123();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(projectXInitializedManagerFromBuy123) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // read orderSourceIsBuy1230 ? projectXInitializedManagerFromBuy123 : false
                orderSourceIsBuy123ProjectXInitializedManagerFromBuy123 = orderSourceIsBuy1230 ? projectXInitializedManagerFromBuy123 : false;
            if((dirtyFlags & 0xbL) != 0) {
                if(orderSourceIsBuy123ProjectXInitializedManagerFromBuy123) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40L;
                }
            }

                // The shop header and the title image layout are alternatives, with exactly one
                // VISIBLE; both flags true hides the header and shows the title image layout.
                rowShopHeaderVisibility = orderSourceIsBuy123ProjectXInitializedManagerFromBuy123 ? View.GONE : View.VISIBLE;
                titleImageLayoutVisibility = orderSourceIsBuy123ProjectXInitializedManagerFromBuy123 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Text colour and background follow the manager flag together for these three views,
            // under the same 0x9 mask that computed the drawables.
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.orderPrice, projectXInitializedManagerFromBuy123);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.paymentNotice, paymentNoticePaymentNoticeAndroidDrawable);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.paymentNotice, projectXInitializedManagerFromBuy123);
            com.dradadex.projectx.utils.BindAdapterKt.setThemeTextColor(this.reviewWording, projectXInitializedManagerFromBuy123);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.reviewWording, reviewWordingReviewWordingAndroidDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only for bits 0x4 or 0x8, so a change of manager leaves the title text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderPriceTitle, orderPriceOrderPriceAndroidStringOversea);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Mask 0xb covers the manager, the source and full invalidation, the same mask under
            // which both visibilities were computed.
            this.rowShopHeader.setVisibility(rowShopHeaderVisibility);
            this.titleImageLayout.setVisibility(titleImageLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
