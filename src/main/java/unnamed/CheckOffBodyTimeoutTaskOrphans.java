/*
 * Runs one timed step chosen by the kind given at construction, against the single target object
 * stored by the constructor. The steps are an account sync request's timeout or retry, centering a
 * picker on its snap, polling a snap scroller until its remaining distance is zero, a one-pixel
 * scroll nudge, or starting a channel account transfer once. A kind with no case does nothing.
 */
package unnamed;

import android.view.View;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.common.accountsync.AccountSyncError;
import com.google.android.clockwork.common.accountsync.Result;
import com.google.android.clockwork.common.setup.wearable.SetupService;
import com.google.android.clockwork.home.accountsyncsink.ChannelAccountSinkService;
import java.util.Arrays;
import java.util.List;

/**
 * The CheckOffBodyTimeoutTask cases that no existing class constructs and the constructors that
 * nothing calls, whose parameter types are declared nowhere (split from it).
 * Out of the build.
 */
public final class CheckOffBodyTimeoutTaskOrphans {
    /**
     * Picks the case in run. It must match the type the target was stored as, since each case
     * casts target to one type.
     */
    private final int switching_field;
    public final Object target;

    /**
     * Each constructor stores a different target type, and the caller passes the kind that matches
     * it.
     */
    public CheckOffBodyTimeoutTaskOrphans(AccountSyncRequest target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTaskOrphans(ScrollNudge target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTaskOrphans(SnapScroller target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTaskOrphans(SnapRunnable target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    public CheckOffBodyTimeoutTaskOrphans(MultiTargetHolder target, int i) {
        this.switching_field = i;
        this.target = target;
    }


    public final void run() {
        switch (this.switching_field) {
            case 1:
                AccountSyncRequest request = (AccountSyncRequest) this.target;
                // A negative count means retries are left. From -2 the request reconnects with -1,
                // then with 0, and the next run at 0 ends it.
                int retryCount = request.retryCount;
                if (retryCount >= 0) {
                    if (request.connection != null) {
                        // An error result is delivered only when no results arrived, so a request
                        // that already has results is just released.
                        if (request.results == null) {
                            ResultBuilder resultBuilder = new ResultBuilder();
                            resultBuilder.errors = Arrays.asList(new AccountSyncError[]{new AccountSyncError(1, 14,
                                    "AccountSyncSvcCtrl", "connection lost", ((AccountSyncRequest) this.target).source.getName(), true, 0)});
                            Result result = resultBuilder.build();
                            List results = Arrays.asList(new Result[]{result});
                            ((AccountSyncRequest) this.target).deliverResults(results);
                        }
                        ((AccountSyncRequest) this.target).connection.release();
                    }
                    return;
                }
                // The count is raised before connect, so the next run of this step sees the new
                // value.
                request.log("retrying attempt %d of %d", request.retryCount = retryCount + 1, 0);
                ((AccountSyncRequest) this.target).connect();
                return;
            case 11:
                SnapRunnable snapRunnable = (SnapRunnable) this.target;
                // Nothing happens without a view. finishSnap runs after centering the view, when no
                // view is found for the snap position, or when the centered checks fail.
                if (snapRunnable.recyclerView != null) {
                    if (snapRunnable.recyclerView.centered) {
                        PositionLayoutManager layoutManager2 = snapRunnable.recyclerView.mLayout;
                        PickerAdapter adapter = (PickerAdapter) snapRunnable.recyclerView.mAdapter;
                        if (!(layoutManager2 == null || adapter == null)) {
                            // Snap state is cleared once both a layout manager and an adapter
                            // exist, whether or not a view is then found.
                            snapRunnable.recyclerView.clearSnapState();
                            View findViewByPosition = layoutManager2.findViewByPosition(-1);
                            if (findViewByPosition != null) {
                                // This is the offset that puts the view's start at the middle.
                                // With total space 400 and a start of 150, the list scrolls by 200
                                // - 150 = 50. At 0 the view is already there and no layout is
                                // forced.
                                int totalSpace = (snapRunnable.recyclerView.layoutHelper.getTotalSpace(snapRunnable.recyclerView) / 2) - snapRunnable.recyclerView.layoutHelper.getStart(findViewByPosition);
                                if (totalSpace != 0) {
                                    snapRunnable.recyclerView.layoutHelper.scrollBy(snapRunnable.recyclerView, totalSpace);
                                    snapRunnable.recyclerView.forceLayout();
                                    snapRunnable.recyclerView.invalidate();
                                }
                                // Once a view was found, the snap finishes after centering.
                                snapRunnable.finishSnap();
                                return;
                            }
                        }
                    }
                    snapRunnable.finishSnap();
                    return;
                }
                return;
            case 13:
                SnapScroller retryScroller = (SnapScroller) this.target;
                // Polls every 100 ms while distance remains. Once it is zero, the snap state is
                // cleared and the list snaps to targetPosition, unless that is negative.
                if (retryScroller.remaining != 0) {
                    retryScroller.recyclerView.postDelayed(retryScroller.retryRunnable, 100);
                    return;
                }
                retryScroller.recyclerView.clearSnapState();
                if (retryScroller.targetPosition >= 0) {
                    retryScroller.recyclerView.snapToPosition(retryScroller.targetPosition);
                    return;
                }
                return;
            case 14:
                SnapScroller settleScroller = (SnapScroller) this.target;
                // Only an active scroller is polled. It turns inactive the first time remaining
                // reads zero, which stops the reposting.
                if (settleScroller.active) {
                    if (settleScroller.remaining == 0) {
                        settleScroller.active = false;
                        return;
                    } else {
                        settleScroller.recyclerView.postDelayed(settleScroller.settleRunnable, 100);
                        return;
                    }
                } else {
                    return;
                }
            case 15:
                ((ScrollNudge) this.target).recyclerView.smoothScrollBy(0, 1);
                return;
            case 19:
                MultiTargetHolder transferController = (MultiTargetHolder) this.target;
                // wifiConnected doubles as the started flag. It is set before startTransfer, so a
                // second run logs a warning and starts nothing.
                if (((ChannelAccountSinkService) transferController.target).wifiConnected) {
                    LogUtil.warn("ChannelAcctSinkService", "started account transfer already");
                    return;
                }
                ((ChannelAccountSinkService) transferController.target).wifiConnected = true;
                LogUtil.debug("ChannelAcctSinkService", "starting transfer");
                ((ChannelAccountSinkService) transferController.target).accountSyncController.startTransfer();
                return;
        }
    }
}
