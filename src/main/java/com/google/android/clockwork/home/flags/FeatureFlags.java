package com.google.android.clockwork.home.flags;

import com.google.android.wearable.libraries.flags.GenericFeatureFlags;

/**
 * Boolean feature toggles. The concrete class is chosen at runtime by the Supplier, so each
 * implementation must live in this package and expose a public static createNewInstance(Context).
 */
public interface FeatureFlags extends GenericFeatureFlags {

    /**
     * One shared Supplier. Every caller goes through it and gets the same lazily created flags
     * object.
     */
    FeatureFlags$Supplier INSTANCE = new FeatureFlags$Supplier();

    boolean isAdaptiveLaunchSplashColorEnabled();

    boolean isTouchGestureDebuggingEnabled();

    boolean isDemoModeHideCloudIconEnabled();

    boolean isDemoModeExtendedTimeoutEnabled();

    boolean isNewQuickShadeEnabled();

    boolean isUpdateTilesInBackgroundEnabled();

    boolean isActiveNetworkDataIndicatorsEnabled();

    boolean isPowerSaveIconEnabled();

    boolean isQuickActionsButtonsV2Enabled();

    boolean isWatchfaceComplicationsAccessibilityEnabled();

    boolean isWatchfaceComplicationsAccessibilityAutoGenerateEnabled();

    boolean isWatchFaceLongPressCenterOnlyEnabled();

    boolean isFirstPartyLicensesEnabled();

    boolean isMemoryUsageNotificationEnabled();

    boolean isLeakCanaryEnabled();
    /** Off unless an implementation turns it on, like the other debug-only toggles. */
    default boolean isLeakCanaryAnalysisEnabled() {
        return false;
    }
    /** Off unless an implementation turns it on: no first-boot time is stored for phenotype. */
    default boolean isFirstBootPhenotypePropertyEnabled() {
        return false;
    }
    /** Off unless an implementation turns it on: the launcher keeps no most-recently-used order. */
    default boolean isLauncherMruEnabled() {
        return false;
    }
    /** Off unless an implementation turns it on: the assistant surface runs unrestricted. */
    default boolean isRestricted() {
        return false;
    }
    /** Off unless an implementation turns it on: the assistant shows its real cards, not the demo ones. */
    default boolean isDemoMode() {
        return false;
    }
    /** Off unless an implementation turns it on: the assistant also offers its answer shortcuts and default actions. */
    default boolean isAvailable() {
        return false;
    }
    /** Off unless an implementation turns it on: the assistant settings lists drop the items that need it. */
    default boolean isPrimaryEnabled() {
        return false;
    }
    /** Off unless an implementation turns it on: the assistant settings lists drop the items that need it. */
    default boolean isSecondaryEnabled() {
        return false;
    }
    /** Off unless an implementation turns it on: the assistant surface reloads its tiles only when created, not on every start. */
    default boolean isEnabled() {
        return false;
    }
    /** Whether the daily brief and weather cards are offered in the afternoon too. */
    default boolean showInAfternoon() {
        return false;
    }

    boolean isReflectionSnapshotterEnabled();

    boolean isSysui3TutorialEnabled();

    boolean isWfpPreviewBordersEnabled();

    boolean isWfpAntiFalsingEnabled();

    boolean isWfpIgnoreAssertionsEnabled();

    boolean isRsbLauncherSnapEnabled();

    boolean isCancelJobsWithoutValidComponentsEnabled();

    boolean isSuppressRemoteActionsSuccessEnabled();

    boolean isCelebrationTakeoverEnabled();

    boolean isWfpAppStoreMarketSchemaEnabled();

    boolean isSmartReplyPersonalizationEnabled();

    boolean isRsbMediaControlVolumeEnabled();

    boolean isCompanionCallAnsweringEnabled();

    boolean isVeLoggingEnabled();

    boolean isCrashOnIosIconLoadFailureEnabled();

    boolean isAlwaysHatsEnabled();

    boolean isSmartSettingsLoggingEnabled();

    boolean isUpdateHomeNotificationEnabled();

    boolean isCompactStreamEnabled();

    boolean isUpdateAllTilesOnWakeUpEnabled();

    boolean isHunInteractiveEnabled();

    boolean isCompactStreamInlineTitleEnabled();

    boolean isVipBuzzEnabled();

    boolean isObstructionApiEnabled();

    boolean isPhenotypeUpdateAppPropsEnabled();

    boolean isAudioInputBugreportingEnabled();

    boolean isSingleTileEnabled();

    boolean isMinusOneTrayEnabled();

    boolean isStreamJankRecordingEnabled();

    boolean isOffsetTimeWithTimezoneEnabled();

    boolean isContacts3pChatSupportEnabled();

    boolean isWifiApListRpcEnabled();

    boolean isRemindersMicroappRemoverEnabled();

    boolean isComplicationTapLoggingEnabled();

    boolean isComplicationConnectionTimeoutEnabled();

    boolean isTutorialModalEnabled();

    boolean isTutorialRestrictedForSysui3Enabled();

    boolean isTopNotificationComplicationEnabled();

    boolean isMultipleTilesOverrideEnabled();

    boolean isTimeSyncCapabilityListenerEnabled();

    boolean isRemoteActionsNonBlockingEnabled();

    boolean isMessagingStyleTimestampsEnabled();

    boolean isWatchFaceBurnInDetectorEnabled();

    boolean isOngoingChipsEnabled();

    boolean isSmartReplyLeEnabled();

    boolean isAgsaRemindersBackendEnabled();

    boolean isTilesTrayEnabled();

    boolean isWetModeEnabled();

    boolean isFakeOngoingChipEnabled();

    boolean isTimeOnlyModeEnabled();

    boolean isFlagTogglerListEnabled();

    boolean isContextAwareComplicationTogglable();

    boolean isContextAwareComplicationEnabled();

    boolean isHomeLicenseInfoEnabled();
}
