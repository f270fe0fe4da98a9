package com.google.android.clockwork.wcs.dataproviders;

/** A callback used to inform the caller of the update end. */
public interface ProviderConnectionManager$OnUpdateEndedCallback {
    /**
     * Called at most once per update, whether it finished or timed out.
     */
    void onUpdateEnded();
}
