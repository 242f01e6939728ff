/*
 * Reads, stores and writes back the four arguments the address-list screen receives, applying the
 * same defaults on every path: isStraightToAdd false, isSelectFromBuyer true, isAlcohol false and
 * hashKey empty. Instances come from fromBundle(), fromSavedStateHandle() or the Builder. The two
 * static readers always fill all four keys, so the unboxing getters can read them directly.
 * toBundle() and toSavedStateHandle() turn the map back into those containers. The Builder copies
 * an existing instance's map, so a changed copy can be made without touching the original.
 */
package com.dradadex.projectx.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UserAddressListFragmentArgs implements NavArgs {
  /**
   * Raw name-to-value map. The private constructor that takes a map copies its entries, so later
   * Builder changes do not reach a built instance.
   */
  private final HashMap arguments = new HashMap();

  private UserAddressListFragmentArgs() {
  }

  private UserAddressListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static UserAddressListFragmentArgs fromBundle(Bundle bundle) {
    UserAddressListFragmentArgs __result = new UserAddressListFragmentArgs();
    // Sets the class loader before any read, so parcelled contents are unmarshalled with this
    // app's classes.
    bundle.setClassLoader(UserAddressListFragmentArgs.class.getClassLoader());
    // A missing key takes its default. A present key wins even when its stored boolean equals the
    // default.
    if (bundle.containsKey("isStraightToAdd")) {
      boolean isStraightToAdd = bundle.getBoolean("isStraightToAdd");
      __result.arguments.put("isStraightToAdd", isStraightToAdd);
    } else {
      __result.arguments.put("isStraightToAdd", false);
    }
    if (bundle.containsKey("isSelectFromBuyer")) {
      boolean isSelectFromBuyer = bundle.getBoolean("isSelectFromBuyer");
      __result.arguments.put("isSelectFromBuyer", isSelectFromBuyer);
    } else {
      __result.arguments.put("isSelectFromBuyer", true);
    }
    if (bundle.containsKey("isAlcohol")) {
      boolean isAlcohol = bundle.getBoolean("isAlcohol");
      __result.arguments.put("isAlcohol", isAlcohol);
    } else {
      __result.arguments.put("isAlcohol", false);
    }
    // A key that maps to null yields null from getString, and that null is stored as is. Only an
    // absent key gets the empty default.
    if (bundle.containsKey("hashKey")) {
      String hashKey = bundle.getString("hashKey");
      __result.arguments.put("hashKey", hashKey);
    } else {
      __result.arguments.put("hashKey", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static UserAddressListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    UserAddressListFragmentArgs __result = new UserAddressListFragmentArgs();
    // Mirrors fromBundle() with the same defaults, reading through the handle's generic get() and
    // unboxing into local booleans.
    if (savedStateHandle.contains("isStraightToAdd")) {
      boolean isStraightToAdd = savedStateHandle.get("isStraightToAdd");
      __result.arguments.put("isStraightToAdd", isStraightToAdd);
    } else {
      __result.arguments.put("isStraightToAdd", false);
    }
    if (savedStateHandle.contains("isSelectFromBuyer")) {
      boolean isSelectFromBuyer = savedStateHandle.get("isSelectFromBuyer");
      __result.arguments.put("isSelectFromBuyer", isSelectFromBuyer);
    } else {
      __result.arguments.put("isSelectFromBuyer", true);
    }
    if (savedStateHandle.contains("isAlcohol")) {
      boolean isAlcohol = savedStateHandle.get("isAlcohol");
      __result.arguments.put("isAlcohol", isAlcohol);
    } else {
      __result.arguments.put("isAlcohol", false);
    }
    if (savedStateHandle.contains("hashKey")) {
      String hashKey = savedStateHandle.get("hashKey");
      __result.arguments.put("hashKey", hashKey);
    } else {
      __result.arguments.put("hashKey", "");
    }
    return __result;
  }

  /**
   * Unboxes straight from the map with no default. Instances from the static readers always hold
   * the key. One built from an empty Builder does not, and then unboxing the null throws
   * NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsStraightToAdd() {
    return (boolean) arguments.get("isStraightToAdd");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSelectFromBuyer() {
    return (boolean) arguments.get("isSelectFromBuyer");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsAlcohol() {
    return (boolean) arguments.get("isAlcohol");
  }

  @SuppressWarnings("unchecked")
  public String getHashKey() {
    return (String) arguments.get("hashKey");
  }

  /**
   * Falls back to defaults for absent keys, so even a Builder-made instance missing entries
   * produces a bundle with all four values.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isStraightToAdd")) {
      boolean isStraightToAdd = (boolean) arguments.get("isStraightToAdd");
      __result.putBoolean("isStraightToAdd", isStraightToAdd);
    } else {
      __result.putBoolean("isStraightToAdd", false);
    }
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
    if (arguments.containsKey("hashKey")) {
      String hashKey = (String) arguments.get("hashKey");
      __result.putString("hashKey", hashKey);
    } else {
      __result.putString("hashKey", "");
    }
    return __result;
  }

  /**
   * Same as toBundle() but into a new SavedStateHandle, keeping the key names and defaults so
   * fromSavedStateHandle() reads the result back unchanged.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isStraightToAdd")) {
      boolean isStraightToAdd = (boolean) arguments.get("isStraightToAdd");
      __result.set("isStraightToAdd", isStraightToAdd);
    } else {
      __result.set("isStraightToAdd", false);
    }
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
    if (arguments.containsKey("hashKey")) {
      String hashKey = (String) arguments.get("hashKey");
      __result.set("hashKey", hashKey);
    } else {
      __result.set("hashKey", "");
    }
    return __result;
  }

  /**
   * Compares key presence and then value for each argument. Unlike the action classes, no action
   * id takes part.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UserAddressListFragmentArgs that = (UserAddressListFragmentArgs) object;
    if (arguments.containsKey("isStraightToAdd") != that.arguments.containsKey("isStraightToAdd")) {
      return false;
    }
    if (getIsStraightToAdd() != that.getIsStraightToAdd()) {
      return false;
    }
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
    if (arguments.containsKey("hashKey") != that.arguments.containsKey("hashKey")) {
      return false;
    }
    if (getHashKey() != null ? !getHashKey().equals(that.getHashKey()) : that.getHashKey() != null) {
      return false;
    }
    return true;
  }

  /**
   * Calls the unboxing getters, so every boolean key must be present. With all defaults:
   * 31*1+0=31, 31*31+1=962, 962*31+0=29822, then 29822*31=924482 plus hashKey's hash.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getIsStraightToAdd() ? 1 : 0);
    result = 31 * result + (getIsSelectFromBuyer() ? 1 : 0);
    result = 31 * result + (getIsAlcohol() ? 1 : 0);
    result = 31 * result + (getHashKey() != null ? getHashKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserAddressListFragmentArgs{"
        + "isStraightToAdd=" + getIsStraightToAdd()
        + ", isSelectFromBuyer=" + getIsSelectFromBuyer()
        + ", isAlcohol=" + getIsAlcohol()
        + ", hashKey=" + getHashKey()
        + "}";
  }

  /**
   * Mutable staging area for an instance. build() copies the map, so one Builder can produce
   * several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of the original's entries, so later setters leave the original untouched.
     */
    public Builder(UserAddressListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public UserAddressListFragmentArgs build() {
      UserAddressListFragmentArgs result = new UserAddressListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsStraightToAdd(boolean isStraightToAdd) {
      this.arguments.put("isStraightToAdd", isStraightToAdd);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsSelectFromBuyer(boolean isSelectFromBuyer) {
      this.arguments.put("isSelectFromBuyer", isSelectFromBuyer);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsAlcohol(boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setHashKey(@NonNull String hashKey) {
      this.arguments.put("hashKey", hashKey);
      return this;
    }

    /**
     * Like the outer getters, these unbox without a default and throw NullPointerException for a
     * key that was neither set nor copied from an original.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsStraightToAdd() {
      return (boolean) arguments.get("isStraightToAdd");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSelectFromBuyer() {
      return (boolean) arguments.get("isSelectFromBuyer");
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
