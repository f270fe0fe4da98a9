/*
 * Finishes stream setup after the channel opens. onResult checks the input stream result, then
 * nests a second request for the output stream on the provider's client, and calls
 * handleStreamsReady only when both succeed. That method takes provider.lock to build the reader
 * and writer and clear the timeout. It releases that lock before taking controller.lock to hand
 * them over, so the two locks are never held together. Reading starts only after the controller
 * lock is released.
 */
package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.protocomm.BaseController;
import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.clockwork.common.protocomm.IOProvider$Result;
import com.google.android.clockwork.common.protocomm.Reader;
import com.google.android.clockwork.common.protocomm.Writer;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Channel;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Receives the channel's input stream, then asks for its output stream; with both, the provider's
 * reader and writer are made and handed to the controller. Either failure ends as an init error.
 */
public final class ChannelIOProvider$5 implements ResultCallback {
    private final IOProvider provider;
    private final Channel channel;

    public ChannelIOProvider$5(IOProvider provider, Channel channel) {
        this.provider = provider;
        this.channel = channel;
    }

    @Override
    public final void onResult(Result result) {
        // Final so that the nested output-stream callback can still reach the input stream when
        // the second result arrives.
        final Channel.GetInputStreamResult inputResult = (Channel.GetInputStreamResult) result;
        if (!inputResult.getStatus().isSuccess()) {
            provider.handleInitError("failed to get input stream");
            return;
        }
        provider.logD("got inputStream, getting output stream");
        // The output stream is requested only after the input stream succeeded, so each onResult
        // ends in at most one handleInitError call.
        channel.getOutputStream(provider.client).setResultCallback(outputResult -> {
            if (outputResult.getStatus().isSuccess()) {
                provider.logD("got output stream");
                handleStreamsReady(inputResult.getInputStream(), outputResult.getOutputStream());
            } else {
                provider.handleInitError("failed to get output stream");
            }
        });
    }

    private void handleStreamsReady(InputStream is, OutputStream os) {
        IOProvider provider = this.provider;
        synchronized (provider.lock) {
            // A provider that stopped being active before both streams arrived drops the late
            // streams here, without building a reader or writer.
            if (!provider.active) {
                provider.logD("handleStreamsReady but not active");
                return;
            }
            // Removing the timeout under the same lock the timeout runnable takes keeps the
            // checkpoint timer from reporting an init error once the streams are ready.
            provider.removeTimeout();
            provider.logD("handleStreamsReady");
            // Reader and writer share streamListener, so a failure in either is a stream error.
            provider.streamReader = new Reader(provider.parser, provider.executors, is, provider.streamListener);
            provider.streamWriter = new Writer(provider.executors, os, provider.streamListener);
        }
        IOProvider$Result ioResult = new IOProvider$Result(provider.streamReader, provider.streamWriter);
        CalendarFilter.logDOrNotUser("ProtoCommController", "onReady");
        BaseController controller = provider.callback.controller;
        boolean running;
        // A stopped controller gets no streams and reading never starts; the listener is still
        // told the state is connected.
        synchronized (controller.lock) {
            running = controller.running;
            if (!running) {
                CalendarFilter.logDOrNotUser("ProtoCommController", "onReady when not running");
            } else {
                controller.reader = ioResult.reader;
                controller.writer = ioResult.writer;
                controller.ready = true;
            }
        }
        if (running) {
            // The reader's callback is set before read is called, so the first result has a
            // receiver; this all runs outside controller.lock.
            Reader controllerReader = controller.reader;
            controllerReader.callback = controller.readerCallback;
            controllerReader.reader.read(controllerReader);
            controller.handleConnected();
            controller.callback.onConnected();
        }
        // State 2 is connected.
        if (provider.connectionListener != null) {
            provider.connectionListener.onStateChanged(2);
        }
    }
}
