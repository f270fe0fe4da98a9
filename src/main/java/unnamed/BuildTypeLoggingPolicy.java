/*
 * Logging policy whose answers depend on a build type fixed at construction. Timer checks ask
 * WearUtils whether the timer belongs to another device: a user build logs the message and denies,
 * while any other build throws. On a user build a settings packet carrying an opt-in is denied.
 * Every other case, and the default evaluation, grants unless the builder's forceDeny flag was
 * set.
 */
package unnamed;

import android.util.Log;
import com.google.common.base.Preconditions;

/** Policy whose checks depend on whether this is a user build. */
final class BuildTypeLoggingPolicy extends AbstractLoggingPolicy implements StateDumpable {

  private final int buildType;
  private final ComponentType component;
  private final boolean denyLogging;

  static final int BUILD_TYPE_USER = 0;
  static final int BUILD_TYPE_NON_USER = 1;

  /**
   * Copies the component and forceDeny from the builder once, so later edits to the builder do not
   * reach this policy.
   */
  BuildTypeLoggingPolicy(LoggingPolicyBuilder builder, int buildType) {
    this.buildType = buildType;
    this.component = builder.component;
    this.denyLogging = builder.forceDeny;
  }

  @Override
  public final int evaluateTimer(ConsentTarget timer) {
    switch (buildType) {
      // On a user build a timer from the wrong device is tolerated: the message is logged and
      // logging is denied.
      case BUILD_TYPE_USER:
        Preconditions.checkNotNull(timer);
        String message = WearUtils.getWrongDeviceMessage(component, timer);
        if (message != null) {
          Log.e("UserBuildPolicy", message);
          return 2;
        }
        break;
      // On any other build type the same mismatch throws IllegalStateException, so the problem
      // surfaces during development.
      default:
        Preconditions.checkNotNull(timer);
        String error = WearUtils.getWrongDeviceMessage(component, timer);
        if (error != null) {
          throw new IllegalStateException(error);
        }
        break;
    }
    return 1;
  }

  @Override
  public final int evaluateComponent(CwSettingsOrBuilder packet) {
    switch (buildType) {
      case BUILD_TYPE_USER:
        Preconditions.checkNotNull(packet);
        // A packet without opt-in is granted. One that has it is denied on user builds, with the
        // verbose notice only when that log level is enabled.
        if (!packet.hasOptIn()) {
          return 1;
        }
        if (Log.isLoggable("UserBuildPolicy", Log.VERBOSE)) {
          Log.v("UserBuildPolicy", "Cannot log debug information on a user build, ignoring log.");
        }
        return 2;
      default:
        Preconditions.checkNotNull(packet);
        break;
    }
    return 1;
  }

  @Override
  public int evaluateDefault() {
    switch (buildType) {
      case BUILD_TYPE_USER:

        // Returns 2 only when the builder had forceDeny set, for example forceDeny together with
        // consentGranted.
        return denyLogging ? 2 : 1;
      default:

        return denyLogging ? 2 : 1;
    }
  }

  @Override
  public boolean allowsPersistence() {
    switch (buildType) {
      case BUILD_TYPE_USER:
        return true;
      default:
        return true;
    }
  }

  @Override
  public void dumpState(IndentingPrinter printer, boolean minimizeOutput) {
    switch (buildType) {
      case BUILD_TYPE_USER:
        printer.println("UserBuildPolicy");
        break;
      default:
        printer.println("NonUserBuildPolicy");
        break;
    }
  }
}
