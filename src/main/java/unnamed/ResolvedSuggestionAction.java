package unnamed;

import android.content.Intent;

import androidx.wear.ambient.MultiTargetHolder;

/**
 * What a suggestion chip does when tapped, as the chip click handler (Shim.onSuggestionClicked)
 * reads it: kind 1 starts the intent, 2 launches it through the intent launcher, 3 opens the
 * assistant with the label as its query, 4 shows the "not available" toast through the ambient
 * controller (whose target is a ToastHost). Each kind answers only its own getters.
 */
public final class ResolvedSuggestionAction extends SuggestionExecutionInfo {
    private final int kind;
    private final Intent intent;
    private final String label;
    private final MultiTargetHolder controller;

    private ResolvedSuggestionAction(int kind, Intent intent, String label, MultiTargetHolder controller) {
        this.kind = kind;
        this.intent = intent;
        this.label = label;
        this.controller = controller;
    }

    public static ResolvedSuggestionAction startActivity(Intent intent) {
        return new ResolvedSuggestionAction(1, intent, null, null);
    }

    public static ResolvedSuggestionAction launch(Intent intent) {
        return new ResolvedSuggestionAction(2, intent, null, null);
    }

    public static ResolvedSuggestionAction openAssistant(String query) {
        return new ResolvedSuggestionAction(3, null, query, null);
    }

    public static ResolvedSuggestionAction notAvailable(MultiTargetHolder toastController) {
        return new ResolvedSuggestionAction(4, null, null, toastController);
    }

    @Override
    public final int getIconResource() {
        return kind;
    }

    @Override
    public final MultiTargetHolder getAmbientController() {
        return controller;
    }

    @Override
    public final Intent getIconIntent() {
        return intent;
    }

    @Override
    public final Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public final String getLabel() {
        return label;
    }
}
