package com.google.android.clockwork.calendar;

/**
 * Loads contact information.
 */
public interface ContactInfoLoader {}
