/*
 * Handles a tap on a provider row in the complication provider chooser, with the owning fragment's
 * controller and its ProviderChooserHelper. Kind 3 records the tapped provider on the helper. It
 * then selects that provider's only entry, or, when the activity is resumed, swaps in a
 * ProviderListFragment wired to the session's controller. Kind 4 hands the tapped option to the
 * helper for selection. Nothing happens when the owner's controller is null.
 */
package unnamed;

import androidx.preference.Preference;

/**
 * A tap in the complication provider chooser's lists (split from PreferenceClickHandler, kinds 3
 * and 4): kind 3 picks a provider in the chooser fragment (its single entry, or opens the list of
 * its entries), kind 4 picks an entry in the list fragment.
 */
public final class ProviderChooserClickHandler implements PreferenceClickListener {

    /**
     * Picks the branch in onPreferenceClick; it must match the owner's type: 3 for
     * ProviderChooserFragment, 4 for ProviderListFragment.
     */
    private final int kind;
    final Object owner;

    public ProviderChooserClickHandler(ProviderChooserFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public ProviderChooserClickHandler(ProviderListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        ProviderChooserControl controller;
        switch (this.kind) {
            case 3:
                ProviderChooserFragment providerChooser = (ProviderChooserFragment) this.owner;
                if ((controller = providerChooser.ambientController) != null) {
                    ProviderInfo3 providerInf = (ProviderInfo3) ((ProviderPreference) preference).providerInfo;

                    ProviderChooserHelper providerChooserHelper = (ProviderChooserHelper) controller.a;
                    providerChooserHelper.providerEntry = providerInf;

                    // With a single entry, select it directly.
                    if (providerInf.getProviderEntryCount() == 1) {
                        providerChooserHelper.selectProvider(providerInf.getFirstProviderEntry());
                        return;
                    }
                    // Reached with zero or several entries; the chooser content stops taking focus
                    // before the list is shown.
                    providerChooserHelper.chooserFragment.setContentFocusable(false);

                    ProviderChooserSession chooserSession2 = providerChooserHelper.chooserSession;
                    // If the activity is below RESUMED, no fragment is replaced and the content
                    // stays unfocusable.
                    if (chooserSession2.isPaused()) {
                        break;
                    }
                    // The new list fragment gets the session's current controller before it is
                    // shown, so its own taps (kind 4) reach the helper.
                    chooserSession2.currentItem = new ProviderListFragment();
                    Object ambientController2 = chooserSession2.currentItem;
                    controller = (ProviderChooserControl) chooserSession2.currentTask;
                    ((ProviderListFragment) ambientController2).ambientController = controller;
                    ((Shim) chooserSession2.controller).replaceFragment((HostFragment) ambientController2);
                    return;
                }
                break;
            case 4:
                ProviderListFragment providerListFragment = (ProviderListFragment) this.owner;
                ProviderChooserControl listController = providerListFragment.ambientController;
                if (listController != null) {
                    ProviderOption providerOption = (ProviderOption) ((ProviderPreference) preference).providerInfo;
                    ((ProviderChooserHelper) listController.a).selectProvider(providerOption);
                }
                return;
        }
    }
}
