/*
 * Runs one side of the setup protocol on top of BaseController, writing SetupMessages whose
 * numeric type selects the payload and dispatching incoming ones by that type through
 * handleMessage. Most commands are answered with the requested data or with an event that echoes
 * the command id. Events, status, system info, time and connection info go to the active task of
 * the callback's connection or are posted to the setup service's handler. When a SetupProvider is
 * present, start registers a listener with it and incoming status and opt-in updates are written
 * through its content resolver; stop unregisters the listener and closes the IO provider.
 */
package com.google.android.clockwork.common.setup.comm;

import android.content.ContentValues;

import com.google.android.clockwork.api.common.setup.nano.Command;
import com.google.android.clockwork.api.common.setup.nano.CompanionTime;
import com.google.android.clockwork.api.common.setup.nano.ConnectionInfo;
import com.google.android.clockwork.api.common.setup.nano.Event;
import com.google.android.clockwork.api.common.setup.nano.SetupMessage;
import com.google.android.clockwork.api.common.setup.nano.Status;
import com.google.android.clockwork.api.common.setup.nano.SystemInfo;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.protocomm.BaseController;
import com.google.android.clockwork.common.protocomm.IOProvider;
import com.google.android.clockwork.common.setup.Optin;
import com.google.android.clockwork.common.setup.RequestToken;
import com.google.android.clockwork.common.setup.common.Connection$Callback;
import com.google.android.clockwork.common.setup.common.DefaultConnection;
import com.google.android.clockwork.common.setup.common.SetupActor$SetupActionCallback;
import com.google.android.clockwork.common.setup.wearable.SetupContract;
import com.google.android.clockwork.common.setup.wearable.SetupService$3$4;
import com.google.android.clockwork.common.setup.wearable.SetupService$3$5;
import com.google.android.clockwork.common.setup.wearable.SetupService$3$6;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This class manages the exchange of setup messages with the other side of the connection.
 * <p/>
 * It sends and receives commands, status updates and events.
 */
public final class DefaultSetupController extends BaseController implements SetupController {
  /**
   * Shared by every controller in the process, so request ids are unique across instances;
   * incrementAndGet makes the first id 1, which leaves 0 free to mean no request in handleEvent.
   */
  private static final AtomicLong REQUEST_ID = new AtomicLong(0);
  /**
   * The last state received from the peer in a status message; isComplete treats 3 as done.
   */
  private int status = 0;
  private final SetupController$Callback callback;
  private final ConnectionInfoProvider connectionInfoProvider;
  private final MonotoneClock clock;
  private final CwEventLogger cwEventLogger;
  /**
   * One listener instance per controller, so start can look for that same object in the provider's
   * list and stop can unregister it.
   */
  private final SetupProvider$Listener statusListener = new SetupProvider$Listener(this);
  private final SetupProvider setupProvider;
  private final SystemInfoProvider systemInfoProvider;

  public DefaultSetupController(IOProvider ioProvider, SetupProvider setupProvider,
      SystemInfoProvider systemInfoProvider, ConnectionInfoProvider connectionInfoProvider,
      MonotoneClock clock, CwEventLogger cwEventLogger,
      SetupController$Callback callback) {

    super(ioProvider, callback);

    this.setupProvider = setupProvider;
    this.systemInfoProvider = systemInfoProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.clock = clock;
    this.cwEventLogger = cwEventLogger;
    this.callback = callback;
  }

  @Override
  public void start() {
    super.start();

    if (setupProvider != null) {
      // Guards against adding the listener twice if start runs more than once.
      if (!setupProvider.listeners.contains(statusListener)) {
        setupProvider.listeners.add(statusListener);
        // The status observer is registered once, together with the first listener.
        if (setupProvider.listeners.size() == 1) {
          setupProvider.contentResolver.registerContentObserver(SetupContract.STATUS_URI, true,
              setupProvider.contentObserver);
        }
      }
    }
  }

  /**
   * Sends the given setup state to the other side.
   */
  public void sendStatus(int state) {
    CalendarFilter.logDOrNotUser("SetupController", "sendStatus - state: %d", Integer.valueOf(state));

    SetupMessage message = new SetupMessage();
    // Message type 3 carries a status, the same type that handleMessage routes to handleStatus.
    message.type = 3;
    message.status = new Status();
    message.status.state = state;

    writeMessage(message);
  }

  @Override
  public void stop() {
    if (setupProvider != null) {
      setupProvider.unregisterListener(statusListener);
    }

    if (isConnected()) {
      // Event type 2 is written only while connected, and before close, so the provider can still
      // carry it.
      writeMessage(new DefaultSetupController$EventMessageBuilder(2).build());
    }
    try {
      CalendarFilter.logDOrNotUser("SetupController", "closing io provider");
      // A close failure is only logged, so stop never throws IOException.
      provider.close();
    } catch (IOException e) {
      CalendarFilter.logDOrNotUser("SetupController", "failed to close io provider");
    }
  }

