/*
 * Adds a wifi section to a snapshot log that holds the number of configured wifi networks. The
 * annotate method queries the WifiManager, builds a WiFiLog message and attaches it to the
 * snapshot builder passed in. On builds below Android O it returns without touching the snapshot.
 */
package com.google.android.clockwork.home.wifi;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.google.android.clockwork.common.logging.snapshot.annotator.SnapshotAnnotator;
import com.google.common.logging.Cw$CwSnapshotLog;
import com.google.common.logging.Cw$CwSnapshotLog$WiFiLog;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

import com.google.common.base.Preconditions;

/**
 * {@link SnapshotAnnotator} for wifi data.
 */
public final class WifiSnapshotAnnotator implements SnapshotAnnotator {

  private static final String L_TAG = "WifiSnapshotAnnotator";

  private final WifiManager wifiManager;

  public WifiSnapshotAnnotator(WifiManager wifiManager) {
    this.wifiManager = (WifiManager) Preconditions.checkNotNull(wifiManager);
  }

  @Override
  public void annotate$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPP489QMIR34CLP3MAAM0(
      GeneratedMessageLite.Builder snapshotBuilder) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return;
    }

    // Stays 0 when getConfiguredNetworks returns null, so the log still records a count.
    int numWifiNetworks = 0;

    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();

    if (configuredNetworks == null) {
      Log.w(L_TAG, "configured networks was null");
    } else {
      numWifiNetworks = configuredNetworks.size();
    }

    if (Log.isLoggable(L_TAG, Log.DEBUG)) {
      Log.d(L_TAG, "numWifiNetworks is: " + numWifiNetworks);
    }

    GeneratedMessageLite.Builder wifiLogBuilder = (GeneratedMessageLite.Builder) Cw$CwSnapshotLog$WiFiLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_,  null);
    // The builder's instance is written directly below, so it is first made a private copy. The
    // snapshot builder gets the same step before the WiFiLog is attached.
    wifiLogBuilder.copyOnWrite();
    Cw$CwSnapshotLog$WiFiLog wifiLog = (Cw$CwSnapshotLog$WiFiLog) wifiLogBuilder.instance;
    // Sets the message's first presence bit together with the count field, so a count of 0 is
    // still marked as set.
    wifiLog.bitField0_ |= 1;
    wifiLog.numberOfWifiAccessPoints_ = numWifiNetworks;
    snapshotBuilder.copyOnWrite(); Cw$CwSnapshotLog.access$123400$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEKREC5O76Q3FEH66UPPR9HHMUR9FCTNMUPRCCKNM6RRDDLNMSBRCDTJMEQBECSNK6TP48DRL6RJ1E1PMGRRK9HNME92ND536IJ3FCSI44TB9DHI6ASHR55B0____0((Cw$CwSnapshotLog) snapshotBuilder.instance, wifiLogBuilder);
  }
}
