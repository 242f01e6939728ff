/*
 * Wraps one optional string argument, ref, for the KYC screen in a HashMap, and converts it to and
 * from a Bundle or a SavedStateHandle. The readers store ref or an explicit null, and the writers
 * always emit the ref key. The Builder fills its own map, which build() copies into a new
 * instance.
 */
package com.dradadex.projectx.kyc;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KycFragmentArgs implements NavArgs {
  /**
   * Holds ref under the key "ref". The key may be absent, as after a Builder without setRef, or
   * present with a null value, and equals() tells these two cases apart.
   */
  private final HashMap arguments = new HashMap();

  private KycFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private KycFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the given map, so later Builder setters do not change
    // a built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static KycFragmentArgs fromBundle(@NonNull Bundle bundle) {
    KycFragmentArgs __result = new KycFragmentArgs();
    // Set before reading so that any value the bundle unparcels lazily is resolved against this
    // app's classes.
    bundle.setClassLoader(KycFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ref")) {
      String ref;
      ref = bundle.getString("ref");
      __result.arguments.put("ref", ref);
    } else {
      // Stores an explicit null when the bundle has no ref, so every instance read from a bundle
      // contains the key.
      __result.arguments.put("ref", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static KycFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    KycFragmentArgs __result = new KycFragmentArgs();
    if (savedStateHandle.contains("ref")) {
      String ref;
      // The value comes back untyped and is cast, so a non-String stored under ref throws
      // ClassCastException.
      ref = (String)savedStateHandle.get("ref");
      __result.arguments.put("ref", ref);
    } else {
      __result.arguments.put("ref", null);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @Nullable
  public String getRef() {
    return (String) arguments.get("ref");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ref")) {
      String ref = (String) arguments.get("ref");
      __result.putString("ref", ref);
    } else {
      // Writes ref as a null string when the key is absent, so the resulting bundle always carries
      // the ref key.
      __result.putString("ref", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ref")) {
      String ref = (String) arguments.get("ref");
      __result.set("ref", ref);
    } else {
      __result.set("ref", null);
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
    KycFragmentArgs that = (KycFragmentArgs) object;
    // Key presence is compared first. Builder().build() and fromBundle of an empty bundle both
    // return null from getRef, but they are not equal.
    if (arguments.containsKey("ref") != that.arguments.containsKey("ref")) {
      return false;
    }
    if (getRef() != null ? !getRef().equals(that.getRef()) : that.getRef() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null ref gives 31*1+0 = 31, and ref "a" gives 31+97 = 128. Key presence is not hashed, so
    // instances that differ only by it share a hash code, which equals allows.
    result = 31 * result + (getRef() != null ? getRef().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "KycFragmentArgs{"
        + "ref=" + getRef()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(KycFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original unchanged. A
      // null original throws NullPointerException.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public KycFragmentArgs build() {
      KycFragmentArgs result = new KycFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRef(@Nullable String ref) {
      this.arguments.put("ref", ref);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getRef() {
      return (String) arguments.get("ref");
    }
  }
}
