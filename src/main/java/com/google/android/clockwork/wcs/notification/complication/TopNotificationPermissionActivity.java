/*
 * Shows a layout with two image buttons and attaches a separate click handler, bound to this
 * activity, to each one.
 */
package com.google.android.clockwork.wcs.notification.complication;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

import unnamed.ClickHandler2;

public class TopNotificationPermissionActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131624236);

        ImageButton firstButton = findViewById(2131427416);
        // The two handlers differ only in their second argument, 12 here and 13 below.
        firstButton.setOnClickListener(new ClickHandler2(this, 12));

        ImageButton secondButton = findViewById(2131427650);
        secondButton.setOnClickListener(new ClickHandler2(this, 13));
    }
}
