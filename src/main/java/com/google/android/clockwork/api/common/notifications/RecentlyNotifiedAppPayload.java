/*
 * Wraps a wearable DataMap as a payload about a recently notified app, with its notification
 * frequency read from that map. Equality, hashing and text form all come from the map contents, so
 * two payloads with the same entries are equal.
 */
package com.google.android.clockwork.api.common.notifications;

import com.google.android.gms.wearable.DataMap;

public final class RecentlyNotifiedAppPayload {
  private static final String NOTIFICATION_FREQUENCY = "notification_frequency";
  public final DataMap dataMap = new DataMap();
  public RecentlyNotifiedAppPayload(DataMap dataMap) {
    // Copies the caller's entries into this payload's own map rather than keeping the caller's
    // map.
    this.dataMap.putAll(dataMap);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof RecentlyNotifiedAppPayload)) return false;

    RecentlyNotifiedAppPayload other = (RecentlyNotifiedAppPayload) obj;
    return dataMap.equals(other.dataMap);
  }

  public static RecentlyNotifiedAppPayload fromByteArray(byte[] byteArray) {
    return new RecentlyNotifiedAppPayload(DataMap.fromByteArray(byteArray));
  }

  public final int getNotificationFrequency() {
    // An absent key gives 0.
    return dataMap.getInt(NOTIFICATION_FREQUENCY, 0);
  }

  @Override
  public final int hashCode() {
    return dataMap.hashCode();
  }

  @Override
  public final String toString() {
    return dataMap.toString();
  }
}
