package unnamed;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.SettingSpec$Builder;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.SharedSetting;

public final class MutedAppsSetting {
    public static final SharedSetting MUTED_APPS_SETTING;

    static {
        SettingSpec$Builder builder = SharedSetting.builder(MutedApps.class);
        ((SettingSpecBuilderBase) builder).setStoreName("muted_apps");
        builder.setFeatureName("muted_apps");
        builder.setReaders(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION, App.APP_HOME);
        SettingSpec$Builder writersBuilder = builder.setWriters(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION,
                App.APP_HOME);
        ProtoTransforms toBytesConverter = ProtoTransforms.MUTED_APPS;
        MUTED_APPS_SETTING = ((SharedSetting.Builder) ((SharedSetting.Builder) ((SharedSetting.Builder) ((SharedSetting.Builder) writersBuilder)
                .setToBytesConverter(toBytesConverter)).setFromBytesConverter(MessageParser.MUTED_APPS_PARSER)).setFallbackValue(null)).build();
        ServiceDefinitionBuilder definition = ServiceDefinition.builder();
        definition.name = "muted_apps";
        definition.beginDefinition();
        definition.addSettings();
        definition.addRpcs();
        definition.endDefinition();
        definition.build();
    }
}
