// Stand-in for the Play services smart device API's BootstrapConfigurations: what the source
// device offers in an account transfer.
package com.google.android.gms.smartdevice.d2d;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BootstrapConfigurations extends AbstractSafeParcelable {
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

    /** Writes the fields whose ids are in indicatorSet (the ids the callers add with each field). */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        if (indicatorSet.contains(6)) {
            SafeParcelWriter.writeTypedList(out, 6, bootstrapAccounts, true);
        }
        if (indicatorSet.contains(7)) {
            SafeParcelWriter.writeBundle(out, 7, extraParameters, true);
        }
        if (indicatorSet.contains(8)) {
            SafeParcelWriter.writeBoolean(out, 8, hasUserConfirmed);
        }
        if (indicatorSet.contains(9)) {
            SafeParcelWriter.writeBoolean(out, 9, supportsUnencryptedCommunication);
        }
        if (indicatorSet.contains(16)) {
            SafeParcelWriter.writeBoolean(out, 16, hideSkipAccount);
        }
        if (indicatorSet.contains(17)) {
            SafeParcelWriter.writeBoolean(out, 17, accountPickerEnabled);
        }
        if (indicatorSet.contains(18)) {
            SafeParcelWriter.writeBundle(out, 18, accountPickerOptions, true);
        }
        SafeParcelWriter.finishObjectHeader(out, start);
    }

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
