package unnamed;

import android.util.Log;

import com.google.common.util.concurrent.FutureCallback;

/** Logs how a upload started by the clearcut alarm receiver ended. */
public final class UploadCallback implements FutureCallback {
    @Override
    public final void onSuccess(Object result) {
        Log.i("ClearcutLogAlarmReceiver", "Clearcut log upload finished.");
    }

    @Override
    public final void onFailure(Throwable t) {
        Log.w("ClearcutLogAlarmReceiver", "Clearcut log upload failed.", t);
    }
}
