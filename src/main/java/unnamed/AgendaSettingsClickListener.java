package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * A tap that opens the agenda's settings (split from ActionClickListener, whose
 * AgendaCardProducer constructor and kind 1 it was).
 */
public final class AgendaSettingsClickListener implements View.OnClickListener {
    public final Object target;

    public AgendaSettingsClickListener(AgendaCardProducer producer) {
        this.target = producer;
    }

    @Override
    public final void onClick(View view) {
                AgendaCardProducer producer = (AgendaCardProducer) this.target;
                JoviIntentLauncher launcher = producer.dayStyle;
                Intent settingsIntent = AgendaCardProducer.SETTINGS_INTENT;
                launcher.startService(settingsIntent);
    }
}