  /**
   * Fetches the connection information of the device at the end of this controller.
   *
   * @return the request's associated {@link RequestToken}.
   */
  @Override
  public RequestToken fetchConnectionInfo() {
    CalendarFilter.logDOrNotUser("SetupController", "sendCommand - type: %d", Integer.valueOf(5));

    SetupMessage message = new SetupMessage();
    message.type = 1;
    message.command = new Command();
    message.command.type = 5;
    // Each call takes a fresh id from the shared counter; the returned token carries that id, so a
    // later failure event naming it can be matched to this request.
    message.command.id = REQUEST_ID.incrementAndGet();

    writeMessage(message);

    return new RequestToken(message.command.id);
  }

  @Override
  public boolean isComplete() {
    // Only state 3 counts as complete, and it comes from the most recent incoming status, not from
    // any status sent by this side.
    return status == 3;
  }

  @Override
  protected void handleConnected() {
  }

  @Override
  protected void handleMessage(MessageNano m) {
    SetupMessage message = (SetupMessage) m;

    CalendarFilter.logDOrNotUser("SetupController", "handleMessage - type: %d", Integer.valueOf(message.type));

    // Message types are 1 command, 2 event, 3 status, 4 system info, 5 companion time and 7
    // connection info; any other type, such as 6, is only logged.
    switch (message.type) {
      case 1:
        handleCommand(message);
        break;
      case 2:
        handleEvent(message);
        break;
      case 3:
        handleStatus(message);
        break;
      case 5:
        handleTime(message);
        break;
      case 4:
        handleSystemInfo(message);
        break;
      case 7:
        handleConnectionInfo(message);
        break;
      default:
        // otherwise unhandled in this type of setup controller
        CalendarFilter.logDOrNotUser("SetupController", "not handling message, type: %d", Integer.valueOf(message.type));
    }
  }

  private void handleCommand(SetupMessage message) {
    Command command = message.command;

    CalendarFilter.logDOrNotUser("SetupController", "handleCommand - type: %d", Integer.valueOf(command.type));

    // Command 3 stops this controller, 1 replies with the provider's current status, 2 with system
    // info, 5 with connection info and 0 with event 4; other command types get no reply.
    switch (command.type) {
      case 3:
        stop();
        break;
      case 1:
        if (setupProvider != null) {
          // Without a setup provider the status command gets no reply at all.
          sendStatus(setupProvider.getCurrentStatus());
        }
        break;
      case 2: {
        if (systemInfoProvider != null) {
          SystemInfo info = SystemMapping.translate(systemInfoProvider.systemInfoManager.fetch());
          CalendarFilter.logDOrNotUser("SetupController", "sending systemInfo");
          SetupMessage systemInfoMessage = new SetupMessage();
          systemInfoMessage.type = 4;
          systemInfoMessage.info = info;
          writeMessage(systemInfoMessage);
        } else {
          DefaultSetupController$EventMessageBuilder builder = new DefaultSetupController$EventMessageBuilder(5);
          builder.commandId = command.id;
          writeMessage(builder.build());
        }
        break;
      }
      case 5: {
        if (connectionInfoProvider != null) {
          // getConnectionInfo returns null without telephony or with a malformed operator, and
          // that null is still placed in the type 7 message.
          ConnectionInfo connectionInfo = connectionInfoProvider.getConnectionInfo();
          CalendarFilter.logDOrNotUser("SetupController", "sendConnectionInfo");
          SetupMessage connectionInfoMessage = new SetupMessage();
          connectionInfoMessage.type = 7;
          connectionInfoMessage.connectionInfo = connectionInfo;
          writeMessage(connectionInfoMessage);
        } else {
          DefaultSetupController$EventMessageBuilder builder = new DefaultSetupController$EventMessageBuilder(5);
          builder.commandId = command.id;
          writeMessage(builder.build());
        }
        break;
      }
      case 0: {
        // Command type 0 is always answered with event 4 echoing the command id, which handleEvent
        // handles the same way as event 5.
        DefaultSetupController$EventMessageBuilder builder = new DefaultSetupController$EventMessageBuilder(4);
        builder.commandId = command.id;
        writeMessage(builder.build());
        break;
      }
      default:
        // ignore other messages types.
        break;
    }
  }

