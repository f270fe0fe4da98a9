/*
 * Anything that can be entered from currentState, returning the state actually reached.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Context;

interface OobeServiceTransitionTarget {
    OobeServiceState transitionFrom(Context context, OobeServiceState currentState,
            boolean inTutorial);
}
