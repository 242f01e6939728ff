/*
 * Holds typed references to the views of the fragment_secret_channel_chooser_dialog layout, whose
 * root is a NestedScrollView, so callers reach each widget through a field instead of an ID
 * lookup. Both inflate overloads build the view tree and end in bind. bind looks up each required
 * child by ID in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming it. When every lookup succeeds, the views go to the private
 * constructor, so each public field of a returned binding is set once and holds a view. The root
 * is exposed twice, through getRoot and through secretChannelBackground.
 */
package com.fensavel.pinecone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fensavel.pinecone.R;

public final class FragmentSecretChannelChooserDialogBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind casts the view it receives to NestedScrollView and
   * stores that same object here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout buttonRowLayout;

  @NonNull
  public final TextView buttonRowTitle;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView cookieClearTv;

  @NonNull
  public final ConstraintLayout cookieOverviewRowLayout;

  @NonNull
  public final RecyclerView cookieOverviewRv;

  @NonNull
  public final TextView cookieTitle1;

  @NonNull
  public final TextView cookieTitle2;

  @NonNull
  public final TextView cookieTitle3;

  @NonNull
  public final ConstraintLayout cookieTitleRowLayout;

  @NonNull
  public final TextView cookieTitleTv;

  /**
   * mRadioBtn0 through mRadioBtn7 are eight separate required views. bind looks up each one by its
   * own ID, so the layout must contain all of them.
   */
  @NonNull
  public final MaterialRadioButton mRadioBtn0;

  @NonNull
  public final MaterialRadioButton mRadioBtn1;

  @NonNull
  public final MaterialRadioButton mRadioBtn2;

  @NonNull
  public final MaterialRadioButton mRadioBtn3;

  @NonNull
  public final MaterialRadioButton mRadioBtn4;

  @NonNull
  public final MaterialRadioButton mRadioBtn5;

  @NonNull
  public final MaterialRadioButton mRadioBtn6;

  @NonNull
  public final MaterialRadioButton mRadioBtn7;

  @NonNull
  public final TextView pconeAppVersionCodeTv;

  /**
   * This is one of two RadioGroups. This class does not assign any of the radio buttons to a
   * group; that comes from the layout.
   */
  @NonNull
  public final RadioGroup pconeBaseUrlRadioBtnGroup;

  @NonNull
  public final AppCompatButton resetNewMemberButton;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Holds the same object as rootView. bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final NestedScrollView secretChannelBackground;

  @NonNull
  public final ConstraintLayout secretChannelLayout;

  @NonNull
  public final RadioGroup xBaseUrlRadioBtnGroup;

  /**
   * The constructor is private, so instances come only from bind. bind calls it only after every
   * required lookup has returned a view. Each argument is stored exactly as given.
   */
  private FragmentSecretChannelChooserDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout buttonRowLayout, @NonNull TextView buttonRowTitle,
      @NonNull AppCompatButton cancelButton, @NonNull TextView cookieClearTv,
      @NonNull ConstraintLayout cookieOverviewRowLayout, @NonNull RecyclerView cookieOverviewRv,
      @NonNull TextView cookieTitle1, @NonNull TextView cookieTitle2,
      @NonNull TextView cookieTitle3, @NonNull ConstraintLayout cookieTitleRowLayout,
      @NonNull TextView cookieTitleTv, @NonNull MaterialRadioButton mRadioBtn0,
      @NonNull MaterialRadioButton mRadioBtn1, @NonNull MaterialRadioButton mRadioBtn2,
      @NonNull MaterialRadioButton mRadioBtn3, @NonNull MaterialRadioButton mRadioBtn4,
      @NonNull MaterialRadioButton mRadioBtn5, @NonNull MaterialRadioButton mRadioBtn6,
      @NonNull MaterialRadioButton mRadioBtn7, @NonNull TextView pconeAppVersionCodeTv,
      @NonNull RadioGroup pconeBaseUrlRadioBtnGroup, @NonNull AppCompatButton resetNewMemberButton,
      @NonNull AppCompatButton saveButton, @NonNull NestedScrollView secretChannelBackground,
      @NonNull ConstraintLayout secretChannelLayout, @NonNull RadioGroup xBaseUrlRadioBtnGroup) {
    this.rootView = rootView;
    this.buttonRowLayout = buttonRowLayout;
    this.buttonRowTitle = buttonRowTitle;
    this.cancelButton = cancelButton;
    this.cookieClearTv = cookieClearTv;
    this.cookieOverviewRowLayout = cookieOverviewRowLayout;
    this.cookieOverviewRv = cookieOverviewRv;
    this.cookieTitle1 = cookieTitle1;
    this.cookieTitle2 = cookieTitle2;
    this.cookieTitle3 = cookieTitle3;
    this.cookieTitleRowLayout = cookieTitleRowLayout;
    this.cookieTitleTv = cookieTitleTv;
    this.mRadioBtn0 = mRadioBtn0;
    this.mRadioBtn1 = mRadioBtn1;
    this.mRadioBtn2 = mRadioBtn2;
    this.mRadioBtn3 = mRadioBtn3;
    this.mRadioBtn4 = mRadioBtn4;
    this.mRadioBtn5 = mRadioBtn5;
    this.mRadioBtn6 = mRadioBtn6;
    this.mRadioBtn7 = mRadioBtn7;
    this.pconeAppVersionCodeTv = pconeAppVersionCodeTv;
    this.pconeBaseUrlRadioBtnGroup = pconeBaseUrlRadioBtnGroup;
    this.resetNewMemberButton = resetNewMemberButton;
    this.saveButton = saveButton;
    this.secretChannelBackground = secretChannelBackground;
    this.secretChannelLayout = secretChannelLayout;
    this.xBaseUrlRadioBtnGroup = xBaseUrlRadioBtnGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false. With no parent, the root
   * gets no layout params from a container.
   */
  @NonNull
  public static FragmentSecretChannelChooserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view tree is always inflated detached. Attaching, if requested, is a separate step
   * afterwards.
   */
  @NonNull
  public static FragmentSecretChannelChooserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater uses parent only to build layout params for the
    // root; it does not add the root to parent.
    View root = inflater.inflate(R.layout.fragment_secret_channel_chooser_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, bind still throws, even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout. The root must be a NestedScrollView, or the
   * casts below throw ClassCastException. Each required child must be present, or a
   * NullPointerException names the first one that is missing.
   */
  @NonNull
  public static FragmentSecretChannelChooserDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A lookup that finds nothing breaks out of this block while id still holds the ID just tried,
    // so the code after the block knows which view was missing. Views found before that point are
    // dropped. Example: if cookieTitle2 is absent, the lookups from buttonRowLayout through
    // cookieTitle1 succeed. id is then set to R.id.cookieTitle2, the break skips every later
    // lookup, and the exception names cookieTitle2.
    missingId: {
      id = R.id.buttonRowLayout;
      // findChildViewById returns null when no view with this ID is found under rootView. Its
      // generic return type lets the result be assigned to ConstraintLayout without an explicit
      // cast.
      ConstraintLayout buttonRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonRowLayout == null) {
        break missingId;
      }

      id = R.id.buttonRowTitle;
      TextView buttonRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonRowTitle == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cookieClearTv;
      TextView cookieClearTv = ViewBindings.findChildViewById(rootView, id);
      if (cookieClearTv == null) {
        break missingId;
      }

      id = R.id.cookieOverviewRowLayout;
      ConstraintLayout cookieOverviewRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookieOverviewRowLayout == null) {
        break missingId;
      }

      id = R.id.cookieOverviewRv;
      RecyclerView cookieOverviewRv = ViewBindings.findChildViewById(rootView, id);
      if (cookieOverviewRv == null) {
        break missingId;
      }

      id = R.id.cookieTitle1;
      TextView cookieTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (cookieTitle1 == null) {
        break missingId;
      }

      id = R.id.cookieTitle2;
      TextView cookieTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (cookieTitle2 == null) {
        break missingId;
      }

      id = R.id.cookieTitle3;
      TextView cookieTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (cookieTitle3 == null) {
        break missingId;
      }

      id = R.id.cookieTitleRowLayout;
      ConstraintLayout cookieTitleRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookieTitleRowLayout == null) {
        break missingId;
      }

      id = R.id.cookieTitleTv;
      TextView cookieTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cookieTitleTv == null) {
        break missingId;
      }

      id = R.id.mRadioBtn0;
      MaterialRadioButton mRadioBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (mRadioBtn0 == null) {
        break missingId;
      }

      id = R.id.mRadioBtn1;
      MaterialRadioButton mRadioBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (mRadioBtn1 == null) {
        break missingId;
      }

      id = R.id.mRadioBtn2;
      MaterialRadioButton mRadioBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (mRadioBtn2 == null) {
        break missingId;
      }

      id = R.id.mRadioBtn3;
      MaterialRadioButton mRadioBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (mRadioBtn3 == null) {
        break missingId;
      }

      id = R.id.mRadioBtn4;
      MaterialRadioButton mRadioBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (mRadioBtn4 == null) {
        break missingId;
      }

      id = R.id.mRadioBtn5;
      MaterialRadioButton mRadioBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (mRadioBtn5 == null) {
        break missingId;
      }

      id = R.id.mRadioBtn6;
      MaterialRadioButton mRadioBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (mRadioBtn6 == null) {
        break missingId;
      }

      id = R.id.mRadioBtn7;
      MaterialRadioButton mRadioBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (mRadioBtn7 == null) {
        break missingId;
      }

      id = R.id.pconeAppVersionCodeTv;
      TextView pconeAppVersionCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pconeAppVersionCodeTv == null) {
        break missingId;
      }

      id = R.id.pconeBaseUrlRadioBtnGroup;
      RadioGroup pconeBaseUrlRadioBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (pconeBaseUrlRadioBtnGroup == null) {
        break missingId;
      }

      id = R.id.resetNewMemberButton;
      AppCompatButton resetNewMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (resetNewMemberButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This step has no lookup and no break. The root itself becomes this field, and a root that
      // is not a NestedScrollView throws ClassCastException before secretChannelLayout is looked
      // up.
      NestedScrollView secretChannelBackground = (NestedScrollView) rootView;

      id = R.id.secretChannelLayout;
      ConstraintLayout secretChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (secretChannelLayout == null) {
        break missingId;
      }

      id = R.id.xBaseUrlRadioBtnGroup;
      RadioGroup xBaseUrlRadioBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (xBaseUrlRadioBtnGroup == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast again for the rootView
      // parameter, so getRoot and secretChannelBackground return the same object.
      return new FragmentSecretChannelChooserDialogBinding((NestedScrollView) rootView,
          buttonRowLayout, buttonRowTitle, cancelButton, cookieClearTv, cookieOverviewRowLayout,
          cookieOverviewRv, cookieTitle1, cookieTitle2, cookieTitle3, cookieTitleRowLayout,
          cookieTitleTv, mRadioBtn0, mRadioBtn1, mRadioBtn2, mRadioBtn3, mRadioBtn4, mRadioBtn5,
          mRadioBtn6, mRadioBtn7, pconeAppVersionCodeTv, pconeBaseUrlRadioBtnGroup,
          resetNewMemberButton, saveButton, secretChannelBackground, secretChannelLayout,
          xBaseUrlRadioBtnGroup);
    }
    // Reached only through a break. getResourceName turns the recorded numeric ID back into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception. It leaves bind and passes through both inflate
    // overloads to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
