package com.google.android.clockwork.home.calendar;

/**
 * All behavior is inherited from the agenda tile provider service of package unnamed.
 */
public class AgendaTileProviderService extends unnamed.AgendaTileProviderService {}
