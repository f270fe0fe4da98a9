// Stand-in for the watch system library's SignalStrengthHelper (not served by any registry): reads
// the per-technology signal levels of a SignalStrength through the platform's own SignalStrength
// methods.
package com.google.android.clockwork.system.telephony;

import android.telephony.SignalStrength;

public final class SignalStrengthHelper {
    private SignalStrengthHelper() {}

    public static int getCdmaLevel(SignalStrength signalStrength) {
        return signalStrength.getCdmaLevel();
    }

    public static int getEvdoLevel(SignalStrength signalStrength) {
        return signalStrength.getEvdoLevel();
    }

    public static int getGsmLevel(SignalStrength signalStrength) {
        return signalStrength.getGsmLevel();
    }

    public static int getLteLevel(SignalStrength signalStrength) {
        return signalStrength.getLteLevel();
    }
}
