/*
 * Marker type with no methods; DefaultRegisterableNodeApi$1 casts it to MediaControlReceiver.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

public interface RegisterableNodeApi$Listener {
}
