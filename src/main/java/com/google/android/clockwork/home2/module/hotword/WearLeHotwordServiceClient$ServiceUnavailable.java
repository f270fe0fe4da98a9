/*
 * Terminal client state for a missing hotword package; every request is ignored.
 */
package com.google.android.clockwork.home2.module.hotword;

final class WearLeHotwordServiceClient$ServiceUnavailable implements WearLeHotwordServiceClient$State {
    @Override
    public final void requestHotword(boolean shouldListen) {
    }
}
