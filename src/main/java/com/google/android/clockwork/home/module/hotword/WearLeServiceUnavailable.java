/*
 * State used when the hotwordle package is missing; every request is ignored, so
 * clientStartRequested keeps its last value.
 */
package com.google.android.clockwork.home.module.hotword;

final class WearLeServiceUnavailable implements WearLeHotwordState {
    @Override
    public final void requestHotword(final boolean b) {
    }
}
