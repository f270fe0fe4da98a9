/*
 * Started service that runs one setup session at a time. Each start command takes a channel from
 * the intent, disconnects any earlier connection, builds a DefaultConnection and starts its
 * transport. It then creates a fresh command handler and loads pending commands from the setup
 * commands provider. A content observer on that URI, registered in onCreate and removed in
 * onDestroy, shares this service. fetchPendingCommands queues state-1 commands on the current
 * handler and runs it. Binding returns null, so clients only start the service; stopSetup ends the
 * session.
 */
package com.google.android.clockwork.common.setup.wearable;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelClient;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.google.android.clockwork.common.time.DefaultClock;
import unnamed.Connection;
import unnamed.CommandObserver;
import unnamed.DefaultConnection;
import unnamed.ElapsedTimes;
import unnamed.HomeHelper;
import unnamed.IndentingPrinter;
import unnamed.LogUtil;
import unnamed.MediaInteractionController;
import unnamed.SetupUris;
import unnamed.StatusRecord;
import unnamed.TimerEvent;
import unnamed.Task;

/** Service that runs a setup session over a channel and handles pending setup commands. */
public class SetupService extends Service {
  final MultiTargetHolder ambientMode;
  public MediaInteractionController commandHandler;
  public Connection connection;
  private final MultiTargetHolder ambientController;
  private final ContentObserver commandObserver;
  public final Handler handler;
  public final ArrayList completedTasks;

  public SetupService() {
    this.completedTasks = new ArrayList();
    this.handler = new Handler();
    this.ambientController = new MultiTargetHolder(this);
    this.commandObserver = new CommandObserver(this, new Handler());
    this.ambientMode = new MultiTargetHolder(this);
  }

  @Override
  protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    IndentingPrinter printer = new IndentingPrinter(writer);
    // The handler and connection sections sit inside this check, so they print only after at least
    // one task has completed.
    if (!this.completedTasks.isEmpty()) {
      printer.println("Completed tasks:");
      printer.increaseIndent();
      List tasks = this.completedTasks;
      int taskCount = tasks.size();
      // Counts pending tasks only, starting at 0 in iteration order, for the "Task #" labels
      // below.
      int taskNumber = 0;
      for (int i = 0; i < taskCount; i++) {
        printer.printlnObject((Task) tasks.get(i));
      }
      printer.decreaseIndent();

      if (this.commandHandler != null) {
        printer.println("Command Handler:");
        printer.increaseIndent();
        MediaInteractionController commandHandler = this.commandHandler;
        Object currentItem = commandHandler.currentItem;
        if (currentItem != null) {
          printer.println("Current command:".concat(currentItem.toString()));
        }

        if (!((ArrayList) commandHandler.queue).isEmpty()) {
          printer.println("Pending commands:");
          printer.increaseIndent();
          List queue = (List) commandHandler.queue;
          int queueSize = queue.size();
          for (int i = 0; i < queueSize; i++) {
            printer.printlnObject((StatusRecord) queue.get(i));
          }
          printer.decreaseIndent();
        }

        printer.decreaseIndent();
      }

      if (this.connection != null) {
        printer.println("Connection:");
        printer.increaseIndent();
        // Formats epoch-millisecond Long fields in the default locale and time zone. Each of the
        // three times prints only when it is non-null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
        DefaultConnection defaultConnection = (DefaultConnection) this.connection;
        printer.println("id:" + defaultConnection.id);
        printer.println("Connected:".concat(defaultConnection.isConnected() ? "true" : "false"));
        printer.println(
            "Complete:".concat(defaultConnection.transport.isReady() ? "true" : "false"));

        Long connectTime = defaultConnection.connectTime;
        if (connectTime != null) {
          printer.println(
              "Start Time:".concat(String.valueOf(dateFormat.format(new Date(connectTime.longValue())))));
        }

        Long lastActiveTime = defaultConnection.lastActiveTime;
        if (lastActiveTime != null) {
          printer.println(
              "Connect Time:"
                  .concat(String.valueOf(dateFormat.format(new Date(lastActiveTime.longValue())))));
        }

        Long disconnectTime = defaultConnection.disconnectTime;
        if (disconnectTime != null) {
          printer.println(
              "Stop Time:"
                  .concat(String.valueOf(dateFormat.format(new Date(disconnectTime.longValue())))));
        }

        if (defaultConnection.currentTask != null) {
          printer.println("Active task:");
          printer.increaseIndent();
          defaultConnection.currentTask.dump(printer);
          printer.decreaseIndent();
        }

        if (!defaultConnection.pendingTasks.isEmpty()) {
          Iterator pendingTasks = defaultConnection.pendingTasks.iterator();
          printer.println("Pending Tasks:");
          printer.increaseIndent();
          while (pendingTasks.hasNext()) {
            Task task = (Task) pendingTasks.next();
            printer.println(TimerEvent.wrapInt(taskNumber, "Task #", ":"));
            printer.increaseIndent();
            task.dump(printer);
            printer.decreaseIndent();
            taskNumber++;
          }
          printer.decreaseIndent();
        }

        printer.decreaseIndent();
      }
    }
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    ChannelClient.Channel channel = (ChannelClient.Channel) intent.getParcelableExtra("channel");
    Connection previousConnection = this.connection;
    // The old session is disconnected before the channel type is checked, so an unsupported
    // channel still ends it and leaves this.connection on the disconnected object.
    if (previousConnection != null) {
      previousConnection.disconnect();
    }

