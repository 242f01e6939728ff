/*
 * Holds the single route from phone verification to the captcha check; it carries no arguments,
 * and the private constructor leaves only the static factory.
 */
package com.dradadex.projectx.checkout;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dradadex.projectx.R;

public class PhoneVerifyFragmentDirections {
  private PhoneVerifyFragmentDirections() {
  }

  public static NavDirections actionPhoneVerifyFragmentToPhoneCaptchaVerifyFragment() {
    return new ActionOnlyNavDirections(R.id.action_phoneVerifyFragment_to_phoneCaptchaVerifyFragment);
  }
}
