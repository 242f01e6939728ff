/*
 * Builds the navigation actions that leave the checkout screen, each pairing an action id from the
 * app's R resources with the arguments its destination expects. The only way to get the three
 * argument-carrying action types is through the static factory methods, because their constructors
 * are private. Callers chain setters on the returned object, and its getActionId() and
 * getArguments() then describe the move. Each action class keeps its values in a raw HashMap keyed
 * by argument name. getArguments() turns that map into a Bundle, filling defaults for optional
 * keys that were never set. Routes with no arguments return a plain ActionOnlyNavDirections.
 */
package com.dradadex.projectx.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dradadex.projectx.R;

import java.util.HashMap;

public class CheckoutFragmentDirections {
  /**
   * Private, so the class only holds static factories and is never instantiated.
   */
  private CheckoutFragmentDirections() {
  }

  /**
   * Both strings are required. The constructor rejects null for either with
   * IllegalArgumentException, so every returned object already holds both keys.
   */
  public static ActionCheckoutFragmentToPaymentWebViewFragment actionCheckoutFragmentToPaymentWebViewFragment(
      @NonNull String urlMethod, @NonNull String url) {
    return new ActionCheckoutFragmentToPaymentWebViewFragment(urlMethod, url);
  }

  /**
   * These three routes carry no arguments, so each returns an ActionOnlyNavDirections wrapping
   * just the action id, and its argument bundle is empty.
   */
  public static NavDirections actionCheckoutFragmentToPhoneVerifyFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutFragment_to_phoneVerifyFragment);
  }

  public static NavDirections actionCheckoutFragmentToPaymentWebView() {
    return new ActionOnlyNavDirections(R.id.action_checkoutFragment_to_paymentWebView);
  }

  public static NavDirections actionCheckoutFragmentToPhoneCaptchaVerifyFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkoutFragment_to_phoneCaptchaVerifyFragment);
  }

  /**
   * Starts with an empty argument map. Unset values fall back to defaults only when getArguments()
   * or the boolean getters are read.
   */
  public static ActionCheckoutFragmentToUserAddressListFragment actionCheckoutFragmentToUserAddressListFragment(
      ) {
    return new ActionCheckoutFragmentToUserAddressListFragment();
  }

  public static ActionCheckoutFragmentToCheckoutReceiverInfoFragment actionCheckoutFragmentToCheckoutReceiverInfoFragment(
      ) {
    return new ActionCheckoutFragmentToCheckoutReceiverInfoFragment();
  }

  /**
   * Action to the payment web view carrying two required strings. The constructor and both setters
   * refuse null, so the map holds both keys for the object's whole life.
   */
  public static class ActionCheckoutFragmentToPaymentWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCheckoutFragmentToPaymentWebViewFragment(@NonNull String urlMethod,
        @NonNull String url) {
      // Checked at run time as well as annotated, since @NonNull alone does not stop a null passed
      // from Java. The exception aborts construction, so a half-filled object never reaches the
      // caller.
      if (urlMethod == null) {
        throw new IllegalArgumentException("Argument \"urlMethod\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlMethod", urlMethod);
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    /**
     * Replaces the stored value and returns this so setters can be chained. Null is rejected
     * exactly as in the constructor.
     */
    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToPaymentWebViewFragment setUrlMethod(@NonNull String urlMethod) {
      if (urlMethod == null) {
        throw new IllegalArgumentException("Argument \"urlMethod\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("urlMethod", urlMethod);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToPaymentWebViewFragment setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    /**
     * Copies only the keys present in the map. Both are always present here, so the bundle always
     * carries urlMethod and url as strings.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("urlMethod")) {
        String urlMethod = (String) arguments.get("urlMethod");
        __outArguments.putString("urlMethod", urlMethod);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outArguments.putString("url", url);
      }
      return __outArguments;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_checkoutFragment_to_paymentWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrlMethod() {
      return (String) arguments.get("urlMethod");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    /**
     * Equal only for the same concrete class with matching key presence, equal values (compared
     * null-aware) and the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckoutFragmentToPaymentWebViewFragment that = (ActionCheckoutFragmentToPaymentWebViewFragment) object;
      if (arguments.containsKey("urlMethod") != that.arguments.containsKey("urlMethod")) {
        return false;
      }
      if (getUrlMethod() != null ? !getUrlMethod().equals(that.getUrlMethod()) : that.getUrlMethod() != null) {
        return false;
      }
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hashes the same fields equals() compares, so equal actions hash alike. With urlMethod hash
     * a, url hash b and action id c, the result is (31*(31+a)+b)*31+c, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrlMethod() != null ? getUrlMethod().hashCode() : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCheckoutFragmentToPaymentWebViewFragment(actionId=" + getActionId() + "){"
          + "urlMethod=" + getUrlMethod()
          + ", url=" + getUrl()
          + "}";
    }
  }

  /**
   * Action to the address list with four optional arguments. Nothing is stored until a setter
   * runs, and defaults are applied on read: isStraightToAdd false, isSelectFromBuyer true,
   * isAlcohol false, and hashKey an empty string in the bundle.
   */
  public static class ActionCheckoutFragmentToUserAddressListFragment implements NavDirections {
    /**
     * Starts empty, so key presence records which setters were called; equals() relies on that.
     */
    private final HashMap arguments = new HashMap();

    private ActionCheckoutFragmentToUserAddressListFragment() {
    }

    /**
     * Booleans are autoboxed into the map, and later reads unbox them with a (boolean) cast.
     */
    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToUserAddressListFragment setIsStraightToAdd(
        boolean isStraightToAdd) {
      this.arguments.put("isStraightToAdd", isStraightToAdd);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToUserAddressListFragment setIsSelectFromBuyer(
        boolean isSelectFromBuyer) {
      this.arguments.put("isSelectFromBuyer", isSelectFromBuyer);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToUserAddressListFragment setIsAlcohol(boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    /**
     * Accepts null with no check. A stored null is still copied into the bundle as a null string,
     * because getArguments() tests key presence, not the value.
     */
    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToUserAddressListFragment setHashKey(String hashKey) {
      this.arguments.put("hashKey", hashKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every key is written even when unset, so the receiving side finds all four arguments. A
      // value that was set always wins over the default.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("isStraightToAdd")) {
        boolean isStraightToAdd = (boolean) arguments.get("isStraightToAdd");
        __outArguments.putBoolean("isStraightToAdd", isStraightToAdd);
      } else {
        __outArguments.putBoolean("isStraightToAdd", false);
      }
      if (arguments.containsKey("isSelectFromBuyer")) {
        boolean isSelectFromBuyer = (boolean) arguments.get("isSelectFromBuyer");
        __outArguments.putBoolean("isSelectFromBuyer", isSelectFromBuyer);
      } else {
        // The only argument here whose default is true. With no setter calls the bundle reads
        // isStraightToAdd=false, isSelectFromBuyer=true, isAlcohol=false and an empty hashKey.
        __outArguments.putBoolean("isSelectFromBuyer", true);
      }
      if (arguments.containsKey("isAlcohol")) {
        boolean isAlcohol = (boolean) arguments.get("isAlcohol");
        __outArguments.putBoolean("isAlcohol", isAlcohol);
      } else {
        __outArguments.putBoolean("isAlcohol", false);
      }
      if (arguments.containsKey("hashKey")) {
        String hashKey = (String) arguments.get("hashKey");
        __outArguments.putString("hashKey", hashKey);
      } else {
        __outArguments.putString("hashKey", "");
      }
      return __outArguments;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_checkoutFragment_to_userAddressListFragment;
    }

    /**
     * Uses the same defaults as getArguments() for unset keys, so the boolean getters and the
     * bundle agree.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsStraightToAdd() {
      return arguments.containsKey("isStraightToAdd") ? (boolean) arguments.get("isStraightToAdd") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSelectFromBuyer() {
      return arguments.containsKey("isSelectFromBuyer") ? (boolean) arguments.get("isSelectFromBuyer") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlcohol() {
      return arguments.containsKey("isAlcohol") ? (boolean) arguments.get("isAlcohol") : false;
    }

    /**
     * Unlike the bundle, this getter has no default. An unset hashKey reads as null here but as an
     * empty string in getArguments(), and toString() and hashCode() see the null.
     */
    @SuppressWarnings("unchecked")
    public String getHashKey() {
      return (String) arguments.get("hashKey");
    }

    /**
     * Key presence is compared before values. An action with isAlcohol explicitly set to false
     * therefore differs from one where it was never set, even though both yield the same bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckoutFragmentToUserAddressListFragment that = (ActionCheckoutFragmentToUserAddressListFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hashes the getter values, defaults included, so two actions that differ only in key presence
     * share a hash while staying unequal. An unset hashKey contributes 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsStraightToAdd() ? 1 : 0);
      result = 31 * result + (getIsSelectFromBuyer() ? 1 : 0);
      result = 31 * result + (getIsAlcohol() ? 1 : 0);
      result = 31 * result + (getHashKey() != null ? getHashKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCheckoutFragmentToUserAddressListFragment(actionId=" + getActionId() + "){"
          + "isStraightToAdd=" + getIsStraightToAdd()
          + ", isSelectFromBuyer=" + getIsSelectFromBuyer()
          + ", isAlcohol=" + getIsAlcohol()
          + ", hashKey=" + getHashKey()
          + "}";
    }
  }

  /**
   * Action to the receiver-info screen carrying the two optional arguments shared with the
   * address-list action, with the same defaults: isAlcohol false and hashKey empty in the bundle.
   */
  public static class ActionCheckoutFragmentToCheckoutReceiverInfoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCheckoutFragmentToCheckoutReceiverInfoFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToCheckoutReceiverInfoFragment setIsAlcohol(boolean isAlcohol) {
      this.arguments.put("isAlcohol", isAlcohol);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionCheckoutFragmentToCheckoutReceiverInfoFragment setHashKey(String hashKey) {
      this.arguments.put("hashKey", hashKey);
      return this;
    }

    /**
     * Always writes both keys, with defaults standing in for unset values.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("isAlcohol")) {
        boolean isAlcohol = (boolean) arguments.get("isAlcohol");
        __outArguments.putBoolean("isAlcohol", isAlcohol);
      } else {
        __outArguments.putBoolean("isAlcohol", false);
      }
      if (arguments.containsKey("hashKey")) {
        String hashKey = (String) arguments.get("hashKey");
        __outArguments.putString("hashKey", hashKey);
      } else {
        __outArguments.putString("hashKey", "");
      }
      return __outArguments;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_checkoutFragment_to_checkoutReceiverInfoFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAlcohol() {
      return arguments.containsKey("isAlcohol") ? (boolean) arguments.get("isAlcohol") : false;
    }

    /**
     * Returns null rather than the bundle's empty default when hashKey was never set.
     */
    @SuppressWarnings("unchecked")
    public String getHashKey() {
      return (String) arguments.get("hashKey");
    }

    /**
     * Same presence-then-value comparison as the other actions, over isAlcohol, hashKey and the
     * action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckoutFragmentToCheckoutReceiverInfoFragment that = (ActionCheckoutFragmentToCheckoutReceiverInfoFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With nothing set: 31*1+0=31, then 31*31+0=961 for the null hashKey, then 961*31 plus the
     * action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsAlcohol() ? 1 : 0);
      result = 31 * result + (getHashKey() != null ? getHashKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCheckoutFragmentToCheckoutReceiverInfoFragment(actionId=" + getActionId() + "){"
          + "isAlcohol=" + getIsAlcohol()
          + ", hashKey=" + getHashKey()
          + "}";
    }
  }
}
