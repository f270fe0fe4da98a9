/*
 * Marker interface with no members; implementers take on no methods.
 */
package com.google.android.clockwork.common.gcore.wearable;

public interface MessageApiReceiver {
}
