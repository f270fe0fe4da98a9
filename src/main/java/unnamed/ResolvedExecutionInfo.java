package unnamed;

import android.content.Intent;

import androidx.wear.ambient.AmbientMode;

/**
 * What an action resolved to: an ambient controller, an assistant, a broadcast or an intent. The
 * icon resource tells the kinds apart; each kind answers only its own getters.
 */
public abstract class ResolvedExecutionInfo {
    public abstract int getIconResource();

    public abstract AmbientMode.AmbientController getAmbientController();

    public abstract String getLabel();

    public abstract Intent getLaunchIntent();

    public abstract Intent getIconIntent();
}
