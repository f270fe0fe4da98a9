/*
 * Polls the device-wide packet totals every 250 ms while the controller is enabled and turns
 * changes since the last poll into an activity bitmask. When that mask differs from the module's
 * stored value, the handler updates the module's in and out flags and emits a fresh event on the
 * module bus. Each message 1 schedules the next one, so polling stops once
 * dataActivityControllerEnabled is false at the time a message is handled.
 */
package com.google.android.clockwork.home.module.dataactivity;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

final class DataActivityController$DataActivityHandler extends Handler {
        private final DataActivityController controller;

        DataActivityController$DataActivityHandler(DataActivityController dataActivityController) {
            this.controller = dataActivityController;
        }

        @Override  // android.os.Handler
        public final void handleMessage(Message message) {
            switch(message.what) {
                case 1:
                    DataActivityController$Callback callback = this.controller.callback;
                    DataActivityController$DataActivityStats dataActivityStats = this.controller.dataActivityStats;
                    long totalRxPackets = TrafficStats.getTotalRxPackets();
                    long totalTxPackets = TrafficStats.getTotalTxPackets();
                    // Bit 0 marks incoming traffic, bit 1 outgoing traffic since the last poll.
                    int dataActivity = 0;
                    // A stored count advances only when the reading differs, so each poll compares
                    // against the latest value seen; for example, rx readings of 100 then 120 set
                    // bit 0, and a further 120 leaves it clear.
                    if(dataActivityStats.totalRxPackets != totalRxPackets) {
                        dataActivityStats.totalRxPackets = totalRxPackets;
                        dataActivity = 1;
                    }
                    if(dataActivityStats.totalTxPackets != totalTxPackets) {
                        dataActivityStats.totalTxPackets = totalTxPackets;
                        dataActivity |= 2;
                    }
                    DataActivityModule dataActivityModule = callback.module;
                    // An unchanged mask emits nothing; for example, steady outgoing traffic keeps
                    // the mask at 2 and sends no repeat events.
                    if(dataActivity != dataActivityModule.dataActivity) {
                        dataActivityModule.dataActivity = dataActivity;
                        dataActivityModule.dataActivityEvent.isDataActivityIn = (dataActivityModule.dataActivity & 1) != 0;
                        dataActivityModule.dataActivityEvent.isDataActivityOut = dataActivityModule.isDataActivityOut();
                        dataActivityModule.moduleBus.emit(dataActivityModule.produceEvent());
                    }
                    // The next message is always obtained but is sent only when the controller is
                    // enabled; any message code other than 1 is ignored.
                    Message obtainMessage = this.controller.handler.obtainMessage(1);
                    DataActivityController dataActivityController = this.controller;
                    if(dataActivityController.dataActivityControllerEnabled) {
                        dataActivityController.handler.sendMessageDelayed(obtainMessage, 250L);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
