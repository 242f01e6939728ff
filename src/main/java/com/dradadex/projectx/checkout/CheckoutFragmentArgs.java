/*
 * Keeps the isAlcohol flag and the hashKey string in one argument map. The two factories fill the
 * map from a Bundle or SavedStateHandle, defaulting to false and the empty string for missing
 * keys. toBundle and toSavedStateHandle write the pair back out with the same defaults. The nested
 * Builder writes the map directly through its setters, and value equality and hashing cover both
 * entries.
 */
package com.dradadex.projectx.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckoutFragmentArgs implements NavArgs {
  /**
   * Backing map read by every getter and writer; the getters cast its values to boolean and
   * String.
   */
  private final HashMap arguments = new HashMap();

  private CheckoutFragmentArgs() {
  }

  private CheckoutFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckoutFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckoutFragmentArgs __result = new CheckoutFragmentArgs();
    // Applied before the first read so Bundle can unparcel with this class's loader.
    bundle.setClassLoader(CheckoutFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isAlcohol")) {
      boolean isAlcohol;
      isAlcohol = bundle.getBoolean("isAlcohol");
      __result.arguments.put("isAlcohol", isAlcohol);
    } else {
      __result.arguments.put("isAlcohol", false);
    }
    // A Bundle without hashKey yields the empty string, so fromBundle(new Bundle()) gives
    // isAlcohol=false and hashKey="".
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
  public static CheckoutFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CheckoutFragmentArgs __result = new CheckoutFragmentArgs();
    if (savedStateHandle.contains("isAlcohol")) {
      boolean isAlcohol;
      isAlcohol = savedStateHandle.get("isAlcohol");
      __result.arguments.put("isAlcohol", isAlcohol);
    } else {
      __result.arguments.put("isAlcohol", false);
    }
    // Mirrors fromBundle: a missing key falls back to the empty string rather than staying absent.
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
    // Casts the stored entry to String; the factories put the empty string there whenever the key
    // was missing.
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
    // A Builder that never called setHashKey leaves the key out, and this branch then writes the
    // empty string as the default.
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
    CheckoutFragmentArgs that = (CheckoutFragmentArgs) object;
    // Both key presence and value must match for each argument before the instances count as
    // equal.
    if (arguments.containsKey("isAlcohol") != that.arguments.containsKey("isAlcohol")) {
      return false;
    }
    if (getIsAlcohol() != that.getIsAlcohol()) {
      return false;
    }
    if (arguments.containsKey("hashKey") != that.arguments.containsKey("hashKey")) {
      return false;
    }
    // Treats two null values as equal and otherwise defers to String.equals.
    if (getHashKey() != null ? !getHashKey().equals(that.getHashKey()) : that.getHashKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsAlcohol() ? 1 : 0);
    // Null hashKey counts as 0. For isAlcohol=true and hashKey="": 31*1+1 = 32, then 31*32+0 =
    // 992.
    result = 31 * result + (getHashKey() != null ? getHashKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckoutFragmentArgs{"
        + "isAlcohol=" + getIsAlcohol()
        + ", hashKey=" + getHashKey()
        + "}";
  }

  /**
   * Fluent builder over a private map; build hands the map to the constructor, which copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull CheckoutFragmentArgs original) {
      // Copies the original's entries, so setters change only this Builder.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CheckoutFragmentArgs build() {
      CheckoutFragmentArgs result = new CheckoutFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsAlcohol(boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    @NonNull
    public Builder setHashKey(String hashKey) {
      // The value is stored unchanged, with no substitution of the empty string.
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
