/*
 * Delivers the outcome of a drawable fetch into a LiveData: success posts the drawable, while
 * failure posts null and logs the error with the token that was used.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Future;

final class DrawableFetchCallback extends NamedFutureCallback {
    final String token;
    final MutableLiveData holder;
    public DrawableFetchCallback(Future future, MutableLiveData holder, String token) {
        super("ImageUriViewModel#GetDrawableFromToken", future);
        this.holder = holder;
        this.token = token;
    }

    @Override
    public final void onSuccess(Object result) {
        this.holder.postValue(((Drawable) result));
    }

    @Override
    public final void onFailure(Throwable error) {
        // Posting null replaces any earlier drawable held there.
        this.holder.postValue(null);
        LogUtil.errorWithThrowable("ImageUriViewModel", error, "Failed to fetch drawable using token: " + this.token);
    }
}
