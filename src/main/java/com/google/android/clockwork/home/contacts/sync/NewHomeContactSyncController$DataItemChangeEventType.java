package com.google.android.clockwork.home.contacts.sync;

/** Type of data item change event. */
final class NewHomeContactSyncController$DataItemChangeEventType {
	/**
	 * Values start at 1 so that 0 stays invalid, as the event constructor checks.
	 */
	public static final int DELETED_ = 1;
	public static final int CHANGED_ = 2;
	private static final int[] VALUES = new int[]{DELETED_, CHANGED_};
}