  private void handleEvent(SetupMessage message) {
    Event event = message.event;

    CalendarFilter.logDOrNotUser("SetupController", "handleEvent - type: %d", Integer.valueOf(event.type));

    switch (event.type) {
      case 5:
      case 4: {
        // An id of 0 ties the failure to no request, so the task receives a null token; an id of 7
        // gives a token for 7.
        RequestToken token = event.commandId != 0
            ? new RequestToken(event.commandId)
            : null;

        DefaultConnection connection = callback.connection;
        DefaultConnection.logD("[id:%d] onRequestFailed - token: %s", connection.connectionId, token);
        // With no active task the failure is only logged.
        if (connection.activeTask != null) {
          connection.activeTask.onActionFailed(token);
        }
        break;
      }
      case 3: {
        if (setupProvider != null) {
          // Event 3 carries an opt-in; when a setup provider exists, its type, state and last
          // update time are written to the opt-ins URI.
          Optin optin = SetupMapping.translate(event.optin);
          ContentValues values = new ContentValues();
          values.put("optin_type", Integer.valueOf(optin.type));
          values.put("optin_state", Integer.valueOf(optin.state));
          values.put("timestamp", Long.valueOf(optin.lastUpdateTime));

          setupProvider
              .contentResolver
              .update(SetupContract.OPTINS_URI, values, null, null);
        }

        break;
      }
      default:
        // otherwise unhandled at this level.
    }
  }

  private void handleStatus(SetupMessage message) {
    Status status = message.status;
    // The state is saved before the callback runs, so isComplete on this controller already
    // reflects it during the steps below.
    this.status = status.state;

    CalendarFilter.logDOrNotUser("SetupController", "handleStatus - %d", Integer.valueOf(this.status));

    if (callback != null) {
      int state = status.state;
      DefaultConnection connection = callback.connection;
      DefaultConnection.logD("[id:%d] onStatusUpdated - state: %d", connection.connectionId, state);
      Integer mappedStatus = SetupMapping.getStatus(state);
      // States that SetupMapping cannot map are only logged: the task is not updated and no
      // completion is posted.
      if (mappedStatus == null) {
        DefaultConnection.logD("[id:%d] unknown state received: %d", connection.connectionId, state);
      } else {
        if (connection.activeTask != null) {
          DefaultConnection.logD("[id:%d] sending status to task: %s", connection.connectionId,
              connection.activeTask);
          SetupActor$SetupActionCallback activeTask = connection.activeTask;
          activeTask.onStatusUpdated();
        } else {
          DefaultConnection.logD("[id:%d] no active task", connection.connectionId);
        }
        // Once the connection's controller reports complete, completion is posted to the setup
        // service's handler, so it runs on that handler rather than inside message handling.
        if (connection.controller.isComplete()) {
          Connection$Callback connectionCallback = connection.callback;
          connectionCallback.service.handler.post(new SetupService$3$4(connectionCallback, connection));
        }
      }
    }

    if (setupProvider != null) {
      // The provider stores the mapped status, not the raw wire state, so the callback and the
      // stored value both go through SetupMapping.getStatus.
      Integer systemState = SetupMapping.getStatus(status.state);
      // Unknown states have no stored counterpart.
      if (systemState != null) {
        ContentValues values = new ContentValues();
        values.put("current_status", systemState);

        setupProvider
            .contentResolver
            .update(SetupContract.STATUS_URI, values, null, null);
      }
    }
  }

  private void handleSystemInfo(SetupMessage message) {
    SystemInfo info = message.info;

    CalendarFilter.logDOrNotUser("SetupController", "handleSystemInfo");

    if (callback != null) {
      SystemMapping.translate(info);
      DefaultConnection connection = callback.connection;
      DefaultConnection.logD("[id:%d] onSystemInfo", connection.connectionId);
      if (connection.activeTask != null) {
        connection.activeTask.onSystemInfo();
      }
    }
  }

  private void handleTime(SetupMessage message) {
    CompanionTime time = message.companionTime;

    CalendarFilter.logDOrNotUser("SetupController", "handleTime");

    // With no callback the time message is ignored.
    if (callback != null) {
      DefaultConnection connection = callback.connection;
      Connection$Callback connectionCallback = connection.callback;
      // The peer's time zone id and time in milliseconds are handed to the setup service through
      // its handler, not applied here.
      connectionCallback.service.handler.post(new SetupService$3$6(connectionCallback, connection,
          time.timeZoneId, time.companionTimeMs));
    }
  }

  private void handleConnectionInfo(SetupMessage message) {
    ConnectionInfo info = message.connectionInfo;

    if (callback != null) {
      // The wire connection info is translated back into the system type before it is posted.
      com.google.android.clockwork.common.system.connection.ConnectionInfo systemInfo =
          SystemMapping.translate(info);
      DefaultConnection connection = callback.connection;
      DefaultConnection.logD("[id:%d] onConnectionInfo", connection.connectionId);
      if (connection.activeTask != null) {
        // The active task, if any, is notified first; the translated info is then posted to the
        // service handler whether or not a task exists.
        connection.activeTask.onConnectionInfo();
      }
      Connection$Callback connectionCallback = connection.callback;
      connectionCallback.service.handler.post(new SetupService$3$5(connectionCallback, connection, systemInfo));
    }
  }
}
