/*
 * Runs a Google Play services smart device direct transfer as the source side (mode 1) or the
 * target side (mode 2). start connects the client, aborts any earlier transfer and creates two
 * pipes. The Play services call gets one end of each pipe, and this class keeps a reader and a
 * writer on the other ends. Bytes the reader receives go out through the callback's send, and
 * stream errors reach the callback as errors. close releases the reader and writer, aborts the
 * transfer unless succeeded is set, and disconnects. start, abort and close all hold one lock;
 * abort can be called from start because Java monitors are reentrant.
 */
package com.google.android.clockwork.accountsync;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.IExecutors;
import android.app.PendingIntent;

import com.google.android.clockwork.common.streams.DefaultStreamReader;
import com.google.android.clockwork.common.streams.DefaultStreamWriter;
import com.google.android.clockwork.common.streams.StreamReader;
import com.google.android.clockwork.common.streams.StreamReader$Callback;
import com.google.android.clockwork.common.streams.StreamStateListener;
import com.google.android.clockwork.common.streams.StreamWriter;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.smartdevice.SmartDevice;
import com.google.android.gms.smartdevice.d2d.BootstrapConfigurations;
import com.google.android.gms.smartdevice.d2d.BootstrapOptions;
import com.google.android.gms.smartdevice.d2d.DirectTransferListener;
import com.google.android.gms.smartdevice.d2d.SourceDeviceApi;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.google.android.clockwork.common.accountsync.AccountSyncError;

public final class TransferAgent implements Closeable {
    /**
     * Nothing in this class sets it; close reads it, and setting it true stops close from aborting
     * the transfer.
     */
    public boolean succeeded;
    /**
     * Null until start sets it. The listeners below copy it into a local once, so their null check
     * and their call use the same value.
     */
    public TransferAgent$Callback transferAgentCallback;
    /**
     * 1 for source, 2 for target; the constructor rejects any other value.
     */
    private final int mode;
    private final GoogleApiClient client;
    private final IExecutors executors;
    private final String logId;
    private final Object lock = new Object();
    /**
     * The reader and the writer share this listener, so an error from either pipe side gets the
     * same handling.
     */
    private final StreamStateListener streamStateListener = new StreamStateListener() {
        @Override
        public final void onStreamStateChanged() {
            logD("Stream state changed");
        }

        @Override
        public final void onError() {
            CalendarFilter.logE("SmartDeviceAgent", "Stream Error:1");
            // Before start has set a callback, a stream error is only logged.
            final TransferAgent$Callback callback = transferAgentCallback;
            if (callback != null) {
                // The message is always "Stream error: 1", because the format argument is the
                // constant 1.
                callback.onError(new AccountSyncError(16,
                        String.format(Locale.getDefault(), "Stream error: %d", 1), System.currentTimeMillis(), 0));
            }
        }
    };
    /** Bytes read from the transfer pipe go to the remote side as a smart device payload. */
    private final StreamReader$Callback readerCallback = new StreamReader$Callback() {
        @Override
        public final void onRead(final byte[] data) {
            final TransferAgent$Callback callback = transferAgentCallback;
            if (callback != null) {
                logD("onRead bytes from stream, length: %d", data.length);
                callback.send(data);
            }
        }
    };
    /**
     * Play services can ask for its UI to be shown; the given PendingIntent is fired, and a
     * cancelled intent is only logged.
     */
    private final DirectTransferListener transferListener = new DirectTransferListener() {
        @Override
        public final void onShowUi(final PendingIntent showUiIntent) {
            logD("onShowUI");
            try {
                showUiIntent.send();
            } catch (PendingIntent.CanceledException e) {
                logD("could not send show intent");
            }
        }
    };
    private final DisplayOptions displayOptions;
    /**
     * Null before start and after close.
     */
    public StreamWriter writer;
    private StreamReader reader;

