/*
 * Builds an AppPropertiesRequest describing this device and registers its serialized bytes with
 * Phenotype. run connects the Phenotype client and, on success, fills in the auth state, the
 * source and, when the companion type is known, a CompanionInfo from the companion config; on
 * failure it falls back to the empty default message. The client is disconnected in every case,
 * the message is written to an exactly sized byte array and passed to the helper's register, and
 * the task callback is posted when one was supplied.
 */
package unnamed;

import com.google.protobuf.Protobuf;

import com.google.protobuf.GeneratedMessageLite;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.ConnectionResult;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A {@link NamedRunnable} for requesting and registering app specific properties
 * with Phenotype.
 */
public final class PhenotypeRegistrationRunnable extends NamedRunnable {
  private final PhenotypeRegistrationHelper configStore;
  private final GoogleApiClient phenotypeClient;
  private final HomeUpdateNotifController dependencies;
  private final SyncManager eventLogger;
  private final TaskRunner taskRunner;
  private final TaskCallback callback;

  public PhenotypeRegistrationRunnable(GoogleApiClient phenotypeClient,
      PhenotypeRegistrationHelper configStore, HomeUpdateNotifController dependencies,
      SyncManager eventLogger, TaskRunner taskRunner, TaskCallback callback) {
    super("UpdatePhenotypeRegistration");
    this.phenotypeClient = phenotypeClient;
    this.configStore = configStore;
    this.dependencies = dependencies;
    this.eventLogger = eventLogger;
    Preconditions.checkNotNull(taskRunner);
    this.taskRunner = taskRunner;
    this.callback = callback;
  }

