// Stand-in for androidx.wear.watchface.control.IPendingInteractiveWatchFace (watchface library, not served): the binder callback told when a pending interactive watch face is created; callers only pass it on.
package androidx.wear.watchface.control;

import android.os.IInterface;

public interface IPendingInteractiveWatchFace extends IInterface {
}
