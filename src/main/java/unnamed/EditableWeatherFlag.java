package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;
import com.google.common.base.Supplier;

/**
 * Whether the weather complication the launcher asks for is marked editable. WeatherClient reads
 * it through INSTANCE.get() on every fetch. Off unless the "editable_weather_complication" flag
 * is overridden.
 */
public final class EditableWeatherFlag implements Supplier<EditableWeatherFlag> {
    public static final EditableWeatherFlag INSTANCE = new EditableWeatherFlag();
    private static final PhenotypeFlag ENABLED = PhenotypeFlag.value(new PhenotypeFlag.Factory("com.google.android.wearable.app.PhenotypeSharedPref").withGservicePrefix("cw:home:ph:"), "editable_weather_complication", false);

    private EditableWeatherFlag() {
    }

    @Override
    public EditableWeatherFlag get() {
        return this;
    }

    public boolean isEnabled() {
        return (Boolean) ENABLED.get();
    }
}
