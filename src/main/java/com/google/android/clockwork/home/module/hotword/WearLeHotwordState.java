/*
 * One state of the hotword client; requestHotword handles a start (true) or a stop (false).
 */
package com.google.android.clockwork.home.module.hotword;

interface WearLeHotwordState {
    void requestHotword(boolean p0);
}
