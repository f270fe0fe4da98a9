/*
 * Calls the wrapped change listener's onContentsChanged each time it runs. ContentChangeObserver
 * posts it to a handler.
 */
package com.google.android.clockwork.settings;

final class ContentsChangedRunnable implements Runnable {
    private final SettingsContentResolver$ChangeListener changeListener;

    ContentsChangedRunnable(SettingsContentResolver$ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public final void run() {
        changeListener.onContentsChanged();
    }
}
