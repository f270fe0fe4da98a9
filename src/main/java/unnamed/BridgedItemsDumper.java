/*
 * Writes a readable diagnostic dump of a BridgedItemsController to an indenting printer when run.
 * It prints the handler and wake lock sections first. It then reads the controller's stream item
 * listener to report sync status and, once sync is complete, counts of bridged, pending-remove and
 * active stream items. Active items are split by whether the remote id mapper holds a remote id
 * for them, and each group is printed under its own heading.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Dumps the state of the bridged items controller to a printer. */
public final class BridgedItemsDumper implements Runnable {

  public final IndentingPrinter printer;
  public final BridgedItemsController target;

  public BridgedItemsDumper(BridgedItemsController target, IndentingPrinter printer) {
    this.target = target;
    this.printer = printer;
  }


  @Override
  public final void run() {
    final BridgedItemsController here = target;
    final IndentingPrinter printer = this.printer;

    // Each increaseIndent is paired with a decreaseIndent, so every section starts at the same
    // indent level.
    printer.println("Handler:");
    printer.increaseIndent();
    ((DumpableHandler) here.handler).dumpWithTimeout(printer, TimeUnit.MILLISECONDS);
    printer.decreaseIndent();
    printer.println("Wake lock:");
    printer.increaseIndent();
    ((WakeLockTracker) here.wakeLockTracker).dumpState(printer, true);
    printer.decreaseIndent();

    MultiTargetHolder controller =
        (MultiTargetHolder) here.streamItemListener;
    StreamItemListener streamItemListener = (StreamItemListener) controller.a;
    printer.println("is notification sink");
    // The three branches exclude each other: before the listener has started, only the
    // initial-sync warning is printed, and a pending full sync prints its failure count instead,
    // so item listings appear only after sync is done.
    if (!streamItemListener.started) {
      printer.println("*** initial sync not done");
    } else if (streamItemListener.iconStore.fullSyncPending) {
      printer.println("*** full sync is pending");
      printer.println(
          "*** number of full sync failures: " + ((StreamItemListener) controller.a).retryCount);
    } else {
      printer.println(
          ((jdf) streamItemListener.remoteItemIdMapper.bridgedItems).c
              + " items in bridged items map (bridged from remote)");
      int numPendingRemoveItems =
          ((StreamItemListener) controller.a).remoteItemIdMapper.pendingRemoves.size();
      // The pending removes line is skipped when the list is empty.
      if (numPendingRemoveItems > 0) {
        printer.println(numPendingRemoveItems + " pending remote stream item removes");
      }

      ImmutableList items = ((StreamItemListener) controller.a).streamManager.getActiveItems();
      printer.println(items.size() + " active stream items:");
      printer.increaseIndent();

      List<TopLevelStreamItem> nonBridgeableItems = new ArrayList<>();
      List<TopLevelStreamItem> localItems = new ArrayList<>();
      List<TopLevelStreamItem> remoteItems = new ArrayList<>();
      // An item counts as remote when getRemoteId finds it in the inverse of the bridged map, and
      // is otherwise listed as non bridgeable; for example, 5 active items with 2 mapped give 3
      // non bridgeable and 2 remote.
      for (int i = 0, size = items.size(); i < size; i++) {
        TopLevelStreamItem item = (TopLevelStreamItem) items.get(i);
        if (((StreamItemListener) controller.a).remoteItemIdMapper.getRemoteId(item.getId())
            != null) {
          remoteItems.add(item);
        } else {
          nonBridgeableItems.add(item);
        }
      }

      printer.println(nonBridgeableItems.size() + " local non bridgeable items:");
      printer.increaseIndent();
      for (int i = 0, size = nonBridgeableItems.size(); i < size; i++) {
        controller.Q(printer, nonBridgeableItems.get(i));
      }
      printer.decreaseIndent();

      printer.println(localItems.size() + " local bridgeable items:");
      printer.increaseIndent();
      for (int i = 0, size = localItems.size(); i < size; i++) {
        controller.Q(printer, localItems.get(i));
      }
      printer.decreaseIndent();

      printer.println(remoteItems.size() + " remote items:");
      printer.increaseIndent();
      for (int i = 0, size = remoteItems.size(); i < size; i++) {
        controller.Q(printer, remoteItems.get(i));
      }
      printer.decreaseIndent();
      // The second decrease closes the indent opened for the active items heading, restoring the
      // level used before that block.
      printer.decreaseIndent();
    }
  }
}
