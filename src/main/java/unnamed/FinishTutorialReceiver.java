/*
 * Handles a tutorial-finish broadcast by starting the OOBE service with event type 12, the number
 * OobeEngine.processEvent treats as a skip through the recipe. It then posts a
 * TilesTutorialHideEvent on the module's UI engine. The intent's contents are not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.events.TilesTutorialHideEvent;

public final class FinishTutorialReceiver extends BroadcastReceiver {
    final OobeModule module;

    public FinishTutorialReceiver(OobeModule module) {
        this.module = module;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String str = "FinishTutorialReceiver: broadcast received.";
        String msg = str;
        LogUtil.debug("OobeModule", msg);
        // The service class is read from the module's provider each time a broadcast arrives.
        Intent oobeIntent = new Intent(context, (Class<?>) module.oobeServiceClass.get());
        oobeIntent.putExtra("event_type", 12);
        OobeModule.startServiceSafely(context, oobeIntent);
        UiModeController eventSource = this.module.uiEngine;
        TilesTutorialHideEvent hideEvent = new TilesTutorialHideEvent();
        eventSource.postEvent(hideEvent);
    }
}
