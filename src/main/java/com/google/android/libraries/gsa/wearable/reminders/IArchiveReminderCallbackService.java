/*
 * Declares an empty interface extending Android's IInterface that adds no methods.
 */
package com.google.android.libraries.gsa.wearable.reminders;

import android.os.IInterface;

public interface IArchiveReminderCallbackService  extends IInterface {
}
