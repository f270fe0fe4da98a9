package com.google.android.clockwork.home2.activity;

/** Draws touch events on the screen for debugging gestures. */
final class TouchDebugRenderer {}
