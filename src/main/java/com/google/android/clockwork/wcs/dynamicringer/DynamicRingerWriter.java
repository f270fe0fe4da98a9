/*
 * Decides whether dynamic ringer should be turned off on the watch and publishes that decision as
 * a local data item. Four package-visible flags (feature enabled, on body, plugged in, power save)
 * form shared state. DataItemsListener and onIsPluggedChanged update these flags and then call
 * updateDynamicRingerStatus. That method derives a single "disabled" value and skips the write if
 * it equals the last value written. Otherwise it records the value and puts it at
 * "/dynamic_ringer/status", and StatusWriteListener logs the outcome.
 */
package com.google.android.clockwork.wcs.dynamicringer;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.common.node.CompanionNodeReader;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

/** Checks if dynamic ringer needs to be disabled and writes the status to a data item */
public final class DynamicRingerWriter implements Dumpable {
    /**
     * All four flags start false, so until they are set the computed status is disabled, because
     * the device does not yet count as on body.
     */
    boolean dynamicRingerEnabled;
    boolean isOnBody;
    boolean isPlugged;
    boolean isPowerSaveMode;

    /**
     * Null until the first write, so the first call to updateDynamicRingerStatus always writes,
     * because Objects.equals(null, TRUE or FALSE) is false. It is volatile so that a value set
     * under the lock is seen by the unlocked comparison on another thread.
     */
    private volatile Boolean lastDynamicRingerStatus;
    public final CompanionNodeReader companionNodeReader;
    private final IExecutors executors;
    private final ListenableDataApiReader listenableDataApiReader;
    private final ListenableDataApiWriter listenableDataApiWriter;

    public DynamicRingerWriter(ListenableDataApiWriter listenableDataApiWriter,
            ListenableDataApiReader listenableDataApiReader, CompanionNodeReader companionNodeReader,
            IExecutors executors) {
        this.listenableDataApiWriter = listenableDataApiWriter;
        this.listenableDataApiReader = listenableDataApiReader;
        this.companionNodeReader = companionNodeReader;
        this.executors = executors;
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
        writer.increaseIndent();
        writer.printPair("mDynamicRingerEnabled", this.dynamicRingerEnabled);
        writer.printPair("mIsOnBody", this.isOnBody);
        writer.printPair("mIsPlugged", this.isPlugged);
        writer.printPair("mIsPowerSaveMode", this.isPowerSaveMode);
        writer.println();
        writer.decreaseIndent();
    }

    public final void initializeFromDataItem(String companionDeviceNodeId) {
        ListenableFuture<ImmutableList<ListenableDataApiReader$DataItem>> getCompanionDynamicRingerDataItems;
        // The read is asynchronous, and its listener runs on the background executor.
        // dynamicRingerEnabled is therefore updated, and the status rewritten, some time after
        // this method returns.
        getCompanionDynamicRingerDataItems = this.listenableDataApiReader.getDataItemsFromNodeWithPath(
                companionDeviceNodeId, "/dynamic_ringer/enabled");
        getCompanionDynamicRingerDataItems.addListener(
                new DataItemsListener(this, getCompanionDynamicRingerDataItems),
                this.executors.getBackgroundExecutor());
    }

    public final void updateDynamicRingerStatus() {
        boolean disableDynamicRinger;
        Boolean newStatus;
        // Disabled if the device is plugged in, the feature is off, it is off body, or power save
        // is on. Example: enabled=true, onBody=true, plugged=false, powerSave=false gives
        // disabled=false; setting only powerSave=true flips it to true.
        if (this.isPlugged || !this.dynamicRingerEnabled || !this.isOnBody) {
            disableDynamicRinger = true;
        } else if (this.isPowerSaveMode) {
            disableDynamicRinger = true;
        } else {
            disableDynamicRinger = false;
        }
        newStatus = Boolean.valueOf(disableDynamicRinger);

        // Suppresses duplicate writes: a put is issued only when the computed value differs from
        // the last one recorded.
        if (Objects.equals(this.lastDynamicRingerStatus, newStatus)) {
            LogUtil.logDOrNotUser("DynamicRingerWriter", "Not updating dynamic ringer, value not"
                            + " changed: %b, dynamicRingerEnabled = %b, isOnBody = %b, isPlugged ="
                            + " %b, isPowerSaveMode = %b",
                    newStatus,
                    Boolean.valueOf(this.dynamicRingerEnabled),
                    Boolean.valueOf(this.isOnBody),
                    Boolean.valueOf(this.isPlugged),
                    Boolean.valueOf(this.isPowerSaveMode));
            return;
        }

        boolean dynamicRingerEnabled = this.dynamicRingerEnabled;
        boolean isOnBody = this.isOnBody;
        boolean isPlugged = this.isPlugged;
        boolean isPowerSaveMode = this.isPowerSaveMode;
        LogUtil.logI("DynamicRingerWriter",
                new StringBuilder(127)
                        .append("Writing disableDynamicRinger status = '")
                        .append(disableDynamicRinger)
                        .append("', DR feature enabled[")
                        .append(dynamicRingerEnabled)
                        .append("], OnBody[")
                        .append(isOnBody)
                        .append("], PluggedIn[")
                        .append(isPlugged)
                        .append("], PowerSaveMode[")
                        .append(isPowerSaveMode)
                        .append("]")
                        .toString());
        // Recording the status and issuing its put under the same lock keeps
        // lastDynamicRingerStatus matching the most recently issued put when two threads update at
        // once.
        synchronized (this) {
            // Recorded before the write completes. A write that later fails is still treated as
            // current, so the same value is not written again until the computed status changes.
            this.lastDynamicRingerStatus = newStatus;
            SimpleDataMap statusMap = new SimpleDataMap();
            statusMap.put("disabled", disableDynamicRinger);
            ListenableFuture<Void> writeDataItemFuture =
                    this.listenableDataApiWriter.putDataItemOnLocalNode(
                            "/dynamic_ringer/status",
                            statusMap.toByteArray(),
                            ListenableDataApiWriter.NO_ASSETS);
            writeDataItemFuture.addListener(
                    new StatusWriteListener(writeDataItemFuture),
                    this.executors.getBackgroundExecutor());
        }
    }

    final void onIsPluggedChanged(boolean isPlugged) {
        // Only an actual change triggers a recompute, so repeated notifications with the same plug
        // state do nothing.
        if (isPlugged != this.isPlugged) {
            this.isPlugged = isPlugged;
            updateDynamicRingerStatus();
        }
    }
}
