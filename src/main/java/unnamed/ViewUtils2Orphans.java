package unnamed;

import androidx.wear.complications.data.ComplicationText;
import android.app.Activity;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import java.util.Objects;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

/**
 * Members of ViewUtils2 that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class ViewUtils2Orphans {

    /**
     * Registers at overlay priority and returns the wrapper. That wrapper is what
     * unregisterBackCallback must receive to remove it.
     */
    static OnBackInvokedCallback registerBackCallback(Object dispatcher, PopupWindow2 callback) {
        Objects.requireNonNull(callback);
        BackCallbackAdapter callbackWrapper = new BackCallbackAdapter(callback, 1);
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callbackWrapper);
        return callbackWrapper;
    }
}
