/*
 * Turns tray movement callbacks into a three-state shade position published on the module bus: 0
 * retracted, 1 partially open, 2 fully open. One mutable event object is both emitted and returned
 * from the @Produce method. An event is emitted only when the state changes.
 */
package com.google.android.clockwork.home.module.quicksettings;

import com.google.android.clockwork.home.events.ShadePositionEvent;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;

final class ShadePositionProducer implements ModuleBus$Registrant, TrayPositionListener {
    /**
     * A single instance that is mutated in place, so every emission and produce call hands out
     * this same object.
     */
    private final ShadePositionEvent shadePositionEvent = new ShadePositionEvent();
    private final ModuleBus moduleBus;

    public ShadePositionProducer(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        this.moduleBus.register(this);
    }

    @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
    public final void onTrayFullyOpen() {
        setTrayPosition(2);
    }

    @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
    public final void onTrayPartiallyOpen(float f) {
        // The fraction is ignored; any partial opening maps to state 1.
        setTrayPosition(1);
    }

    @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
    public final void onTrayFullyRetracted() {
        setTrayPosition(0);
    }

    @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
    public final void onBeforeTrayOpen() {
    }

    @Produce
    public final ShadePositionEvent produceEvent() {
        return this.shadePositionEvent;
    }

    private final void setTrayPosition(int type) {
        // Skips emitting repeats: during a drag, many partial callbacks emit state 1 once, and
        // reaching fully open then emits 2.
        if (type != this.shadePositionEvent.type) {
            this.shadePositionEvent.type = type;
            this.moduleBus.emit(produceEvent());
        }
    }
}
