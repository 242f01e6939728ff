/*
 * Carries the isAlcohol flag and the hashKey string as navigation arguments, stored by name in one
 * map. fromBundle and fromSavedStateHandle read each key and substitute false or the empty string
 * when the key is absent. toBundle and toSavedStateHandle write the same pair back with those
 * defaults. The nested Builder fills the map directly, and equals and hashCode compare both
 * entries through the getters.
 */
package com.dradadex.projectx.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckoutCvsReceiverInfoFragmentArgs implements NavArgs {
  /**
   * Name-to-value map shared by the getters, the writers and equals; isAlcohol must hold a Boolean
   * and hashKey a String when read.
   */
  private final HashMap arguments = new HashMap();

  private CheckoutCvsReceiverInfoFragmentArgs() {
  }

  private CheckoutCvsReceiverInfoFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckoutCvsReceiverInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckoutCvsReceiverInfoFragmentArgs __result = new CheckoutCvsReceiverInfoFragmentArgs();
    // Sets the loader before reading, as Bundle needs it to unparcel its contents.
    bundle.setClassLoader(CheckoutCvsReceiverInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isAlcohol")) {
      boolean isAlcohol;
      isAlcohol = bundle.getBoolean("isAlcohol");
      __result.arguments.put("isAlcohol", isAlcohol);
    } else {
      __result.arguments.put("isAlcohol", false);
    }
    // An absent hashKey becomes the empty string; a present key is stored exactly as getString
    // returns it.
    if (bundle.containsKey("hashKey")) {
      String hashKey;
      hashKey = bundle.getString("hashKey");
      __result.arguments.put("hashKey", hashKey);
    } else {
      __result.arguments.put("hashKey", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckoutCvsReceiverInfoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CheckoutCvsReceiverInfoFragmentArgs __result = new CheckoutCvsReceiverInfoFragmentArgs();
    if (savedStateHandle.contains("isAlcohol")) {
      boolean isAlcohol;
      isAlcohol = savedStateHandle.get("isAlcohol");
      __result.arguments.put("isAlcohol", isAlcohol);
    } else {
      __result.arguments.put("isAlcohol", false);
    }
    // Same defaults as fromBundle: false for isAlcohol and the empty string for hashKey.
    if (savedStateHandle.contains("hashKey")) {
      @SuppressWarnings("null")
      @NonNull String hashKey;
      hashKey = savedStateHandle.get("hashKey");
      __result.arguments.put("hashKey", hashKey);
    } else {
      __result.arguments.put("hashKey", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsAlcohol() {
    return (boolean) arguments.get("isAlcohol");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getHashKey() {
    // Returns the stored entry cast to String, which is whatever the factory or Builder placed
    // there.
    return (String) arguments.get("hashKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isAlcohol")) {
      boolean isAlcohol = (boolean) arguments.get("isAlcohol");
      __result.putBoolean("isAlcohol", isAlcohol);
    } else {
      __result.putBoolean("isAlcohol", false);
    }
    // With no hashKey entry, which can happen for a Builder-made instance, the empty string is
    // written so receivers see the fromBundle default.
    if (arguments.containsKey("hashKey")) {
      @SuppressWarnings("null")
      @NonNull String hashKey = (String) arguments.get("hashKey");
      __result.putString("hashKey", hashKey);
    } else {
      __result.putString("hashKey", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isAlcohol")) {
      boolean isAlcohol = (boolean) arguments.get("isAlcohol");
      __result.set("isAlcohol", isAlcohol);
    } else {
      __result.set("isAlcohol", false);
    }
    if (arguments.containsKey("hashKey")) {
      @SuppressWarnings("null")
      @NonNull String hashKey = (String) arguments.get("hashKey");
      __result.set("hashKey", hashKey);
    } else {
      __result.set("hashKey", "");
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
    CheckoutCvsReceiverInfoFragmentArgs that = (CheckoutCvsReceiverInfoFragmentArgs) object;
    if (arguments.containsKey("isAlcohol") != that.arguments.containsKey("isAlcohol")) {
      return false;
    }
    if (getIsAlcohol() != that.getIsAlcohol()) {
      return false;
    }
    if (arguments.containsKey("hashKey") != that.arguments.containsKey("hashKey")) {
      return false;
    }
    // Null-aware comparison: the values match when both are null or when String.equals holds, so
    // two empty hashKey values are equal.
    if (getHashKey() != null ? !getHashKey().equals(that.getHashKey()) : that.getHashKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsAlcohol() ? 1 : 0);
    // Uses 0 for a null hashKey. For isAlcohol=false and hashKey="": 31*1+0 = 31, then 31*31+0 =
    // 961, since "".hashCode() is 0.
    result = 31 * result + (getHashKey() != null ? getHashKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckoutCvsReceiverInfoFragmentArgs{"
        + "isAlcohol=" + getIsAlcohol()
        + ", hashKey=" + getHashKey()
        + "}";
  }

  /**
   * Collects arguments into its own map, either empty or copied from an existing instance, and
   * hands that map to the private constructor in build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull CheckoutCvsReceiverInfoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CheckoutCvsReceiverInfoFragmentArgs build() {
      // The constructor copies the map, so this Builder can be reused without changing earlier
      // results.
      CheckoutCvsReceiverInfoFragmentArgs result = new CheckoutCvsReceiverInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsAlcohol(boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    @NonNull
    public Builder setHashKey(String hashKey) {
      // Stores the value as given; no empty-string default is applied here, unlike the read paths.
      this.arguments.put("hashKey", hashKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlcohol() {
      return (boolean) arguments.get("isAlcohol");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHashKey() {
      return (String) arguments.get("hashKey");
    }
  }
}
