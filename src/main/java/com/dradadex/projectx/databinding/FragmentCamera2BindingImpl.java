/*
 * Concrete binding for fragment_camera2 that shows a selfie or card mask and shows or hides the
 * switch-camera button depending on isSelfie. setIsSelfie stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the mask. If the isSelfie bit or the
 * all-invalid bit is set, it unboxes the value, picks the mask drawable and applies both view
 * changes. No observable fields are tracked, so only setIsSelfie or invalidateAll lead to view
 * updates.
 */
package com.dradadex.projectx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dradadex.projectx.BR;
import com.dradadex.projectx.R;

public class FragmentCamera2BindingImpl extends FragmentCamera2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 hold views known only by id; slots 0 to 2 are the root, the mask image and
        // the switch button, which the binding pass updates.
        sViewsWithIds.put(R.id.viewFinder, 3);
        sViewsWithIds.put(R.id.overlay, 4);
        sViewsWithIds.put(R.id.kycCameraTopBgLayout, 5);
        sViewsWithIds.put(R.id.kycCameraBottomBgLayout, 6);
        sViewsWithIds.put(R.id.captureButton, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCamera2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, one for each view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCamera2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (com.dradadex.projectx.camera.camera2utils.AutoFitSurfaceView) bindings[3]
            );
        this.kycCameraMaskImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchCameraButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-invalid bit; together with 0x1 for isSelfie it makes up the 0x3
                // mask tested in executeBindings.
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
        boolean variableSet = true;
        if (BR.isSelfie == variableId) {
            // Null is accepted; a value that is not a Boolean throws ClassCastException at this
            // cast.
            setIsSelfie((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelfie(@Nullable Boolean isSelfie) {
        this.mIsSelfie = isSelfie;
        synchronized(this) {
            // Bit 0x1 marks isSelfie as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelfie);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable kycCameraMaskDrawable = null;
        // Read once into a local, so the whole pass works from a single value.
        java.lang.Boolean isSelfie = mIsSelfie;
        boolean isSelfieUnboxed = false;
        int kycCameraMaskDrawableRes = 0;

        // Runs when either bit of 0x3 is set; safeUnbox maps null to false, so a null isSelfie
        // gives the card mask and a GONE switch button.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelfie)
                isSelfieUnboxed = ViewDataBinding.safeUnbox(isSelfie);
            if((dirtyFlags & 0x3L) != 0) {
                if(isSelfieUnboxed) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4L;
                }
            }


                // selfie mask or card mask
                kycCameraMaskDrawableRes = ((isSelfieUnboxed) ? (R.drawable.kyc_camera_mask_selfie) : (R.drawable.kyc_camera_mask_card));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads the chosen resource using the mask view's own context.
            kycCameraMaskDrawable = AppCompatResources.getDrawable(kycCameraMaskImageView.getContext(), kycCameraMaskDrawableRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.kycCameraMaskImageView, kycCameraMaskDrawable);
            // For example, isSelfie true gives kyc_camera_mask_selfie and VISIBLE, while false or
            // null gives kyc_camera_mask_card and GONE.
            this.switchCameraButton.setVisibility(((isSelfieUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
