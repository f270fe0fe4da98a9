package com.google.android.clockwork.home2.module.oobe;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/** Updates preferences related to Out of Box Experience (OOBE) states. */
public interface OobePrefsProvider {
    /**
     * Built lazily by OobePrefsProviderCreator on the first get(context). Callers cast the result,
     * as OobeService does.
     */
    LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new OobePrefsProviderCreator(), "OobePrefsProvider");

    /** Clears the tutorial state. */
    void clearTutorialState();

    /**
     * Returns true if this user performed an upgrade.
     */
    boolean didUserUpgrade();

    /**
     * Sets {@code didUserUpgrade()} to be the {@code upgraded} argument.
     */
    void forceUpgradedState(boolean upgraded);

    /** @return if the user has completed an OOBE tutorial step. */
    boolean hasCompletedTutorial(int resourceId);

    /** Updates the completion status of an OOBE tutorial. */
    void setCompletedTutorial(int resourceId);
}
