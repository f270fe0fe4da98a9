package unnamed;

import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;

/**
 * One Runnable type that callers post or hand to executors; kind picks the work in run() and fixes
 * which target type it casts to. Kinds written so far: 6 hides a launcher icon after its shrink
 * animation; 7 closes the text classifier predictor's
 * classifier (its "TCPredictor#cleanUp" task); 17 and 18 are the emoji controller's hint and
 * idle-timeout tasks, which move a controller still idle in state 1 to the hint state 8; 13 and 14
 * write the eSIM manager's downloadable-profile and installed-profile data items; 11, a second
 * after a ringing call status, asks the phone for the call status again (retry count 0), so calls
 * that stopped ringing meanwhile are dropped.
 */
public final class BugReportTask implements Runnable {

    private final int kind;
    public final Object target;

    public BugReportTask(TextClassifierPredictor target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public BugReportTask(EmojiRecognizerController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public BugReportTask(android.widget.ImageView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public BugReportTask(EsimManager target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public BugReportTask(CompanionClientConnectionService target, int kind) {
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
            case 11:
                ((CompanionClientConnectionService) this.target).requestCallStatus(0);
                break;
            case 13:
                // "Esim.updateDownloadableProfileDataItem"
                ((EsimManager) this.target).sendDefaultDownloadableProfiles();
                break;
            case 14:
                // "Esim.updateInstalledProfileDataItem"
                ((EsimManager) this.target).sendEsimWatchProfile();
                break;
            case 17:
            case 18: {
                // Only a controller with an attached screen that is still idle in state 1.
                EmojiRecognizerController controller = (EmojiRecognizerController) this.target;
                if (controller.activityController != null && controller.state == 1) {
                    controller.setState(8);
                }
                break;
            }
            default:
                throw new IllegalStateException("Unknown BugReportTask kind " + this.kind);
        }
    }
}
