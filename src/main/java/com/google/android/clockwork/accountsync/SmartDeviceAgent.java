/*
 * Bridges a byte channel to the Play services smart-device direct transfer, as the source side in
 * mode 1 or the target side otherwise. start connects the client, creates two pipes, hands one end
 * of each to startDirectTransfer and keeps the other ends as mReader and mWriter. Bytes passed to
 * receive flow through mWriter to the service, and bytes the service writes come back through
 * mReader to the callback's send. The transfer listener reports UI requests, completion and
 * errors, and close tears down the streams, aborts an unfinished transfer and disconnects the
 * client.
 */
package com.google.android.clockwork.accountsync;

import android.app.PendingIntent;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.streams.DefaultStreamReader;
import com.google.android.clockwork.common.streams.DefaultStreamWriter;
import com.google.android.clockwork.common.streams.StreamReader;
import com.google.android.clockwork.common.streams.StreamWriter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.smartdevice.SmartDevice;
import com.google.android.gms.smartdevice.d2d.BootstrapConfigurations;
import com.google.android.gms.smartdevice.d2d.BootstrapOptions;
import com.google.android.gms.smartdevice.d2d.DirectTransferListener;
import com.google.android.gms.smartdevice.d2d.SourceDeviceApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.google.android.clockwork.common.streams.StreamReader$Callback;

public final class SmartDeviceAgent implements java.io.Closeable {
  public final int mMode;
  public final DisplayOptions mDisplayOptions;
  public final IExecutors mExecutors;
  public final GoogleApiClient mClient;
  /**
   * Set by start; the reader callback and the error and completion handlers return early while it
   * is null, so those events are dropped before start.
   */
  public TransferAgent$Callback mCallback;
  public StreamWriter mWriter;
  public StreamReader mReader;
  /**
   * Set only by onCompleted; close reads it to skip aborting a transfer that already finished.
   */
  public boolean mSucceeded;

  /**
   * Forwards each chunk the service writes into the reader pipe to the callback unchanged.
   */
  public final StreamReader$Callback mReaderCallback = new StreamReader$Callback() {
    @Override
    public void onRead(byte[] bytes) {
      if (SmartDeviceAgent.this.mCallback == null) {
        return;
      }
      Utils.logDebug("SmartDeviceAgent", new StringBuilder(41).append("got smart device bytes length:").append(bytes.length).toString());
      SmartDeviceAgent.this.mCallback.send(bytes);
    }
  };
  public final DirectTransferListener mTransferListener = new DirectTransferListener() {
    public final void onShowUi(PendingIntent pendingIntent) {
      Utils.logDebug("SmartDeviceAgent", "onShowUI");
      try {
        // Launches the UI the service asks for; a cancelled intent is only logged, and the
        // transfer is not stopped here.
        pendingIntent.send();
      } catch (PendingIntent.CanceledException error) {
        Utils.logDebug("SmartDeviceAgent", "could not send show intent");
      }
    }

    public final void onError(int code, String description) {
      // Maps the service code to the callback's error code: 10564 becomes 7 and keeps the raw
      // description, while any other code becomes 6 with the code prefixed to the message, and
      // 10500 is then raised to 15. For example, code 10500 with description "x" yields code 15
      // and message "smartDevice error (code:10500):x".
      int i = 6;
      String message = description;
      Utils.logDebug("SmartDeviceAgent", new StringBuilder(String.valueOf(description).length() + 37).append("onError code:").append(code).append(" description:").append(description).toString());
      if (code == 10564) {
        i = 7;
      }
      if (6 == i) {
        message = new StringBuilder(String.valueOf(description).length() + 37).append("smartDevice error (code:").append(code).append("):").append(description).toString();
        if (10500 == code) {
          i = 15;
        }
      }
      if (SmartDeviceAgent.this.mCallback == null) {
        return;
      }
      SmartDeviceAgent.this.mCallback.onError(new Error(i, "SmartDeviceAgent", message, System.currentTimeMillis()));
    }

    @Override
    public final void onCompleted() {
      Utils.logDebug("SmartDeviceAgent", "onCompleted");
      // Set before notifying, so a close called from within onComplete already skips the abort.
      SmartDeviceAgent.this.mSucceeded = true;
      if (SmartDeviceAgent.this.mCallback != null) {
        SmartDeviceAgent.this.mCallback.onComplete();
      }
    }
  };

  public SmartDeviceAgent(GoogleApiClient.Builder builder, int mode, DisplayOptions displayOptions, IExecutors executors) {
    this.mMode = mode;
    this.mDisplayOptions = displayOptions;
    this.mExecutors = executors;
    // Mode 1 registers the source API and any other mode registers the target API; abort and start
    // later call the API that matches mMode.
    builder.addApi(mode == 1 ? SmartDevice.D2D.SOURCE_DEVICE_API : SmartDevice.D2D.TARGET_DEVICE_API);
    this.mClient = builder.build();
  }

  public final void start(TransferAgent$Callback callback) {
    // Starts without an account list, which only the target branch of start leaves unused.
    start(null, callback);
  }

