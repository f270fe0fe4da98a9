// Stand-in for androidx.wear.watchface.control.IHeadlessWatchFace (watchface library, not served): the binder interface of a headless watch face instance; callers only pass it on.
package androidx.wear.watchface.control;

import android.os.IInterface;

public interface IHeadlessWatchFace extends IInterface {
}
