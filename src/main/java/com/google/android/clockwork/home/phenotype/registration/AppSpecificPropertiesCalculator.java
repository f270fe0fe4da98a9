/*
 * Builds the ApplicationProperties protobuf sent with the Phenotype registration from three
 * sources: the OS edition comes from FeatureManager, the home variant from the feature flag
 * configuration name, and, when the Bluetooth mode identifies the companion OS, a PairedCompanion
 * message is read from the local node's phone settings data item. Each field is written by calling
 * copyOnWrite on the builder, then setting the value and its presence bit directly on the
 * builder's instance. calculate is the one public method, and it counts the request, a known
 * companion, a missing or extra data item, a GMS failure and success. An IOException while reading
 * phone settings still returns the edition and variant, but no companion and no success count.
 */
package com.google.android.clockwork.home.phenotype.registration;

import com.google.android.clockwork.api.common.settings.PhoneSettings;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.phenotype.proto.ApplicationProperties;
import com.google.android.clockwork.home.phenotype.proto.ApplicationProperties$HomeVariant;
import com.google.android.clockwork.home.phenotype.proto.ApplicationProperties$OsEdition;
import com.google.android.clockwork.home.phenotype.proto.ApplicationProperties$PairedCompanion;
import com.google.android.clockwork.home.phenotype.proto.ApplicationProperties$PairedCompanion$Builder;
import com.google.android.clockwork.home.phenotype.proto.ApplicationProperties$PairedCompanion$Os;
import com.google.android.clockwork.settings.Constants;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.collect.ImmutableList;
import com.google.common.flogger.GoogleLogger;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

import com.google.common.base.Preconditions;

/** Calculates application specific properties for Wear Home's phenotype registration. */
public final class AppSpecificPropertiesCalculator {

  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  private final BluetoothModeManager bluetoothModeManager;
  private final CwEventLogger cwLogger;
  private final FeatureFlags featureFlags;
  private final FeatureManager featureManager;
  private final PhoneSettingsProvider phoneSettingsProvider;

  /**
   * Package-private constructor; every collaborator must be non-null, so a missing dependency
   * fails here with NullPointerException rather than partway through calculate.
   */
  AppSpecificPropertiesCalculator(
      CwEventLogger cwLogger,
      PhoneSettingsProvider phoneSettingsProvider,
      BluetoothModeManager bluetoothModeManager,
      FeatureManager featureManager,
      FeatureFlags featureFlags) {
    this.cwLogger = Preconditions.checkNotNull(cwLogger);
    this.phoneSettingsProvider = Preconditions.checkNotNull(phoneSettingsProvider);
    this.bluetoothModeManager = Preconditions.checkNotNull(bluetoothModeManager);
    this.featureManager = Preconditions.checkNotNull(featureManager);
    this.featureFlags = Preconditions.checkNotNull(featureFlags);
  }

  /**
   * Produces a new message on every call; nothing is cached, and the Bluetooth mode, flags and
   * data items are all read fresh each time.
   */
  public ApplicationProperties calculate() {
    cwLogger.incrementCounter(Counter.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_REQUEST);
    GeneratedMessageLite.Builder applicationPropertiesBuilder =
        (GeneratedMessageLite.Builder)
            ApplicationProperties.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);

    // OS edition
    ApplicationProperties$OsEdition osEdition =
        featureManager.isLocalEditionDevice()
            ? ApplicationProperties$OsEdition.OS_EDITION_LOCAL
            : ApplicationProperties$OsEdition.OS_EDITION_REST_OF_WORLD;
    // copyOnWrite must come before each direct write to the builder's instance, so that a message
    // already returned by build is never changed afterwards.
    applicationPropertiesBuilder.copyOnWrite();
    ApplicationProperties propertiesWithEdition =
        (ApplicationProperties) applicationPropertiesBuilder.instance;
    if (osEdition == null) {
      throw new NullPointerException();
    }
    // Presence bit 2 marks osEdition_ as set; the enum is stored as its number, and without the
    // bit the stored value would read as unset.
    propertiesWithEdition.bitField0_ |= 2;
    propertiesWithEdition.osEdition_ = osEdition.value;

    // Home variant
    ApplicationProperties$HomeVariant homeVariant;
    // Only these five exact names map to a variant, so an unlisted name such as "FeatureFlagsBeta"
    // yields HOME_VARIANT_UNKNOWN; a null name would throw, because a Java string switch rejects
    // null.
    switch (featureFlags.configurationName()) {
      case "FeatureFlagsAlpha":
        homeVariant = ApplicationProperties$HomeVariant.HOME_VARIANT_ALPHA;
        break;
      case "FeatureFlagsAlphaSysui":
        homeVariant = ApplicationProperties$HomeVariant.HOME_VARIANT_ALPHA_SYSUI;
        break;
      case "FeatureFlagsBetaSysui":
        homeVariant = ApplicationProperties$HomeVariant.HOME_VARIANT_BETA_SYSUI;
        break;
      case "FeatureFlagsDev":
        homeVariant = ApplicationProperties$HomeVariant.HOME_VARIANT_DEV;
        break;
      case "FeatureFlagsRelease":
        homeVariant = ApplicationProperties$HomeVariant.HOME_VARIANT_RELEASE;
        break;
      default:
        homeVariant = ApplicationProperties$HomeVariant.HOME_VARIANT_UNKNOWN;
    }
    applicationPropertiesBuilder.copyOnWrite();
    ApplicationProperties propertiesWithVariant =
        (ApplicationProperties) applicationPropertiesBuilder.instance;
    if (homeVariant == null) {
      throw new NullPointerException();
    }
    // Presence bit 4 belongs to homeVariant_, while bit 1 is reserved for the companion further
    // down.
    propertiesWithVariant.bitField0_ |= 4;
    propertiesWithVariant.homeVariant_ = homeVariant.value;

