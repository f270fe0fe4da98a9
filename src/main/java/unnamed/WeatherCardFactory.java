/*
 * Widget for the weather card: createView inflates its layout, adds a click listener only when
 * settings.active is false, and passes the lifecycle LiveData, the widget's owner, a code of 18
 * and a CardBinder2 for the view to CompanionUtil.registerCallback.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import android.view.View;

import com.google.android.clockwork.home.jovi.ui.weather.WeatherCardLayout;

public final class WeatherCardFactory extends BaseWidget {
    public final JoviIntentLauncher intentLauncher;
    private final ToggleState settings;
    private final LiveData lifecycle;

    @Override
    protected final View createView() {
        WeatherCardLayout view = (WeatherCardLayout) getLayoutInflater().inflate(2131624287, parent, false);

        // When active is true this widget sets no click listener on the card.
        if (!settings.active) {
            view.setOnClickListener(new ActionClickListener(this, 8));
        }

        CompanionUtil.registerCallback(lifecycle, getOwner(), 18, new CardBinder2(view, 3));
        return view;
    }

    public WeatherCardFactory(JoviIntentLauncher intentLauncher2, ToggleState settings, LiveData lifecycle) {
        intentLauncher = intentLauncher2;
        this.settings = settings;
        this.lifecycle = lifecycle;
    }
}
