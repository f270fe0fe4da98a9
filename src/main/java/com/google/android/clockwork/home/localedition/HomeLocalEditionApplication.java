package com.google.android.clockwork.home.localedition;

import unnamed.BaseHomeApplication;

/**
 * Adds nothing; all behaviour comes from BaseHomeApplication.
 */
public class HomeLocalEditionApplication extends BaseHomeApplication {
}
