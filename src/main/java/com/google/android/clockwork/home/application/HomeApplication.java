package com.google.android.clockwork.home.application;

import unnamed.ClockworkApplication;

/**
 * The class for the clockwork home application.
 */
public class HomeApplication extends ClockworkApplication {}
