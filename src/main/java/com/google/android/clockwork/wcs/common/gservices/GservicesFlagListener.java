package com.google.android.clockwork.wcs.common.gservices;

/**
 * Marker type kept by GservicesFlagListenerRegistry; it declares no methods.
 */
public interface GservicesFlagListener {}
