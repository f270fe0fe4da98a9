/*
 * Version, capability and edition codes go through fixed bidirectional maps: they are read
 * directly from local to wire and through inverse() from wire to local. Missing version and
 * edition values fall back to 1. A null connection info stays null in either direction, and
 * cellular details are copied field by field.
 */
package com.google.android.clockwork.common.setup.comm;

import com.google.common.base.MoreObjects;
import com.google.android.clockwork.common.setup.nano.CellularInfo;
import com.google.android.clockwork.common.setup.nano.ConnectionInfo;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.system.SystemInfo;
import unnamed.ActionBuilder;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

import java.util.ArrayList;
import java.util.List;

/** Converts system and connection info between the wire and local forms. */
public final class SystemMapping {
  /**
   * Keys are local version numbers and values are wire codes.
   */
  private static final BiMap<Long, Integer> versionMapping = ImmutableBiMap.<Long, Integer>builder()
      .put(1L, 1)
      .put(2L, 2)
      .build();

  /**
   * Keys are local capability codes and values are wire codes. The pairs are not identity; for
   * example, local 2 is wire 4 and local 6 is wire 2.
   */
  private static final BiMap<Integer, Integer> capabilityMapping = ImmutableBiMap.<Integer, Integer>builder()
      .put(2, 4)
      .put(4, 3)
      .put(6, 2)
      .put(1, 1)
      .put(5, 5)
      .put(7, 6)
      .build();

  private static final BiMap<Integer, Integer> editionMapping = ImmutableBiMap.<Integer, Integer>builder()
      .put(1, 1)
      .put(2, 2)
      .build();

  public static SystemInfo translate(com.google.android.clockwork.common.setup.nano.SystemInfo info) {
    final Long mappedVersion = versionMapping.inverse().get(info.version);
    // A wire version with no entry is read as 1.
    final long version = mappedVersion != null ? mappedVersion : 1L;
    final List<Integer> capabilities = new ArrayList<>();
    // Each wire capability is mapped back through the inverse and keeps the order of the wire
    // array; for example, wire 3 becomes local 4.
    for (int capability : info.capabilities) {
      capabilities.add(capabilityMapping.inverse().get(capability));
    }

    // The local record keeps the version, capability list and edition in its first three fields;
    // the wire carries nothing for the rest.
    return new SystemInfo(
        version,
        capabilities,
        (Integer) MoreObjects.firstNonNull(info.edition, 1),
        0, 0, 0, new ArrayList());
  }

  public static com.google.android.clockwork.common.setup.nano.SystemInfo translate(
      SystemInfo systemInfo) {
    com.google.android.clockwork.common.setup.nano.SystemInfo info =
        new com.google.android.clockwork.common.setup.nano.SystemInfo();

    // The local timestamp field supplies the version, so 1 or 2 map straight across and any other
    // value has no entry and falls back to 1 below.
    final Integer version = versionMapping.get(systemInfo.timestamp);
    info.version = version != null ? version : 1;

    final List<Integer> capabilities = systemInfo.primaryTypes;
    // The array is sized to the local list so positions match one to one; for example, local [2,
    // 6] becomes wire [4, 2].
    info.capabilities = new int[capabilities.size()];
    for (int i = 0; i < info.capabilities.length; ++i) {
      int caps = capabilities.get(i);
      Integer translationCaps = capabilityMapping.get(caps);
      if (translationCaps != null) {
        info.capabilities[i] = translationCaps;
      } else {
        // Unknown capabilities are only logged and left as 0.
        CalendarFilter.logDOrNotUser("SystemMapping", "Unknown capability: %d", capabilities.get(i));
      }
    }

    // The edition comes from the local networkState field, and values other than 1 and 2 fall back
    // to 1.
    info.edition = (Integer) MoreObjects.firstNonNull(editionMapping.get(systemInfo.networkState), 1);

    return info;
  }

  public static ConnectionInfo translate(
      com.google.android.clockwork.common.system.connection.ConnectionInfo connectionInfo) {
    // Stays null for a null input, so absent info is carried as absent on the wire.
    ConnectionInfo wireConnectionInfo = null;
    if (connectionInfo != null) {
      wireConnectionInfo = new ConnectionInfo();

      CellularInfo cellularInfo = null;
      com.google.android.clockwork.common.system.connection.CellularInfo cellInfo =
          connectionInfo.cellularInfo;
      // A wire CellularInfo is built only when both mcc and mnc are present. Otherwise cellInfo
      // stays null, even when a carrier name exists.
      if (cellInfo != null && cellInfo.mcc != null && cellInfo.mnc != null) {
        cellularInfo = new CellularInfo();
        cellularInfo.carrierName = cellInfo.carrier;
        cellularInfo.mcc = cellInfo.mcc;
        cellularInfo.mnc = cellInfo.mnc;
      }
      wireConnectionInfo.cellInfo = cellularInfo;
    }
    return wireConnectionInfo;
  }

  public static com.google.android.clockwork.common.system.connection.ConnectionInfo translate(
      ConnectionInfo wireConnectionInfo) {
    com.google.android.clockwork.common.system.connection.ConnectionInfo connectionInfo = null;
    if (wireConnectionInfo != null) {
      CellularInfo wireCellularInfo = wireConnectionInfo.cellInfo;
      com.google.android.clockwork.common.system.connection.CellularInfo cellularInfo = null;
      if (wireCellularInfo != null) {
        // The cellular info builder holds the carrier, mcc and mnc in its action, iconToken and
        // name slots.
        ActionBuilder cellularInfoBuilder = new ActionBuilder();
        cellularInfoBuilder.iconToken = wireCellularInfo.mcc;
        cellularInfoBuilder.name = wireCellularInfo.mnc;
        cellularInfoBuilder.action = wireCellularInfo.carrierName;
        cellularInfo = new com.google.android.clockwork.common.system.connection.CellularInfo(cellularInfoBuilder);
      }
      // A wire message without cellular info still yields a ConnectionInfo, holding a null
      // CellularInfo.
      connectionInfo = new com.google.android.clockwork.common.system.connection.ConnectionInfo(cellularInfo);
    }
    return connectionInfo;
  }
}
