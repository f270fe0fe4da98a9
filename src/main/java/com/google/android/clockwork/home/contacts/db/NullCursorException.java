package com.google.android.clockwork.home.contacts.db;

import java.io.IOException;

/**
 * Exception class for null cursors returned from ContentResolver.
 */
public final class NullCursorException extends IOException {}
