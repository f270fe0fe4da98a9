/*
 * Declares the app's togglable feature flags as constants and gathers them into allFlags, the list
 * FlagStore.getFlags copies from. Each TogglableFlag carries a key that FlagStore uses to store
 * and look up overrides, so two flags sharing a key would share one override entry and keys must
 * stay distinct. PHOTOS_TILE_FLAG is a GservicesValue rather than a TogglableFlag and is not part
 * of that list.
 */
package unnamed;

import com.google.android.gsf.GservicesValue;
import com.google.common.collect.ImmutableList;

public final class Flags {
    /**
     * Holds the TogglableFlag constants in declaration order; it is filled by the static block
     * below, so it is null only while the class initializes.
     */
    public static final ImmutableList allFlags;
    /** Server flag: the most photos one photos tile fetch asks for and cycles through. */
    public static final GservicesValue PHOTOS_TILE_FLAG = GservicesValue.value("photos_tile_max_photos", Integer.valueOf(10));
    public static final TogglableFlag audioInputBugreporting = TogglableFlag.create("AUDIO_INPUT_BUGREPORTING", false, "AUDIO_INPUT_BUGREPORTING", "Debug", "");
    public static final TogglableFlag cloudContactSyncOnlyOnCharger = TogglableFlag.create("CLOUD_CONTACT_SYNC_ONLY_ON_CHARGER", false, "Sync Contacts On Charger Only", "Battery", "If set, Home will turn cloud contact syncing on and off based on charger status");
    public static final TogglableFlag dummyFlag = TogglableFlag.create("DUMMY_FLAG", false, "Dummy Flag", "A Dummy Flags for Testing", "A dummy flag for use in Espresso tests so that the tests don't need to be re-written as the flags change");
    public static final TogglableFlag dummyReleaseFlag = TogglableFlag.create("DUMMY_RELEASE_FLAG", true, "Dummy Release Flag", "A Dummy Release Flag for Testing", "A dummy flag for use in Espresso tests so that the tests don't need to be re-written as the flags change");
    public static final TogglableFlag forceTilesOnboarding = TogglableFlag.create("FORCE_TILES_ONBOARDING", false, "Force tiles onboarding on restart", "Tiles", "Shows onboarding tile every time home is restarted");
    public static final TogglableFlag joviCardsForQa = TogglableFlag.create("JOVI_CARDS_FOR_QA", false, "Cards for QA", "Jovi", "Enable cards that are implemented but not yet tested by QA");
    public static final TogglableFlag joviCardsInDevelopment = TogglableFlag.create("JOVI_CARDS_IN_DEVELOPMENT", false, "Cards in development", "Jovi", "Enable cards that are still in development");
    public static final TogglableFlag joviDemoModeToggle = TogglableFlag.create("JOVI_DEMO_MODE_TOGGLE", false, "Demo mode toggle", "Jovi", "Enable demo mode toggle in Jovi");
    public static final TogglableFlag joviForceTimeOfDayDependentCards = TogglableFlag.create("JOVI_FORCE_TIME_OF_DAY_DEPENDENT_CARDS", false, "Show ToD dependent cards", "Jovi", "Forces Jovi to display cards that normally only display during certain times of day.");
    public static final TogglableFlag joviGoldenConfiguration = TogglableFlag.create("JOVI_GOLDEN_CONFIGURATION", false, "Golden configurations", "Jovi", "Loads client state from golden configurations for testing and debugging");
    public static final TogglableFlag joviRefreshAllOnResume = TogglableFlag.create("JOVI_REFRESH_ALL_ON_RESUME", false, "Refresh all on resume", "Jovi", "Makes Jovi refresh all data on entering the -1");
    public static final TogglableFlag memoryUsageNotification = TogglableFlag.create("MEMORY_USAGE_NOTIFICATION", false, "Enable notifications when Home memory usage exceeds a threshold", "Debug", "If set, a notification will ask the user for a heap dump when Home memory usage is high.");
    /**
     * Created with true as its boolean argument, as is dummyReleaseFlag; every other togglable
     * flag here passes false.
     */
    public static final TogglableFlag removeAssistantFeatures = TogglableFlag.create("REMOVE_ASSISTANT_FEATURES", true, "Remove assistant features", "jovi", "If set, removes features in Home which use assistant.");

    static {
        // Java runs the field initializers above before this block, in textual order, so every
        // flag added here is already built; a new flag appears in allFlags only if it is also
        // added here.
        ImmutableList.Builder builder = new ImmutableList.Builder();
        builder.add(audioInputBugreporting);
        builder.add(cloudContactSyncOnlyOnCharger);
        builder.add(dummyFlag);
        builder.add(dummyReleaseFlag);
        builder.add(forceTilesOnboarding);
        builder.add(joviCardsForQa);
        builder.add(joviCardsInDevelopment);
        builder.add(joviDemoModeToggle);
        builder.add(joviForceTimeOfDayDependentCards);
        builder.add(joviGoldenConfiguration);
        builder.add(joviRefreshAllOnResume);
        builder.add(memoryUsageNotification);
        builder.add(removeAssistantFeatures);
        // build returns an immutable list, so allFlags cannot change after class initialization;
        // FlagStore hands out mutable copies instead.
        allFlags = builder.build();
    }
}
