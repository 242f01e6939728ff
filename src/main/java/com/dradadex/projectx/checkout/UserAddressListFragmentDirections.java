/*
 * Describes two navigation moves away from one screen, each as an immutable-looking builder that
 * implements NavDirections. A static factory returns a fresh instance, setters put values into a
 * private map and return the same object, and getArguments turns that map into a Bundle, filling
 * in a fixed default for every key never set. getActionId gives the navigation action resource the
 * controller should follow. equals and hashCode let two direction objects be compared by action
 * and argument values.
 */
package com.dradadex.projectx.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dradadex.projectx.R;

import java.util.HashMap;

public class UserAddressListFragmentDirections {
  /**
   * Private so the class is only a holder for the static factories below.
   */
  private UserAddressListFragmentDirections() {
  }

  /**
   * Each call returns a new object with no arguments stored, so its bundle would carry
   * isSelectFromBuyer=true and isAlcohol=false.
   */
  public static ActionUserAddressListFragmentToCheckoutAddAddressFragment actionUserAddressListFragmentToCheckoutAddAddressFragment(
      ) {
    return new ActionUserAddressListFragmentToCheckoutAddAddressFragment();
  }

  @NonNull
  public static ActionUserAddressListFragmentToCheckoutReceiverInfoFragmentTemp actionUserAddressListFragmentToCheckoutReceiverInfoFragmentTemp(
      ) {
    return new ActionUserAddressListFragmentToCheckoutReceiverInfoFragmentTemp();
  }

  public static class ActionUserAddressListFragmentToCheckoutAddAddressFragment implements NavDirections {
    /**
     * Holds only the keys a setter has put; a missing key means "use the default". The raw map
     * boxes each boolean, and readers cast it back.
     */
    private final HashMap arguments = new HashMap();

    private ActionUserAddressListFragmentToCheckoutAddAddressFragment() {
    }

    @NonNull
    public ActionUserAddressListFragmentToCheckoutAddAddressFragment setIsSelectFromBuyer(
        boolean isSelectFromBuyer) {
      // A later call for the same key overwrites the earlier value; returning this allows chains
      // such as factory().setIsSelectFromBuyer(false).setIsAlcohol(true).
      this.arguments.put("isSelectFromBuyer", isSelectFromBuyer);
      return this;
    }

    @NonNull
    public ActionUserAddressListFragmentToCheckoutAddAddressFragment setIsAlcohol(
        boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Always writes both keys, so the destination can read them without checking presence;
      // defaults here must match the getters below or the two would disagree.
      Bundle __result = new Bundle();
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

    @Override
    public int getActionId() {
      return R.id.action_userAddressListFragment_to_checkoutAddAddressFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSelectFromBuyer() {
      // Falls back to true, the same default getArguments writes, so reading before any setter
      // still reports what will be sent.
      return arguments.containsKey("isSelectFromBuyer") ? (boolean) arguments.get("isSelectFromBuyer") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlcohol() {
      return arguments.containsKey("isAlcohol") ? (boolean) arguments.get("isAlcohol") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserAddressListFragmentToCheckoutAddAddressFragment that = (ActionUserAddressListFragmentToCheckoutAddAddressFragment) object;
      // Presence is compared before value, so an object with isSelectFromBuyer explicitly set to
      // true is not equal to an unset one, even though both produce identical bundles.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Built only from getter values, so the explicit-versus-unset pair above still hashes alike.
      // Example with defaults: 31*1+1=32, then 31*32+0=992, then 992*31 plus the action id.
      result = 31 * result + (getIsSelectFromBuyer() ? 1 : 0);
      result = 31 * result + (getIsAlcohol() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserAddressListFragmentToCheckoutAddAddressFragment(actionId=" + getActionId() + "){"
          + "isSelectFromBuyer=" + getIsSelectFromBuyer()
          + ", isAlcohol=" + getIsAlcohol()
          + "}";
    }
  }

  public static class ActionUserAddressListFragmentToCheckoutReceiverInfoFragmentTemp implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionUserAddressListFragmentToCheckoutReceiverInfoFragmentTemp() {
    }

    @NonNull
    public ActionUserAddressListFragmentToCheckoutReceiverInfoFragmentTemp setIsAlcohol(
        boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    @NonNull
    public ActionUserAddressListFragmentToCheckoutReceiverInfoFragmentTemp setHashKey(
        String hashKey) {
      // The value is stored as given; a null argument still counts as set for containsKey.
      this.arguments.put("hashKey", hashKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // isAlcohol falls back to false here, matching getIsAlcohol.
      if (arguments.containsKey("isAlcohol")) {
        boolean isAlcohol = (boolean) arguments.get("isAlcohol");
        __result.putBoolean("isAlcohol", isAlcohol);
      } else {
        __result.putBoolean("isAlcohol", false);
      }
      if (arguments.containsKey("hashKey")) {
        // The stored object is cast and copied into the bundle as is, so a null set through
        // setHashKey reaches the destination as null.
        String hashKey = (String) arguments.get("hashKey");
        __result.putString("hashKey", hashKey);
      } else {
        __result.putString("hashKey", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_userAddressListFragment_to_checkoutReceiverInfoFragmentTemp;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlcohol() {
      return arguments.containsKey("isAlcohol") ? (boolean) arguments.get("isAlcohol") : false;
    }

    @SuppressWarnings("unchecked")
    public String getHashKey() {
      // Reads the map with no fallback, so it returns null when setHashKey was never called.
      return (String) arguments.get("hashKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserAddressListFragmentToCheckoutReceiverInfoFragmentTemp that = (ActionUserAddressListFragmentToCheckoutReceiverInfoFragmentTemp) object;
      if (arguments.containsKey("isAlcohol") != that.arguments.containsKey("isAlcohol")) {
        return false;
      }
      if (getIsAlcohol() != that.getIsAlcohol()) {
        return false;
      }
      if (arguments.containsKey("hashKey") != that.arguments.containsKey("hashKey")) {
        return false;
      }
      // Compares with equals and treats two nulls as a match, avoiding a NullPointerException when
      // either side is unset.
      if (getHashKey() != null ? !getHashKey().equals(that.getHashKey()) : that.getHashKey() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsAlcohol() ? 1 : 0);
      // A null key contributes 0, mirroring the null-safe test in equals.
      result = 31 * result + (getHashKey() != null ? getHashKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserAddressListFragmentToCheckoutReceiverInfoFragmentTemp(actionId=" + getActionId() + "){"
          + "isAlcohol=" + getIsAlcohol()
          + ", hashKey=" + getHashKey()
          + "}";
    }
  }
}
