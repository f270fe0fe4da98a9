package com.google.android.clockwork.home.application;

/**
 * The class for the clockwork home application; its lifecycle handling is the one of the
 * launcher's application in the home package.
 */
public class HomeApplication extends com.google.android.clockwork.home.HomeApplication {}