    // Paired companion
    ApplicationProperties$PairedCompanion$Os pairedCompanionOs;
    // Mode 2 maps to iOS and mode 1 to Android; any other mode gives UNKNOWN, and that skips the
    // companion block and every data read entirely.
    switch (bluetoothModeManager.getBluetoothMode()) {
      case 2:
        pairedCompanionOs = ApplicationProperties$PairedCompanion$Os.COMPANION_OS_IOS;
        break;
      case 1:
        pairedCompanionOs = ApplicationProperties$PairedCompanion$Os.COMPANION_OS_ANDROID;
        break;
      default:
        pairedCompanionOs = ApplicationProperties$PairedCompanion$Os.COMPANION_OS_UNKNOWN;
    }
    if (pairedCompanionOs != ApplicationProperties$PairedCompanion$Os.COMPANION_OS_UNKNOWN) {
      cwLogger.incrementCounter(Counter.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_COMPANION_OS_KNOWN);
      try {
        // Reads the phone settings data item published for the local node.
        PhoneSettings phoneSettings = null;
        // The data item path is built from the local node id, so only settings published for this
        // node are read.
        String path =
            Constants.pathForNode(phoneSettingsProvider.localNodeIdProvider.getLocalNodeIdSync());
        ImmutableList dataItems =
            phoneSettingsProvider.dataApiReader.dataItemsWithPath(path).getAsList();
        // With no data item, phoneSettings stays null and the companion is left out, yet the
        // method still reaches the success counter.
        if (dataItems.isEmpty()) {
          phoneSettingsProvider.cwLogger.incrementCounter(
              Counter.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_NO_DATA_ITEM);
        } else {
          // With duplicate items, the event is counted and then only the first item in list order
          // is used.
          if (dataItems.size() > 1) {
            phoneSettingsProvider.cwLogger.incrementCounter(
                Counter.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_TOO_MANY_DATA_ITEMS);
          }
          phoneSettings =
              PhoneSettings.fromByteArray(((DataApiReader$DataItem) dataItems.get(0)).payload);
        }
        if (phoneSettings != null) {
          ApplicationProperties$PairedCompanion$Builder pairedCompanionBuilder =
              (ApplicationProperties$PairedCompanion$Builder)
                  ApplicationProperties$PairedCompanion.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                      5, null);
          pairedCompanionBuilder.copyOnWrite();
          ApplicationProperties$PairedCompanion companionWithOs =
              (ApplicationProperties$PairedCompanion) pairedCompanionBuilder.instance;
          if (pairedCompanionOs == null) {
            throw new NullPointerException();
          }
          // Bit 1 of PairedCompanion marks os_ as set, and it is written before the per-OS fields.
          companionWithOs.bitField0_ |= 1;
          companionWithOs.os_ = pairedCompanionOs.value;
          // iOS takes its build string straight from the alt companion version code. Android
          // stores the SDK version, which is 0 when the key is absent, and the companion version
          // code as a decimal string; for example, 123 becomes "123".
          switch (pairedCompanionOs) {
            case COMPANION_OS_IOS:
              pairedCompanionBuilder.setApplicationBuild(
                  phoneSettings.getAltCompanionVersionCode());
              break;
            case COMPANION_OS_ANDROID:
              int androidSdkVersion =
                  phoneSettings.dataMap.getInt("settings.COMPANION_ANDROID_VERSION", 0);
              pairedCompanionBuilder.copyOnWrite();
              ApplicationProperties$PairedCompanion companionWithSdk =
                  (ApplicationProperties$PairedCompanion) pairedCompanionBuilder.instance;
              // Bit 4 marks androidSdkVersion_ as set; the iOS branch never sets it.
              companionWithSdk.bitField0_ |= 4;
              companionWithSdk.androidSdkVersion_ = androidSdkVersion;
              pairedCompanionBuilder.setApplicationBuild(
                  String.valueOf(phoneSettings.getCompanionAppVersionCode()));
              break;
            default:
              break;
          }
          ApplicationProperties$PairedCompanion pairedCompanion =
              (ApplicationProperties$PairedCompanion) pairedCompanionBuilder.build();
          applicationPropertiesBuilder.copyOnWrite();
          ApplicationProperties propertiesWithCompanion =
              (ApplicationProperties) applicationPropertiesBuilder.instance;
          if (pairedCompanion == null) {
            throw new NullPointerException();
          }
          // Assigning the companion is the last step in the try block, so a message carrying bit 1
          // always holds a fully built companion.
          propertiesWithCompanion.companion_ = pairedCompanion;
          propertiesWithCompanion.bitField0_ |= 1;
        }
      } catch (IOException e) {
        // Reached only before the companion is attached, so the returned properties keep the
        // edition and variant, omit the companion, and skip the SUCCESS counter.
        cwLogger.incrementCounter(Counter.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_GMS_FAIL);
        logger.atWarning().withCause(e).log(
            "Exception while loading paired companion information");
        return (ApplicationProperties) applicationPropertiesBuilder.build();
      }
    }

    // Success is also counted when the companion OS is unknown or no data item was found, so it
    // does not mean a companion was attached.
    cwLogger.incrementCounter(Counter.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_SUCCESS);
    return (ApplicationProperties) applicationPropertiesBuilder.build();
  }
}
