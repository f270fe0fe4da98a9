/*
 * Handles a button press in a confirmation dialog for either do-not-disturb (kind 0) or bedtime
 * mode (any other kind). Button ID -2 turns the mode on. ID -1 clears the owner's flag (showDialog
 * or isEnabled) and dismisses the dialog. Any other ID is only logged.
 */
package unnamed;

import android.content.Context;

final class DialogClickListener implements ItemCallback {

    /**
     * Selects both the branch and how owner is cast; a kind that does not match the constructor
     * used throws ClassCastException on click.
     */
    private final int kind;
    final Object owner;

    public DialogClickListener(BedtimeModeEnabler enabler, int kind) {
        this.kind = kind;
        this.owner = enabler;
    }
    public DialogClickListener(DoNotDisturbEnabler enabler, int kind) {
        this.kind = kind;
        this.owner = enabler;
    }

    @Override
    public final void onItemSelected(Object dialogFragment, int selectedItem) {
        switch (this.kind) {
            case 0:
                LogUtil.debug("DoNotDisturbEnabler", TimerEvent.appendInt(selectedItem, "Clicked dialog with ID: "));
                switch (selectedItem) {
                    case -2:
                        // SHOW_DND_DIALOG is written false only while showDialog is true;
                        // enabling, dismissing and setting the ENABLED state happen either way.
                        if (((DoNotDisturbEnabler) this.owner).showDialog) {
                            ((DoNotDisturbEnabler) this.owner).preferences.edit().putBoolean("SHOW_DND_DIALOG", false).apply();
                        }
                        ((DoNotDisturbEnabler) this.owner).enableDoNotDisturb();
                        ((DialogFragmentBase) dialogFragment).dismiss();
                        ((DoNotDisturbEnabler) this.owner).stateHolder.updateState(ToggleState.ENABLED);
                        return;
                    case -1:
                        ((DoNotDisturbEnabler) this.owner).showDialog = false;
                        ((DialogFragmentBase) dialogFragment).dismiss();
                        return;
                    default:
                        return;
                }
            default:
                LogUtil.verbose("BedtimeModeEnabler", TimerEvent.appendInt(selectedItem, "Clicked dialog with ID: "));
                switch (selectedItem) {
                    case -2:
                        // A null context skips enableBedtimeMode, but the delayed runnable below
                        // is still posted.
                        Context context = ((HostFragment) dialogFragment).getContext();
                        if (((BedtimeModeEnabler) this.owner).isEnabled) {
                            ((BedtimeModeEnabler) this.owner).preferences.edit().putBoolean("SHOW_BEDTIME_DIALOG", false).apply();
                        }
                        if (context != null) {
                            ((BedtimeModeEnabler) this.owner).enableBedtimeMode(context);
                        }

                        ((BedtimeModeEnabler) this.owner).mainHandler.postDelayed(new DelayedRunnable((AlertDialogFragment) dialogFragment, 2), BedtimeModeEnabler.DISMISS_DELAY_MILLIS);
                        return;
                    case -1:
                        ((BedtimeModeEnabler) this.owner).isEnabled = false;
                        ((DialogFragmentBase) dialogFragment).dismiss();
                        return;
                    default:
                        return;
                }
        }
    }
}
