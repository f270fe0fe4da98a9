/*
 * Turns the platform screen-on and screen-off broadcasts into the shared ScreenOnEvent and
 * ScreenOffEvent instances posted on the owner's callback, ignoring other actions. It posts every
 * matching broadcast without comparing it to any stored state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.events.ScreenOnEvent;

final class ScreenStateReceiver extends BroadcastReceiver {
    final ScreenOnOffModule owner;

    public ScreenStateReceiver(ScreenOnOffModule screenOnOffModule) {
        owner = screenOnOffModule;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            owner.callback.postEvent(ScreenOnEvent.instance);
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            owner.callback.postEvent(ScreenOffEvent.instance);
        }
    }
}
