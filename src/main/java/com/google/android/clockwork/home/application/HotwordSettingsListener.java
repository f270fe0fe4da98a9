/*
 * Has two unrelated parts. A static helper copies the companion's disable_companion_hotword flag
 * into the hotword preferences. The AccountOperationController$Ui implementation updates views of
 * the AddAccountActivity it was built with, finding each one by id, and finishes that activity on
 * success. The UI methods do not depend on one another, so the caller sets their order.
 */
package com.google.android.clockwork.home.application;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.home.accounts.AccountOperationController$Ui;
import com.google.android.clockwork.home.accounts.AddAccountActivity;
import com.google.android.gms.wearable.DataMap;
import com.google.android.wearable.app.R;

import unnamed.ConfirmationOverlay;

/** Stores hotword settings and drives the add-account screen UI. */
public final class HotwordSettingsListener implements AccountOperationController$Ui {
    private final AddAccountActivity activity;

    /**
     * Stores the companion hotword setting from the data map in the hotword prefs.
     */
    static void setHotwordSettings(Context context, DataMap dataItemDataMap) {
        // The named prefs file is wrapped through CwPrefs before editing.
        SharedPreferences sharedPreferences =
                CwPrefs.wrap(context, "hotword_preferences");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A data map without the key stores false, meaning the companion hotword is not disabled.
        editor.putBoolean("disable_companion_hotword",
                dataItemDataMap.getBoolean("disable_companion_hotword", false));
        // apply writes asynchronously and, unlike commit, reports no failure.
        editor.apply();
    }

    public HotwordSettingsListener(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showSpinner() {
        // Removing the click listeners keeps taps on these two views from acting while the phone
        // is awaited.
        activity.findViewById(R.id.line_one).setOnClickListener(null);
        activity.findViewById(R.id.status_text).setOnClickListener(null);
        activity.findViewById(R.id.open_on_phone).setVisibility(View.GONE);
        activity.findViewById(R.id.spinner).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.status_text))
                .setText(activity.getString(R.string.account_management_waiting_for_phone));
    }

    @Override
    public final void showOpenOnPhoneAnimation() {
        ConfirmationOverlay confirmationOverlay = new ConfirmationOverlay();
        confirmationOverlay.type = 2;
        // Shown on the decor view so it covers the activity's whole window.
        confirmationOverlay.show(activity.getWindow().getDecorView());
    }

    /**
     * Only the status text changes; the spinner and the cleared click listeners stay as
     * showSpinner left them.
     */
    @Override
    public final void showError() {
        ((TextView) activity.findViewById(R.id.status_text))
                .setText(activity.getString(R.string.account_management_no_connection));
    }

    @Override
    public final void finishWithSuccess() {
        // The result is set before finish so the launching activity receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void setIcon(Drawable icon) {
        ((ImageView) activity.findViewById(R.id.glogo)).setImageDrawable(icon);
    }

    @Override
    public final void hideIcon() {
        // INVISIBLE keeps the icon's space in the layout, so the surrounding views do not shift.
        activity.findViewById(R.id.glogo).setVisibility(View.INVISIBLE);
    }
}
