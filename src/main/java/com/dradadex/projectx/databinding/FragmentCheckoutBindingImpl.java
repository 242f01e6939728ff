/*
 * Binds the checkout screen's layout to a CheckOutViewModel and a ProjectXInitializedManager, and
 * keeps fifteen nested sub-layout bindings fed with the same view model, lifecycle owner and theme
 * flag. Changes arrive through the two variable setters or through onFieldChange, which observes
 * five view-model LiveData values and the fifteen nested bindings. Each change sets a bit in
 * mDirtyFlags under synchronized(this) and schedules a rebind. executeBindings then takes and
 * clears those bits, derives texts, icons and visibility only for the dirty groups, and pushes
 * them into the views and nested bindings. The constructor finishes with invalidateAll, so the
 * first pass binds everything.
 */
package com.dradadex.projectx.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;
import com.dradadex.projectx.checkout.CheckOutViewModel;
import com.dradadex.projectx.checkout.UserInfoDataBindData;
import com.dradadex.projectx.model.Alcohol;
import com.dradadex.projectx.model.CheckoutInfo;
import com.dradadex.projectx.model.PriceDetail;
import com.dradadex.projectx.utils.BindAdapterKt;
import com.dradadex.projectx.utils.ProjectXInitializedManager;

/**
 * mDirtyFlags bit layout: bits 0 to 19 (0x1 to 0x80000) mark the twenty observed fields by their
 * localFieldId, 0x100000 marks the manager variable, 0x200000 the view model, and 0x400000 means
 * bind everything. Bits from 0x800000 upward are only set on the local copy inside
 * executeBindings, to record which side of a null or empty check was taken.
 */
public class FragmentCheckoutBindingImpl extends FragmentCheckoutBinding {

    /**
     * Describes the included sub-layouts and the bindings-array slot that each one gets, for use
     * by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 is the size of the bindings array: slot 0 is the root, 1 is the container holding the
        // includes, 2 to 4 are tagged views, 5 to 19 are the includes and 20 to 32 are plain views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The three arrays are parallel and all placed inside view slot 1: the i-th layout name
        // goes with the i-th slot and the i-th layout resource. view_checkout_section_title
        // appears six times, so each copy gets its own slot (5, 7, 9, 11, 13, 18) and its own
        // binding object.
        sIncludes.setIncludes(1, 
            new String[] {"view_checkout_section_title", "view_checkout_payment", "view_checkout_section_title", "row_checkout_auto_register_checkbox", "view_checkout_section_title", "view_delivery_select", "view_checkout_section_title", "view_payment_select", "view_checkout_section_title", "view_select_buyer_info", "view_select_receive_info", "view_checkout_real_name_auth", "view_checkbox", "view_checkout_section_title", "view_receipt_info"},
            new int[] {5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19},
            new int[] {R.layout.view_checkout_section_title,
                R.layout.view_checkout_payment, R.layout.view_checkout_section_title, R.layout.row_checkout_auto_register_checkbox,
                R.layout.view_checkout_section_title, R.layout.view_delivery_select, R.layout.view_checkout_section_title,
                R.layout.view_payment_select, R.layout.view_checkout_section_title, R.layout.view_select_buyer_info,
                R.layout.view_select_receive_info, R.layout.view_checkout_real_name_auth, R.layout.view_checkbox,
                R.layout.view_checkout_section_title, R.layout.view_receipt_info});
        // Maps view ids to slots 20 to 32 for views that have an id but no binding expression, so
        // mapBindings can still place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_checkout, 20);
        sViewsWithIds.put(R.id.recycler_view_item, 21);
        sViewsWithIds.put(R.id.cl_home_customized, 22);
        sViewsWithIds.put(R.id.rg_elevator, 23);
        sViewsWithIds.put(R.id.rb_no_elevator, 24);
        sViewsWithIds.put(R.id.rb_elevator, 25);
        sViewsWithIds.put(R.id.ll_email, 26);
        sViewsWithIds.put(R.id.tv_email_title, 27);
        sViewsWithIds.put(R.id.et_email, 28);
        sViewsWithIds.put(R.id.receipt_select_layout, 29);
        sViewsWithIds.put(R.id.receipt_select_title, 30);
        sViewsWithIds.put(R.id.receipt_select_arrow, 31);
        sViewsWithIds.put(R.id.receipt_type_selector, 32);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Container view (slot 1) that holds all fifteen included layouts listed in sIncludes.
     */
    private final ConstraintLayout mboundView1;