  @Override
  public void run() {
    ThreadChecks.checkThread();
    PhenotypeRegistrationHelper localConfigStore = configStore;
    // Blocks this thread for up to 10 seconds; a timeout comes back as an unsuccessful result and
    // takes the fallback branch.
    ConnectionResult result = phenotypeClient.blockingConnect(10L, TimeUnit.SECONDS);

    GeneratedMessage props;
    try {
      if (!result.isSuccess() || !phenotypeClient.isConnected()) {
        eventLogger.logEvent(WearEventCode.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_NO_GMS);
        LogUtil.warn("HomeRegistrationRunnable", StringUtil.concat(result,
            "GMS failed to connect when getting app specific properties: "));
        // Registration still goes ahead with the empty default, so Phenotype receives properties
        // with no fields set.
        props = AppPropertiesRequest.DEFAULT_INSTANCE;
      } else {
        HomeUpdateNotifController localDependencies = dependencies;
        ((SyncManager) localDependencies.eventLogger)
            .logEvent(WearEventCode.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_REQUEST);
        AppPropertiesRequest defaultRequest = AppPropertiesRequest.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder requestBuilder = new AppPropertiesRequestBuilder();
        boolean enabled = ((FeatureManager) localDependencies.featureManager).isEnabled();
        int companionType = 3;
        int authState;
        if (!enabled) {
          authState = 3;
        } else {
          authState = 2;
        }
        // A top bit of zero marks the shared default, so copyOnWrite swaps in a writable copy
        // before the first field write.
        if ((requestBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
          requestBuilder.copyOnWrite();
        }
        AppPropertiesRequest request = (AppPropertiesRequest) requestBuilder.instance;
        // Worked values: an enabled feature gives 2, stored as 1; a disabled one gives 3, stored
        // as 2.
        authState--;
        request.authState = authState;
        // Bit 2 records that authState is present; the source below sets bit 4.
        request.bitField0 |= 2;
        if ((requestBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
          requestBuilder.copyOnWrite();
        }
        AppPropertiesRequest sourceRequest = (AppPropertiesRequest) requestBuilder.instance;
        sourceRequest.source = 1;
        sourceRequest.bitField0 |= 4;
        // Maps the provider's type: 1 becomes 2, 2 keeps 3, any other value becomes 1, which skips
        // the companion lookup.
        switch (((CompanionTypeProvider) localDependencies.companionTypeProvider).getCompanionType()) {
          case 1:
            companionType = 2;
            break;
          case 2:
            break;
          default:
            companionType = 1;
            break;
        }
        // A failed companion lookup skips the success event.
        companionLookup: {
          if (companionType != 1) {
            ((SyncManager) localDependencies.eventLogger)
                .logEvent(WearEventCode.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_COMPANION_OS_KNOWN);
            try {
              Object loader = localDependencies.companionLoader;
              SyncManager loaderEventLogger = (SyncManager) localDependencies.eventLogger;
              CompanionConfig companionConfig =
                  ((CompanionConfigLoader) loader).loadCompanionConfig(loaderEventLogger);
              // A null config leaves the companion field unset, but success is still logged below.
              if (companionConfig != null) {
                CompanionInfo defaultInfo = CompanionInfo.DEFAULT_INSTANCE;
                GeneratedMessageLite.Builder infoBuilder = new CompanionInfoBuilder();
                if ((infoBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                  infoBuilder.copyOnWrite();
                }
                CompanionInfo info = (CompanionInfo) infoBuilder.instance;
                // Decrementing gives the stored type: provider type 1 ends as 1, provider type 2
                // as 2.
                companionType--;
                info.type = companionType;
                info.bitField0 |= 1;
                // Type 1 stores the config's version code plus the integer setting as a string,
                // with 0 when missing; type 2 stores only the string setting.
                switch (companionType) {
                  case 1: {
                    int versionCode = companionConfig.getVersionCode();
                    if ((infoBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                      infoBuilder.copyOnWrite();
                    }
                    CompanionInfo versionCodeInfo = (CompanionInfo) infoBuilder.instance;
                    versionCodeInfo.bitField0 |= 4;
                    versionCodeInfo.companionVersionCode = versionCode;
                    String version = String.valueOf(
                        companionConfig.data.getInt("settings.COMPANION_APP_VERSION_CODE", 0));
                    if ((infoBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                      infoBuilder.copyOnWrite();
                    }
                    CompanionInfo versionInfo = (CompanionInfo) infoBuilder.instance;
                    // getClass throws NullPointerException on a null string before it is stored.
                    version.getClass();
                    versionInfo.bitField0 = 2 | versionInfo.bitField0;
                    versionInfo.companionVersion = version;
                    break;
                  }
                  default: {
                    String version = companionConfig.data.getString("settings.ALT_COMPANION_VERSION");
                    if ((infoBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                      infoBuilder.copyOnWrite();
                    }
                    CompanionInfo versionInfo = (CompanionInfo) infoBuilder.instance;
                    versionInfo.bitField0 = 2 | versionInfo.bitField0;
                    versionInfo.companionVersion = version;
                    break;
                  }
                }
                // build finishes the companion info before it is nested in the request.
                CompanionInfo builtInfo = (CompanionInfo) infoBuilder.build();
                if ((requestBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                  requestBuilder.copyOnWrite();
                }
                AppPropertiesRequest companionRequest = (AppPropertiesRequest) requestBuilder.instance;
                // getClass acts as a null check, throwing before a null message could be attached.
                builtInfo.getClass();
                companionRequest.companion = builtInfo;
                companionRequest.bitField0 |= 1;
              }
            } catch (IOException e) {
              ((SyncManager) localDependencies.eventLogger)
                  .logEvent(WearEventCode.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_GMS_FAIL);
              LogUtil.logThrowable("AppPropertiesCalculator", e,
                  "Exception while loading paired companion information");
              // Leaving the labelled block skips only the success event; the request as built so
              // far is still registered.
              break companionLookup;
            }
          }
          ((SyncManager) localDependencies.eventLogger)
              .logEvent(WearEventCode.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_SUCCESS);
        }
        props = (AppPropertiesRequest) requestBuilder.build();
      }
    } finally {
      // Runs on every path, including the fallback and any exception while building the request.
      phenotypeClient.disconnect();
    }

    // Serialize the properties message to bytes.
    byte[] bytes;
    try {
      // The low 31 bits hold the cached size, with Integer.MAX_VALUE meaning not yet computed; a
      // set top bit marks a writable message, whose size is computed each time and not cached.
      int memoizedSize = props.memoizedSerializedSize;
      int size;
      if ((memoizedSize & 0x80000000) != 0) {
        size = Protobuf.INSTANCE.schemaFor(props).getSerializedSize(props);
        if (size < 0) {
          throw new IllegalStateException(
              StringUtil.concatInt(size, "serialized size must be non-negative, was "));
        }
      } else {
        size = memoizedSize & 0x7fffffff;
        if (size == Integer.MAX_VALUE) {
          size = Protobuf.INSTANCE.schemaFor(props).getSerializedSize(props);
          if (size < 0) {
            throw new IllegalStateException(
                StringUtil.concatInt(size, "serialized size must be non-negative, was "));
          }
          // Example: a cached 0x7fffffff with a computed size of 12 becomes 12, with the top bit
          // kept as it was.
          props.memoizedSerializedSize = 0x80000000 & props.memoizedSerializedSize | size;
        }
      }
      // The array is sized to the computed length, so writing must use exactly that many bytes.
      bytes = new byte[size];
      CodedOutput output = CodedOutput.newInstance(bytes);
      Protobuf.INSTANCE.schemaFor(props).writeTo(props, WriterAdapters.forOutput(output));
      output.checkNoSpaceLeft();
    } catch (IOException e) {
      // A write failure is rethrown unchecked, so run ends without registering the bytes or
      // posting the callback.
      throw new RuntimeException(StringUtil.describeSerializationFailure(props), e);
    }

    localConfigStore.register(bytes);
    // With no callback supplied, run ends after registering and posts nothing.
    if (callback != null) {
      taskRunner.post(callback, StartupTraceNames.homePhenotypeRegister);
    }
  }
}
