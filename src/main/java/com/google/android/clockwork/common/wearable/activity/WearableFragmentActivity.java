package com.google.android.clockwork.common.wearable.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Adds no behavior beyond the support FragmentActivity.
 */
public class WearableFragmentActivity extends FragmentActivity {}
