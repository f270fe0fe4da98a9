/*
 * Supplies the two app-exit flags behind AppExitFeatureFlags: whether exit collection is on, and
 * which exit reasons to report. Both flags are built once at class load from one factory. Each
 * read passes the caller's Context to the flag's get. The reasons flag holds protobuf bytes, which
 * a converter parses into ApplicationExitReasons.
 */
package googledata.experiments.mobile.primes_android.features;

import android.content.Context;

import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlag;
import com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import logs.proto.wireless.performance.mobile.ApplicationExitReasons;

public final class AppExitFeatureFlagsImpl implements AppExitFeatureFlags {
    public static final ProcessStablePhenotypeFlag appExitCollectionEnabled;
    public static final ProcessStablePhenotypeFlag appExitReasonsToReport;

    static {
        // Same factory settings as the other primes features. Off by default, with no reasons
        // listed.
        ProcessStablePhenotypeFlagFactory flagFactory = new ProcessStablePhenotypeFlagFactory().autoSubpackage().useProtoDataStore().directBootAware();
        appExitCollectionEnabled = flagFactory.createFlagRestricted("appExitCollectionEnabled", false);
        // The converter expects the stored value as a byte array. A parse error leaves convert as
        // an InvalidProtocolBufferException.
        appExitReasonsToReport = flagFactory.createFlagRestricted("appExitReasonsToReport", ApplicationExitReasons.DEFAULT_INSTANCE, new ProcessStablePhenotypeFlagFactory.Converter() {
            @Override // com.google.android.libraries.phenotype.client.stable.ProcessStablePhenotypeFlagFactory.Converter
            public Object convert(Object obj) throws InvalidProtocolBufferException {
                return (ApplicationExitReasons) GeneratedMessageLite.parseFrom(ApplicationExitReasons.DEFAULT_INSTANCE, (byte[]) obj);
            }
        });
    }

    @Override // googledata.experiments.mobile.primes_android.features.AppExitFeatureFlags
    public boolean appExitCollectionEnabled(Context context) {
        // Unboxes the value, which the flag was created to hold as a Boolean.
        return ((Boolean) appExitCollectionEnabled.get(context)).booleanValue();
    }

    @Override // googledata.experiments.mobile.primes_android.features.AppExitFeatureFlags
    public ApplicationExitReasons appExitReasonsToReport(Context context) {
        // The cast rests on the converter, which returns ApplicationExitReasons.
        return (ApplicationExitReasons) appExitReasonsToReport.get(context);
    }
}