    /**
     * The account list is used only in source mode, where it must be non-empty. The callback is
     * set before anything else, so a stream error raised later in start can already reach it.
     */
    public final void start(final List list, final TransferAgent$Callback transferCallback) {
        this.logD("start");
        synchronized (this.lock) {
            this.transferAgentCallback = transferCallback;
            this.client.connect();
            // Called right after connect to end any transfer left running by this client before
            // new pipes are set up.
            this.abort();
            this.logD("handleConnected");
            try {
                // createPipe returns the read end at index 0 and the write end at index 1.
                final ParcelFileDescriptor[] inPipe = ParcelFileDescriptor.createPipe();
                final ParcelFileDescriptor[] outPipe = ParcelFileDescriptor.createPipe();
                // Reads outPipe[0], so whatever Play services writes into outPipe[1] arrives at
                // readerCallback.
                this.reader = new DefaultStreamReader(this.executors, "SmartDeviceAgent", new ParcelFileDescriptor.AutoCloseInputStream(outPipe[0]), this.streamStateListener);
                this.reader.read(this.readerCallback);
                // Writes into inPipe[1], which Play services reads through inPipe[0].
                this.writer = new DefaultStreamWriter(this.executors, "SmartDeviceAgent", new ParcelFileDescriptor.AutoCloseOutputStream(inPipe[1]), this.streamStateListener);
                // The ends handed to Play services: first the one it reads from, then the one it
                // writes to.
                final ParcelFileDescriptor[] array = {inPipe[0], outPipe[1]};
                switch (this.mode) {
                    case 1: {
                        final BootstrapConfigurations.DirectBuilder builder = new BootstrapConfigurations.DirectBuilder();
                        final ArrayList list2 = new ArrayList();
                        // Copying the list means later changes to the caller's list don't reach
                        // the configuration; an empty list still gets through to the check below.
                        list2.addAll(list);
                        if (this.displayOptions != null) {
                            if (!TextUtils.isEmpty(this.displayOptions.getConfirmationTitle())) {
                                builder.addExtraParameters("directTransferConfirmationTitleText", this.displayOptions.getConfirmationTitle());
                            }
                            if (!TextUtils.isEmpty(this.displayOptions.getConfirmationDescription())) {
                                builder.addExtraParameters("directTransferConfirmationBodyText", this.displayOptions.getConfirmationDescription());
                            }
                            // An icon value of 1 picks the watch icon; any other value, including
                            // 0, picks the phone icon.
                            builder.addExtraParameters("directTransferConfirmationWatchIcon", (this.displayOptions.getConfirmationIcon() == 1) ? "deviceIconWatch" : "deviceIconPhone");
                        }
                        final SourceDeviceApi api = SmartDevice.D2D.SourceDeviceApi;
                        final ArrayList accounts = list2;
                        // The IllegalArgumentException is not an IOException, so it leaves start,
                        // with the reader and writer already created.
                        if (accounts == null || accounts.size() == 0) {
                            throw new IllegalArgumentException("Cannot build CompanionBootstrapOptions with zero accounts");
                        }
                        // Each field set on the configuration is marked by its index in indicatorSet.
                        // The builder carries the extras into the configurations.
                        final BootstrapConfigurations configurations = builder.build();
                        configurations.bootstrapAccounts = accounts;
                        configurations.indicatorSet.add(6);
                        configurations.indicatorSet.add(7);
                        // Each flag is written just before its marker, and the marker is what
                        // records that the field was set.
                        configurations.hasUserConfirmed = false;
                        configurations.indicatorSet.add(8);
                        configurations.supportsUnencryptedCommunication = false;
                        configurations.indicatorSet.add(9);
                        GmsUtils.consume(api.startDirectTransfer(this.client, configurations, array, this.transferListener), "startDirectTransfer(source)");
                        break;
                    }
                    case 2: {
                        final BootstrapOptions.DirectBuilder directBuilder = new BootstrapOptions.DirectBuilder();
                        directBuilder.flowType = 1;
                        // flowType was set to 1 on the line above, so this check always passes
                        // here.
                        if (directBuilder.flowType < 0) {
                            throw new IllegalArgumentException("Must set flow type before building the DirectBuilder.");
                        }
                        final BootstrapOptions options = new BootstrapOptions();
                        options.flowType = directBuilder.flowType;
                        // Markers here are 10 for flow type, 7 for the device name, 13 and 15 for the false
                        // flags, 17 for the zero, and 19 for the version.
                        options.indicatorSet.add(10);
                        options.deviceName = directBuilder.deviceName;
                        options.indicatorSet.add(7);
                        options.supportsDevicePolicySetup = false;
                        options.indicatorSet.add(13);
                        options.allowAccountTransferImport = false;
                        options.indicatorSet.add(15);
                        options.maxPacketSize = 0;
                        options.indicatorSet.add(17);
                        // The client library's version constant, not the version of Play services
                        // installed on the device.
                        options.gmsVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                        options.indicatorSet.add(19);
                        GmsUtils.consume(SmartDevice.D2D.TargetDeviceApi.startDirectTransfer(this.client, options, array, this.transferListener), "startDirectTransfer(target)");
                        break;
                    }
                    // Only a guard, since the constructor admits no mode but 1 and 2.
                    default: {
                        final int mode = this.mode;
                        final StringBuilder sb = new StringBuilder(25);
                        sb.append("Unknown mode: ");
                        sb.append(mode);
                        throw new IllegalStateException(sb.toString());
                    }
                }
            } catch (IOException ex) {
                // A failed pipe is only printed: start returns without calling the callback, and
                // the transfer never starts.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Checks the mode before anything else, adds the source or target API for it to the given
     * builder and builds the client from it; the builder passed in is changed.
     */
    public TransferAgent(final GoogleApiClient.Builder builder, final int mode, final DisplayOptions displayOptions, final IExecutors executors) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException(new StringBuilder(66).append("mode must be one of MODE_SOURCE or MODE_TARGET, but was").append(mode).toString());
        }
        this.mode = mode;
        this.displayOptions = displayOptions;
        this.executors = executors;
        // Mode 1 gets the source API; since only 1 and 2 get this far, 2 gets the target API.
        builder.addApi((mode != 1) ? SmartDevice.D2D.TARGET_DEVICE_API : SmartDevice.D2D.SOURCE_DEVICE_API);
        this.client = builder.build();
        this.logId = CalendarFilter.instancePrefix(this, (mode != 1) ? "Target" : "Source");
    }

    /**
     * Sends the abort for this mode's API; any result it returns is ignored.
     */
    private final void abort() {
        synchronized (this.lock) {
            switch (this.mode) {
                case 1: {
                    SmartDevice.D2D.SourceDeviceApi.abortDirectTransfer(this.client);
                    break;
                }
                case 2: {
                    SmartDevice.D2D.TargetDeviceApi.abortDirectTransfer(this.client);
                    break;
                }
                default: {
                    final int mode = this.mode;
                    final StringBuilder sb = new StringBuilder(25);
                    sb.append("Unknown mode: ");
                    sb.append(mode);
                    throw new IllegalStateException(sb.toString());
                }
            }
        }
    }

    @Override
    public final void close() {
        this.logD("close");
        synchronized (this.lock) {
            if (this.reader != null) {
                // Each stream is closed and then set to null, so a second close skips it.
                this.reader.close();
                this.reader = null;
            }
            if (this.writer != null) {
                this.writer.close();
                this.writer = null;
            }
            // Stops a transfer that hasn't been marked as succeeded before the client goes away.
            if (!this.succeeded) {
                this.abort();
            }
            // Disconnects only a connected client; an unconnected one is left as it is.
            if (this.client.isConnected()) {
                this.client.disconnect();
            }
        }
    }

    /**
     * Debug messages carry this agent's Source or Target prefix so the two sides can be told
     * apart.
     */
    public final void logD(final String s, final Object... array) {
        CalendarFilter.pLogDOrNotUser("SmartDeviceAgent", this.logId, s, array);
    }
}
