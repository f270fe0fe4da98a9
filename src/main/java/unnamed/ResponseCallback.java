/*
 * Base class for the Wearable service's reply callbacks. It keeps one result holder, and each
 * subclass builds its result and passes it to deliverResult.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.wearable.internal.AbstractWearableCallbacks;

class ResponseCallback extends AbstractWearableCallbacks {
    /**
     * This field becomes null after the first delivery, so a null value means the result is
     * already handed over.
     */
    private BaseImplementation.ResultHolder callback;

    public ResponseCallback(BaseImplementation.ResultHolder resultCallback5) {
        this.callback = resultCallback5;
    }

    // Hands the result to the callback once, then drops the callback.
    public final void deliverResult(Object obj) {
        BaseImplementation.ResultHolder resultCallback5 = this.callback;
        if (resultCallback5 != null) {
            resultCallback5.setResult(obj);
            this.callback = null;
        }
    }
}
