/*
 * Empty final class with no members, state or behavior.
 */
package com.google.android.clockwork.wcs.fastpair;

public final class FastPairPeripheralControllerCompat {}
