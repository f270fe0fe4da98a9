package unnamed;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.SettingSpec$Builder;
import java.util.List;

/** Fills a setting builder with the fields the setting factories take. */
public final class SettingSpecUtil {
    private SettingSpecUtil() {
    }

    /** Sets name, feature, readers, writers and the fallback (null when no default is given). */
    public static void configure(SettingSpec$Builder builder, String name, String featureName,
            List<App> readers, List<App> writers, Object defaultValue) {
        builder.setName(name);
        builder.setFeatureName(featureName);
        builder.setReaders(readers.toArray(new App[0]));
        builder.setWriters(writers.toArray(new App[0]));
        builder.setFallbackValue(defaultValue);
    }
}
