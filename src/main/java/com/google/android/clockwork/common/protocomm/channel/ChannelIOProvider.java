/*
 * Opens a Wearable channel to a remote node and turns its two streams into a protocomm Reader and
 * Writer for the controller held by the callback. When a channel is passed in, acquire goes
 * straight to handleChannel; otherwise it asks nodeProvider for connected nodes under a "nearby
 * node" timeout. handleChannel fetches the input stream and then the output stream in nested
 * callbacks, and handleStreamsReady builds the Reader and Writer and wires them into the
 * controller. A timeout, a failed stream fetch, a channel close or a stream error each end in
 * handleConnectionError, which reports a code to connectionListener and then calls close. The
 * active flag, checked under lock, stops late callbacks once the provider has closed.
 */
package com.google.android.clockwork.common.protocomm.channel;

import com.google.android.clockwork.common.protocomm.IOProvider$Result;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.protocomm.BaseController;
import com.google.android.clockwork.common.protocomm.ConnectionStateListener;
import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.clockwork.common.protocomm.ProtoParser;
import com.google.android.clockwork.common.protocomm.Reader;
import com.google.android.clockwork.common.protocomm.Writer;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.libraries.solarevents.SolarEvents;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An {@link IOProvider} over a Wearable {@link Channel}. The provider finds the remote node when
 * no channel is given, then opens the channel's {@link InputStream} and {@link OutputStream} and
 * hands the streams to the protocomm {@link BaseController}.
 */
public final class ChannelIOProvider implements IOProvider {

  /**
   * Uses the looper of the thread that builds the provider; doTimeout is posted to it and removed
   * from it.
   */
  private final Handler handler = new Handler();
  public final String remoteNodeId;
  public final String channelPath;
  public final ProtoParser parser;
  public final IExecutors executors;
  private final NodeApiProvider nodeProvider;
  private final NodeApiProvider$ConnectedNodesCallback connectedNodesCallback;
  public final ConnectionStateListener connectionListener;
  public final GoogleApiClient client;
  /**
   * Runs when a step does not finish within timeout ms: it tells the controller's callback
   * onTimeout, then fails init with the step name, e.g. "Timed out waiting for streams".
   */
  private final Runnable doTimeout = () -> {
    logW("timeout waiting for %s", this.timeoutCheckpoint);
    synchronized (this.lock) {
      ((BaseController) this.callback.controller).callback.onTimeout();
      String valueOf = String.valueOf(this.timeoutCheckpoint);
      handleInitError(valueOf.length() != 0 ? "Timed out waiting for ".concat(valueOf) :
              new String("Timed out waiting for "));
    }
  };
  /**
   * Receives close events for any channel; handleDisconnectError drops events that are not for the
   * current channel.
   */
  private final ChannelApi.ChannelListener channelListener = new ChannelApi.ChannelListener() {
    public void onChannelOpened(Channel c) {}
    public void onChannelClosed(Channel c, int closeReason, int appSpecific) {
      handleDisconnectError(c, "onChannelClosed", closeReason, appSpecific);
    }
    public void onInputClosed(Channel c, int closeReason, int appSpecific) {
      handleDisconnectError(c, "onInputClosed", closeReason, appSpecific);
    }
    public void onOutputClosed(Channel c, int closeReason, int appSpecific) {
      handleDisconnectError(c, "onOutputClosed", closeReason, appSpecific);
    }
  };
  /**
   * Shared by the Reader and the Writer; a disconnect while active, or any stream error, ends the
   * connection with code 3.
   */
  public final ConnectionStateListener streamListener = new ConnectionStateListener() {
    @Override
    public void onStateChanged(int state) {
      logD("StreamListener.onStateChanged: %s", state);
      // State 1 is disconnected.
      if (active && state == 1) {
        logD("stream disconnected while active, reporting error");
        handleStreamError();
      }
    }

    @Override
    public void onError(int reason) {
      handleStreamError();
    }
  };
  /**
   * Guards active, the timeout, the channel and the streams, which are reached from the timeout
   * handler, result callbacks and stream listeners.
   */
  public final Object lock = new Object();

  private String logId;
  private String remoteId;

  public Callback callback;

  /**
   * Name of the step being waited on; it is null when no timeout is pending.
   */
  public String timeoutCheckpoint;
  /**
   * In milliseconds; a value of 0 or less turns timeouts off, because resetTimeout only posts when
   * the value is positive.
   */
  private long timeout = 0;

  private Channel channel;
  public Reader streamReader;
  public Writer streamWriter;

  /**
   * Each step checks this flag before it goes on, and close clears it, so results that arrive
   * after close are dropped.
   */
  public boolean active;

