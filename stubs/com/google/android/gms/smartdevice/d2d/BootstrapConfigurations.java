// Stand-in for the Play services smart device API's BootstrapConfigurations: what the source
// device offers in an account transfer.
package com.google.android.gms.smartdevice.d2d;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BootstrapConfigurations {
    public ArrayList<BootstrapAccount> bootstrapAccounts = new ArrayList<>();
    public boolean accountPickerEnabled;
    public Bundle accountPickerOptions;
    public boolean hasUserConfirmed;
    public boolean hideSkipAccount;
    public boolean supportsUnencryptedCommunication;
    public Bundle extraParameters = new Bundle();
    /** Ids of the fields that were set, for the parcel writer. */
    public final Set<Integer> indicatorSet = new HashSet<>();

    public BootstrapConfigurations() {}

    /** Builds the configurations for a direct transfer. */
    public static class DirectBuilder {
        private final Bundle extraParameters = new Bundle();

        public DirectBuilder() {}

        public DirectBuilder addExtraParameters(String key, String value) {
            extraParameters.putString(key, value);
            return this;
        }

        public BootstrapConfigurations build() {
            BootstrapConfigurations configurations = new BootstrapConfigurations();
            configurations.extraParameters.putAll(extraParameters);
            return configurations;
        }
    }
}
