/*
 * On each content change, casts the controller's a to WearTimeText, reloads its settings and
 * redraws it. Callbacks arrive on the Handler passed to the constructor.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.wearmaterial.time.WearTimeText;

public final class TimeTextObserver
extends ContentObserver {
    final MultiTargetHolder controller;

    public TimeTextObserver(Handler handler, MultiTargetHolder ambientController) {
        super(handler);
        this.controller = ambientController;
    }

    @Override
    public final void onChange(boolean bl) {
        super.onChange(bl);
        WearTimeText wearTimeText = (WearTimeText)this.controller.a;
        // Settings are reloaded before refresh so the redraw sees the new values.
        wearTimeText.reloadSettings();
        wearTimeText.refresh();
    }
}
