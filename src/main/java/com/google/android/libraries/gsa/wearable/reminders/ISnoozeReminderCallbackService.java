/*
 * Marker interface for the snooze reply channel; it declares no methods.
 */
package com.google.android.libraries.gsa.wearable.reminders;

import android.os.IInterface;

public interface ISnoozeReminderCallbackService extends IInterface {
}
