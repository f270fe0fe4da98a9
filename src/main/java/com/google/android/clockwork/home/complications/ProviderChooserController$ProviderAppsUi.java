/*
 * Wraps the app-list fragment so the controller can switch its focusability; setFocusable forwards
 * the flag unchanged.
 */
package com.google.android.clockwork.home.complications;

final class ProviderChooserController$ProviderAppsUi {
    public final ProviderAppChooserFragment fragment;

    ProviderChooserController$ProviderAppsUi(ProviderAppChooserFragment fragment) {
        this.fragment = fragment;
    }

    public final void setFocusable(boolean focusable) {
        this.fragment.setFocusable(focusable);
    }

}
