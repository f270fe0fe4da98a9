/*
 * Publishes the card preview mode on the module bus. initialize makes this module the listener's
 * sole callback, emits the current mode at once and registers with the bus; each later setting
 * change is emitted again and kept in mEvent, which the producer method hands to new subscribers.
 * destroy drops the callback and unregisters the settings observer, so initialize must run before
 * destroy.
 */
package com.google.android.clockwork.home2.module.streampreviewmode;

import android.content.Context;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.settings.CardPreviewModeConfig;

public final class StreamPreviewModeModule implements BasicModule, StreamPreviewModeListener$Callback, ModuleBus$Registrant {
    public ModuleBus mBus;
    public StreamPreviewModeChangeEvent mEvent;
    public final StreamPreviewModeListener mStreamPreviewModeListener;

    public StreamPreviewModeModule(Context context) {
        this.mStreamPreviewModeListener = new StreamPreviewModeListener(context);
    }

    @Override
    public final void initialize(ModuleBus moduleBus) {
        this.mBus = moduleBus;
        StreamPreviewModeListener streamPreviewModeListener = this.mStreamPreviewModeListener;
        // A second initialize, or any callback already set, throws here.
        if (streamPreviewModeListener.mCallback != null) {
            throw new IllegalStateException("Already listening");
        }
        streamPreviewModeListener.mCallback = this;
        // The event is emitted before mBus.register, but mEvent keeps it, so the producer can
        // still supply it afterwards.
        streamPreviewModeListener.mCallback.onPreviewModeChanged(StreamPreviewModeChangeEvent.obtain(streamPreviewModeListener.mCardPreviewMode));
        this.mBus.register(this);
    }

    @Override
    public final void destroy() {
        StreamPreviewModeListener streamPreviewModeListener = this.mStreamPreviewModeListener;
        // Only the registered callback may stop listening; otherwise, for example when destroy
        // runs before initialize, it throws.
        if (this == streamPreviewModeListener.mCallback) {
            streamPreviewModeListener.mCallback = null;
            CardPreviewModeConfig cardPreviewModeConfig = this.mStreamPreviewModeListener.mConfig;
            // Unregisters and clears the observer so setting changes no longer reach the listener.
            if (cardPreviewModeConfig.observer != null) {
                cardPreviewModeConfig.context.getContentResolver().unregisterContentObserver(cardPreviewModeConfig.observer);
                cardPreviewModeConfig.observer = null;
            }
            return;
        }
        throw new IllegalStateException("not listening with that");
    }

    @Override
    public final void onPreviewModeChanged(StreamPreviewModeChangeEvent streamPreviewModeChangeEvent) {
        this.mEvent = streamPreviewModeChangeEvent;
        this.mBus.emit(streamPreviewModeChangeEvent);
    }

    @Produce
    public final StreamPreviewModeChangeEvent produceStreamPreviewModeChangeEvent() {
        // Null until the first event has been emitted by initialize.
        return this.mEvent;
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
        StreamPreviewModeListener streamPreviewModeListener = this.mStreamPreviewModeListener;
        indentingPrintWriter.increaseIndent();
        // Prints the listener's stored mode number, indented one level.
        indentingPrintWriter.printPair("card preview mode", streamPreviewModeListener.mCardPreviewMode);
        indentingPrintWriter.print("\n");
        indentingPrintWriter.decreaseIndent();
    }
}
