/*
 * Holds a reference to the controller for UI callbacks and defines no methods of its own.
 */
package com.google.android.clockwork.home.complications;

final class ProviderChooserController$UiCallbacks {
    public final ProviderChooserController controller;

    ProviderChooserController$UiCallbacks(ProviderChooserController controller) {
        this.controller = controller;
    }

}
