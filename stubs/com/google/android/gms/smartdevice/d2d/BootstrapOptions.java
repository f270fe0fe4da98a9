// Stand-in for the Play services smart device API's BootstrapOptions: how a device-to-device
// account transfer is to run.
package com.google.android.gms.smartdevice.d2d;

import android.os.Bundle;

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

    public BootstrapOptions() {}

    /** Builds the options for a direct transfer. */
    public static class DirectBuilder {
        public int flowType;
        private final Bundle extraParameters = new Bundle();

        public DirectBuilder() {}

        public DirectBuilder addExtraParameters(String key, String value) {
            extraParameters.putString(key, value);
            return this;
        }

        public BootstrapOptions build() {
            BootstrapOptions options = new BootstrapOptions();
            options.flowType = flowType;
            options.extraParameters.putAll(extraParameters);
            return options;
        }
    }
}
