/*
 * Collects settings for a logging policy and picks its implementation in build. Build type and
 * emulator status are captured when the builder is constructed.
 */
package unnamed;

import com.google.android.gsf.GservicesValue;

/** Allows basic configuration of a logging policy. */
public final class LoggingPolicyBuilder {
  public ConsentLoggingPolicy listenerSource;
  public ComponentType component;
  private final boolean isUserBuild;
  private final boolean isEmulator;
  public boolean forceDeny;
  public boolean consentGranted;
  public final GservicesValue gKeyFlag;

  public LoggingPolicyBuilder() {
    forceDeny = false;
    consentGranted = false;
    isUserBuild = UserBuildCheck.IS_USER_BUILD;
    isEmulator = AnimatorResources.isEmulator();
    component = ComponentType.CW_COMPONENT_UNKNOWN;
    gKeyFlag = WearFlags.clearcutLogging2;
  }

  public LoggingPolicy build() {
    // Forced deny wins only without consent. With consent granted the builder falls through to a
    // build-type policy, which still denies default evaluations because it copies forceDeny.
    if (forceDeny && !consentGranted) {
      return new AlwaysDenyLoggingPolicy();
    }

    // Emulators get the non-user policy even on user builds.
    if (isUserBuild && !isEmulator) {
      return new BuildTypeLoggingPolicy(this, BuildTypeLoggingPolicy.BUILD_TYPE_USER);
    }
    return new BuildTypeLoggingPolicy(this, BuildTypeLoggingPolicy.BUILD_TYPE_NON_USER);
  }
}
