// Stand-in for the Play services smart device API's BootstrapOptions: how a device-to-device
// account transfer is to run.
package com.google.android.gms.smartdevice.d2d;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class BootstrapOptions {
    public String deviceName;
    public int flowType;
    public int protocol;
    public long sessionId;
    public int maxPacketSize;
    public int gmsVersion;
    public boolean allowAccountTransferImport;
    public boolean supportsDevicePolicySetup;
    public final Bundle extraParameters = new Bundle();
    /** eSIM activation details handed to the target; none here. */
    public Object esimActivationInfo;
    /** Ids of the fields that were set, for the parcel writer. */
    public final Set<Integer> indicatorSet = new HashSet<>();

    public BootstrapOptions() {}

    /** Builds the options for a direct transfer. */
    public static class DirectBuilder {
        public int flowType;
        public String deviceName;
        private final Bundle extraParameters = new Bundle();

        public DirectBuilder() {}

        public DirectBuilder addExtraParameters(String key, String value) {
            extraParameters.putString(key, value);
            return this;
        }

        public BootstrapOptions build() {
            BootstrapOptions options = new BootstrapOptions();
            options.flowType = flowType;
            options.deviceName = deviceName;
            options.extraParameters.putAll(extraParameters);
            return options;
        }
    }
}
