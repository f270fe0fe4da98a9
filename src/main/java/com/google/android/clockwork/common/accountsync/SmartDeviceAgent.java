/*
 * Runs one account transfer over the local Smart Device direct-transfer API, as the source (mode
 * 1) or as the target (any other mode, stored as 2). start() connects the GoogleApiClient, stops
 * any earlier transfer, and builds two pipes: the agent reads one and writes the other, while the
 * opposite ends go to the API. Bytes that are read go to the controller through
 * SmartDeviceAgent$2, stream errors are reported through SmartDeviceAgent$1, and
 * SmartDeviceAgent$3 shows the API's UI. close() closes the streams, aborts unless succeeded is
 * set, and disconnects. start(), close() and abort() all run under one lock.
 */
package com.google.android.clockwork.common.accountsync;

import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.streams.DefaultStreamReader;
import com.google.android.clockwork.common.streams.DefaultStreamWriter;
import com.google.android.clockwork.common.streams.StreamReader$Callback;
import com.google.android.clockwork.common.streams.StreamStateListener;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.GoogleApiClientImpl;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.smartdevice.SmartDevice;
import com.google.android.gms.smartdevice.d2d.BootstrapConfigurations;
import com.google.android.gms.smartdevice.d2d.BootstrapOptions;
import com.google.android.gms.smartdevice.d2d.internal.SourceDeviceApiImpl$11;
import com.google.android.gms.smartdevice.d2d.internal.SourceDeviceApiImpl$12;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Transfers accounts through the local Smart Device API, acting as either the source or the target device. */
public final class SmartDeviceAgent implements TransferAgent {
    public final MonotoneClock clock;
    private final GoogleApiClient client;
    /**
     * Created in start() and set back to null by close().
     */
    private DefaultStreamReader streamReader;
    /**
     * Created in start() from the write end of the outgoing pipe, and set back to null by close().
     */
    public DefaultStreamWriter writer;
    private final IExecutors executors;
    /**
     * Null until start(), and both listeners check for null before they report.
     */
    public AccountSyncController$1 transferAgentCallback;
    /**
     * close() reads this flag, and while it is false, close() aborts the transfer; no code in this
     * class sets it.
     */
    public boolean succeeded;
    private final String logId;
    /**
     * Used as the lock for start(), close() and abort(), so that close() cannot run in the middle
     * of stream setup.
     */
    private final Object lock = new Object();
    /**
     * After the constructor this holds only 1 or 2.
     */
    private final int mode;

    /**
     * Each listener is created once per agent and reused by every start().
     */
    private final StreamStateListener streamStateListener = new SmartDeviceAgent$1(this);

    private final StreamReader$Callback readerCallback = new SmartDeviceAgent$2(this);

    private final SmartDeviceAgent$3 transferListener = new SmartDeviceAgent$3(this);

    public SmartDeviceAgent(MonotoneClock clock, GoogleApiClient.Builder clientBuilder, int mode,
            IExecutors executors) {
        super();
        // Any value other than 1 is stored as 2; for example, 0 or 3 becomes 2, the target.
        this.mode = mode != 1 ? 2 : mode;
        this.clock = clock;
        this.executors = executors;
        // This uses the raw argument, but it matches the stored mode: 1 adds the source API and
        // every other value adds the target API.
        clientBuilder.addApi(
                mode == 1 ? SmartDevice.D2D.SOURCE_DEVICE_API : SmartDevice.D2D.TARGET_DEVICE_API);
        this.client = clientBuilder.build();
        // Gives each instance a log prefix that includes its role.
        logId = LogUtil.instancePrefix(this, mode == 1 ? "Source" : "Target");
    }

    /**
     * Stops the local (source or target) Smart Device API transfer.
     */
    private final void abort() {
        synchronized (lock) {
            int currentMode = mode;
            if (currentMode == 1) {
                // The source-side abort is queued on the client instead of being called directly.
                client.enqueue(new SourceDeviceApiImpl$12(client));
            } else if (currentMode == 2) {
                GoogleApiClient googleApiClient = client;
                Preconditions.checkNotNull(googleApiClient);
                SmartDevice.D2D.TargetDeviceApi.abortDirectTransfer(googleApiClient);
            } else {
                throw new IllegalStateException(new StringBuilder(25).append("Unknown mode: ").append(
                        currentMode).toString());
            }
        }
    }

    @Override
    public final void close() {
        logD("close");
        synchronized (lock) {
            DefaultStreamReader reader = streamReader;
            if (reader != null) {
                // The reader is closed before the writer.
                reader.close();
                // The field is cleared, so a repeated close() skips this reader.
                streamReader = null;
            }

            DefaultStreamWriter writer = this.writer;
            if (writer != null) {
                writer.close();
                this.writer = null;
            }
            // The transfer is aborted only while succeeded is false.
            if (!succeeded) {
                abort();
            }
            // Disconnects only a connected client, so calling close() again, or before start(),
            // skips this step.
            if (client.isConnected()) {
                client.disconnect();
            }
        }
    }

    public final void logD(String str, Object... objArr) {
        // Every debug line from this agent goes under the "SmartDeviceAgent" tag with this
        // instance's logId.
        LogUtil.pLogDOrNotUser("SmartDeviceAgent", logId, str, objArr);
    }

