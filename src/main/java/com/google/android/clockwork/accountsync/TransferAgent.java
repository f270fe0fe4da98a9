package com.google.android.clockwork.accountsync;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bumptech.glide.load.model.StringLoader;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.IExecutors;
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
import java.util.Map;
import java.util.Set;
import com.google.android.clockwork.common.accountsync.DisplayOptions;

/**
 * Wraps one direct-transfer session, in source mode (1) or target mode (2). Two pipes carry the
 * stream data: the agent keeps one end of each and the transfer API gets the other ends. All state
 * changes happen under lock.
 */
public final class TransferAgent implements Closeable {
    public boolean succeeded;
    public TransferAgent$Callback transferAgentCallback;
    private final int mode;
    private final GoogleApiClient client;
    private final IExecutors executors;
    private final String logId;
    private final Object lock = new Object();
    private final StreamStateListener streamStateListener = new TransferAgentStateListener(this);
    private final StreamReader$Callback readerCallback = new TransferAgentReaderCallback(this);
    private final DirectTransferListener transferListener = new DirectTransferListener(this);
    private final DisplayOptions displayOptions;
    public StreamWriter writer;
    private StreamReader reader;

    /**
     * Holds the lock for the whole setup. abort() runs before the pipes are made, which cancels
     * any earlier transfer on this client first.
     */
    public final void start(final List list, final TransferAgent$Callback transferCallback) {
        this.logD("start");
        synchronized (this.lock) {
            this.transferAgentCallback = transferCallback;
            this.client.connect();
            this.abort();
            this.logD("handleConnected");
            try {
                // createPipe returns {read end, write end}. The agent writes to inPipe[1] and the
                // API reads inPipe[0]; the API writes to outPipe[1] and the agent reads
                // outPipe[0].
                final ParcelFileDescriptor[] inPipe = ParcelFileDescriptor.createPipe();
                final ParcelFileDescriptor[] outPipe = ParcelFileDescriptor.createPipe();
                this.reader = new StreamReader(this.executors, "SmartDeviceAgent", new ParcelFileDescriptor.AutoCloseInputStream(outPipe[0]), this.streamStateListener);
                // Reading starts before the transfer is requested, so the reader callback is
                // already in place for the first incoming data.
                this.reader.read(this.readerCallback);
                this.writer = new StreamWriter(this.executors, "SmartDeviceAgent", new ParcelFileDescriptor.AutoCloseOutputStream(inPipe[1]), this.streamStateListener);
                // The API side gets its read end first, then its write end.
                final ParcelFileDescriptor[] array = {inPipe[0], outPipe[1]};
                switch (this.mode) {
                    case 1: {
                        final BootstrapConfigurations.DirectBuilder builder = new BootstrapConfigurations.DirectBuilder();
                        // An empty list makes the check below throw IllegalArgumentException. A
                        // null list fails earlier, inside addAll.
                        final ArrayList list2 = new ArrayList();
                        list2.addAll(list);
                        builder.zznwj.addAll(list2);
                        if (this.displayOptions != null) {
                            if (!TextUtils.isEmpty(this.displayOptions.getConfirmationTitle())) {
                                builder.addExtraParameters("directTransferConfirmationTitleText", this.displayOptions.getConfirmationTitle());
                            }
                            if (!TextUtils.isEmpty(this.displayOptions.getConfirmationDescription())) {
                                builder.addExtraParameters("directTransferConfirmationBodyText", this.displayOptions.getConfirmationDescription());
                            }
                            // Extras are added only when displayOptions is non-null. Icon value 1
                            // selects the watch icon; any other value selects the phone icon.
                            builder.addExtraParameters("directTransferConfirmationWatchIcon", (this.displayOptions.getConfirmationIcon() == 1) ? "deviceIconWatch" : "deviceIconPhone");
                        }
                        final SourceDeviceApi api = SmartDevice.D2D.SourceDeviceApi;
                        final ArrayList accounts = builder.zznwj;
                        if (accounts == null || accounts.size() == 0) {
                            throw new IllegalArgumentException("Cannot build CompanionBootstrapOptions with zero accounts");
                        }
                        // Each field set on the configuration is marked by its index in zzefw.
                        final BootstrapConfigurations configurations = new BootstrapConfigurations();
                        configurations.zznwa = builder.zznwj;
                        // Each marker follows the field it flags: 6 for the account list, 7 for
                        // the extras bundle, 8 and 9 for the two false flags.
                        configurations.zzefw.add(6);
                        final Map extras = builder.zznwg;
                        // Every key and value must be a String, or the cast throws
                        // ClassCastException. A null map leaves the bundle null.
                        if (extras != null) {
                            configurations.zznwb = new Bundle();
                            for (final Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                                configurations.zznwb.putString((String) entry.getKey(), (String) entry.getValue());
                            }
                        } else {
                            configurations.zznwb = null;
                        }
                        configurations.zzefw.add(7);
                        configurations.zznwc = false;
                        configurations.zzefw.add(8);
                        configurations.zznwd = false;
                        configurations.zzefw.add(9);
                        StringLoader.AssetFileDescriptorFactory.consume(api.startDirectTransfer(this.client, configurations, array, this.transferListener), "startDirectTransfer(source)");
                        break;
                    }
                    case 2: {
                        final BootstrapOptions.DirectBuilder directBuilder = new BootstrapOptions.DirectBuilder();
                        // The flow type is set to 1 just before the negative check, so that check
                        // does not throw here.
                        directBuilder.zznwr = 1;
                        if (directBuilder.zznwr < 0) {
                            throw new IllegalArgumentException("Must set flow type before building the DirectBuilder.");
                        }
                        final BootstrapOptions options = new BootstrapOptions();
                        options.zznwr = directBuilder.zznwr;
                        // Markers here are 10 for flow type, 7 for zzjpq, 13 and 15 for the false
                        // flags, 17 for the zero, and 19 for the version.
                        options.zzefw.add(10);
                        options.zzjpq = directBuilder.zzjpq;
                        options.zzefw.add(7);
                        options.zznwu = false;
                        options.zzefw.add(13);
                        options.zznww = false;
                        options.zzefw.add(15);
                        options.zznwe = 0;
                        options.zzefw.add(17);
                        // This is the Play services version code the client library was built
                        // with.
                        options.zznwy = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                        options.zzefw.add(19);
                        StringLoader.AssetFileDescriptorFactory.consume(SmartDevice.D2D.TargetDeviceApi.startDirectTransfer(this.client, options, array, this.transferListener), "startDirectTransfer(target)");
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
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Only modes 1 and 2 are accepted. Since mode is final, the default branches in start() and
     * abort() are never reached.
     */
    public TransferAgent(final GoogleApiClient.Builder builder, final int mode, final DisplayOptions displayOptions, final IExecutors executors) {
        if (mode != 1 && mode != 2) {
            throw new IllegalArgumentException(new StringBuilder(66).append("mode must be one of MODE_SOURCE or MODE_TARGET, but was").append(mode).toString());
        }
        this.mode = mode;
        this.displayOptions = null;
        this.executors = executors;
        // The client is built with only the API that matches the mode.
        builder.addApi((mode != 1) ? SmartDevice.D2D.TARGET_DEVICE_API : SmartDevice.D2D.SOURCE_DEVICE_API);
        this.client = builder.build();
        // The log prefix is tagged "Source" for mode 1 and "Target" for mode 2.
        this.logId = CalendarFilter.instancePrefix(this, (mode != 1) ? "Target" : "Source");
    }

    /**
     * Cancels the transfer through the API for this mode. The monitor is reentrant, so start() can
     * call this while it already holds lock.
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
                try {
                    this.reader.close();
                } catch (IOException ex) {
                    this.logD("Error closing reader: %s", ex.getMessage());
                }
                this.reader = null;
            }
            if (this.writer != null) {
                try {
                    this.writer.close();
                } catch (IOException ex2) {
                    this.logD("Error closing writer: %s", ex2.getMessage());
                }
                this.writer = null;
            }
            if (!this.succeeded) {
                this.abort();
            }
            if (this.client.isConnected()) {
                this.client.disconnect();
            }
        }
    }

    public final void logD(final String s, final Object... array) {
        CalendarFilter.pLogDOrNotUser("SmartDeviceAgent", this.logId, s, array);
    }
}
