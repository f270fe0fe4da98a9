/*
 * A plain preference row that carries the provider entry it stands for, which the click listener
 * reads back.
 */
package com.google.android.clockwork.home.complications;

import android.content.Context;
import android.preference.Preference;

public final class ProviderEntryPreference extends Preference {
    public ProviderChooserController$ProviderEntry providerEntry;

    public ProviderEntryPreference(Context context) {
        super(context, null);
    }
}
