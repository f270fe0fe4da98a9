/*
 * Exposes the root view of a built quick action button so callers can place it.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.view.View;

public interface QuickActionButton {
    View getView();
}
