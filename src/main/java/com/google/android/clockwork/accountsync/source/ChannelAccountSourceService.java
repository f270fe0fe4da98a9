/*
 * Turns a start intent carrying a TransferRequest into a ServiceController that runs the transfer
 * over a channel connection. onStartCommand stops any running controller and builds
 * ChannelResources from the request: target node, display options, executors, logging and a list
 * of operations. It wraps these in a ConnectionFactory and starts a new controller with
 * SourceConfig retry settings. The public serviceController field is the state shared with binder
 * tasks, which reach it through SourceServiceBinder. It is null before the first request and after
 * a stop or destroy. dump prints the controller's attempts, results, connections, config and
 * factory.
 */
package com.google.android.clockwork.accountsync.source;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.clockwork.accountsync.ChannelResources;
import com.google.android.clockwork.accountsync.Connection;
import com.google.android.clockwork.accountsync.IAccountSyncService;
import com.google.android.clockwork.common.accountsync.Operation;
import com.google.android.clockwork.common.accountsync.RemoteAccount;
import com.google.android.clockwork.common.accountsync.Result;
import com.google.android.clockwork.accountsync.ServiceController;
import com.google.android.clockwork.accountsync.TransferRequest;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.protocomm.channel.GoogleApiClientProvider;
import com.google.android.gms.smartdevice.d2d.BootstrapAccount;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import com.google.android.clockwork.accountsync.ServiceController$StopCallback;
import com.google.android.clockwork.accountsync.Connection$Factory;
import com.google.android.clockwork.accountsync.ConnectionFactory;
import com.google.android.clockwork.accountsync.ChannelResources$Builder;

/**
 * Service that runs while a channel is trying to complete an account transfer. A new transfer
 * request stops any existing ServiceController before starting its own.
 */
public class ChannelAccountSourceService extends Service {

  private TransferRequest request;
  public ServiceController serviceController;
  /**
   * Handler() binds to the looper of the thread that constructs the service, and the controller is
   * given this handler.
   */
  public final MinimalHandler handler = new MinimalHandler(new Handler());
  private final SourceServiceBinder binder = new SourceServiceBinder(this);
  private final ServiceController$StopCallback stopCallback =
      new ServiceController$StopCallback() {
        @Override
        public final void onStop() {}
      };

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // An intent without a "request" extra, including a null intent, leaves any running controller
    // untouched.
    if (intent != null && intent.hasExtra("request")) {
      Context context = getApplicationContext();
      // The previous controller is stopped before the field is replaced, so each new request runs
      // alone rather than alongside an older transfer.
      stopController();
      request = intent.getParcelableExtra("request");

      ChannelResources$Builder builder = new ChannelResources$Builder();

      builder.eventLogger = CwEventLogger.getInstance(context);
      builder.clientProvider = new GoogleApiClientProvider(this);
      builder.remoteNodeId = request.remoteDevice;
      builder.displayOptions = request.displayOptions;
      builder.executors = (IExecutors) Executors.INSTANCE.get(context);

      // Operation types: 1 deletes accounts, 2 adds accounts, 3 lists accounts.
      List<Operation> pendingOperations = new ArrayList<>();
      // Operations are queued in this order: list, then delete, then add. Each one is queued only
      // when there is something for it to do.
      if (request.fetchAccounts) {
        pendingOperations.add(new Operation(1, 3, null));
      }
      // The request must not be in sink mode, because these getters throw IllegalStateException
      // for mode 2.
      if (request.getRemovedAccounts() != null && !request.getRemovedAccounts().isEmpty()) {
        pendingOperations.add(new Operation(1, 1, request.getRemovedAccounts()));
      }
      if (request.getBootstrapAccounts() != null && !request.getBootstrapAccounts().isEmpty()) {
        List<RemoteAccount> remoteAccounts = new ArrayList<>();
        for (BootstrapAccount account : request.getBootstrapAccounts()) {
          // Bootstrap accounts are reduced to name and type, and the third RemoteAccount argument
          // is always false here.
          remoteAccounts.add(new RemoteAccount(account.name, account.type, false));
        }
        pendingOperations.add(new Operation(1, 2, remoteAccounts));
      }
      builder.operations = pendingOperations;

      ChannelResources resources = new ChannelResources(builder);
      Connection$Factory factory = new ConnectionFactory(resources);

      serviceController = new ServiceController(handler, new SourceConfig(), factory, stopCallback);
      serviceController.start();
    }
    // With START_NOT_STICKY, Android does not recreate the service after its process is killed
    // unless new start intents are pending.
    return Service.START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    stopController();
    super.onDestroy();
  }

  private void stopController() {
    if (serviceController != null) {
      serviceController.stop();
      // Nulling the field makes binder tasks such as RemoveListenerTask skip their work until a
      // new request arrives.
      serviceController = null;
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    super.dump(fd, writer, args);
    if (serviceController != null) {
      IndentingPrintWriter indentingWriter = new IndentingPrintWriter(writer, "    ");
      ServiceController controller = serviceController;
      indentingWriter.println("Current execution:");
      indentingWriter.increaseIndent();
      // Attempts counts the finished connections plus the live one. For example, 2 previous
      // connections and a current one print Attempts:3.
      int connectionAttempts = controller.previousConnections.size();
      if (controller.currentConnection != null) {
        connectionAttempts++;
      }

      indentingWriter.println(
          new StringBuilder(20).append("Attempts:").append(connectionAttempts).toString());
      indentingWriter.println("Results:");
      indentingWriter.increaseIndent();
      List<Result> results = controller.results;
      if (results == null) {
        indentingWriter.println("no results present");
      } else {
        for (Result result : results) {
          indentingWriter.println(result);
        }
      }
      // Both indent levels opened for Attempts and Results are closed here, so the later sections
      // start at the base indent.
      indentingWriter.decreaseIndent();
      indentingWriter.decreaseIndent();

      if (controller.currentConnection != null) {
        indentingWriter.println("Current connection:");
        indentingWriter.increaseIndent();
        controller.currentConnection.dump(indentingWriter);
        indentingWriter.decreaseIndent();
      }

      if (!controller.previousConnections.isEmpty()) {
        indentingWriter.println("Previous connection attempts:");
        indentingWriter.increaseIndent();
        // Previous connections are numbered from 0, in list order.
        for (int i = 0; i < controller.previousConnections.size(); i++) {
          indentingWriter.println("Connection #" + i);
          indentingWriter.increaseIndent();
          ((Connection) controller.previousConnections.get(i)).dump(indentingWriter);
          indentingWriter.decreaseIndent();
        }
        indentingWriter.decreaseIndent();
      }

      indentingWriter.println("Config:");
      indentingWriter.increaseIndent();
      indentingWriter.println("Retry count:" + controller.config.getRetryCount());
      indentingWriter.println("Retry delay (MS):" + controller.config.getRetryDelayMS());
      indentingWriter.decreaseIndent();

      indentingWriter.println("Factory:");
      indentingWriter.increaseIndent();
      Connection$Factory factory = controller.factory;
      factory.dump(indentingWriter);
      indentingWriter.decreaseIndent();

      // Flushes the underlying PrintWriter so the buffered dump output is written out before
      // returning.
      indentingWriter.writer.flush();
    }
  }
}
