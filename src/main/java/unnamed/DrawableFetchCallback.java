package unnamed;

import android.graphics.drawable.Drawable;

import java.util.concurrent.Future;

/**
 * Posts the fetched drawable to the holder. On failure the holder receives null instead of keeping
 * its old value, and the token is logged.
 */
final class DrawableFetchCallback extends NamedFutureCallback {
    final String token;
    final CardDataHolder holder;
    public DrawableFetchCallback(Future future, CardDataHolder holder, String token) {
        super("ImageUriViewModel#GetDrawableFromToken", future);
        this.holder = holder;
        this.token = token;
    }

    @Override
    public final void onSuccess(Object result) {
        this.holder.postData(((Drawable) result));
    }

    @Override
    public final void onFailure(Throwable error) {
        this.holder.postData(null);
        LogUtil.errorWithThrowable("ImageUriViewModel", error, "Failed to fetch drawable using token: " + this.token);
    }
}
