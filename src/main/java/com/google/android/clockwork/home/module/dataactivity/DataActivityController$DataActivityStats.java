/*
 * Holds the last seen device-wide received and transmitted packet totals. They are seeded from
 * TrafficStats at construction, so the first poll reports only traffic that has happened since
 * then.
 */
package com.google.android.clockwork.home.module.dataactivity;

import android.net.TrafficStats;

public final class DataActivityController$DataActivityStats {
        public long totalRxPackets;
        public long totalTxPackets;

        public DataActivityController$DataActivityStats() {
            this.totalRxPackets = TrafficStats.getTotalRxPackets();
            this.totalTxPackets = TrafficStats.getTotalTxPackets();
        }

        public final String toString() {
            long rxPackets = this.totalRxPackets;
            long txPackets = this.totalTxPackets;
            // 63 is only the builder's initial capacity; longer output still grows it.
            StringBuilder stringBuilder = new StringBuilder(63);
            stringBuilder.append("rx packets:");
            stringBuilder.append(rxPackets);
            stringBuilder.append(" tx packets:");
            stringBuilder.append(txPackets);
            return stringBuilder.toString();
        }
    }
