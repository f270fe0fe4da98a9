/*
 * Declares the wear_google_account feature by building two data specs, one capability spec and a
 * feature spec that groups them, all once in the static initializer. Each data spec ties a
 * protobuf message class to a path, to the apps allowed to read and write it, and to a matching
 * pair of byte converters. The feature spec is built last, because it takes the data and
 * capability specs, which must already be assigned.
 */
package com.google.android.clockwork.api.common.account;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.android.clockwork.common.api.AutoValue_DataSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.api.DataSpec$Builder;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;

public final class WearGoogleAccountApi {
    public static final CapabilitySpec CAPABILITY_PARENTAL_AUTHORIZATION;
    public static final DataSpec DATA_GRIFFIN_ACCOUNTS_PARENTAL_AUTH_STATUSES;
    public static final DataSpec DATA_WEAR_GOOGLE_ACCOUNTS;
    public static final FeatureSpec FEATURE_SPEC;

    static {
        // The path and the converters are set as fields on the AutoValue builder, which is why the
        // generic builder is cast; the other settings go through setters.
        DataSpec$Builder accountsBuilder = DataSpec.builder(WearGoogleAccounts.class);
        AutoValue_DataSpec$Builder accountsValueBuilder = (AutoValue_DataSpec$Builder) accountsBuilder;
        accountsValueBuilder.path = "/wear_google_account/data/wear_google_accounts";
        accountsBuilder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN);
        accountsBuilder.setIsOnDemandRefreshSupported(false);
        accountsBuilder.setIsPathPrefix(false);
        accountsBuilder.setReaders(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        accountsBuilder.setWriters(App.APP_HOME);
        // Lambda3 writes WearGoogleAccounts bytes and Lambda1 reads them back, so the two
        // converters must stay paired with this message class.
        accountsValueBuilder.toBytesConverter = WearGoogleAccountApi$$ExternalSyntheticLambda3.INSTANCE;
        accountsValueBuilder.fromBytesConverter = WearGoogleAccountApi$$ExternalSyntheticLambda1.INSTANCE;
        DATA_WEAR_GOOGLE_ACCOUNTS = accountsBuilder.build();

        // The statuses spec reverses the accounts spec's access: home alone reads it, and both
        // companions and home write it.
        DataSpec$Builder statusesBuilder = DataSpec.builder(GriffinAccountsParentalAuthStatuses.class);
        AutoValue_DataSpec$Builder statusesValueBuilder = (AutoValue_DataSpec$Builder) statusesBuilder;
        statusesValueBuilder.path = "/wear_google_account/data/griffin_accounts_parental_auth_statuses";
        statusesBuilder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN);
        statusesBuilder.setIsOnDemandRefreshSupported(false);
        statusesBuilder.setIsPathPrefix(false);
        statusesBuilder.setReaders(App.APP_HOME);
        statusesBuilder.setWriters(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION, App.APP_HOME);
        // Lambda2 and Lambda0 serialize and parse GriffinAccountsParentalAuthStatuses; swapping
        // them with the accounts converters would break the casts inside them.
        statusesValueBuilder.toBytesConverter = WearGoogleAccountApi$$ExternalSyntheticLambda2.INSTANCE;
        statusesValueBuilder.fromBytesConverter = WearGoogleAccountApi$$ExternalSyntheticLambda0.INSTANCE;
        DATA_GRIFFIN_ACCOUNTS_PARENTAL_AUTH_STATUSES = statusesBuilder.build();

        // Only the two companion apps are listed for the parental authorization capability.
        CAPABILITY_PARENTAL_AUTHORIZATION = CapabilitySpec.create("/account/capability/companion/parental_authorization", App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        FeatureSpec$Builder featureName = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) featureName).featureName = "wear_google_account";
        featureName.setIsLeSupported(false);
        // Both data specs are already assigned at this point, so the feature receives non-null
        // specs.
        featureName.setAllDataSpecs(DATA_WEAR_GOOGLE_ACCOUNTS, DATA_GRIFFIN_ACCOUNTS_PARENTAL_AUTH_STATUSES);
        // Called with no arguments, so the feature declares no RPC specs.
        featureName.setAllRpcSpecs();
        featureName.setAllCapabilitySpecs(CAPABILITY_PARENTAL_AUTHORIZATION);
        FEATURE_SPEC = featureName.build();
    }
}
