/*
 * Checks the Do Not Disturb button when the reported interruption filter is 2, 3 or 4 and unchecks
 * it for any other value; start needs no setup, since state arrives only through events.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import unnamed.ButtonToggleListener;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.events.InterruptionFilterStateEvent;

public class DoNotDisturbButtonToggleListener extends ButtonToggleListener {
    @Subscribe
    public void onInterruptionFilterState(InterruptionFilterStateEvent event) {
        boolean checked = true;
        int filter = event.interruptionFilter;
        if (!(filter == 2 || filter == 3 || filter == 4)) {
            checked = false;
        }
        setChecked(checked);
    }

    @Override
    public final void start() {
    }
}
