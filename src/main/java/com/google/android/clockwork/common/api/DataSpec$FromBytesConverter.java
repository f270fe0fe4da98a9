/*
 * Empty interface; DataSpec holds an optional instance and compares it by equals.
 */
package com.google.android.clockwork.common.api;

public interface DataSpec$FromBytesConverter {
}
