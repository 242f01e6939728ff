/*
 * Gives typed, named access to every view in the kyc_fragment layout and to one bindable Boolean
 * variable, mIsFromBuy123. Each view reference is a final field filled once by the constructor, so
 * the object is fixed to one inflated view tree for its whole life. Callers get an instance in one
 * of two ways. The inflate overloads build a new view tree from R.layout.kyc_fragment through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view that already exists. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. Storing the variable is left to a subclass through the
 * abstract setter, while the getter here only reads the protected field.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.dradadex.projectx.R;

/**
 * Abstract binding over ViewDataBinding. It holds the view references and the factories, and
 * leaves setIsFromBuy123 for a concrete subclass to implement, so it is never instantiated
 * directly.
 */
public abstract class KycFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView kycDescTitleHintImageView;

  @NonNull
  public final TextView kycDescriptionContentTextView;

  @NonNull
  public final ConstraintLayout kycDescriptionHintLayout;

  @NonNull
  public final TextView kycDescriptionHintTextView1;

  @NonNull
  public final TextView kycDescriptionHintTextView3;

  @NonNull
  public final TextView kycDescriptionHintTextView42;

  @NonNull
  public final ConstraintLayout kycDescriptionLayout;

  @NonNull
  public final TextView kycDescriptionTitleTextView;

  @NonNull
  public final ConstraintLayout kycHeaderPromoteConstrain;

  @NonNull
  public final TextView kycHeaderPromoteDescription;

  @NonNull
  public final ImageView kycHeaderPromoteDescriptionArrow;

  @NonNull
  public final AppCompatImageView kycHeaderPromoteLifeCoin;

  @NonNull
  public final AppCompatImageView kycHintBulletDotImageView1;

  @NonNull
  public final AppCompatImageView kycHintBulletDotImageView3;

  @NonNull
  public final ConstraintLayout kycHintDetailConstrain;

  @NonNull
  public final AppCompatImageView kycHintFoldButton;

  @NonNull
  public final TextView kycHintTitle;

  @NonNull
  public final ConstraintLayout kycIDCardDescriptionLinear;

  @NonNull
  public final TextView kycIDCardDescriptionTextView1;

  @NonNull
  public final TextView kycIDCardDescriptionTextView2;

  @NonNull
  public final TextView kycIDCardDescriptionTextView3;

  @NonNull
  public final TextView kycIDCardDescriptionTextView4;

  @NonNull
  public final ImageView kycIDCardDot1;

  @NonNull
  public final ImageView kycIDCardDot2;

  @NonNull
  public final ImageView kycIDCardDot3;

  @NonNull
  public final ImageView kycIDCardDot4;

  @NonNull
  public final ImageView kycIdCardDescriptionImageView;

  @NonNull
  public final ShapeableImageView kycIdCardPicBgImageView;

  @NonNull
  public final ShapeableImageView kycIdCardPicImageView;

  @NonNull
  public final ConstraintLayout kycIdCardPicLayout;

  @NonNull
  public final TextView kycIdCardPicTitleTextView;

  @NonNull
  public final TextView kycIdCardPicWatermarkTv;

  @NonNull
  public final ImageView kycIdCardReUploadLinear;

  @NonNull
  public final ImageView kycIdCardSampleImageView;

  @NonNull
  public final ImageView kycIdPersonPicReUploadLinear;

  /**
   * The checkbox text and the image button next to it are separate views of different types. Code
   * that reacts to a tap has to handle whichever of the two it is wired to, or both.
   */
  @NonNull
  public final AppCompatTextView kycInformationCheckbox;

  @NonNull
  public final AppCompatImageButton kycInformationCheckboxImageView;

  @NonNull
  public final ConstraintLayout kycInformationCheckboxLayout;

  @NonNull
  public final AppCompatButton kycInformationConfirmButton;

  @NonNull
  public final ConstraintLayout kycInformationFormLayout;

  @NonNull
  public final TextView kycInformationFormTitleTextView;

  /**
   * The name and phone inputs are AppCompatEditText fields. Their current text is read from the
   * view itself, since this class keeps no copy of the entered values.
   */
  @NonNull
  public final AppCompatEditText kycInformationNameEditText;

  @NonNull
  public final TextView kycInformationNameTitleTextView;

  @NonNull
  public final AppCompatEditText kycInformationPhoneEditText;

  @NonNull
  public final TextView kycInformationTelTitleTextView;

  @NonNull
  public final ImageView kycInformationTitleDescGrayDot;

  @NonNull
  public final TextView kycInformationTitleDescTextView;

  @NonNull
  public final AppCompatImageView kycPageBottomTag1Icon1;

  @NonNull
  public final AppCompatImageView kycPageBottomTag1Icon2;

  @NonNull
  public final TextView kycPageBottomTag1Text1;

  @NonNull
  public final TextView kycPageBottomTag1Text2;

  @NonNull
  public final AppCompatImageView kycPageBottomTag2Icon1;

  @NonNull
  public final TextView kycPageBottomTag2Text1;

  @NonNull
  public final TextView kycPageBottomTag2Text2;

  @NonNull
  public final ConstraintLayout kycPageBottomTagLayout1;

  @NonNull
  public final ConstraintLayout kycPageBottomTagLayout2;

  /**
   * The scroll container is a NestedScrollView held as its own field. Callers can scroll the page
   * directly, for example to bring a field into view.
   */
  @NonNull
  public final NestedScrollView kycPageNestedScrollView;

  @NonNull
  public final ImageView kycPersonIDSampleImageView;

  @NonNull
  public final ImageView kycPersonIDSampleTutorialImageView;

  @NonNull
  public final ImageView kycPersonPicBgDesImageView;

  @NonNull
  public final TextView kycPersonPicBgDesTextView;

  @NonNull
  public final ShapeableImageView kycPersonPicBgImageView;

  @NonNull
  public final ConstraintLayout kycPersonPicDescriptionLinear;

  @NonNull
  public final TextView kycPersonPicDescriptionTextView1;

  @NonNull
  public final TextView kycPersonPicDescriptionTextView2;

  @NonNull
  public final TextView kycPersonPicDescriptionTextView3;

  @NonNull
  public final TextView kycPersonPicDescriptionTextView4;

  @NonNull
  public final ImageView kycPersonPicDot1;

  @NonNull
  public final ImageView kycPersonPicDot2;

  @NonNull
  public final ImageView kycPersonPicDot3;

  @NonNull
  public final ImageView kycPersonPicDot4;

  @NonNull
  public final ShapeableImageView kycPersonPicImageView;

  @NonNull
  public final ConstraintLayout kycPersonPicLayout;

  @NonNull
  public final TextView kycPersonPicTitleTextView;

  @NonNull
  public final TextView kycPersonPicWatermarkTv;

  @NonNull
  public final AppCompatImageView kycStatusTabIconImageView;

  @NonNull
  public final ConstraintLayout kycStatusTabLayout;

  @NonNull
  public final TextView kycStatusTabTextView;

  @Bindable
  protected Boolean mIsFromBuy123;

  /**
   * The first three parameters go to ViewDataBinding. The rest are views in the same order as the
   * field declarations. Many neighbouring parameters share a type, such as TextView, ImageView or
   * ConstraintLayout. If a caller swaps two of them, the code still compiles, but a field ends up
   * holding the wrong view. Keep the argument order exactly aligned with this list when views are
   * added or removed.
   */
  protected KycFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divideLine, TextView kycDescTitleHintImageView, TextView kycDescriptionContentTextView,
      ConstraintLayout kycDescriptionHintLayout, TextView kycDescriptionHintTextView1,
      TextView kycDescriptionHintTextView3, TextView kycDescriptionHintTextView42,
      ConstraintLayout kycDescriptionLayout, TextView kycDescriptionTitleTextView,
      ConstraintLayout kycHeaderPromoteConstrain, TextView kycHeaderPromoteDescription,
      ImageView kycHeaderPromoteDescriptionArrow, AppCompatImageView kycHeaderPromoteLifeCoin,
      AppCompatImageView kycHintBulletDotImageView1, AppCompatImageView kycHintBulletDotImageView3,
      ConstraintLayout kycHintDetailConstrain, AppCompatImageView kycHintFoldButton,
      TextView kycHintTitle, ConstraintLayout kycIDCardDescriptionLinear,
      TextView kycIDCardDescriptionTextView1, TextView kycIDCardDescriptionTextView2,
      TextView kycIDCardDescriptionTextView3, TextView kycIDCardDescriptionTextView4,
      ImageView kycIDCardDot1, ImageView kycIDCardDot2, ImageView kycIDCardDot3,
      ImageView kycIDCardDot4, ImageView kycIdCardDescriptionImageView,
      ShapeableImageView kycIdCardPicBgImageView, ShapeableImageView kycIdCardPicImageView,
      ConstraintLayout kycIdCardPicLayout, TextView kycIdCardPicTitleTextView,
      TextView kycIdCardPicWatermarkTv, ImageView kycIdCardReUploadLinear,
      ImageView kycIdCardSampleImageView, ImageView kycIdPersonPicReUploadLinear,
      AppCompatTextView kycInformationCheckbox,
      AppCompatImageButton kycInformationCheckboxImageView,
      ConstraintLayout kycInformationCheckboxLayout, AppCompatButton kycInformationConfirmButton,
      ConstraintLayout kycInformationFormLayout, TextView kycInformationFormTitleTextView,
      AppCompatEditText kycInformationNameEditText, TextView kycInformationNameTitleTextView,
      AppCompatEditText kycInformationPhoneEditText, TextView kycInformationTelTitleTextView,
      ImageView kycInformationTitleDescGrayDot, TextView kycInformationTitleDescTextView,
      AppCompatImageView kycPageBottomTag1Icon1, AppCompatImageView kycPageBottomTag1Icon2,
      TextView kycPageBottomTag1Text1, TextView kycPageBottomTag1Text2,
      AppCompatImageView kycPageBottomTag2Icon1, TextView kycPageBottomTag2Text1,
      TextView kycPageBottomTag2Text2, ConstraintLayout kycPageBottomTagLayout1,
      ConstraintLayout kycPageBottomTagLayout2, NestedScrollView kycPageNestedScrollView,
      ImageView kycPersonIDSampleImageView, ImageView kycPersonIDSampleTutorialImageView,
      ImageView kycPersonPicBgDesImageView, TextView kycPersonPicBgDesTextView,
      ShapeableImageView kycPersonPicBgImageView, ConstraintLayout kycPersonPicDescriptionLinear,
      TextView kycPersonPicDescriptionTextView1, TextView kycPersonPicDescriptionTextView2,
      TextView kycPersonPicDescriptionTextView3, TextView kycPersonPicDescriptionTextView4,
      ImageView kycPersonPicDot1, ImageView kycPersonPicDot2, ImageView kycPersonPicDot3,
      ImageView kycPersonPicDot4, ShapeableImageView kycPersonPicImageView,
      ConstraintLayout kycPersonPicLayout, TextView kycPersonPicTitleTextView,
      TextView kycPersonPicWatermarkTv, AppCompatImageView kycStatusTabIconImageView,
      ConstraintLayout kycStatusTabLayout, TextView kycStatusTabTextView) {
    // The Java language requires the super call first. The component, root view and local field
    // count go to ViewDataBinding unchanged, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the argument as given, with no copy or check. A field refers to the
    // same view object that sits in the inflated tree, so changes made through the field show on
    // screen.
    this.divideLine = divideLine;
    this.kycDescTitleHintImageView = kycDescTitleHintImageView;
    this.kycDescriptionContentTextView = kycDescriptionContentTextView;
    this.kycDescriptionHintLayout = kycDescriptionHintLayout;
    this.kycDescriptionHintTextView1 = kycDescriptionHintTextView1;
    this.kycDescriptionHintTextView3 = kycDescriptionHintTextView3;
    this.kycDescriptionHintTextView42 = kycDescriptionHintTextView42;
    this.kycDescriptionLayout = kycDescriptionLayout;
    this.kycDescriptionTitleTextView = kycDescriptionTitleTextView;
    this.kycHeaderPromoteConstrain = kycHeaderPromoteConstrain;
    this.kycHeaderPromoteDescription = kycHeaderPromoteDescription;
    this.kycHeaderPromoteDescriptionArrow = kycHeaderPromoteDescriptionArrow;
    this.kycHeaderPromoteLifeCoin = kycHeaderPromoteLifeCoin;
    this.kycHintBulletDotImageView1 = kycHintBulletDotImageView1;
    this.kycHintBulletDotImageView3 = kycHintBulletDotImageView3;
    this.kycHintDetailConstrain = kycHintDetailConstrain;
    this.kycHintFoldButton = kycHintFoldButton;
    this.kycHintTitle = kycHintTitle;
    this.kycIDCardDescriptionLinear = kycIDCardDescriptionLinear;
    this.kycIDCardDescriptionTextView1 = kycIDCardDescriptionTextView1;
    this.kycIDCardDescriptionTextView2 = kycIDCardDescriptionTextView2;
    this.kycIDCardDescriptionTextView3 = kycIDCardDescriptionTextView3;
    this.kycIDCardDescriptionTextView4 = kycIDCardDescriptionTextView4;
    this.kycIDCardDot1 = kycIDCardDot1;
    this.kycIDCardDot2 = kycIDCardDot2;
    this.kycIDCardDot3 = kycIDCardDot3;
    this.kycIDCardDot4 = kycIDCardDot4;
    this.kycIdCardDescriptionImageView = kycIdCardDescriptionImageView;
    this.kycIdCardPicBgImageView = kycIdCardPicBgImageView;
    this.kycIdCardPicImageView = kycIdCardPicImageView;
    this.kycIdCardPicLayout = kycIdCardPicLayout;
    this.kycIdCardPicTitleTextView = kycIdCardPicTitleTextView;
    this.kycIdCardPicWatermarkTv = kycIdCardPicWatermarkTv;
    this.kycIdCardReUploadLinear = kycIdCardReUploadLinear;
    this.kycIdCardSampleImageView = kycIdCardSampleImageView;
    this.kycIdPersonPicReUploadLinear = kycIdPersonPicReUploadLinear;
    this.kycInformationCheckbox = kycInformationCheckbox;
    this.kycInformationCheckboxImageView = kycInformationCheckboxImageView;
    this.kycInformationCheckboxLayout = kycInformationCheckboxLayout;
    this.kycInformationConfirmButton = kycInformationConfirmButton;
    this.kycInformationFormLayout = kycInformationFormLayout;
    this.kycInformationFormTitleTextView = kycInformationFormTitleTextView;
    this.kycInformationNameEditText = kycInformationNameEditText;
    this.kycInformationNameTitleTextView = kycInformationNameTitleTextView;
    this.kycInformationPhoneEditText = kycInformationPhoneEditText;
    this.kycInformationTelTitleTextView = kycInformationTelTitleTextView;
    this.kycInformationTitleDescGrayDot = kycInformationTitleDescGrayDot;
    this.kycInformationTitleDescTextView = kycInformationTitleDescTextView;
    this.kycPageBottomTag1Icon1 = kycPageBottomTag1Icon1;
    this.kycPageBottomTag1Icon2 = kycPageBottomTag1Icon2;
    this.kycPageBottomTag1Text1 = kycPageBottomTag1Text1;
    this.kycPageBottomTag1Text2 = kycPageBottomTag1Text2;
    this.kycPageBottomTag2Icon1 = kycPageBottomTag2Icon1;
    this.kycPageBottomTag2Text1 = kycPageBottomTag2Text1;
    this.kycPageBottomTag2Text2 = kycPageBottomTag2Text2;
    this.kycPageBottomTagLayout1 = kycPageBottomTagLayout1;
    this.kycPageBottomTagLayout2 = kycPageBottomTagLayout2;
    this.kycPageNestedScrollView = kycPageNestedScrollView;
    this.kycPersonIDSampleImageView = kycPersonIDSampleImageView;
    this.kycPersonIDSampleTutorialImageView = kycPersonIDSampleTutorialImageView;
    this.kycPersonPicBgDesImageView = kycPersonPicBgDesImageView;
    this.kycPersonPicBgDesTextView = kycPersonPicBgDesTextView;
    this.kycPersonPicBgImageView = kycPersonPicBgImageView;
    this.kycPersonPicDescriptionLinear = kycPersonPicDescriptionLinear;
    this.kycPersonPicDescriptionTextView1 = kycPersonPicDescriptionTextView1;
    this.kycPersonPicDescriptionTextView2 = kycPersonPicDescriptionTextView2;
    this.kycPersonPicDescriptionTextView3 = kycPersonPicDescriptionTextView3;
    this.kycPersonPicDescriptionTextView4 = kycPersonPicDescriptionTextView4;
    this.kycPersonPicDot1 = kycPersonPicDot1;
    this.kycPersonPicDot2 = kycPersonPicDot2;
    this.kycPersonPicDot3 = kycPersonPicDot3;
    this.kycPersonPicDot4 = kycPersonPicDot4;
    this.kycPersonPicImageView = kycPersonPicImageView;
    this.kycPersonPicLayout = kycPersonPicLayout;
    this.kycPersonPicTitleTextView = kycPersonPicTitleTextView;
    this.kycPersonPicWatermarkTv = kycPersonPicWatermarkTv;
    this.kycStatusTabIconImageView = kycStatusTabIconImageView;
    this.kycStatusTabLayout = kycStatusTabLayout;
    this.kycStatusTabTextView = kycStatusTabTextView;
  }

  public abstract void setIsFromBuy123(@Nullable Boolean isFromBuy123);

  /**
   * Returns the protected field as it is, so the result reflects only what has been written to
   * mIsFromBuy123. Null means it has never been set, or was set to null.
   */
  @Nullable
  public Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  /**
   * This is the overload to use when a parent is known. It forwards to the four-argument form with
   * the default component. Under the standard LayoutInflater rule, attachToRoot only has an effect
   * when root is non-null. For example, inflate(inflater, container, false) uses container to
   * resolve the layout's root layout parameters but does not add the view to it. The caller adds
   * it later.
   */
  @NonNull
  public static KycFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The workhorse for the parented path. It asks ViewDataBinding.inflateInternal to inflate
   * R.layout.kyc_fragment under root with the given attach flag and component. The generic type
   * argument makes the result come back as a KycFragmentBinding.
   */
  @NonNull
  @Deprecated
  public static KycFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here. Passing any other layout is impossible through this
    // class, so the returned binding always describes kyc_fragment.
    return ViewDataBinding.<KycFragmentBinding>inflateInternal(inflater, R.layout.kyc_fragment, root, attachToRoot, component);
  }

  /**
   * The shortest entry point, for when no parent exists yet. It chains to the two-argument form
   * with the default component, which then inflates with a null root.
   */
  @NonNull
  public static KycFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like its four-argument sibling because it takes an explicit component. New code
   * reaches it only indirectly through the one-argument inflate.
   */
  @NonNull
  @Deprecated
  public static KycFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is hard-coded to null and the attach flag to false. Under the standard
    // LayoutInflater rule, the layout's root layout parameters are therefore not resolved against
    // any parent. The caller must supply parameters when adding the returned root view to a
    // container.
    return ViewDataBinding.<KycFragmentBinding>inflateInternal(inflater, R.layout.kyc_fragment, null, false, component);
  }

  public static KycFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KycFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the general ViewDataBinding type, so the cast narrows it to this
    // class. The cast fails with a ClassCastException if the returned object is not a
    // KycFragmentBinding.
    return (KycFragmentBinding)bind(component, view, R.layout.kyc_fragment);
  }
}
