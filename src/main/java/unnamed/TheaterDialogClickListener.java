/*
 * Handles clicks on the theater-mode confirm dialog. Id -2 confirms: it may save the
 * don't-show-again choice, opens the TheaterDialogFragment that enables the mode after its
 * fade-in, queues a task against the alert dialog a second later and reports the change. Id -1
 * dismisses, and other ids do nothing.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;

public final class TheaterDialogClickListener implements ItemCallback {
    public final DialogTheaterModeEnabler enabler;
    public final FragmentManager fragmentManager;
    public final FragmentActivity activity;

    @Override
    public final void onItemSelected(Object input, int id) {
        DialogTheaterModeEnabler enabler = this.enabler;
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentActivity activity = this.activity;
        LogUtil.verbose("TheaterDove", MessageFormatter.format(id, "Clicked dialog with ID: "));
        switch(id) {
            case -2:
                // The preference is written only while the enabler's dialogVisible flag is set.
                if (enabler.dialogVisible) {
                    LogUtil.verbose("TheaterDove", "Setting theater dialog preference: DISABLED");
                    enabler.prefs.edit().putBoolean("SHOW_THEATER_DIALOG", false).apply();
                }

                TheaterDialogFragment fragment = new TheaterDialogFragment();
                // The delay is static, so setting it to 225 ms here also applies to later
                // fragments. It must be set before show so that onViewCreated reads it. With 225,
                // the content is fully visible 450 ms after the animation starts.
                TheaterDialogFragment.fadeDelay = 225L;
                // Set before show so the animation listener finds it when the fade ends.
                fragment.pendingCallback = new DependencyBundle(enabler, activity);
                fragment.show(fragmentManager, DialogTheaterModeEnabler.DIALOG_NAME);
                enabler.mainHandler.postDelayed(new DelayedRunnable((AlertDialogFragment)input, 3), 1000L);
                enabler.stateRepository.handle(UiRequest.THEATER_MODE_ENABLED);
                return;
            case -1:
                // Clearing the flag means a later confirm will not save the preference.
                enabler.dialogVisible = false;
                ((DialogFragment)input).dismiss();
                return;
            default:
                return;
        }
    }

    public TheaterDialogClickListener(DialogTheaterModeEnabler enabler, FragmentManager fragmentManager, FragmentActivity activity) {
        this.enabler = enabler;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }
}