    // Only the Channel type is handled; any other extra, including a missing one, throws here.
    if (!(channel instanceof Channel)) {
      throw new UnsupportedOperationException("Comms channel not supported yet");
    }

    DefaultConnection defaultConnection =
        new DefaultConnection(
            (ElapsedTimes) DefaultClock.INSTANCE.get(this),
            new HomeHelper(this, (Channel) channel),
            ambientMode);
    this.connection = defaultConnection;
    // The start time comes from the channel's creation time, not from when this service received
    // it.
    defaultConnection.connectTime = defaultConnection.channel.getCreatedAt();
    defaultConnection.transport.start();
    // Each start replaces the handler, dropping any commands queued on the previous one. This must
    // happen before fetchPendingCommands, which discards commands when no handler exists.
    this.commandHandler = new MediaInteractionController(this.ambientController);
    fetchPendingCommands();
    // If the process is killed, the system does not restart the service with a null intent.
    return START_NOT_STICKY;
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    getContentResolver().registerContentObserver(SetupUris.COMMANDS_URI, true, commandObserver);
  }

  @Override
  public final void onDestroy() {
    getContentResolver().unregisterContentObserver(commandObserver);
    super.onDestroy();
  }

  public final void fetchPendingCommands() {
    LogUtil.debug("SetupService", "FetchPendingCommands");
    ContentResolver contentResolver = this.getContentResolver();
    // Passes "1" as the only selection argument with a null selection; how that filters rows is
    // left to the provider.
    Cursor cursor =
        contentResolver.query(
            SetupUris.COMMANDS_URI, null, null, new String[] {Integer.toString(1)}, null);
    ArrayList<StatusRecord> commands = new ArrayList<>();

    try {
      // A null or empty cursor only logs, leaving the list empty so nothing is queued.
      if (cursor != null && cursor.getCount() != 0) {
        while (cursor.moveToNext()) {
          int type = cursor.getInt(cursor.getColumnIndex("type"));
          int state = cursor.getInt(cursor.getColumnIndex("state"));
          long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
          StatusRecord command = new StatusRecord(type, state, timestamp);
          LogUtil.debugFormat("CommandUtils", "command found: %s", command);
          commands.add(command);
        }
      } else {
        LogUtil.debug("CommandUtils", "no commands found");
      }
    } finally {
      // The cursor is closed even if reading a column throws.
      if (cursor != null) {
        cursor.close();
      }
    }

    if (!commands.isEmpty()) {
      MediaInteractionController commandHandler = this.commandHandler;
      // Before the first start command there is no handler, so fetched commands are read and
      // dropped.
      if (commandHandler != null) {
        for (StatusRecord command : commands) {
          // Only state-1 commands are queued, and duplicates are judged by StatusRecord.equals, so
          // a repeat fetch from the observer does not queue the same command twice.
          if (command.state == 1 && !((ArrayList) commandHandler.queue).contains(command)) {
            ((ArrayList) commandHandler.queue).add(command);
          }
        }
        // Runs even when no new command was added, once at least one row came back.
        commandHandler.processQueue(false);
      }
    }
  }

  public final void stopSetup(boolean shouldDisconnect) {
    if (shouldDisconnect) {
      Connection connection = this.connection;
      if (connection != null) {
        connection.disconnect();
      }
    }

    // Clears every callback and message posted to this handler before the service stops, so none
    // runs after stopSelf.
    this.handler.removeCallbacksAndMessages(null);
    stopSelf();
  }
}
