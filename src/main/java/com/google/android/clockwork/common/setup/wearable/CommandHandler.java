package com.google.android.clockwork.common.setup.wearable;

import com.google.android.clockwork.common.setup.common.Connection;
import com.google.android.clockwork.common.setup.common.SetupActor$SetupActionCallback;
import com.google.android.clockwork.common.setup.common.task.FetchConnectionInfoTask;

import java.util.ArrayList;

/**
 * Handles commands instructing this device to take some action.
 *
 * This class is NOT thread-safe.
 */
public final class CommandHandler {

  public final CommandHandler$CommandCallback callback;
  public final ArrayList<Command> pendingCommands = new ArrayList<Command>();

  /**
   * Set to the command currently being executed, or null if the handler is idle.
   */
  public Command currentCommand = null;

  /**
   * The task executing the current command, or null if the handler is idle.
   */
  public SetupActor$SetupActionCallback currentTask = null;

  public CommandHandler(CommandHandler$CommandCallback callback) {
    this.callback = callback;
  }

  /**
   * Moves to the next pending command.
   */
  final void processNextCommand(boolean lastTaskSucceeded) {
    if (lastTaskSucceeded) {
      // Removed only if it still heads the queue, compared by value.
      if (!pendingCommands.isEmpty() && currentCommand.equals(pendingCommands.get(0))) {
        pendingCommands.remove(0);
      }
      currentCommand = null;
      currentTask = null;
    }

    // Find next useful task.
    while (currentCommand == null && !pendingCommands.isEmpty()) {
      Command candidateCommand = pendingCommands.get(0);
      SetupActor$SetupActionCallback task = null;
      // Type 1 is the only type that maps to a task.
      switch (candidateCommand.type) {
        case 1: // refresh connection info
          task = new FetchConnectionInfoTask();
          break;
      }

      if (task != null) {
        currentCommand = candidateCommand;
        currentTask = task;
        Connection connection = callback.service.connection;
        // With no connection the command still becomes current, but no task is queued for it.
        if (connection != null) {
          connection.addTask(currentTask);
        }
      } else {
        //Remove commands that we don't know how to process from the pending queue.
        pendingCommands.remove(candidateCommand);
      }
    }
  }
}