  ChannelIOProvider(GoogleApiClientProvider clientProvider, ProtoParser parser,
      IExecutors executors, Channel channel, String remoteNodeId, String channelPath,
      ConnectionStateListener connectionListener) {
    // A client of this provider's own, with the Wearable API added; acquire connects it and close
    // disconnects it.
    this.client = clientProvider.getBuilder()
        .addApi(Wearable.API)
        .build();

    this.parser = parser;
    this.executors = executors;
    this.nodeProvider =
        new DefaultNodeApiProvider(clientProvider, new MinimalHandler(new Handler()));
    this.connectedNodesCallback = new NodeApiProvider$ConnectedNodesCallback(this);
    this.connectionListener = connectionListener;

    // A channel passed in fixes the node and path and marks the provider active at once; otherwise
    // the node ID and path come from the builder.
    if (channel != null) {
      this.channel = channel;
      this.active = true;
      this.remoteNodeId = channel.getNodeId();
      this.channelPath = channel.getPath();
    } else {
      this.remoteNodeId = remoteNodeId;
      this.channelPath = channelPath;
    }

    String valueOf = String.valueOf(this.remoteNodeId);
    String valueOf2 = String.valueOf(this.channelPath);
    // Node ID and path are joined with no separator, e.g. "node1" and "/sync" give "node1/sync".
    this.remoteId = valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf);
    this.logId = CalendarFilter.instancePrefix(this, remoteId);
  }

  /**
   * @see {@link IOProvider#getRemoteId()}
   */
  @Override
  public String getRemoteId() {
    return remoteId;
  }

  /**
   * @see {@link IOProvider#acquire(IOProvider.Callback, long)}
   */
  @Override
  public void acquire(Callback callback, long timeout) {
    logD("acquire");
    // Must be set before any step runs, because doTimeout and handleStreamsReady read its
    // controller.
    this.callback = callback;
    this.timeout = timeout;

    // Starts the client connection without waiting for it to finish.
    client.connect();
    if (channel != null) {
      handleChannel(channel);
    } else {
      // Start discovering the initial remote node.
      resetTimeout("nearby node");
      // Registers for later node changes and also queries the nodes connected now; both feed
      // connectedNodesCallback, and close removes the listener.
      nodeProvider.addConnectedNodesListener(connectedNodesCallback);
      nodeProvider.getConnectedNodes(connectedNodesCallback);
    }
  }

  /**
   * @see {@link IOProvider#close()}
   */
  @Override
  public void close() {
    logD("close");
    synchronized (lock) {
      // The node listener and the timeout are removed even when the provider is already inactive,
      // so a close during discovery still stops both.
      if (nodeProvider != null) {
        nodeProvider.removeConnectedNodesListener(connectedNodesCallback);
      }

      removeTimeout();
      if (!active) {
        logW("attempting to close() when already closed");
        return;
      }

      // A failure to close is logged and does not stop the rest of the teardown.
      if (streamReader != null) {
        try {
          streamReader.close();
        } catch (IOException e) {
          logW(e, "Exception closing stream reader");
        }
      }

      if (streamWriter != null) {
        try {
          streamWriter.close();
        } catch (IOException e) {
          logW(e, "Exception closing stream writer");
        }
      }

      // The listener is removed before closing, so the provider does not report its own close as a
      // disconnect; setting channel to null makes later events fail the equals check.
      if (channel != null) {
        channel.removeListener(client, channelListener);
        channel.close(client);
        channel = null;
      }

      if (client.isConnected()) {
        client.disconnect();
      }

      active = false;
    }

    // Called outside the lock, after active is false, with state 1.
    if (connectionListener != null) {
      // State 1 is disconnected.
      connectionListener.onStateChanged(1);
    }
  }

  // Reset the timeout action to the new checkpoint.
  // If a timeout is already running, it will be removed before the new one is queued.
  void resetTimeout(String checkpoint) {
    // Any pending timeout is cancelled first, so at most one doTimeout is queued at a time.
    removeTimeout();
    if (timeout > 0) {
      timeoutCheckpoint = checkpoint;
      handler.postDelayed(doTimeout, timeout);
    }
  }

  // Remove the timeout action.
  // No effect if no timeout is running.
  void removeTimeout() {
    handler.removeCallbacks(doTimeout);
    timeoutCheckpoint = null;
  }

  /**
   * Handles when a channel is either opened as outgoing or received as incoming.
   */
  void handleChannel(Channel c) {
    // The active check and the "streams" timeout happen under the lock; the stream requests run
    // outside it.
    synchronized (lock) {
      if (!active) {
        logD("handleChannel but not active");
        return;
      }
      resetTimeout("streams");
    }
    logD("handleChannel");

    // Stored so that handleDisconnectError can match close events against this channel.
    channel = c;
    channel.addListener(client, channelListener);

    logD("getting input stream");
    // The output stream is requested only after the input stream succeeds; a failure at either
    // step fails init with code 1.
    c.getInputStream(client).setResultCallback(
        new ResultCallback<Channel.GetInputStreamResult>() {
      @Override
      public void onResult(Channel.GetInputStreamResult inputResult) {
        if (inputResult.getStatus().isSuccess()) {
          logD("got inputStream, getting output stream");
          c.getOutputStream(client).setResultCallback(
              new ResultCallback<Channel.GetOutputStreamResult>() {
                @Override
                public void onResult(Channel.GetOutputStreamResult outputResult) {
                  if (outputResult.getStatus().isSuccess()) {
                    logD("got output stream");
                    handleStreamsReady(inputResult.getInputStream(),
                        outputResult.getOutputStream());
                  } else {
                    handleInitError("failed to get output stream");
                  }
                }
              });
        } else {
          handleInitError("failed to get input stream");
        }
      }
    });
  }

  void handleStreamsReady(InputStream is, OutputStream os) {
    synchronized (lock) {
      // If close ran while the streams were being fetched, they are dropped here.
      if (!active) {
        logD("handleStreamsReady but not active");
        return;
      }
      // The streams have arrived, so the pending "streams" timeout is cancelled.
      removeTimeout();
      logD("handleStreamsReady");

      streamReader = new Reader(parser, executors, is, streamListener);
      streamWriter = new Writer(executors, os, streamListener);
    }

    // Hand the streams to the controller and start reading if it is still running.
    IOProvider$Result result = new IOProvider$Result(streamReader, streamWriter);
    CalendarFilter.logDOrNotUser("ProtoCommController", "onReady");
    boolean running;
    // The controller's running flag, reader, writer and ready flag change under the controller's
    // own lock; reading starts only after that lock is released.
    synchronized (callback.controller.lock) {
      running = callback.controller.running;
      if (!running) {
        CalendarFilter.logDOrNotUser("ProtoCommController", "onReady when not running");
      } else {
        callback.controller.reader = result.reader;
        callback.controller.writer = result.writer;
        callback.controller.ready = true;
      }
    }
    // If the controller is not running, it gets no streams, but the listener below still receives
    // state 2.
    if (running) {
      Reader controllerReader = callback.controller.reader;
      controllerReader.callback = callback.controller.readerCallback;
      // Gives the Reader the controller's reader callback first, then starts reading.
      controllerReader.reader.read(controllerReader);
      callback.controller.handleConnected();
      ((BaseController) callback.controller).callback.onConnected();
    }

    if (connectionListener != null) {
      // State 2 is connected.
      connectionListener.onStateChanged(2);
    }
  }

  /**
   * Error codes passed to connectionListener.onError: 1 means init failed, 2 means the channel
   * closed, and 3 means a stream error.
   */
  void handleInitError(String message) {
    logD("handleInitError: %s", message);
    handleConnectionError(1);
  }

  void handleStreamError() {
    logD("handleStreamError");
    handleConnectionError(3);
  }

  void handleDisconnectError(Channel c, String state, int closeReason, int appErrorCode) {
    logD("handleDisconnectError: %s (%d - %d)", state, closeReason, appErrorCode);
    // Ignores events for other channels, and also those that arrive after close has set channel to
    // null.
    if (!c.equals(channel)) {
      logD("error related to a different channel");
      return;
    }

    handleConnectionError(2);
  }

  void handleConnectionError(int errorCode) {
    // Since close clears active, a second error after the first returns here and is not reported
    // twice.
    if (!active) {
      logD("error received while not active: %s", errorCode);
      return;
    }

    if (connectionListener != null) {
      logD("informing listener of error.");
      connectionListener.onError(errorCode);
    }
    // close then sends state 1, so a listener sees onError before the disconnected state.
    close();
  }

  /**
   * Used to create instances of {@link ChannelIOProvider}.
   */
  @SuppressWarnings("hiding")
  public static final class Builder {
    public GoogleApiClientProvider clientProvider;
    public ProtoParser parser;
    public IExecutors executors;
    public Channel channel;
    public String remoteNodeId;
    public String path;
    public ConnectionStateListener listener;

    public ChannelIOProvider build() {
      // Needs either a channel or both a non-empty node ID and a non-empty path; the listener may
      // be null, since every use of it is null-checked.
      SolarEvents.checkState(
          channel != null || (!TextUtils.isEmpty(remoteNodeId) && !TextUtils.isEmpty(path)));
      SolarEvents.checkNotNull(clientProvider);
      SolarEvents.checkNotNull(parser);

      return new ChannelIOProvider(clientProvider, parser, executors, channel, remoteNodeId, path,
          listener);
    }
  }

  /**
   * Each message is prefixed with logId, which is built from the instance and remoteId.
   */
  void logD(String message, Object... arguments) {
    CalendarFilter.pLogDOrNotUser("ChannelIOProvider", logId, message, arguments);
  }

  void logW(String message, Object... arguments) {
    CalendarFilter.pLogW("ChannelIOProvider", logId, message, arguments);
  }

  private void logW(Throwable t, String message, Object... arguments) {
    CalendarFilter.pLogW("ChannelIOProvider", logId, t, message, arguments);
  }
}
