package unnamed;

/**
 * One Runnable type that callers post or hand to executors; kind picks the work in run() and fixes
 * which target type it casts to. Kinds written so far: 6 hides a launcher icon after its shrink
 * animation; 7 closes the text classifier predictor's
 * classifier (its "TCPredictor#cleanUp" task).
 */
public final class BugReportTask implements Runnable {

    private final int kind;
    public final Object target;

    public BugReportTask(TextClassifierPredictor target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public BugReportTask(android.widget.ImageView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                // End of LauncherScrollController.animateIconScale's shrink: the icon is hidden,
                // so the next toggle (visibility != VISIBLE) grows it again.
                ((android.widget.ImageView) this.target).setVisibility(android.view.View.GONE);
                break;
            case 7:
                ((TextClassifierPredictor) this.target).closeClassifier();
                break;
            default:
                throw new IllegalStateException("Unknown BugReportTask kind " + this.kind);
        }
    }
}
