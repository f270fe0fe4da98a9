package unnamed;

import androidx.wear.watchface.ContentDescriptionLabel;

public final class ContentDescriptionListener implements LabelsListener {
    public final AmbientController controller;

    public ContentDescriptionListener(AmbientController ambientController) {
        this.controller = ambientController;
    }

    @Override
    public final void onLabelsChanged(ContentDescriptionLabel[] accessibilityLabelArr) {
        AmbientController ambientController = this.controller;
        // emitLabels only posts the work, so the log entry below can be recorded before the labels
        // are delivered.
        ambientController.emitLabels(accessibilityLabelArr);
        ambientController.eventLogger.registerObserver(WearEvent.COMPLICATION_A11Y_LABELS_AUTO_GENERATED);
    }
}
