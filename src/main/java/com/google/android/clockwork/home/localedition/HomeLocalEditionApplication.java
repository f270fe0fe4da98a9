package com.google.android.clockwork.home.localedition;

import com.google.android.clockwork.home.HomeApplication;

/**
 * Adds nothing; all behaviour comes from HomeApplication.
 */
public class HomeLocalEditionApplication extends HomeApplication {
}
