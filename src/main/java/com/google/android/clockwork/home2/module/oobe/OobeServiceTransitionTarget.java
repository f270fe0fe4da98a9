/*
 * Implemented by anything that can be entered; it returns the state that becomes current.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.Context;

interface OobeServiceTransitionTarget {
  OobeServiceState transitionFrom(Context context, OobeServiceState from);
}