    @Override
    public final void start(List accounts, AccountSyncController$1 callbackParam) {
        logD("start");
        synchronized (lock) {
            // The callback is stored first, so that the listeners can report as soon as the
            // streams exist.
            transferAgentCallback = callbackParam;
            client.connect();
            // abort() runs before the new transfer is requested, which stops any earlier transfer
            // in this mode first.
            abort();
            logD("handleConnected");
            try {
                // For each pipe, index 0 is the read end and index 1 is the write end.
                ParcelFileDescriptor[] outgoingPfds = ParcelFileDescriptor.createPipe();
                ParcelFileDescriptor[] incomingPfds = ParcelFileDescriptor.createPipe();
                streamReader = new DefaultStreamReader(executors, "SmartDeviceAgent",
                        new ParcelFileDescriptor.AutoCloseInputStream(incomingPfds[0]),
                        streamStateListener);
                // Reading starts before the transfer is requested, so the reader is already
                // waiting when data arrives from the API.
                streamReader.read(readerCallback);
                writer = new DefaultStreamWriter(executors, "SmartDeviceAgent",
                        new ParcelFileDescriptor.AutoCloseOutputStream(outgoingPfds[1]),
                        streamStateListener);
                // The API gets the read end of the outgoing pipe and the write end of the incoming
                // pipe, so the API reads what writer writes, and streamReader delivers what the
                // API writes.
                ParcelFileDescriptor[] finalPfdsFile = {outgoingPfds[0], incomingPfds[1]};
                int currentMode = mode;
                if (currentMode == 1) {
                    ArrayList parcelableAccounts = new ArrayList();
                    // extraParams is never filled, so the extras Bundle built from it has no
                    // entries.
                    Map<String, String> extraParams = new HashMap();
                    ArrayList parcelableAccountsList = new ArrayList();
                    // The caller's list is copied, so changing it after start() does not change
                    // the accounts that are sent.
                    parcelableAccountsList.addAll(accounts);
                    parcelableAccounts.addAll(parcelableAccountsList);
                    GoogleApiClient googleApiClient = client;
                    // An empty account list throws IllegalArgumentException, which the IOException
                    // handler does not catch; the transfer-side pipe ends are closed first, and
                    // this agent's streams stay open until close().
                    if (parcelableAccounts.isEmpty()) {
                        for (ParcelFileDescriptor pfd : finalPfdsFile) {
                            try {
                                pfd.close();
                            } catch (IOException ignored) {
                            }
                        }
                        throw new IllegalArgumentException("Cannot build CompanionBootstrapOptions with zero accounts unless the account picker is enabled");
                    }
                    parcelableAccounts.isEmpty();
                    // Each field that is set is followed by adding a number to indicatorSet; keep
                    // each pair together when you change the fields.
                    BootstrapConfigurations configurations = new BootstrapConfigurations();
                    configurations.bootstrapAccounts = parcelableAccounts;
                    configurations.indicatorSet.add(6);
                    Bundle extras = new Bundle();
                    for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                        extras.putString(entry.getKey(), entry.getValue());
                    }
                    configurations.extraParameters = extras;
                    configurations.indicatorSet.add(7);
                    configurations.hasUserConfirmed = false;
                    configurations.indicatorSet.add(8);
                    configurations.supportsUnencryptedCommunication = false;
                    configurations.indicatorSet.add(9);
                    configurations.hideSkipAccount = false;
                    configurations.indicatorSet.add(16);
                    configurations.accountPickerEnabled = false;
                    configurations.indicatorSet.add(17);
                    configurations.accountPickerOptions = null;
                    configurations.indicatorSet.add(18);
                    SmartDeviceAgent$3 sourceListener = transferListener;
                    // The pending result goes to GmsUtils.consume along with a label that names
                    // the call.
                    GmsUtils.consume(googleApiClient.enqueue(
                            new SourceDeviceApiImpl$11(googleApiClient, configurations, finalPfdsFile, sourceListener)),
                            "startDirectTransfer(source)");
                } else if (currentMode == 2) {
                    BootstrapOptions.DirectBuilder directBuilder = new BootstrapOptions.DirectBuilder();
                    // deviceName is copied from this builder below, and this code never sets it.
                    directBuilder.flowType = 1;
                    BootstrapOptions options = new BootstrapOptions();
                    options.flowType = directBuilder.flowType;
                    options.indicatorSet.add(10);
                    options.protocol = 0;
                    options.indicatorSet.add(2);
                    options.deviceName = directBuilder.deviceName;
                    options.indicatorSet.add(7);
                    options.supportsDevicePolicySetup = false;
                    options.indicatorSet.add(13);
                    options.allowAccountTransferImport = false;
                    options.indicatorSet.add(15);
                    options.maxPacketSize = 0;
                    options.indicatorSet.add(17);
                    // The version comes from the Play services client library constant.
                    options.gmsVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                    options.indicatorSet.add(19);
                    options.sessionId = -1L;
                    options.indicatorSet.add(12);
                    options.esimActivationInfo = null;
                    options.indicatorSet.add(23);
                    GoogleApiClient targetClient = client;
                    SmartDeviceAgent$3 targetListener = transferListener;
                    Preconditions.checkNotNull(targetClient);
                    Looper looper = ((GoogleApiClientImpl) targetClient).mLooper;
                    // Unlike the source branch, the target start is a direct TargetDeviceApi call,
                    // with the same pipe ends and listener.
                    GmsUtils.consume(SmartDevice.D2D.TargetDeviceApi.startDirectTransfer(targetClient, options,
                            finalPfdsFile, targetListener), "startDirectTransfer(target)");
                } else {
                    throw new IllegalStateException(new StringBuilder(25).append("Unknown mode: ").append(
                            currentMode).toString());
                }
            } catch (IOException e) {
                // An IOException is only logged, and the callback is not told. Any reader or
                // writer created before the failure stays in its field until close().
                Log.e("SmartDeviceAgent",
                        "Failed to read or write data on local SmartDevice API", e);
            }

        }
    }
}