  public final void start(List accountNames, TransferAgent$Callback callback) {
    Utils.logDebug("SmartDeviceAgent", "start");
    this.mCallback = callback;
    this.mClient.connect();
    // Clears any transfer still registered for this client in the current mode before a new one is
    // started.
    abort();
    Utils.logDebug("SmartDeviceAgent", "handleConnected");
    try {
      // Each pipe gives a read end [0] and a write end [1]. The agent writes into writerSocket[1]
      // and reads from readerSocket[0], while the service gets writerSocket[0] to read from and
      // readerSocket[1] to write to.
      final ParcelFileDescriptor[] writerSocket = ParcelFileDescriptor.createPipe();
      final ParcelFileDescriptor[] readerSocket = ParcelFileDescriptor.createPipe();
      mReader = new DefaultStreamReader(this.mExecutors, "SmartDeviceAgent", new ParcelFileDescriptor.AutoCloseInputStream(readerSocket[0]), null);
      // Reading starts right away on the executors, and each chunk the service writes arrives in
      // mReaderCallback.
      this.mReader.read(this.mReaderCallback);
      mWriter = new DefaultStreamWriter(this.mExecutors, "SmartDeviceAgent", new ParcelFileDescriptor.AutoCloseOutputStream(writerSocket[1]), null);
      // The service-side ends, listed as the end the service reads from and then the end it writes
      // to.
      ParcelFileDescriptor[] sockets = new ParcelFileDescriptor[]{writerSocket[0], readerSocket[1]};
      switch (this.mMode) {
        case 1:
          BootstrapConfigurations.DirectBuilder directBuilder = new BootstrapConfigurations.DirectBuilder();
          ArrayList<String> arrayList = new ArrayList<>();
          arrayList.addAll(accountNames);
          // Without display options no confirmation extras are added; empty title or body strings
          // are skipped as well.
          if (this.mDisplayOptions != null) {
            if (!TextUtils.isEmpty(mDisplayOptions.getConfirmationTitle())) {
              directBuilder.addExtraParameters("directTransferConfirmationTitleText", this.mDisplayOptions.getConfirmationTitle());
            }
            if (!TextUtils.isEmpty(this.mDisplayOptions.getConfirmationDescription())) {
              directBuilder.addExtraParameters("directTransferConfirmationBodyText", this.mDisplayOptions.getConfirmationDescription());
            }
            // Icon value 1 selects the watch icon; any other value selects the phone icon.
            directBuilder.addExtraParameters("directTransferConfirmationWatchIcon", mDisplayOptions.getConfirmationIcon() == 1 ? "deviceIconWatch" : "deviceIconPhone");
          }
          SourceDeviceApi sourceDeviceApi = SmartDevice.D2D.SourceDeviceApi;
          GoogleApiClient googleApiClient = this.mClient;
          // With no accounts, the two service-side descriptors are closed because they are never
          // handed over. The call then fails with IllegalArgumentException, which the IOException
          // handler below does not catch, and mReader and mWriter stay open until close.
          if (arrayList.isEmpty()) {
            for (ParcelFileDescriptor socket : sockets) {
              try {
                socket.close();
              } catch (IOException ignored) {
              }
            }
            throw new IllegalArgumentException("Cannot build CompanionBootstrapOptions with zero accounts");
          }
          // The builder carries the extras into the configurations (field 7); the accounts are
          // field 6.
          BootstrapConfigurations configurations = directBuilder.build();
          configurations.bootstrapAccounts = (ArrayList) arrayList;
          configurations.indicatorSet.add(6);
          configurations.indicatorSet.add(7);
          GmsUtils.consume(sourceDeviceApi.startDirectTransfer(googleApiClient, configurations, sockets, mTransferListener), "startDirectTransfer(source)");
          break;
        case 2:
          BootstrapOptions.DirectBuilder directBuilder2 = new BootstrapOptions.DirectBuilder();
          // The target side uses flow type 1 and records indicator 10 on the options before
          // starting the transfer.
          directBuilder2.flowType = 1;
          if (directBuilder2.flowType < 0) {
            throw new IllegalArgumentException("Must set flow type before building the DirectBuilder.");
          }
          BootstrapOptions options = new BootstrapOptions();
          options.flowType = directBuilder2.flowType;
          options.indicatorSet.add(10);
          GmsUtils.consume(SmartDevice.D2D.TargetDeviceApi.startDirectTransfer(this.mClient, options, sockets, mTransferListener), "startDirectTransfer(target)");
          break;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public final void receive(byte[] data) {
    Utils.logDebug("SmartDeviceAgent", new StringBuilder(44).append("receive smartdevice bytes length:").append(data.length).toString());
    // mWriter exists only between start and close, so bytes received outside that window are
    // dropped with a log line.
    if (this.mWriter != null) {
      mWriter.write(data);
    } else {
      Utils.logDebug("SmartDeviceAgent", "writer isn't ready, ignoring data");
    }
  }

  /**
   * Does nothing for modes other than 1 and 2.
   */
  private void abort() {
    switch (this.mMode) {
      case 1:
        SmartDevice.D2D.SourceDeviceApi.abortDirectTransfer(this.mClient);
        return;
      case 2:
        SmartDevice.D2D.TargetDeviceApi.abortDirectTransfer(this.mClient);
        return;
      default:
        return;
    }
  }

  public final void close() throws IOException {
    Utils.logDebug("SmartDeviceAgent", "close");
    // Streams are closed and nulled first, so a later receive drops its data and a repeated close
    // skips them.
    if (this.mReader != null) {
      mReader.close();
      mReader = null;
    }
    if (this.mWriter != null) {
      mWriter.close();
      mWriter = null;
    }
    // A completed transfer is not aborted; an unfinished or failed one is cancelled on the service
    // side before the client disconnects.
    if (!this.mSucceeded) {
      abort();
    }
    if (this.mClient.isConnected()) {
      this.mClient.disconnect();
    }
  }
}
