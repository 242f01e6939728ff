/*
 * Holds the single optional string argument "ref" for the order list screen and converts it
 * between a Bundle, a SavedStateHandle and this object. Both factory methods always store a "ref"
 * key, using null when the source lacks it, so getRef returns null for an absent value. Builder
 * copies or sets its own map, and build() copies that map into a new instance, so later Builder
 * changes do not alter objects already built.
 */
package com.dradadex.projectx.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderListMainFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; only the key "ref" is ever written, and its value may be null.
   */
  private final HashMap arguments = new HashMap();

  private OrderListMainFragmentArgs() {
  }

  private OrderListMainFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OrderListMainFragmentArgs fromBundle(Bundle bundle) {
    OrderListMainFragmentArgs __result = new OrderListMainFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(OrderListMainFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ref")) {
      String ref;
      ref = bundle.getString("ref");
      __result.arguments.put("ref", ref);
    } else {
      // A missing key still records an entry holding null, so the key is present after this
      // factory and toBundle later writes it back.
      __result.arguments.put("ref", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OrderListMainFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    OrderListMainFragmentArgs __result = new OrderListMainFragmentArgs();
    if (savedStateHandle.contains("ref")) {
      String ref;
      ref = (String)savedStateHandle.get("ref");
      __result.arguments.put("ref", ref);
    } else {
      __result.arguments.put("ref", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getRef() {
    return (String) arguments.get("ref");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ref")) {
      String ref = (String) arguments.get("ref");
      __result.putString("ref", ref);
    } else {
      // An absent key is written as an explicit null string, so the output bundle always contains
      // "ref".
      __result.putString("ref", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OrderListMainFragmentArgs that = (OrderListMainFragmentArgs) object;
    // Two instances differ if only one holds the key, even when both getRef values are null; for
    // example, new Builder().build() and fromBundle of an empty bundle are not equal.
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
    // Key presence is ignored here, so those two unequal instances still share the hash 31 * 1 + 0
    // = 31.
    result = 31 * result + (getRef() != null ? getRef().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderListMainFragmentArgs{"
        + "ref=" + getRef()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(OrderListMainFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public OrderListMainFragmentArgs build() {
      OrderListMainFragmentArgs result = new OrderListMainFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRef(@Nullable String ref) {
      this.arguments.put("ref", ref);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRef() {
      return (String) arguments.get("ref");
    }
  }
}
