package com.google.android.clockwork.home.calendar;

import unnamed.BaseAgendaTileProviderService;

/**
 * All behavior is inherited from BaseAgendaTileProviderService.
 */
public class AgendaTileProviderService extends BaseAgendaTileProviderService {}
