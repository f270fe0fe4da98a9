/*
 * Abstract accessors for how a suggestion is shown and run: its label, icon resource, icon intent,
 * launch intent and ambient controller.
 */
package unnamed;

import android.content.Intent;

import androidx.wear.ambient.MultiTargetHolder;

public abstract class SuggestionExecutionInfo {
    public abstract int getIconResource();
    public abstract MultiTargetHolder getAmbientController();
    public abstract Intent getIconIntent();
    public abstract Intent getLaunchIntent();
    public abstract String getLabel();
}
