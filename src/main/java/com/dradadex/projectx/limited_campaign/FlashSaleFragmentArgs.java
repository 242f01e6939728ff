/*
 * Carries five optional string arguments for the flash sale screen (ref, tab_type, tab_display_id,
 * display_id and sneakpeek) in one HashMap keyed by those exact strings. fromBundle and
 * fromSavedStateHandle read each key and store its value or null, while toBundle and
 * toSavedStateHandle write all five keys back out. The Builder fills a map of its own, which
 * build() copies into a fresh instance. The getters, equals, hashCode and toString all read
 * through the same map, so the key strings must match in every method.
 */
package com.dradadex.projectx.limited_campaign;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FlashSaleFragmentArgs implements NavArgs {
  /**
   * Key-to-value store behind every getter. A key may be present with a null value, which equals()
   * treats differently from an absent key.
   */
  private final HashMap arguments = new HashMap();

  private FlashSaleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FlashSaleFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the map passed in, so a Builder that keeps setting
    // values after build() does not change this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FlashSaleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FlashSaleFragmentArgs __result = new FlashSaleFragmentArgs();
    // Set before the reads so that any value the bundle unparcels lazily is resolved against this
    // app's classes.
    bundle.setClassLoader(FlashSaleFragmentArgs.class.getClassLoader());
    // Each of the five blocks below puts its key even when the bundle lacks it, so every instance
    // from fromBundle contains all five keys. For example, a bundle holding only ref="x" yields
    // ref "x" plus four null entries.
    if (bundle.containsKey("ref")) {
      String ref;
      ref = bundle.getString("ref");
      __result.arguments.put("ref", ref);
    } else {
      __result.arguments.put("ref", null);
    }
    if (bundle.containsKey("tab_type")) {
      String tabType;
      tabType = bundle.getString("tab_type");
      __result.arguments.put("tab_type", tabType);
    } else {
      __result.arguments.put("tab_type", null);
    }
    if (bundle.containsKey("tab_display_id")) {
      String tabDisplayId;
      tabDisplayId = bundle.getString("tab_display_id");
      __result.arguments.put("tab_display_id", tabDisplayId);
    } else {
      __result.arguments.put("tab_display_id", null);
    }
    if (bundle.containsKey("display_id")) {
      String displayId;
      displayId = bundle.getString("display_id");
      __result.arguments.put("display_id", displayId);
    } else {
      __result.arguments.put("display_id", null);
    }
    if (bundle.containsKey("sneakpeek")) {
      String sneakpeek;
      sneakpeek = bundle.getString("sneakpeek");
      __result.arguments.put("sneakpeek", sneakpeek);
    } else {
      __result.arguments.put("sneakpeek", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FlashSaleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FlashSaleFragmentArgs __result = new FlashSaleFragmentArgs();
    // Follows the same per-key pattern as fromBundle, but the values come back untyped, so each
    // one is cast to String. A non-String stored under one of these keys throws ClassCastException
    // here.
    if (savedStateHandle.contains("ref")) {
      String ref;
      ref = (String)savedStateHandle.get("ref");
      __result.arguments.put("ref", ref);
    } else {
      __result.arguments.put("ref", null);
    }
    if (savedStateHandle.contains("tab_type")) {
      String tabType;
      tabType = (String)savedStateHandle.get("tab_type");
      __result.arguments.put("tab_type", tabType);
    } else {
      __result.arguments.put("tab_type", null);
    }
    if (savedStateHandle.contains("tab_display_id")) {
      String tabDisplayId;
      tabDisplayId = (String)savedStateHandle.get("tab_display_id");
      __result.arguments.put("tab_display_id", tabDisplayId);
    } else {
      __result.arguments.put("tab_display_id", null);
    }
    if (savedStateHandle.contains("display_id")) {
      String displayId;
      displayId = (String)savedStateHandle.get("display_id");
      __result.arguments.put("display_id", displayId);
    } else {
      __result.arguments.put("display_id", null);
    }
    if (savedStateHandle.contains("sneakpeek")) {
      String sneakpeek;
      sneakpeek = (String)savedStateHandle.get("sneakpeek");
      __result.arguments.put("sneakpeek", sneakpeek);
    } else {
      __result.arguments.put("sneakpeek", null);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @Nullable
  public String getRef() {
    // Returns null both when ref was stored as null and when the key was never put, as with a
    // Builder whose setRef was not called.
    return (String) arguments.get("ref");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @Nullable
  public String getTabType() {
    return (String) arguments.get("tab_type");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @Nullable
  public String getTabDisplayId() {
    return (String) arguments.get("tab_display_id");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @Nullable
  public String getDisplayId() {
    return (String) arguments.get("display_id");
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @Nullable
  public String getSneakpeek() {
    return (String) arguments.get("sneakpeek");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes all five keys even when this instance lacks them, so the bundle always holds five
    // string entries, with null where a value is unset. A Builder-built instance with no setters
    // called still produces five null strings.
    if (arguments.containsKey("ref")) {
      String ref = (String) arguments.get("ref");
      __result.putString("ref", ref);
    } else {
      __result.putString("ref", null);
    }
    if (arguments.containsKey("tab_type")) {
      String tabType = (String) arguments.get("tab_type");
      __result.putString("tab_type", tabType);
    } else {
      __result.putString("tab_type", null);
    }
    if (arguments.containsKey("tab_display_id")) {
      String tabDisplayId = (String) arguments.get("tab_display_id");
      __result.putString("tab_display_id", tabDisplayId);
    } else {
      __result.putString("tab_display_id", null);
    }
    if (arguments.containsKey("display_id")) {
      String displayId = (String) arguments.get("display_id");
      __result.putString("display_id", displayId);
    } else {
      __result.putString("display_id", null);
    }
    if (arguments.containsKey("sneakpeek")) {
      String sneakpeek = (String) arguments.get("sneakpeek");
      __result.putString("sneakpeek", sneakpeek);
    } else {
      __result.putString("sneakpeek", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Follows toBundle but targets a SavedStateHandle. Every key is set, with null for missing
    // entries, so fromSavedStateHandle on the result finds all five keys.
    if (arguments.containsKey("ref")) {
      String ref = (String) arguments.get("ref");
      __result.set("ref", ref);
    } else {
      __result.set("ref", null);
    }
    if (arguments.containsKey("tab_type")) {
      String tabType = (String) arguments.get("tab_type");
      __result.set("tab_type", tabType);
    } else {
      __result.set("tab_type", null);
    }
    if (arguments.containsKey("tab_display_id")) {
      String tabDisplayId = (String) arguments.get("tab_display_id");
      __result.set("tab_display_id", tabDisplayId);
    } else {
      __result.set("tab_display_id", null);
    }
    if (arguments.containsKey("display_id")) {
      String displayId = (String) arguments.get("display_id");
      __result.set("display_id", displayId);
    } else {
      __result.set("display_id", null);
    }
    if (arguments.containsKey("sneakpeek")) {
      String sneakpeek = (String) arguments.get("sneakpeek");
      __result.set("sneakpeek", sneakpeek);
    } else {
      __result.set("sneakpeek", null);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FlashSaleFragmentArgs that = (FlashSaleFragmentArgs) object;
    // Each field is compared in two steps: first whether both maps contain the key, then the
    // values with a null-safe equals. An instance missing ref is therefore unequal to one holding
    // ref=null, even though both getters return null.
    if (arguments.containsKey("ref") != that.arguments.containsKey("ref")) {
      return false;
    }
    if (getRef() != null ? !getRef().equals(that.getRef()) : that.getRef() != null) {
      return false;
    }
    if (arguments.containsKey("tab_type") != that.arguments.containsKey("tab_type")) {
      return false;
    }
    if (getTabType() != null ? !getTabType().equals(that.getTabType()) : that.getTabType() != null) {
      return false;
    }
    if (arguments.containsKey("tab_display_id") != that.arguments.containsKey("tab_display_id")) {
      return false;
    }
    if (getTabDisplayId() != null ? !getTabDisplayId().equals(that.getTabDisplayId()) : that.getTabDisplayId() != null) {
      return false;
    }
    if (arguments.containsKey("display_id") != that.arguments.containsKey("display_id")) {
      return false;
    }
    if (getDisplayId() != null ? !getDisplayId().equals(that.getDisplayId()) : that.getDisplayId() != null) {
      return false;
    }
    if (arguments.containsKey("sneakpeek") != that.arguments.containsKey("sneakpeek")) {
      return false;
    }
    if (getSneakpeek() != null ? !getSneakpeek().equals(that.getSneakpeek()) : that.getSneakpeek() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the five values in field order with the multiply-by-31 scheme, counting null as 0. Any
    // int overflow simply wraps around.
    int result = 1;
    result = 31 * result + (getRef() != null ? getRef().hashCode() : 0);
    result = 31 * result + (getTabType() != null ? getTabType().hashCode() : 0);
    result = 31 * result + (getTabDisplayId() != null ? getTabDisplayId().hashCode() : 0);
    result = 31 * result + (getDisplayId() != null ? getDisplayId().hashCode() : 0);
    // With all five values null, the result runs 1, 31, 961, 29791, 923521 and ends at 28629151.
    // Key presence is ignored here, so two instances that equals() separates only by a missing key
    // still share a hash code, which the equals contract allows.
    result = 31 * result + (getSneakpeek() != null ? getSneakpeek().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints null for unset and null-valued entries alike, so the text cannot tell an absent key
    // from a stored null.
    return "FlashSaleFragmentArgs{"
        + "ref=" + getRef()
        + ", tabType=" + getTabType()
        + ", tabDisplayId=" + getTabDisplayId()
        + ", displayId=" + getDisplayId()
        + ", sneakpeek=" + getSneakpeek()
        + "}";
  }

  /**
   * Mutable companion for assembling arguments before navigation. Its map starts empty, so only
   * the keys whose setters run are present in the built instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(FlashSaleFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original untouched. A
      // null original throws NullPointerException.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public FlashSaleFragmentArgs build() {
      // The constructor copies the map, so one builder can call build() several times, and each
      // result keeps the values present at that moment.
      FlashSaleFragmentArgs result = new FlashSaleFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRef(@Nullable String ref) {
      // Each setter puts its key even for a null argument, which makes the key present, and
      // calling a setter twice keeps only the last value. The setter returns this so that calls
      // can chain.
      this.arguments.put("ref", ref);
      return this;
    }

    @NonNull
    public Builder setTabType(@Nullable String tabType) {
      this.arguments.put("tab_type", tabType);
      return this;
    }

    @NonNull
    public Builder setTabDisplayId(@Nullable String tabDisplayId) {
      this.arguments.put("tab_display_id", tabDisplayId);
      return this;
    }

    @NonNull
    public Builder setDisplayId(@Nullable String displayId) {
      this.arguments.put("display_id", displayId);
      return this;
    }

    @NonNull
    public Builder setSneakpeek(@Nullable String sneakpeek) {
      this.arguments.put("sneakpeek", sneakpeek);
      return this;
    }

    /**
     * The builder's getters read the builder's own map and return null for keys not yet set.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getRef() {
      return (String) arguments.get("ref");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getTabType() {
      return (String) arguments.get("tab_type");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getTabDisplayId() {
      return (String) arguments.get("tab_display_id");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getDisplayId() {
      return (String) arguments.get("display_id");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getSneakpeek() {
      return (String) arguments.get("sneakpeek");
    }
  }
}
