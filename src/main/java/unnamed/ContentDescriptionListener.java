package unnamed;

public final class ContentDescriptionListener implements LabelsListener {
    public final AmbientController controller;

    public ContentDescriptionListener(AmbientController ambientController) {
        this.controller = ambientController;
    }

    @Override
    public final void onLabelsChanged(AccessibilityLabel[] accessibilityLabelArr) {
        AmbientController ambientController = this.controller;
        ambientController.emitLabels(accessibilityLabelArr);
        ambientController.eventLogger.registerObserver(WearEvent.COMPLICATION_A11Y_LABELS_AUTO_GENERATED);
    }
}
