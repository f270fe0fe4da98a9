/*
 * Makes a new SettingsWidget on every call, taking the launcher from the provider; requireNonNull
 * throws NullPointerException if the provider returns null.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import java.util.Objects;

public final class SettingsWidgetFactory implements PresenterFactory {
    private final Provider3 provider;

    public SettingsWidgetFactory(Provider3 provider2) {
        this.provider = provider2;
    }

    @Override
    public final BaseWidget createPresenter(LiveData cardContext) {
        return new SettingsWidget(Objects.requireNonNull((JoviIntentLauncher) this.provider.get()));
    }
}
