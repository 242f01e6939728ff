/*
 * Builds NavDirections for the two global order actions. The order-detail action carries no
 * arguments, while the order-list action returns a builder whose optional "ref" string is stored
 * in a map and copied into a Bundle when navigation reads getArguments.
 */
package com.dradadex.projectx;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavOrderDetailDirections {
  private NavOrderDetailDirections() {
  }

  /**
   * The returned builder starts with no "ref" entry; callers chain setRef before navigating if a
   * value is needed.
   */
  public static ActionGlobalOrderListMainFragment actionGlobalOrderListMainFragment() {
    return new ActionGlobalOrderListMainFragment();
  }

  public static NavDirections actionGlobalOrderDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_orderDetailFragment);
  }

  public static class ActionGlobalOrderListMainFragment implements NavDirections {
    /**
     * A key's presence records whether setRef was called, which equals relies on.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalOrderListMainFragment() {
    }

    public ActionGlobalOrderListMainFragment setRef(String ref) {
      this.arguments.put("ref", ref);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Bundle always holds a "ref" key: an unset ref is written as null, so the destination
      // cannot tell unset from an explicit null.
      if (arguments.containsKey("ref")) {
        String ref = (String) arguments.get("ref");
        __result.putString("ref", ref);
      } else {
        __result.putString("ref", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_orderListMainFragment;
    }

    @SuppressWarnings("unchecked")
    public String getRef() {
      // Returns null both when ref is unset and when it was set to null.
      return (String) arguments.get("ref");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalOrderListMainFragment that = (ActionGlobalOrderListMainFragment) object;
      // An instance with setRef(null) and one never given a ref are unequal here, yet getRef and
      // hashCode match for both, which equal-hash objects may do.
      if (arguments.containsKey("ref") != that.arguments.containsKey("ref")) {
        return false;
      }
      if (getRef() != null ? !getRef().equals(that.getRef()) : that.getRef() != null) {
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
      // Example: with ref null the result is 31*(31*1+0)+actionId, i.e. 961 plus the action id.
      result = 31 * result + (getRef() != null ? getRef().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalOrderListMainFragment(actionId=" + getActionId() + "){"
          + "ref=" + getRef()
          + "}";
    }
  }
}
