/*
 * Runnable that inflates the layout described by the request into the container and reports the
 * outcome through the future: null on success, or the LayoutInflationException on failure.
 */
package unnamed;

import android.view.ViewGroup;

public final class InflateTask implements Runnable {
    public final ViewGroup container;
    public final HomeUpdateNotifController request;
    public final ResultFuture callback;

    @Override
    public final void run() {
        ViewGroup viewGroup = this.container;
        HomeUpdateNotifController homeUpdateNotifController = this.request;
        ResultFuture resultFuture = this.callback;
        try {
            TileLayoutInflater.inflateInto(viewGroup, homeUpdateNotifController);
            // The future is set only after inflateInto returns; any other exception leaves run
            // without completing the future.
            resultFuture.set(null);
        } catch (LayoutInflationException e) {
            resultFuture.setException(e);
        }
    }

    public InflateTask(ViewGroup viewGroup, HomeUpdateNotifController homeUpdateNotifController, ResultFuture resultFuture) {
        this.container = viewGroup;
        this.request = homeUpdateNotifController;
        this.callback = resultFuture;
    }
}
