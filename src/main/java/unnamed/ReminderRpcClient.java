/*
 * Reminder backend that forwards each request to phone nodes as a wearable RPC. Each operation
 * builds a DataMap payload, picks a capability and a path, and creates a response callback that
 * reports back to the caller's Messenger. All sends go through one helper that calls the RPC
 * sender. STATUS_CODE_MAP is shared with ReminderRpcCallback, which uses it to turn phone status
 * codes into local result codes.
 */
package unnamed;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;
import com.google.android.clockwork.host.WearableServiceRegistry;

import com.google.android.gms.wearable.Node;

import com.google.android.gms.wearable.NodeApi;

import com.google.android.gms.wearable.Wearable;

import android.os.Messenger;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.internal.NodeParcelable;

import com.google.common.collect.ImmutableMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class ReminderRpcClient implements ReminderRpc {
   // Maps reminder RPC status codes from the phone to local result codes.
   public static final ImmutableMap STATUS_CODE_MAP;
   private final WearableServiceRegistry nodeCache;
   private final WearableHostWithRpcCallback rpcSender;
   private final Provider2 metricsLogger;

   static {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put(100, 2);
      builder.put(101, 5);
      builder.put(102, 8);
      builder.put(103, 9);
      builder.put(104, 10);
      builder.put(105, 11);
      builder.put(106, 12);
      builder.put(107, 13);
      builder.put(108, 14);
      builder.put(109, 15);
      builder.put(110, 16);
      builder.put(111, 18);
      // buildOrThrow throws on a duplicate key, so each phone status has exactly one mapping.
      // Status 0 maps to 0, but the callback looks up only non-zero statuses.
      builder.put(0, 0);
      STATUS_CODE_MAP = builder.buildOrThrow();
   }

   public ReminderRpcClient(WearableServiceRegistry nodeCache, WearableHostWithRpcCallback rpcSender, Provider2 metricsLogger) {
      this.nodeCache = nodeCache;
      this.rpcSender = rpcSender;
      this.metricsLogger = metricsLogger;
   }

   @Override
   public final void archiveReminder(Messenger replyTo, String reminderId) {
      ArchiveResponseCallback callback = new ArchiveResponseCallback(replyTo);
      DataMap data = new DataMap();
      // Uses the same key that RequestMessageHandler reads from the request Bundle.
      data.putString("reminder-id", reminderId);
      this.sendToConnectedNodes(ReminderPaths.archiveReminderPath, "/archive_reminder", callback, data);
   }

   @Override
   public final void getReminders(Messenger replyTo, byte[] minDataVersions) {
      RemindersResponseCallback callback = new RemindersResponseCallback(replyTo);
      String capability = ReminderPaths.getRemindersPath;
      DataMap data = new DataMap();
      // The byte array goes out under min-data-versions-bytes; SnoozeRpcCallback reads a key of
      // that name from replies and renames it.
      data.putByteArray("min-data-versions-bytes", minDataVersions);
      this.sendToConnectedNodes(capability, "/get_reminders", callback, data);
   }

   @Override
   public final void openCompanion(Messenger replyTo) {
      // The second argument, 4, equals the request code that RequestMessageHandler dispatches to
      // openCompanion; openGsa below uses 3 the same way.
      OpenOnPhoneResponseCallback callback = new OpenOnPhoneResponseCallback(replyTo, 4);
      this.sendToConnectedNodes(ReminderPaths.openCompanionPath, "/open_companion", callback, new DataMap());
   }

   @Override
   public final void openGsa(Messenger replyTo) {
      OpenOnPhoneResponseCallback callback = new OpenOnPhoneResponseCallback(replyTo, 3);
      this.sendToConnectedNodes(ReminderPaths.openGsaPath, "/open_gsa", callback, new DataMap());
   }

   @Override
   public final void snoozeReminder(Messenger replyTo, String reminderId) {
      SnoozeRpcCallback callback = new SnoozeRpcCallback(replyTo);
      DataMap data = new DataMap();
      data.putString("reminder-id", reminderId);
      this.sendToConnectedNodes(ReminderPaths.snoozeReminderPath, "/snooze_reminder", callback, data);
   }

   /** Sends the request to every node that offers the capability; each reply goes to callback. */
   private void sendToConnectedNodes(String capability, String path, RpcCallback callback, DataMap data) {
      // The arguments are reordered for the sender: capability, then data, then path, then
      // callback.
      this.rpcSender.sendRpcToNodesWithCapability(capability, data, path, callback);
   }
}
