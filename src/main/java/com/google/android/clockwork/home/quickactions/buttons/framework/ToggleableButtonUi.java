/*
 * Adds "on" colors and a toast helper to the base button UI: accent dark for the background and
 * the plain foreground color for the icon. ToggleableButton applies these colors while the button
 * is on.
 */
package com.google.android.clockwork.home.quickactions.buttons.framework;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;

public final class ToggleableButtonUi extends QuickActionButtonUi {
    private final Context context;
    public final int onButtonColor;
    public final int onIconColor;

    ToggleableButtonUi(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        this.context = context;
        this.onButtonColor = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableAccentDark(this.context);
        // Unlike defaultIconColor, no opacity blending is applied, so the "on" icon shows the
        // foreground color at full strength.
        this.onIconColor = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableForeground(this.context);
    }

    public final void toastButtonState(int stringId) {
        String str = this.context.getString(stringId);
        // Shown with LENGTH_SHORT, using this UI's context.
        Toast.makeText(this.context, str, Toast.LENGTH_SHORT).show();
    }
}
