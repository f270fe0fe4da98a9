/*
 * Defines the eSIM feature's wire contract as shared constants, built once in the static
 * initializer when the class loads: five data specs, eleven RPC specs and two capability specs.
 * Each data spec ties a protobuf message class to a fixed path, names the apps that read and write
 * it, and attaches the matching serializer and parser singletons. Each RPC spec ties a message
 * class, or no payload, to its own path. Every spec is then passed into one feature spec named
 * "esim", so the constants must be built before that last step.
 */
package com.google.android.clockwork.api.common.esim;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.android.clockwork.common.api.AutoValue_DataSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_RpcSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.api.DataSpec$Builder;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;
import com.google.android.clockwork.common.api.RpcSpec;
import com.google.android.clockwork.common.api.RpcSpec$Builder;
import com.google.android.clockwork.common.api.RpcSpec$NoPayload;

public final class EsimApi {
    /**
     * Written only by the companion app and read only by the home app, at one exact path.
     */
    public static final DataSpec DATA_SMDP_SMDS_INFO;
    /**
     * The only data spec here flagged as a path prefix, and the only one that both apps read; only
     * the companion app writes it.
     */
    public static final DataSpec DATA_PROFILE_ACTIVATION_STATES;
    /**
     * This spec and the next two flow the other way: the home app writes them and the companion
     * app reads them.
     */
    public static final DataSpec DATA_ESIM_WATCH_INFO;
    public static final DataSpec DATA_ESIM_WATCH_PROFILES;
    public static final DataSpec DATA_DEFAULT_DOWNLOADABLE_PROFILES;
    /**
     * Carries no message body; it is built from RpcSpec$NoPayload.
     */
    public static final RpcSpec RPC_START_PROVISIONING;
    /**
     * Requests and responses are separate specs with separate paths, so each direction is its own
     * one-way message; the same holds for all five pairs below.
     */
    public static final RpcSpec RPC_PROFILE_METADATA_REQUEST;
    public static final RpcSpec RPC_PROFILE_METADATA_RESPONSE;
    public static final RpcSpec RPC_PROFILE_DOWNLOAD_REQUEST;
    public static final RpcSpec RPC_PROFILE_DOWNLOAD_RESPONSE;
    public static final RpcSpec RPC_PROFILE_SWITCH_REQUEST;
    public static final RpcSpec RPC_PROFILE_SWITCH_RESPONSE;
    public static final RpcSpec RPC_PROFILE_DELETE_REQUEST;
    public static final RpcSpec RPC_PROFILE_DELETE_RESPONSE;
    public static final RpcSpec RPC_DEFAULT_SMDP_SMDS_CHECK_REQUEST;
    public static final RpcSpec RPC_DEFAULT_SMDP_SMDS_CHECK_RESPONSE;
    /**
     * Each capability ties a path to a single app: this one to the home app, the next to the
     * companion app.
     */
    public static final CapabilitySpec CAPABILITY_HOME;
    public static final CapabilitySpec CAPABILITY_COMPANION;

    /**
     * Every member is static, so an instance holds no state; loading the class is what builds the
     * specs.
     */
    public EsimApi() {
    }

    static {
        // Every data spec follows the same steps: set the path, the sync schedule, on-demand
        // refresh and the prefix flag, then the readers and writers, then the converter pair, and
        // build last so the built spec holds all of them.
        DataSpec$Builder smdpSmdsInfo = DataSpec.builder(SmdpSmdsInfo.class);
        ((AutoValue_DataSpec$Builder)smdpSmdsInfo).path = "/esim/data/smdp_smds_info";
        // All five data specs use SCHEDULE_UNKNOWN and switch on-demand refresh off.
        smdpSmdsInfo.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN);
        smdpSmdsInfo.setIsOnDemandRefreshSupported(false);
        smdpSmdsInfo.setIsPathPrefix(false);
        smdpSmdsInfo.setReaders(App.APP_HOME);
        smdpSmdsInfo.setWriters(App.APP_ANDROID_COMPANION);

        ((AutoValue_DataSpec$Builder)smdpSmdsInfo).toBytesConverter = SmdpSmdsInfoSerializer.INSTANCE;
        ((AutoValue_DataSpec$Builder)smdpSmdsInfo).fromBytesConverter = SmdpSmdsInfoParser.INSTANCE;

        DATA_SMDP_SMDS_INFO = smdpSmdsInfo.build();


