/*
 * Implemented by objects that can write their state to an IndentingPrintWriter.
 */
package com.google.android.clockwork.common.io;

public interface Dumpable {
    void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z);
}
