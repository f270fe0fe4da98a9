package com.google.android.clockwork.common.wearable.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Adds no behavior beyond the androidx FragmentActivity (its Hilt subclasses hook injection to
 * its context-available callbacks).
 */
public class WearableFragmentActivity extends FragmentActivity {}
