/*
 * Declares the home app's togglable feature flags and one Gservices string setting, then gathers
 * the flags into one immutable list. Each TogglableFlag.create call passes a key, a boolean
 * default, a title, a category and a description, in that order. The static block adds each
 * TogglableFlag field by hand, so a new flag must also be added there or it will be missing from
 * flags. The Gservices value is not a TogglableFlag and is not in the list.
 */
package unnamed;

import com.google.android.gsf.GservicesValue;
import com.google.common.collect.ImmutableList;

public final class HomeFlags {
  /** Comma-separated local edition devices whose stem double tap does not open the pay app. */
  public static final GservicesValue<String> localEditionPayExcludedDevices =
      GservicesValue.value("cw:le_pay_excluded_devices", "");

  /**
   * Defaults to true, so buffering is on unless the flag is switched off.
   */
  public static final TogglableFlag bufferedPrimesTransmitter =
      TogglableFlag.create(
          "BUFFERED_PRIMES_TRANSMITTER",
          true,
          "PRIMES buffering transmitter",
          "Logging",
          "Buffer PRIMES logs until logging policy is known.");

  /**
   * Defaults to false and is grouped under its own testing category rather than a feature area.
   */
  public static final TogglableFlag dummyFlag =
      TogglableFlag.create(
          "DUMMY_FLAG",
          false,
          "Dummy Flag",
          "A Dummy Flags for Testing",
          "A dummy flag for use in Espresso tests so that the tests don't "
              + "need to be re-written as the flags change");

  /**
   * Defaults to true, so the activity form is used unless the flag is turned off.
   */
  public static final TogglableFlag mediaControlsActivity =
      TogglableFlag.create(
          "MEDIA_CONTROLS_ACTIVITY",
          true,
          "Media Controls Activity",
          "Media Controls",
          "If set, media controls appear as its own activity instead of a notification.");

  /**
   * This flag and the lite one below use separate keys, both default off, and nothing in this
   * class links their values.
   */
  public static final TogglableFlag notificationsAndTimeOnlyModeFull =
      TogglableFlag.create(
          "NOTIFICATIONS_AND_TIME_ONLY_MODE_FULL",
          false,
          "Notifications and time only (NATO) mode [FULL]",
          "Power",
          "Low power notifications and time only mode, full version.  In full NATO mode, GMScore "
              + "is fully disabled on the watch.");

  public static final TogglableFlag notificationsAndTimeOnlyMode =
      TogglableFlag.create(
          "NOTIFICATIONS_AND_TIME_ONLY_MODE",
          false,
          "Notifications and time only (NATO) mode [LITE]",
          "Power",
          "Low power notifications and time only mode lite version. In lite mode mode, GMScore "
              + "is still enabled.");

  /**
   * These three ranking flags repeat the key as their title and leave category and description
   * empty; of the three, only the tutorial flag defaults to true.
   */
  public static final TogglableFlag ongoingRankNormally =
      TogglableFlag.create("ONGOING_RANK_NORMALLY", false, "ONGOING_RANK_NORMALLY", "", "");
  public static final TogglableFlag rankChronologically =
      TogglableFlag.create("RANK_CHRONOLOGICALLY", false, "RANK_CHRONOLOGICALLY", "", "");
  public static final TogglableFlag tutorialRankAsInterruptive =
      TogglableFlag.create("TUTORIAL_RANK_AS_INTERRUPTIVE", true, "TUTORIAL_RANK_AS_INTERRUPTIVE", "", "");

  /**
   * Common flags that have no title, category or description of their own; their title repeats
   * the key.
   */
  public static final TogglableFlag localChannels =
      TogglableFlag.create("LOCAL_CHANNELS", false, "LOCAL_CHANNELS", "", "");
  public static final TogglableFlag mediaNotificationsBackend =
      TogglableFlag.create("MEDIA_NOTIFICATIONS_BACKEND", false, "MEDIA_NOTIFICATIONS_BACKEND", "", "");
  public static final TogglableFlag muteWhenOffBodyInSettings =
      TogglableFlag.create("MUTE_WHEN_OFF_BODY_IN_SETTINGS", false, "MUTE_WHEN_OFF_BODY_IN_SETTINGS", "", "");
  public static final TogglableFlag notificationMonitorReboot =
      TogglableFlag.create("NOTIFICATION_MONITOR_REBOOT", false, "NOTIFICATION_MONITOR_REBOOT", "", "");
  public static final TogglableFlag packageInfoInSnapshotLog =
      TogglableFlag.create("PACKAGE_INFO_IN_SNAPSHOT_LOG", false, "PACKAGE_INFO_IN_SNAPSHOT_LOG", "", "");
  public static final TogglableFlag primesToastInsteadOfClearcut =
      TogglableFlag.create("PRIMES_TOAST_INSTEAD_OF_CLEARCUT", false, "PRIMES_TOAST_INSTEAD_OF_CLEARCUT", "", "");
  public static final TogglableFlag clearcutFlush =
      TogglableFlag.create("CLEARCUT_FLUSH", false, "CLEARCUT_FLUSH", "", "");

  /**
   * Holds the flags in the order the static block adds them, which matches their declaration
   * order.
   */
  public static final ImmutableList flags;

  static {
    // Fifteen flags are added, one call per TogglableFlag field declared above.
    ImmutableList.Builder builder = new ImmutableList.Builder();
    builder.add(bufferedPrimesTransmitter);
    builder.add(dummyFlag);
    builder.add(mediaControlsActivity);
    builder.add(notificationsAndTimeOnlyModeFull);
    builder.add(notificationsAndTimeOnlyMode);
    builder.add(ongoingRankNormally);
    builder.add(rankChronologically);
    builder.add(tutorialRankAsInterruptive);
    builder.add(localChannels);
    builder.add(mediaNotificationsBackend);
    builder.add(muteWhenOffBodyInSettings);
    builder.add(notificationMonitorReboot);
    builder.add(packageInfoInSnapshotLog);
    builder.add(primesToastInsteadOfClearcut);
    builder.add(clearcutFlush);
    // Assigned once during class initialization, so the list is set before any code can read the
    // class.
    flags = builder.build();
  }
}
