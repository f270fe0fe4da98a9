/*
 * Future callback that logs a load failure under its loader name or passes the loaded list to a
 * TilesListener.
 */
package unnamed;

import java.util.List;

import java.util.concurrent.Future;

public final class EditModeTilesLoaderCallback extends NamedFutureCallback {
    final TilesListener listener;
    final String loaderName;

    public EditModeTilesLoaderCallback(Future future, TilesListener listener, String loaderName) {
        super("LoadTiles", future);
        this.listener = listener;
        this.loaderName = loaderName;
    }

    @Override
    public final void onFailure(Throwable t) {
        // Failures are only logged; the listener is never called for them.
        LogUtil.errorWithThrowable("EditModeTilesLoader", t, this.loaderName.concat(" failure"));
    }

    @Override
    public final void onSuccess(Object result) {
        // The future's result must be a List; any other type throws ClassCastException.
        List tiles = (List) result;
        listener.onTilesLoaded(tiles);
    }
}
