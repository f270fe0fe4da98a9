/*
 * Common contract of the three client states for start and stop requests.
 */
package com.google.android.clockwork.home2.module.hotword;

interface WearLeHotwordServiceClient$State {
    void requestHotword(boolean shouldListen);
}
