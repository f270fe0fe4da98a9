/*
 * The two OOBE states that OobeListener stores on the module and emits.
 */
package com.google.android.clockwork.home.common.oobe;

public enum OobeStatus {
    MODAL,
    NORMAL
}
