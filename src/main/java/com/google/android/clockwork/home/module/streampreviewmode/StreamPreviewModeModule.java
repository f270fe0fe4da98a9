/*
 * Bridges card preview mode changes onto the module bus. The constructor builds a config listener;
 * initialize stores the bus, attaches this module as the listener's only callback, pushes the
 * listener's current mode through onPreviewModeChanged so an event is emitted and cached, and then
 * registers on the bus. Later changes arrive through the same callback, and
 * produceStreamPreviewModeChangeEvent hands back the cached event. destroy detaches the callback
 * and unregisters the config's content observer.
 */
package com.google.android.clockwork.home.module.streampreviewmode;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.Context;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.StreamPreviewModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.settings.CardPreviewModeConfig;

import com.google.android.clockwork.settings.CardPreviewModeConfig$CardPreviewModeConfigListener;

/**
 * Listens for card preview mode changes and emits them on the module bus. Registering a second
 * time while already listening throws.
 */
public final class StreamPreviewModeModule
        implements StreamPreviewModeListener$Callback, BasicModule, ModuleBus$Registrant {
    private final CardPreviewModeConfig$CardPreviewModeConfigListener streamPreviewModeListener;
    private ModuleBus bus;
    /**
     * Most recent event seen by onPreviewModeChanged, returned as is by the producer.
     */
    private StreamPreviewModeChangeEvent event;

    public StreamPreviewModeModule(Context context) {
        streamPreviewModeListener = new CardPreviewModeConfig$CardPreviewModeConfigListener(context);
    }

    @Override
    public void initialize(ModuleBus bus) {
        // Must be assigned before the callback is attached, because the initial
        // onPreviewModeChanged call below emits on this bus.
        this.bus = bus;

        CardPreviewModeConfig$CardPreviewModeConfigListener listener = streamPreviewModeListener;
        // The listener holds a single callback, so calling initialize a second time without
        // destroy is rejected.
        if (listener.callback != null) {
            throw new IllegalStateException("Already listening");
        }
        listener.callback = this;
        // Report the current mode right away.
        listener.callback.onPreviewModeChanged(
                StreamPreviewModeChangeEvent.obtain(listener.cardPreviewMode));
        this.bus.register(this);
    }

    @Override
    public void destroy() {
        CardPreviewModeConfig$CardPreviewModeConfigListener listener = streamPreviewModeListener;
        // Only the callback attached by initialize may detach, so destroying without a prior
        // initialize throws.
        if (this != listener.callback) {
            throw new IllegalStateException("not listening with that");
        }
        listener.callback = null;
        CardPreviewModeConfig config = streamPreviewModeListener.config;
        // Clearing the observer after unregistering it keeps the config from unregistering the
        // same observer twice.
        if (config.observer != null) {
            config.context.getContentResolver().unregisterContentObserver(config.observer);
            config.observer = null;
        }
    }

    @Override
    public void onPreviewModeChanged(StreamPreviewModeChangeEvent event) {
        this.event = event;
        this.bus.emit(event);
    }

    @Produce
    public StreamPreviewModeChangeEvent produceStreamPreviewModeChangeEvent() {
        return event;
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean arg) {
        CardPreviewModeConfig$CardPreviewModeConfigListener listener = streamPreviewModeListener;
        writer.increaseIndent();
        writer.printPair("card preview mode", listener.cardPreviewMode);
        writer.print("\n");
        writer.decreaseIndent();
    }
}
