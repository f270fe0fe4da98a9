/*
 * Defines, once at class load, the muted_apps shared setting for MutedApps, setting its reader and
 * writer apps and its converters to and from bytes. It then builds a feature spec under the same
 * name.
 */
package unnamed;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.AutoValue_FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.AutoValue_SharedSetting$Builder;
import com.google.android.libraries.wear.protogen.FeatureSpec;
import com.google.android.libraries.wear.protogen.FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.SettingSpec$Builder;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.SharedSetting;

public final class MutedAppsSetting {
    public static final SharedSetting MUTED_APPS_SETTING;

    static {
        SettingSpec$Builder builder = SharedSetting.builder(MutedApps.class);
        ((AutoValue_SharedSetting$Builder) builder).setName$ar$ds$89452982_0("muted_apps");
        builder.setFeatureName("muted_apps");
        builder.setReaders(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION, App.APP_HOME);
        // Readers and writers are the same three apps, and the builder returned by setWriters is
        // the one carried into the converter calls below.
        SettingSpec$Builder writersBuilder = builder.setWriters(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION,
                App.APP_HOME);
        ProtoSerializer toBytesConverter = ProtoSerializer.INSTANCE_14;
        // ProtoSerializer.INSTANCE_14 and MessageParser.MUTED_APPS_PARSER must agree on MutedApps,
        // since one writes the bytes the other reads; the fallback value is null.
        MUTED_APPS_SETTING = ((SharedSetting.Builder) ((SharedSetting.Builder) ((SharedSetting.Builder) ((SharedSetting.Builder) writersBuilder)
                .setToBytesConverter(toBytesConverter)).setFromBytesConverter(MessageParser.MUTED_APPS_PARSER)).setFallbackValue(null)).build();
        FeatureSpec$Builder definition = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) definition).featureName = "muted_apps";
        definition.setIsLeSupported();
        definition.setAllDataSpecs();
        definition.setAllRpcSpecs();
        definition.setAllCapabilitySpecs();
        definition.build();
    }
}
