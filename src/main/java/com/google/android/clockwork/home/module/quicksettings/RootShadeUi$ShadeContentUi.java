/*
 * Supplies the single View that RootShadeUi.setContentUi places inside the shade frame.
 */
package com.google.android.clockwork.home.module.quicksettings;

import android.view.View;

public interface RootShadeUi$ShadeContentUi {
    View getView();
}
