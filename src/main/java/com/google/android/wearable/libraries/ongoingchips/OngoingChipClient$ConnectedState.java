/*
 * Connection phases of OngoingChipClient; NO_VALID_SERVICE is set when the service fails to
 * resolve or bind.
 */
package com.google.android.wearable.libraries.ongoingchips;

enum OngoingChipClient$ConnectedState {
    STATE_DISCONNECTED,
    STATE_CONNECTING,
    STATE_CONNECTED,
    NO_VALID_SERVICE;

    private OngoingChipClient$ConnectedState() {
    }
}
