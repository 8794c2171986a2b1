/*
 * Holds the two navigation arguments of the onboarding screen and converts them to and from a
 * Bundle under the keys "default_args" and "endWizardWithCloseButton". fromBundle requires the
 * first key and lets the second default to false. toBundle always writes both keys, so a round
 * trip gives an equal object.
 */
package app.onboarding.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class OnboardingFragmentArgs implements NavArgs {

  public final String defaultArgs;
  public final boolean endWizardWithCloseButton;

  public OnboardingFragmentArgs(String defaultArgs, boolean endWizardWithCloseButton) {
    this.defaultArgs = defaultArgs;
    this.endWizardWithCloseButton = endWizardWithCloseButton;
  }

  public static final OnboardingFragmentArgs fromBundle(Bundle bundle) {
    // The class loader is set before any value is read from the bundle.
    bundle.setClassLoader(OnboardingFragmentArgs.class.getClassLoader());
    // Only the key's presence is checked, so a key mapped to null passes and yields a null
    // defaultArgs.
    if (!bundle.containsKey("default_args")) {
      throw new IllegalArgumentException(
          "Required argument \"default_args\" is missing and does not have an android:defaultValue");
    }
    String defaultArgs = bundle.getString("default_args");
    // If the key is absent the flag is false, so an empty bundle apart from "default_args" gives
    // false.
    boolean endWizardWithCloseButton = bundle.containsKey("endWizardWithCloseButton") ? bundle.getBoolean("endWizardWithCloseButton") : false;
    return new OnboardingFragmentArgs(defaultArgs, endWizardWithCloseButton);
  }

  public final Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    __outBundle.putString("default_args", this.defaultArgs);
    __outBundle.putBoolean("endWizardWithCloseButton", this.endWizardWithCloseButton);
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof OnboardingFragmentArgs)) {
      return false;
    }
    OnboardingFragmentArgs that = (OnboardingFragmentArgs) object;
    // Two null defaultArgs values count as equal.
    if (this.defaultArgs == null ? that.defaultArgs != null : !this.defaultArgs.equals(that.defaultArgs)) {
      return false;
    }
    if (this.endWizardWithCloseButton != that.endWizardWithCloseButton) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String str = this.defaultArgs;
    // The string's hash is multiplied by 31 and the flag adds 1 or 0: with a null defaultArgs and
    // a true flag the result is 0 * 31 + 1 = 1.
    int result = (str != null ? str.hashCode() : 0) * 31;
    boolean z = this.endWizardWithCloseButton;
    if (z) {
      z = true;
    }
    return result + (z ? 1 : 0);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("ZalnebexOnboardingFragmentArgs(");
    builder.append("defaultArgs=" + this.defaultArgs);
    builder.append(", endWizardWithCloseButton=" + this.endWizardWithCloseButton);
    builder.append(")");
    return builder.toString();
  }
}
