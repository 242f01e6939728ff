/*
 * Holds two boolean navigation arguments, isSelectFromBuyer and isAlcohol, in one map keyed by
 * argument name. Values come in through fromBundle or fromSavedStateHandle, which fill in true and
 * false for absent keys, or through the nested Builder. They go out through toBundle and
 * toSavedStateHandle, which write the same keys with the same defaults. equals, hashCode and
 * toString all read through the getters, so the map is the only state.
 */
package com.dradadex.projectx.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckoutAddAddressFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the getters unbox with a cast, so each key must
   * hold a Boolean when it is read.
   */
  private final HashMap arguments = new HashMap();

  private CheckoutAddAddressFragmentArgs() {
  }

  private CheckoutAddAddressFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckoutAddAddressFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckoutAddAddressFragmentArgs __result = new CheckoutAddAddressFragmentArgs();
    // Gives the bundle this class's loader before any value is read, since Bundle uses it when
    // unparcelling its contents.
    bundle.setClassLoader(CheckoutAddAddressFragmentArgs.class.getClassLoader());
    // A missing key takes the default, so fromBundle(new Bundle()) gives isSelectFromBuyer=true
    // and isAlcohol=false.
    if (bundle.containsKey("isSelectFromBuyer")) {
      boolean isSelectFromBuyer;
      isSelectFromBuyer = bundle.getBoolean("isSelectFromBuyer");
      __result.arguments.put("isSelectFromBuyer", isSelectFromBuyer);
    } else {
      __result.arguments.put("isSelectFromBuyer", true);
    }
    if (bundle.containsKey("isAlcohol")) {
      boolean isAlcohol;
      isAlcohol = bundle.getBoolean("isAlcohol");
      __result.arguments.put("isAlcohol", isAlcohol);
    } else {
      __result.arguments.put("isAlcohol", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckoutAddAddressFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CheckoutAddAddressFragmentArgs __result = new CheckoutAddAddressFragmentArgs();
    // Uses the same defaults as fromBundle; the Object returned by get is unboxed into the local
    // boolean.
    if (savedStateHandle.contains("isSelectFromBuyer")) {
      boolean isSelectFromBuyer;
      isSelectFromBuyer = savedStateHandle.get("isSelectFromBuyer");
      __result.arguments.put("isSelectFromBuyer", isSelectFromBuyer);
    } else {
      __result.arguments.put("isSelectFromBuyer", true);
    }
    if (savedStateHandle.contains("isAlcohol")) {
      boolean isAlcohol;
      isAlcohol = savedStateHandle.get("isAlcohol");
      __result.arguments.put("isAlcohol", isAlcohol);
    } else {
      __result.arguments.put("isAlcohol", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSelectFromBuyer() {
    // Unboxes whatever fromBundle, fromSavedStateHandle or the Builder put under this key.
    return (boolean) arguments.get("isSelectFromBuyer");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsAlcohol() {
    return (boolean) arguments.get("isAlcohol");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch covers an instance built from a Builder whose setter was never called. The
    // default true is written, so a receiver reads the same value fromBundle would have produced.
    if (arguments.containsKey("isSelectFromBuyer")) {
      boolean isSelectFromBuyer = (boolean) arguments.get("isSelectFromBuyer");
      __result.putBoolean("isSelectFromBuyer", isSelectFromBuyer);
    } else {
      __result.putBoolean("isSelectFromBuyer", true);
    }
    if (arguments.containsKey("isAlcohol")) {
      boolean isAlcohol = (boolean) arguments.get("isAlcohol");
      __result.putBoolean("isAlcohol", isAlcohol);
    } else {
      __result.putBoolean("isAlcohol", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isSelectFromBuyer")) {
      boolean isSelectFromBuyer = (boolean) arguments.get("isSelectFromBuyer");
      __result.set("isSelectFromBuyer", isSelectFromBuyer);
    } else {
      __result.set("isSelectFromBuyer", true);
    }
    if (arguments.containsKey("isAlcohol")) {
      boolean isAlcohol = (boolean) arguments.get("isAlcohol");
      __result.set("isAlcohol", isAlcohol);
    } else {
      __result.set("isAlcohol", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CheckoutAddAddressFragmentArgs that = (CheckoutAddAddressFragmentArgs) object;
    // Key presence is compared first, then each value is compared through its getter.
    if (arguments.containsKey("isSelectFromBuyer") != that.arguments.containsKey("isSelectFromBuyer")) {
      return false;
    }
    if (getIsSelectFromBuyer() != that.getIsSelectFromBuyer()) {
      return false;
    }
    if (arguments.containsKey("isAlcohol") != that.arguments.containsKey("isAlcohol")) {
      return false;
    }
    if (getIsAlcohol() != that.getIsAlcohol()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the flags with the usual 31 multiplier: for true and false, 31*1+1 = 32, then 31*32+0
    // = 992.
    result = 31 * result + (getIsSelectFromBuyer() ? 1 : 0);
    result = 31 * result + (getIsAlcohol() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckoutAddAddressFragmentArgs{"
        + "isSelectFromBuyer=" + getIsSelectFromBuyer()
        + ", isAlcohol=" + getIsAlcohol()
        + "}";
  }

  /**
   * Starts from an empty map or from a copy of an existing instance's map; each setter overwrites
   * its key and returns this for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull CheckoutAddAddressFragmentArgs original) {
      // Copies the entries, so later setter calls leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CheckoutAddAddressFragmentArgs build() {
      // The private constructor copies this map, so setter calls made after build do not reach the
      // built instance.
      CheckoutAddAddressFragmentArgs result = new CheckoutAddAddressFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsSelectFromBuyer(boolean isSelectFromBuyer) {
      this.arguments.put("isSelectFromBuyer", isSelectFromBuyer);
      return this;
    }

    @NonNull
    public Builder setIsAlcohol(boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSelectFromBuyer() {
      // Reads the Builder's own map, so it reflects what was copied from an original or set so
      // far.
      return (boolean) arguments.get("isSelectFromBuyer");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlcohol() {
      return (boolean) arguments.get("isAlcohol");
    }
  }
}