    /**
     * Walks the inflated view tree once with mapBindings to fill the 33-slot array, then hands the
     * array to the private constructor.
     */
    public FragmentCheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 20 passed to super is the number of local observable fields, matching the localFieldId
     * cases 0 to 19 in onFieldChange; the casts pick each view or nested binding out of its slot
     * from sIncludes or sViewsWithIds.
     */
    private FragmentCheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (ViewCheckboxBinding) bindings[17]
            , (RowCheckoutAutoRegisterCheckboxBinding) bindings[8]
            , (ConstraintLayout) bindings[22]
            , (AppCompatButton) bindings[4]
            , (AppCompatEditText) bindings[28]
            , (LinearLayoutCompat) bindings[26]
            , (AppCompatRadioButton) bindings[25]
            , (AppCompatRadioButton) bindings[24]
            , (ViewCheckoutRealNameAuthBinding) bindings[16]
            , (ImageView) bindings[31]
            , (ConstraintLayout) bindings[29]
            , (TextView) bindings[30]
            , (AppCompatSpinner) bindings[32]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[21]
            , (RadioGroup) bindings[23]
            , (ScrollView) bindings[20]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[3]
            , (ViewSelectBuyerInfoBinding) bindings[14]
            , (ViewCheckoutPaymentBinding) bindings[6]
            , (ViewCheckoutSectionTitleBinding) bindings[9]
            , (ViewCheckoutSectionTitleBinding) bindings[7]
            , (ViewCheckoutSectionTitleBinding) bindings[5]
            , (ViewCheckoutSectionTitleBinding) bindings[11]
            , (ViewReceiptInfoBinding) bindings[19]
            , (ViewCheckoutSectionTitleBinding) bindings[18]
            , (ViewSelectReceiveInfoBinding) bindings[15]
            , (ViewCheckoutSectionTitleBinding) bindings[13]
            , (ViewDeliverySelectBinding) bindings[10]
            , (ViewPaymentSelectBinding) bindings[12]
            );
        // Registers each nested binding as contained, so its own dirty state and rebinds are tied
        // to this parent binding.
        setContainedBinding(this.checkboxConfirmAdultSign);
        setContainedBinding(this.checkboxConfirmAutoRegister);
        // Clears the tag that mapBindings used to find this view, so the view's tag is free again.
        this.confirmButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.realNameAuthSection);
        this.recyclerViewActivityFeedback.setTag(null);
        this.tvTotalTitle.setTag(null);
        setContainedBinding(this.viewBuyerInfo);
        setContainedBinding(this.viewCheckoutPayment);
        setContainedBinding(this.viewDeliverySection);
        setContainedBinding(this.viewFeedbackSection);
        setContainedBinding(this.viewPayDetailSection);
        setContainedBinding(this.viewPaymentSection);
        setContainedBinding(this.viewReceiptInfo);
        setContainedBinding(this.viewReceiptSection);
        setContainedBinding(this.viewReceiveInfo);
        setContainedBinding(this.viewReceiveSection);
        setContainedBinding(this.viewSelectDeliveryType);
        setContainedBinding(this.viewSelectPaymentType);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings pass fills every view, not only
        // the ones a later setter touches.
        invalidateAll();
    }

    /**
     * Puts this binding and every nested binding into the bind-everything state and schedules a
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400000 alone is enough, because every mask tested in
                // executeBindings includes that bit, and any older bits become redundant.
                mDirtyFlags = 0x400000L;
        }
        // Each nested binding is invalidated too, so the static section icons and titles pushed
        // later are re-applied inside them.
        viewPayDetailSection.invalidateAll();
        viewCheckoutPayment.invalidateAll();
        viewFeedbackSection.invalidateAll();
        checkboxConfirmAutoRegister.invalidateAll();
        viewDeliverySection.invalidateAll();
        viewSelectDeliveryType.invalidateAll();
        viewPaymentSection.invalidateAll();
        viewSelectPaymentType.invalidateAll();
        viewReceiveSection.invalidateAll();
        viewBuyerInfo.invalidateAll();
        viewReceiveInfo.invalidateAll();
        realNameAuthSection.invalidateAll();
        checkboxConfirmAdultSign.invalidateAll();
        viewReceiptSection.invalidateAll();
        viewReceiptInfo.invalidateAll();
        // Schedules a pass that runs executeBindings instead of binding right away.
        requestRebind();
    }

    /**
     * Returns true when this binding or any nested binding still has changes that have not been
     * applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the same lock the setters use; any set bit means a
            // pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns on the first nested binding with pending work, so later ones are not queried.
        if (viewPayDetailSection.hasPendingBindings()) {
            return true;
        }
        if (viewCheckoutPayment.hasPendingBindings()) {
            return true;
        }
        if (viewFeedbackSection.hasPendingBindings()) {
            return true;
        }
        if (checkboxConfirmAutoRegister.hasPendingBindings()) {
            return true;
        }
        if (viewDeliverySection.hasPendingBindings()) {
            return true;
        }
        if (viewSelectDeliveryType.hasPendingBindings()) {
            return true;
        }
        if (viewPaymentSection.hasPendingBindings()) {
            return true;
        }
        if (viewSelectPaymentType.hasPendingBindings()) {
            return true;
        }
        if (viewReceiveSection.hasPendingBindings()) {
            return true;
        }
        if (viewBuyerInfo.hasPendingBindings()) {
            return true;
        }
        if (viewReceiveInfo.hasPendingBindings()) {
            return true;
        }
        if (realNameAuthSection.hasPendingBindings()) {
            return true;
        }
        if (checkboxConfirmAdultSign.hasPendingBindings()) {
            return true;
        }
        if (viewReceiptSection.hasPendingBindings()) {
            return true;
        }
        if (viewReceiptInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns whether this layout declares that
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for a known id fails with a ClassCastException at the cast.
        if (BR.projectXInitializedManager == variableId) {
            setProjectXInitializedManager((ProjectXInitializedManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CheckOutViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported as not set, leaving the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the manager, marks bit 0x100000 and schedules a rebind; executeBindings reads the
     * field again, so the latest value set before the pass is the one used.
     */
    @Override
    public void setProjectXInitializedManager(ProjectXInitializedManager ProjectXInitializedManager) {
        this.mProjectXInitializedManager = ProjectXInitializedManager;
        synchronized(this) {
            // 0x100000 joined with the bind-everything bit gives the 0x500000 mask that gates the
            // fromBuy123 theme values in executeBindings.
            mDirtyFlags |= 0x100000L;
        }
        // Tells listeners on this binding that the projectXInitializedManager property changed.
        notifyPropertyChanged(BR.projectXInitializedManager);
        super.requestRebind();
    }
    /**
     * Stores the view model and marks bit 0x200000; this bit is part of every LiveData mask
     * (0x600000 and up), so a new view model re-reads and re-registers all five LiveData values.
     */
    @Override
    public void setViewModel(CheckOutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to every nested binding, so LiveData observed inside the includes follows
     * the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class uses this owner when it observes the LiveData registered in
        // executeBindings.
        super.setLifecycleOwner(lifecycleOwner);
        viewPayDetailSection.setLifecycleOwner(lifecycleOwner);
        viewCheckoutPayment.setLifecycleOwner(lifecycleOwner);
        viewFeedbackSection.setLifecycleOwner(lifecycleOwner);
        checkboxConfirmAutoRegister.setLifecycleOwner(lifecycleOwner);
        viewDeliverySection.setLifecycleOwner(lifecycleOwner);
        viewSelectDeliveryType.setLifecycleOwner(lifecycleOwner);
        viewPaymentSection.setLifecycleOwner(lifecycleOwner);
        viewSelectPaymentType.setLifecycleOwner(lifecycleOwner);
        viewReceiveSection.setLifecycleOwner(lifecycleOwner);
        viewBuyerInfo.setLifecycleOwner(lifecycleOwner);
        viewReceiveInfo.setLifecycleOwner(lifecycleOwner);
        realNameAuthSection.setLifecycleOwner(lifecycleOwner);
        checkboxConfirmAdultSign.setLifecycleOwner(lifecycleOwner);
        viewReceiptSection.setLifecycleOwner(lifecycleOwner);
        viewReceiptInfo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed field changes; localFieldId is the slot used at registration: 3, 5,
     * 8, 9 and 12 are the LiveData values, the other fifteen ids are nested bindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object back to the type registered under that id, so ids here must
        // match the ids passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewReceiveSection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewSelectDeliveryType((ViewDeliverySelectBinding) object, fieldId);
            case 2 :
                return onChangeViewPayDetailSection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 3 :
                return onChangeViewModelReceivePersonalInfo((MutableLiveData<UserInfoDataBindData>) object, fieldId);
            case 4 :
                return onChangeViewReceiveInfo((ViewSelectReceiveInfoBinding) object, fieldId);
            case 5 :
                return onChangeViewModelHasAlcoholVerify((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeCheckboxConfirmAdultSign((ViewCheckboxBinding) object, fieldId);
            case 7 :
                return onChangeViewSelectPaymentType((ViewPaymentSelectBinding) object, fieldId);
            case 8 :
                return onChangeViewModelTotalAmount((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelCheckoutInfo((MutableLiveData<CheckoutInfo>) object, fieldId);
            case 10 :
                return onChangeViewBuyerInfo((ViewSelectBuyerInfoBinding) object, fieldId);
            case 11 :
                return onChangeViewReceiptInfo((ViewReceiptInfoBinding) object, fieldId);
            case 12 :
                return onChangeViewModelBuyerPersonalInfo((MutableLiveData<UserInfoDataBindData>) object, fieldId);
            case 13 :
                return onChangeCheckboxConfirmAutoRegister((RowCheckoutAutoRegisterCheckboxBinding) object, fieldId);
            case 14 :
                return onChangeViewPaymentSection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 15 :
                return onChangeViewDeliverySection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 16 :
                return onChangeViewCheckoutPayment((ViewCheckoutPaymentBinding) object, fieldId);
            case 17 :
                return onChangeViewFeedbackSection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 18 :
                return onChangeViewReceiptSection((ViewCheckoutSectionTitleBinding) object, fieldId);
            case 19 :
                return onChangeRealNameAuthSection((ViewCheckoutRealNameAuthBinding) object, fieldId);
        }
        // Ids outside 0 to 19 are not observed here and request no rebind.
        return false;
    }
    /**
     * Each handler follows one pattern: only a whole-object change (BR._all) sets bit 1 <<
     * localFieldId and returns true to ask for a rebind. Here id 0 gives 0x1; no mask in
     * executeBindings tests this bit, so the pass it triggers only reaches the include through
     * executeBindingsOn.
     */
    private boolean onChangeViewReceiveSection(ViewCheckoutSectionTitleBinding ViewReceiveSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 sets 0x2; as with the other nested bindings, it only triggers a pass.
     */
    private boolean onChangeViewSelectDeliveryType(ViewDeliverySelectBinding ViewSelectDeliveryType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPayDetailSection(ViewCheckoutSectionTitleBinding ViewPayDetailSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 sets 0x8; masks 0x700008 and 0x600008 then recompute the receiver's name, address,
     * phone and icon.
     */
    private boolean onChangeViewModelReceivePersonalInfo(MutableLiveData<UserInfoDataBindData> ViewModelReceivePersonalInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewReceiveInfo(ViewSelectReceiveInfoBinding ViewReceiveInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 sets 0x20, which is part of mask 0x600220 and so recomputes the confirm button text.
     */
    private boolean onChangeViewModelHasAlcoholVerify(MutableLiveData<Boolean> ViewModelHasAlcoholVerify, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckboxConfirmAdultSign(ViewCheckboxBinding CheckboxConfirmAdultSign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSelectPaymentType(ViewPaymentSelectBinding ViewSelectPaymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 8 sets 0x100; mask 0x600300 recomputes the total price line.
     */
    private boolean onChangeViewModelTotalAmount(MutableLiveData<String> ViewModelTotalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 sets 0x200, which feeds three masks: 0x600220 for the button text, 0x600200 for
     * real-name section visibility and 0x600300 for the total price fallback.
     */
    private boolean onChangeViewModelCheckoutInfo(MutableLiveData<CheckoutInfo> ViewModelCheckoutInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewBuyerInfo(ViewSelectBuyerInfoBinding ViewBuyerInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewReceiptInfo(ViewReceiptInfoBinding ViewReceiptInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets 0x1000; mask 0x601000 recomputes the buyer's name, address and phone.
     */
    private boolean onChangeViewModelBuyerPersonalInfo(MutableLiveData<UserInfoDataBindData> ViewModelBuyerPersonalInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckboxConfirmAutoRegister(RowCheckoutAutoRegisterCheckboxBinding CheckboxConfirmAutoRegister, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPaymentSection(ViewCheckoutSectionTitleBinding ViewPaymentSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDeliverySection(ViewCheckoutSectionTitleBinding ViewDeliverySection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewCheckoutPayment(ViewCheckoutPaymentBinding ViewCheckoutPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFeedbackSection(ViewCheckoutSectionTitleBinding ViewFeedbackSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewReceiptSection(ViewCheckoutSectionTitleBinding ViewReceiptSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 19 sets 0x80000; like the other nested bindings this only triggers a pass.
     */
    private boolean onChangeRealNameAuthSection(ViewCheckoutRealNameAuthBinding RealNameAuthSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Derives every bound value from the current flags and variables, then applies only the groups
     * whose mask matched, and finally runs each nested binding.
     */
    @Override
    protected void executeBindings() {
        // Works on a local copy, so branch bits added during this pass never reach the shared
        // field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during the pass sets fresh bits
            // and gets its own later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter called mid-pass cannot mix old and
        // new values within one pass.
        ProjectXInitializedManager projectXInitializedManager = this.mProjectXInitializedManager;
        CheckOutViewModel viewModel = this.mViewModel;
        String totalPriceText = null;

        // values depending on projectXInitializedManager.fromBuy123
        long managerDirty = dirtyFlags & 0x500000L;
        Drawable orderPersonIcon;
        int feedbackVisibility;
        boolean fromBuy123;
        // Theme values are derived only when the manager changed or everything is being bound;
        // otherwise the placeholders below are unused, because the apply step is gated by the same
        // 0x500000 mask.
        if (managerDirty != 0) {
            // A null manager is treated as fromBuy123 false, which selects the second icon and
            // hides the feedback list.
            if (projectXInitializedManager != null) {
                fromBuy123 = projectXInitializedManager.isFromBuy123();
            } else {
                fromBuy123 = false;
            }
            if (managerDirty != 0) {
                if (fromBuy123) {
                    // Records which theme branch was taken in high bits of the local copy; no
                    // apply step reads them back.
                    dirtyFlags |= 0x410000000L;
                } else {
                    dirtyFlags |= 0x208000000L;
                }
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (fromBuy123) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            // Picks the icon handed to the buyer-info include; both variants are loaded through
            // AppCompatResources with the root view's context.
            orderPersonIcon = fromBuy123
                    ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_order_person)
                    : AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_order_person_pcone);
            // The feedback list and its section title share this value, so they are shown or
            // hidden together.
            feedbackVisibility = fromBuy123 ? View.VISIBLE : View.GONE;
        } else {
            orderPersonIcon = null;
            fromBuy123 = false;
            feedbackVisibility = View.VISIBLE;
        }

        boolean totalAmountIsNull;
        String buyerName;
        boolean buyerAddressEmpty;
        boolean buyerNameEmpty;
        boolean showBuyerPhone;
        String buyerPhone;
        CheckoutInfo checkoutInfoValue;
        MutableLiveData<CheckoutInfo> viewModelCheckoutInfo;
        int realNameAuthVisibility;
        String confirmButtonText;
        String receiveName;
        boolean receiveNameEmpty;
        boolean receiveIconIsNull;
        boolean receiveAddressEmpty;
        String totalAmountValue;
        String receiveAddress;
        Drawable receiveIcon;
        String buyerAddress;
        boolean showReceivePhone;
        String receivePhone;
        // 0x701328 is the union of all view-model-driven groups: the five LiveData bits, the view
        // model bit, the manager bit and bind-everything; the manager bit is in it only because
        // the receive icon fallback depends on the theme.
        if ((dirtyFlags & 0x701328L) != 0) {
            // ViewModel.receivePersonalInfo
            if ((dirtyFlags & 0x700008L) != 0) {
                // 0x700008 includes the manager bit so the receive info is re-read whenever the
                // theme might change the fallback icon.
                MutableLiveData<UserInfoDataBindData> viewModelReceivePersonalInfo;
                if (viewModel != null) {
                    viewModelReceivePersonalInfo = viewModel.getReceivePersonalInfo();
                } else {
                    viewModelReceivePersonalInfo = null;
                }
                // Registers the current LiveData under id 3 so its changes call onFieldChange; a
                // null view model drops the previous observer instead.
                updateLiveDataRegistration(3, viewModelReceivePersonalInfo);
                UserInfoDataBindData receiveInfoValue;
                if (viewModelReceivePersonalInfo != null) {
                    receiveInfoValue = viewModelReceivePersonalInfo.getValue();
                } else {
                    receiveInfoValue = null;
                }
                // Name, address and phone are recomputed only when the receive LiveData, the view
                // model or everything is dirty, not on a bare manager change.
                long receiveInfoDirty = dirtyFlags & 0x600008L;
                if (receiveInfoDirty != 0) {
                    if (receiveInfoValue != null) {
                        receiveAddress = receiveInfoValue.getFullAddress();
                        receivePhone = receiveInfoValue.getPhone();
                        receiveName = receiveInfoValue.getName();
                    } else {
                        receiveAddress = null;
                        receivePhone = null;
                        receiveName = null;
                    }
                    // Empty means null or zero length; for example, name "" gives nameIsNull false
                    // and nameIsEmpty true, so receiveNameEmpty is true and a default name string
                    // is shown later.
                    boolean addressIsEmpty = receiveAddress != null ? receiveAddress.isEmpty() : false;
                    boolean addressIsNull = receiveAddress == null;
                    boolean phoneIsNull = receivePhone == null;
                    boolean nameIsNull = receiveName == null;
                    boolean phoneIsEmpty = receivePhone != null ? receivePhone.isEmpty() : false;
                    boolean nameIsEmpty = receiveName != null ? receiveName.isEmpty() : false;
                    receiveAddressEmpty = addressIsNull | addressIsEmpty;
                    boolean receivePhoneEmpty = phoneIsNull | phoneIsEmpty;
                    receiveNameEmpty = nameIsNull | nameIsEmpty;
                    if (receiveInfoDirty != 0) {
                        dirtyFlags |= receiveAddressEmpty ? 0x1000000L : 0x800000L;
                    }
                    if ((dirtyFlags & 0x600008L) != 0) {
                        dirtyFlags |= receivePhoneEmpty ? 0x4000000000L : 0x2000000000L;
                    }
                    if ((dirtyFlags & 0x600008L) != 0) {
                        dirtyFlags |= receiveNameEmpty ? 0x40000000000L : 0x20000000000L;
                    }
                    // The phone row is shown only for a non-empty phone; a null receive value
                    // hides it.
                    showReceivePhone = !receivePhoneEmpty;
                } else {
                    receiveAddress = null;
                    receivePhone = null;
                    receiveName = null;
                    showReceivePhone = false;
                    receiveAddressEmpty = false;
                    receiveNameEmpty = false;
                }
                // The icon is read even on a manager-only change, because the chosen icon depends
                // on both this value and fromBuy123.
                if (receiveInfoValue != null) {
                    receiveIcon = receiveInfoValue.getIcon();
                } else {
                    receiveIcon = null;
                }
                receiveIconIsNull = receiveIcon == null;
                if ((dirtyFlags & 0x700008L) != 0) {
                    // Bit 0x10000000000 marks a missing icon and is what makes the default-icon
                    // step below load a themed drawable.
                    if (receiveIconIsNull) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                receiveIcon = null;
                receiveAddress = null;
                receivePhone = null;
                receiveName = null;
                showReceivePhone = false;
                receiveAddressEmpty = false;
                receiveIconIsNull = false;
                receiveNameEmpty = false;
            }

            // ViewModel.hasAlcoholVerify and ViewModel.checkoutInfo
            long alcoholDirty = dirtyFlags & 0x600220L;
            // 0x600220 covers the alcohol flag and the checkout info, the two inputs of the
            // confirm button text.
            if (alcoholDirty != 0) {
                MutableLiveData<Boolean> viewModelHasAlcoholVerify;
                if (viewModel != null) {
                    viewModelHasAlcoholVerify = viewModel.getHasAlcoholVerify();
                    viewModelCheckoutInfo = viewModel.getCheckoutInfo();
                } else {
                    viewModelCheckoutInfo = null;
                    viewModelHasAlcoholVerify = null;
                }
                // Both LiveData are registered under their ids (5 and 9) even when one value is
                // null, so later changes still trigger a pass.
                updateLiveDataRegistration(5, viewModelHasAlcoholVerify);
                updateLiveDataRegistration(9, viewModelCheckoutInfo);
                Boolean hasAlcoholVerifyValue = viewModelHasAlcoholVerify != null ? viewModelHasAlcoholVerify.getValue() : null;
                if (viewModelCheckoutInfo != null) {
                    checkoutInfoValue = viewModelCheckoutInfo.getValue();
                } else {
                    checkoutInfoValue = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset verification counts as
                // not verified.
                boolean hasAlcoholVerify = ViewDataBinding.safeUnbox(hasAlcoholVerifyValue);
                Alcohol alcohol;
                if (checkoutInfoValue != null) {
                    alcohol = checkoutInfoValue.getAlcohol();
                } else {
                    alcohol = null;
                }
                String checkboxWording;
                if (alcohol != null) {
                    checkboxWording = alcohol.getCheckboxWording();
                } else {
                    checkboxWording = null;
                }
                // pay directly unless an alcohol confirmation is still required
                boolean canPay = checkboxWording == null
                        | (checkboxWording != null ? checkboxWording.isEmpty() : false)
                        | hasAlcoholVerify;
                if (alcoholDirty != 0) {
                    dirtyFlags |= canPay ? 0x40000000L : 0x20000000L;
                }
                Resources resources;
                int confirmTextId;
                // Worked case: with wording "X" and hasAlcoholVerify null, canPay is false | false
                // | false, so the button shows checkout_phone_verify; an empty or null wording, or
                // a true flag, gives checkout_pay.
                if (canPay) {
                    resources = confirmButton.getResources();
                    confirmTextId = R.string.checkout_pay;
                } else {
                    resources = confirmButton.getResources();
                    confirmTextId = R.string.checkout_phone_verify;
                }
                // Text is read from the button's own resources, so it follows that view's
                // configuration.
                confirmButtonText = resources.getString(confirmTextId);
                long checkoutInfoDirty = dirtyFlags & 0x600200L;
                if (checkoutInfoDirty != 0) {
                    // Visibility is recomputed only for checkout-info, view-model or
                    // bind-everything changes (0x600200), not for a change to the alcohol flag
                    // alone.
                    boolean realNameAuthIsNull = (checkoutInfoValue != null ? checkoutInfoValue.getRealNameAuth() : null) == null;
                    if (checkoutInfoDirty != 0) {
                        dirtyFlags |= realNameAuthIsNull ? 0x4000000L : 0x2000000L;
                    }
                    // A missing real-name-auth value, including a null checkout info, hides the
                    // whole section.
                    realNameAuthVisibility = realNameAuthIsNull ? View.GONE : View.VISIBLE;
                } else {
                    realNameAuthVisibility = View.VISIBLE;
                }
            } else {
                confirmButtonText = null;
                viewModelCheckoutInfo = null;
                checkoutInfoValue = null;
                realNameAuthVisibility = View.VISIBLE;
            }

            // ViewModel.totalAmount
            long totalAmountDirty = dirtyFlags & 0x600300L;
            // 0x600300 includes the checkout info bit because the total price falls back to the
            // checkout info's final price.
            if (totalAmountDirty != 0) {
                MutableLiveData<String> viewModelTotalAmount;
                if (viewModel != null) {
                    viewModelTotalAmount = viewModel.getTotalAmount();
                } else {
                    viewModelTotalAmount = null;
                }
                // Registered under id 8, matching case 8 in onFieldChange.
                updateLiveDataRegistration(8, viewModelTotalAmount);
                if (viewModelTotalAmount != null) {
                    totalAmountValue = viewModelTotalAmount.getValue();
                } else {
                    totalAmountValue = null;
                }
                totalAmountIsNull = totalAmountValue == null;
                if (totalAmountDirty != 0) {
                    // Bit 0x400000000000 marks a null total amount and enables the price-detail
                    // fallback step below.
                    if (totalAmountIsNull) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
            } else {
                totalAmountValue = null;
                totalAmountIsNull = false;
            }

            // ViewModel.buyerPersonalInfo
            long buyerInfoDirty = dirtyFlags & 0x601000L;
            // Buyer info follows the same rules as the receive info, but has no icon and so no
            // manager bit in its 0x601000 mask.
            if (buyerInfoDirty != 0) {
                MutableLiveData<UserInfoDataBindData> viewModelBuyerPersonalInfo;
                if (viewModel != null) {
                    viewModelBuyerPersonalInfo = viewModel.getBuyerPersonalInfo();
                } else {
                    viewModelBuyerPersonalInfo = null;
                }
                // Registered under id 12, matching case 12 in onFieldChange.
                updateLiveDataRegistration(12, viewModelBuyerPersonalInfo);
                UserInfoDataBindData buyerInfoValue;
                if (viewModelBuyerPersonalInfo != null) {
                    buyerInfoValue = viewModelBuyerPersonalInfo.getValue();
                } else {
                    buyerInfoValue = null;
                }
                if (buyerInfoValue != null) {
                    buyerAddress = buyerInfoValue.getFullAddress();
                    buyerName = buyerInfoValue.getName();
                    buyerPhone = buyerInfoValue.getPhone();
                } else {
                    buyerPhone = null;
                    buyerAddress = null;
                    buyerName = null;
                }
                boolean addressIsEmpty = buyerAddress != null ? buyerAddress.isEmpty() : false;
                boolean addressIsNull = buyerAddress == null;
                boolean nameIsNull = buyerName == null;
                boolean phoneIsNull = buyerPhone == null;
                boolean nameIsEmpty = buyerName != null ? buyerName.isEmpty() : false;
                boolean phoneIsEmpty = buyerPhone != null ? buyerPhone.isEmpty() : false;
                // As with the receive info, null and "" both count as empty, for example an
                // address of "" becomes the default address string later.
                buyerAddressEmpty = addressIsNull | addressIsEmpty;
                buyerNameEmpty = nameIsNull | nameIsEmpty;
                boolean buyerPhoneEmpty = phoneIsNull | phoneIsEmpty;
                if (buyerInfoDirty != 0) {
                    dirtyFlags |= buyerAddressEmpty ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x601000L) != 0) {
                    dirtyFlags |= buyerNameEmpty ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x601000L) != 0) {
                    dirtyFlags |= buyerPhoneEmpty ? 0x1000000000000L : 0x800000000000L;
                }
                // The buyer's phone row is shown only when a non-empty phone exists.
                showBuyerPhone = !buyerPhoneEmpty;
            } else {
                buyerPhone = null;
                buyerName = null;
                showBuyerPhone = false;
                buyerAddressEmpty = false;
                buyerNameEmpty = false;
                buyerAddress = null;
            }
        } else {
            receivePhone = null;
            buyerPhone = null;
            buyerAddress = null;
            confirmButtonText = null;
            receiveIcon = null;
            viewModelCheckoutInfo = null;
            checkoutInfoValue = null;
            receiveAddress = null;
            totalAmountValue = null;
            receiveName = null;
            buyerName = null;
            showReceivePhone = false;
            realNameAuthVisibility = View.VISIBLE;
            receiveAddressEmpty = false;
            receiveIconIsNull = false;
            receiveNameEmpty = false;
            totalAmountIsNull = false;
            showBuyerPhone = false;
            buyerAddressEmpty = false;
            buyerNameEmpty = false;
        }

        String receiveNameText;
        // Defaults are substituted here, after the empty checks, so the include receives either
        // the real value or a resource string, never an empty one for name or address.
        if ((dirtyFlags & 0x600008L) != 0) {
            if (receiveAddressEmpty) {
                // Only an empty address is replaced; a non-empty one is passed on as read.
                receiveAddress = getRoot().getResources().getString(R.string.default_address);
            }
            receiveNameText = receiveNameEmpty ? getRoot().getResources().getString(R.string.default_receive_name) : receiveName;
        } else {
            receiveAddress = null;
            receiveNameText = null;
        }

        // fall back to the final price of the checkout info when no total amount is set
        String priceDetailFinal;
        // Runs only when the total amount was null. Example: totalAmount null and the checkout
        // info's price detail final is "500" gives "500" as the price; a null checkout info or
        // price detail leaves it null.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            if (viewModel != null) {
                viewModelCheckoutInfo = viewModel.getCheckoutInfo();
            }
            // Re-registers the same checkout info LiveData under id 9, because this step can run
            // on its own path separate from the earlier one.
            updateLiveDataRegistration(9, viewModelCheckoutInfo);
            if (viewModelCheckoutInfo != null) {
                checkoutInfoValue = viewModelCheckoutInfo.getValue();
            }
            PriceDetail priceDetail;
            if (checkoutInfoValue != null) {
                priceDetail = checkoutInfoValue.getPriceDetail();
            } else {
                priceDetail = null;
            }
            if (priceDetail != null) {
                priceDetailFinal = priceDetail.getFinal();
            } else {
                priceDetailFinal = null;
            }
        } else {
            priceDetailFinal = null;
        }

        String buyerNameText;
        // Buyer name falls back to default_order_name, the receiver's to default_receive_name;
        // both share the default address string.
        if ((dirtyFlags & 0x601000L) != 0) {
            if (buyerAddressEmpty) {
                buyerAddress = getRoot().getResources().getString(R.string.default_address);
            }
            buyerNameText = buyerNameEmpty ? getRoot().getResources().getString(R.string.default_order_name) : buyerName;
        } else {
            buyerAddress = null;
            buyerNameText = null;
        }

        // default receive icon, used when the receive info has no icon
        Drawable defaultReceiveIcon;
        // The themed default icon is loaded only when the receive info had no icon of its own, so
        // no drawable is loaded when a real icon exists.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (projectXInitializedManager != null) {
                // fromBuy123 keeps its earlier value if the manager is null, which is false from
                // both earlier branches.
                fromBuy123 = projectXInitializedManager.isFromBuy123();
            }
            if ((dirtyFlags & 0x500000L) != 0) {
                if (fromBuy123) {
                    dirtyFlags |= 0x410000000L;
                } else {
                    dirtyFlags |= 0x208000000L;
                }
            }
            if ((dirtyFlags & 0x10000000000L) != 0) {
                dirtyFlags |= fromBuy123 ? 0x100000000000L : 0x80000000000L;
            }
            Context context;
            int receivePersonIconId;
            if (fromBuy123) {
                context = getRoot().getContext();
                receivePersonIconId = R.drawable.ic_receive_person;
            } else {
                context = getRoot().getContext();
                receivePersonIconId = R.drawable.ic_receive_person_pcone;
            }
            // The same context is used in both branches; only the drawable resource differs by
            // theme.
            defaultReceiveIcon = AppCompatResources.getDrawable(context, receivePersonIconId);
        } else {
            defaultReceiveIcon = null;
        }

        long receiveIconDirty = dirtyFlags & 0x700008L;
        // Worked case: with the receive group dirty and no icon, receiveIconIsNull is true and the
        // themed default is used; with an icon present, that icon is passed through unchanged.
        Drawable receiveIconToShow = receiveIconDirty != 0 ? (!receiveIconIsNull ? receiveIcon : defaultReceiveIcon) : null;
        long totalPriceDirty = dirtyFlags & 0x600300L;
        if (totalPriceDirty != 0) {
            String totalPrice = !totalAmountIsNull ? totalAmountValue : priceDetailFinal;
            // The chosen amount, either the LiveData value or the fallback, is inserted into the
            // total_price resource with String.format.
            totalPriceText = String.format(tvTotalTitle.getResources().getString(R.string.total_price), totalPrice);
        }

        // The view model is handed to the nine includes that take one only when it was replaced or
        // everything is rebound, not on every LiveData change.
        if ((dirtyFlags & 0x600000L) != 0) {
            this.checkboxConfirmAdultSign.setViewmodel(viewModel);
            this.checkboxConfirmAutoRegister.setViewmodel(viewModel);
            this.realNameAuthSection.setViewmodel(viewModel);
            this.viewBuyerInfo.setViewmodel(viewModel);
            this.viewCheckoutPayment.setViewModel(viewModel);
            this.viewReceiptInfo.setViewModel(viewModel);
            this.viewReceiveInfo.setViewmodel(viewModel);
            this.viewSelectDeliveryType.setViewModel(viewModel);
            this.viewSelectPaymentType.setViewModel(viewModel);
        }
        // Applies the fromBuy123 theme (button background, text colours, feedback visibility,
        // buyer icon) through the BindAdapterKt helpers and include setters.
        if ((dirtyFlags & 0x500000L) != 0) {
            BindAdapterKt.setBtnThemeBackground(this.confirmButton, fromBuy123);
            this.recyclerViewActivityFeedback.setVisibility(feedbackVisibility);
            BindAdapterKt.setThemeTextColor(this.tvTotalTitle, fromBuy123);
            this.viewBuyerInfo.setProjectXInitializedManager(projectXInitializedManager);
            this.viewBuyerInfo.setReceiveIcon(orderPersonIcon);
            this.viewCheckoutPayment.setThemeTextColor(fromBuy123);
            this.viewCheckoutPayment.setIsFromBuy123(fromBuy123);
            this.viewFeedbackSection.getRoot().setVisibility(feedbackVisibility);
        }
        // Button text is set only when one of its inputs changed, so a manager-only pass keeps the
        // current text.
        if ((dirtyFlags & 0x600220L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
        }
        // Static section icons and titles depend on no variable, so they are pushed only in a
        // bind-everything pass, such as after invalidateAll.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.realNameAuthSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_real_name_auth_title_icon));
            this.realNameAuthSection.setSectionText(getRoot().getResources().getString(R.string.real_name_auth_section_title));
            this.viewBuyerInfo.setReceiveTitle(getRoot().getResources().getString(R.string.order_title));
            this.viewDeliverySection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_delivery));
            this.viewDeliverySection.setSectionText(getRoot().getResources().getString(R.string.delivery_section_title));
            this.viewFeedbackSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_checkout_feedback));
            this.viewFeedbackSection.setSectionText(getRoot().getResources().getString(R.string.pay_feedback_section_title));
            this.viewPayDetailSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_checkout_paydetail));
            this.viewPayDetailSection.setSectionText(getRoot().getResources().getString(R.string.pay_detail_section_title));
            this.viewPaymentSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_payment_px));
            this.viewPaymentSection.setSectionText(getRoot().getResources().getString(R.string.payment_section_title));
            this.viewReceiptSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_receipt));
            this.viewReceiptSection.setSectionText(getRoot().getResources().getString(R.string.receipt_section_title));
            this.viewReceiveInfo.setReceiveTitle(getRoot().getResources().getString(R.string.receive_title));
            this.viewReceiveSection.setSectionIcon(AppCompatResources.getDrawable(getRoot().getContext(),
                    R.drawable.ic_receive));
            this.viewReceiveSection.setSectionText(getRoot().getResources().getString(R.string.receive_section_title));
        }
        // Uses the visibility computed from the checkout info; a default of VISIBLE is never
        // applied, because this mask matches the one that computed it.
        if ((dirtyFlags & 0x600200L) != 0) {
            this.realNameAuthSection.getRoot().setVisibility(realNameAuthVisibility);
        }
        // Shares totalPriceDirty with the formatting step, so tvTotalTitle is only written when
        // new text was built.
        if (totalPriceDirty != 0) {
            TextViewBindingAdapter.setText(this.tvTotalTitle, totalPriceText);
        }
        // Pushes the buyer's values with defaults already substituted; a null buyer value hides
        // the phone.
        if ((dirtyFlags & 0x601000L) != 0) {
            this.viewBuyerInfo.setPersonalAddress(buyerAddress);
            this.viewBuyerInfo.setPersonalName(buyerNameText);
            this.viewBuyerInfo.setPersonalPhone(buyerPhone);
            this.viewBuyerInfo.setIsShowPhone(showBuyerPhone);
        }
        // The receiver's values go to the receive-info include only when its group was dirty.
        if ((dirtyFlags & 0x600008L) != 0) {
            this.viewReceiveInfo.setPersonalAddress(receiveAddress);
            this.viewReceiveInfo.setPersonalName(receiveNameText);
            this.viewReceiveInfo.setPersonalPhone(receivePhone);
            this.viewReceiveInfo.setIsShowPhone(showReceivePhone);
        }
        // Uses the icon-specific mask, which also covers a manager change, so a theme switch
        // refreshes the default receive icon.
        if (receiveIconDirty != 0) {
            this.viewReceiveInfo.setReceiveIcon(receiveIconToShow);
        }
            // Nested bindings run last, after every setter above, so each include binds the values
            // just handed to it in this same pass.
            executeBindingsOn(viewPayDetailSection);
            executeBindingsOn(viewCheckoutPayment);
            executeBindingsOn(viewFeedbackSection);
            executeBindingsOn(checkboxConfirmAutoRegister);
            executeBindingsOn(viewDeliverySection);
            executeBindingsOn(viewSelectDeliveryType);
            executeBindingsOn(viewPaymentSection);
            executeBindingsOn(viewSelectPaymentType);
            executeBindingsOn(viewReceiveSection);
            executeBindingsOn(viewBuyerInfo);
            executeBindingsOn(viewReceiveInfo);
            executeBindingsOn(realNameAuthSection);
            executeBindingsOn(checkboxConfirmAdultSign);
            executeBindingsOn(viewReceiptSection);
            executeBindingsOn(viewReceiptInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
