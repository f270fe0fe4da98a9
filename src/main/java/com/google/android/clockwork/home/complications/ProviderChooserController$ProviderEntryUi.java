/*
 * Holds the provider-list fragment for the controller and adds no behaviour of its own.
 */
package com.google.android.clockwork.home.complications;

final class ProviderChooserController$ProviderEntryUi {
    public final ProviderChooserFragment fragment;

    ProviderChooserController$ProviderEntryUi(ProviderChooserFragment fragment) {
        this.fragment = fragment;
    }

}
