/*
 * Decides whether a stream item is hidden by first checking it against the managed dismissals held
 * by a DismissalManager, then falling back to a wrapped filterer. The constructor registers a
 * listener on the manager while holding the manager's lock, and a manager accepts only one such
 * listener. Lookups read the manager's package-keyed map under that same lock. Changes to the
 * changed listener and state dumps use this object's own lock.
 */
package com.google.android.clockwork.home.tmp.common.stream.internal.dismissal;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamFilterer$ChangedListener;
import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.FilteringData;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@Deprecated
public final class ManagedDismissalDecoratorForStreamFilterer implements StreamFilterer {
  private final DismissalManager dismissalManager;
  public StreamFilterer$ChangedListener changedListener;
  private final StreamFilterer wrappedFilterer;
  public final Object lock = new Object();

  public ManagedDismissalDecoratorForStreamFilterer(StreamFilterer streamFilterer, DismissalManager dismissalManager) {
    this.wrappedFilterer = streamFilterer;
    this.dismissalManager = dismissalManager;
    // With a null manager no listener is registered, and getFilteredStatus always goes straight to
    // the wrapped filterer.
    if (dismissalManager != null) {
      ManagedDismissalListener listener = new ManagedDismissalListener(this);
      synchronized (dismissalManager.lock) {
        // Building a second decorator on the same manager throws here, so each manager serves at
        // most one decorator.
        if (dismissalManager.listener != null) {
          throw new RuntimeException("Dismissals listener already registered");
        } else {
          dismissalManager.listener = listener;
        }
      }
    }
  }

  /**
   * Prints the label followed by ": (null)" when there is no dumpable, otherwise the label and ":
   * ", then the dumpable's own state indented one level.
   */
  private static final void dumpNullableDumpable(String str, IndentingPrintWriter indentingPrintWriter, boolean z, Dumpable dumpable) {
    String str2;
    if (dumpable == null) {
      str2 = "(null)";
    } else {
      str2 = "";
    }
    // The capacity is sized exactly: the label, 2 for ": ", and the suffix, which is empty or
    // "(null)".
    indentingPrintWriter.println(new StringBuilder(str.length() + 2 + str2.length()).append(str).append(": ").append(str2).toString());
    if (dumpable != null) {
      indentingPrintWriter.increaseIndent();
      dumpable.dumpState(indentingPrintWriter, z);
      indentingPrintWriter.decreaseIndent();
    }
  }

  @Override
  public final FilterReason getFilteredStatus(FilteringData filteringData) {
    DismissalManager dismissalManager = this.dismissalManager;
    if (dismissalManager != null) {
      String originalPackageName = filteringData.getOriginalPackageName();
      String dismissalId = filteringData.getDismissalId();
      // Items without a dismissal id skip the lookup and are judged only by the wrapped filterer.
      if (dismissalId != null) {
        synchronized (dismissalManager.lock) {
          // The package maps to an inner map whose values are sets of dismissal ids; a match in
          // any one set is enough, so id "a" found in the second of two sets still returns
          // MATCHES_MANAGED_DISMISSAL.
          Map map = (Map) dismissalManager.packageNameToDismissalRecords.get(originalPackageName);
          if (map != null) {
            Iterator it = map.values().iterator();
            while (it.hasNext()) {
              if (((Set) it.next()).contains(dismissalId)) {
                return FilterReason.MATCHES_MANAGED_DISMISSAL;
              }
            }
          }
        }
      }
    }
    // Reached when there is no manager, no dismissal id, no records for the package, or no set
    // containing the id.
    return this.wrappedFilterer.getFilteredStatus(filteringData);
  }

  @Override
  public final void setChangedListener(StreamFilterer$ChangedListener changedListener) {
    synchronized (this.lock) {
      // Only replacing a non-null listener with another non-null one throws; passing null clears
      // the current listener.
      if (this.changedListener != null && changedListener != null) {
        throw new RuntimeException("Changed listener already registered");
      }
      this.changedListener = changedListener;
    }
  }

  @Override
  public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
    synchronized (this.lock) {
      dumpNullableDumpable("Base filterer", indentingPrintWriter, z, this.wrappedFilterer);
      dumpNullableDumpable("DismissalManager", indentingPrintWriter, z, this.dismissalManager);
    }
  }
}
