/*
 * Marker interface with no methods; StreamFiltererImpl keeps a field of this type.
 */
package com.google.android.clockwork.stream;

public interface StreamFiltererImpl$MediaPackageNameProvider {}