        DataSpec$Builder profileActivationStates = DataSpec.builder(ProfileActivationStates.class);
        ((AutoValue_DataSpec$Builder)profileActivationStates).path = "/esim/data/profile_activation_states";
        profileActivationStates.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN);
        profileActivationStates.setIsOnDemandRefreshSupported(false);
        profileActivationStates.setIsPathPrefix(true);
        profileActivationStates.setReaders(App.APP_ANDROID_COMPANION, App.APP_HOME);
        profileActivationStates.setWriters(App.APP_ANDROID_COMPANION);

        ((AutoValue_DataSpec$Builder)profileActivationStates).toBytesConverter = ProfileActivationStatesSerializer.INSTANCE;
        ((AutoValue_DataSpec$Builder)profileActivationStates).fromBytesConverter = ProfileActivationStatesParser.INSTANCE;

        DATA_PROFILE_ACTIVATION_STATES = profileActivationStates.build();


        DataSpec$Builder esimWatchInfo = DataSpec.builder(EsimWatchInfo.class);
        ((AutoValue_DataSpec$Builder)esimWatchInfo).path = "/esim/data/esim_watch_info";
        esimWatchInfo.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN);
        esimWatchInfo.setIsOnDemandRefreshSupported(false);
        esimWatchInfo.setIsPathPrefix(false);
        esimWatchInfo.setReaders(App.APP_ANDROID_COMPANION);
        esimWatchInfo.setWriters(App.APP_HOME);

        ((AutoValue_DataSpec$Builder)esimWatchInfo).toBytesConverter = EsimWatchInfoSerializer.INSTANCE;
        ((AutoValue_DataSpec$Builder)esimWatchInfo).fromBytesConverter = EsimWatchInfoParser.INSTANCE;

        DATA_ESIM_WATCH_INFO = esimWatchInfo.build();


        DataSpec$Builder esimWatchProfiles = DataSpec.builder(EsimWatchProfiles.class);
        ((AutoValue_DataSpec$Builder)esimWatchProfiles).path = "/esim/data/esim_watch_profiles";
        esimWatchProfiles.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN);
        esimWatchProfiles.setIsOnDemandRefreshSupported(false);
        esimWatchProfiles.setIsPathPrefix(false);
        esimWatchProfiles.setReaders(App.APP_ANDROID_COMPANION);
        esimWatchProfiles.setWriters(App.APP_HOME);

        ((AutoValue_DataSpec$Builder)esimWatchProfiles).toBytesConverter = EsimWatchProfilesSerializer.INSTANCE;
        ((AutoValue_DataSpec$Builder)esimWatchProfiles).fromBytesConverter = EsimWatchProfilesParser.INSTANCE;

        DATA_ESIM_WATCH_PROFILES = esimWatchProfiles.build();


        DataSpec$Builder defaultProfiles = DataSpec.builder(DefaultDownloadableProfiles.class);
        ((AutoValue_DataSpec$Builder)defaultProfiles).path = "/esim/data/default_downloadable_profiles";
        defaultProfiles.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN);
        defaultProfiles.setIsOnDemandRefreshSupported(false);
        defaultProfiles.setIsPathPrefix(false);
        defaultProfiles.setReaders(App.APP_ANDROID_COMPANION);
        defaultProfiles.setWriters(App.APP_HOME);

        ((AutoValue_DataSpec$Builder)defaultProfiles).toBytesConverter = DefaultDownloadableProfilesSerializer.INSTANCE;
        ((AutoValue_DataSpec$Builder)defaultProfiles).fromBytesConverter = DefaultDownloadableProfilesParser.INSTANCE;

        DATA_DEFAULT_DOWNLOADABLE_PROFILES = defaultProfiles.build();


        // Start provisioning sends no message, so it uses the NoPayload marker class instead of a
        // protobuf type.
        RpcSpec$Builder startProv = RpcSpec.builder(RpcSpec$NoPayload.class);
        ((AutoValue_RpcSpec$Builder)startProv).path = "/esim/rpc/start_provisioning";
        RPC_START_PROVISIONING = startProv.build();

        // Each RPC spec sets only a message class and a path; none of the data spec settings, such
        // as readers, writers or converters, are set on them.
        RpcSpec$Builder profileMetadataRequest = RpcSpec.builder(ProfileMetadataRequest.class);
        ((AutoValue_RpcSpec$Builder)profileMetadataRequest).path = "/esim/rpc/profile_metadata_request";
        RPC_PROFILE_METADATA_REQUEST = profileMetadataRequest.build();

        RpcSpec$Builder profileMetadataResponse = RpcSpec.builder(ProfileMetadataResponse.class);
        ((AutoValue_RpcSpec$Builder)profileMetadataResponse).path = "/esim/rpc/profile_metadata_response";
        RPC_PROFILE_METADATA_RESPONSE = profileMetadataResponse.build();

        RpcSpec$Builder profileDownloadRequest = RpcSpec.builder(ProfileDownloadRequest.class);
        ((AutoValue_RpcSpec$Builder)profileDownloadRequest).path = "/esim/rpc/profile_download_request";
        RPC_PROFILE_DOWNLOAD_REQUEST = profileDownloadRequest.build();

        RpcSpec$Builder profileDownloadResponse = RpcSpec.builder(ProfileDownloadResponse.class);
        ((AutoValue_RpcSpec$Builder)profileDownloadResponse).path = "/esim/rpc/profile_download_response";
        RPC_PROFILE_DOWNLOAD_RESPONSE = profileDownloadResponse.build();

        RpcSpec$Builder profileSwitchRequest = RpcSpec.builder(ProfileSwitchRequest.class);
        ((AutoValue_RpcSpec$Builder)profileSwitchRequest).path = "/esim/rpc/profile_switch_request";
        RPC_PROFILE_SWITCH_REQUEST = profileSwitchRequest.build();

        RpcSpec$Builder profileSwitchResponse = RpcSpec.builder(ProfileSwitchResponse.class);
        ((AutoValue_RpcSpec$Builder)profileSwitchResponse).path = "/esim/rpc/profile_switch_response";
        RPC_PROFILE_SWITCH_RESPONSE = profileSwitchResponse.build();

        RpcSpec$Builder profileDeleteRequest = RpcSpec.builder(ProfileDeleteRequest.class);
        ((AutoValue_RpcSpec$Builder)profileDeleteRequest).path = "/esim/rpc/profile_delete_request";
        RPC_PROFILE_DELETE_REQUEST = profileDeleteRequest.build();

        RpcSpec$Builder profileDeleteResponse = RpcSpec.builder(ProfileDeleteResponse.class);
        ((AutoValue_RpcSpec$Builder)profileDeleteResponse).path = "/esim/rpc/profile_delete_response";
        RPC_PROFILE_DELETE_RESPONSE = profileDeleteResponse.build();

        RpcSpec$Builder defaultSmdpSmdsCheckRequest = RpcSpec.builder(DefaultSmdpSmdsCheckRequest.class);
        ((AutoValue_RpcSpec$Builder)defaultSmdpSmdsCheckRequest).path = "/esim/rpc/default_smdp_smds_check_request";
        RPC_DEFAULT_SMDP_SMDS_CHECK_REQUEST = defaultSmdpSmdsCheckRequest.build();

        RpcSpec$Builder defaultSmdpSmdsCheckResponse = RpcSpec.builder(DefaultSmdpSmdsCheckResponse.class);
        ((AutoValue_RpcSpec$Builder)defaultSmdpSmdsCheckResponse).path = "/esim/rpc/default_smdp_smds_check_response";
        RPC_DEFAULT_SMDP_SMDS_CHECK_RESPONSE = defaultSmdpSmdsCheckResponse.build();


        // Capability paths sit under /esim/capability, apart from the /esim/data and /esim/rpc
        // paths used above.
        CAPABILITY_HOME = CapabilitySpec.create("/esim/capability/home",
                                                App.APP_HOME);

        CAPABILITY_COMPANION = CapabilitySpec.create("/esim/capability/companion",
                                                     App.APP_ANDROID_COMPANION);


        // Built last because it takes the constants assigned above; static initialization runs top
        // to bottom, so moving this block earlier would pass null specs in.
        FeatureSpec$Builder esimFeature = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder)esimFeature).featureName = "esim";
        esimFeature.setIsLeSupported(true);
        // Lists all five data specs; a new data spec must be added here as well as declared above
        // to be part of the feature.
        esimFeature.setAllDataSpecs(DATA_SMDP_SMDS_INFO,
                                          DATA_PROFILE_ACTIVATION_STATES,
                                          DATA_ESIM_WATCH_INFO,
                                          DATA_ESIM_WATCH_PROFILES,
                                          DATA_DEFAULT_DOWNLOADABLE_PROFILES);
        // All eleven RPC specs: the start provisioning call, then the request/response pairs.
        esimFeature.setAllRpcSpecs(RPC_START_PROVISIONING,
                                         RPC_PROFILE_METADATA_REQUEST,
                                         RPC_PROFILE_METADATA_RESPONSE,
                                         RPC_PROFILE_DOWNLOAD_REQUEST,
                                         RPC_PROFILE_DOWNLOAD_RESPONSE,
                                         RPC_PROFILE_SWITCH_REQUEST,
                                         RPC_PROFILE_SWITCH_RESPONSE,
                                         RPC_PROFILE_DELETE_REQUEST,
                                         RPC_PROFILE_DELETE_RESPONSE,
                                         RPC_DEFAULT_SMDP_SMDS_CHECK_REQUEST,
                                         RPC_DEFAULT_SMDP_SMDS_CHECK_RESPONSE);
        esimFeature.setAllCapabilitySpecs(CAPABILITY_HOME,
                                                CAPABILITY_COMPANION);

        esimFeature.build();
    }
}
