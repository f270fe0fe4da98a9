/*
 * Holds the total received and sent packet counts taken at construction and formats them for logs.
 */
package unnamed;

import android.net.TrafficStats;

public final class TrafficCounts {
  public long rxPackets = TrafficStats.getTotalRxPackets();
  public long txPackets = TrafficStats.getTotalTxPackets();

  @Override
  public final String toString() {
    return ("rx packets:" + this.rxPackets + " tx packets:" + this.txPackets);
  }
}
