package com.google.android.clockwork.wcs.complications;

/**
 * Declares no methods or constants, so implementing types take on no obligations from it.
 */
public interface ComplicationStore {}
