package com.google.android.clockwork.common.logging.policy;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gsf.GservicesValue;
import com.google.common.logging.Cw$CwEvent$CwComponent;

/**
 * Defaults follow the running build and emulator state. The build policies read only component,
 * which defaults to CW_COMPONENT_UNKNOWN and so skips their device checks.
 */
public final class LoggingPolicies$Builder {
    public ReportingConsentLoggingPolicy reportingConsentPolicy;
    public boolean localEdition = false;
    public boolean isUserBuild = BuildUtils.IS_USER_BUILD;
    public boolean isEmulator = CalendarFilter.inEmulator();
    public Cw$CwEvent$CwComponent component = Cw$CwEvent$CwComponent.CW_COMPONENT_UNKNOWN;
    public GservicesValue loggingEnabledGKeys = GKeys.CLEARCUT_LOGGING;
    public boolean leLoggingConsentEnabled = false;

    /**
     * A local-edition device is denied unless its logging consent flow is on; otherwise the
     * build type decides, and an emulator gets the non-user policy even on a user build.
     */
    public LoggingPolicy buildStaticPolicy() {
        if (localEdition && !leLoggingConsentEnabled) {
            return new LoggingPolicies$AlwaysDenyLoggingPolicy();
        }
        if (isUserBuild && !isEmulator) {
            return new LoggingPolicies$UserBuildPolicy(this);
        }
        return new LoggingPolicies$NonUserBuildPolicy(this);
    }
}
