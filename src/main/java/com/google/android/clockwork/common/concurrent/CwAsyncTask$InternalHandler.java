/*
 * Delivers CwAsyncTask results on the main thread. postResult sends MESSAGE_POST_RESULT here, and
 * handleMessage picks the cancel or success callback and then marks the task finished.
 */
package com.google.android.clockwork.common.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class CwAsyncTask$InternalHandler extends Handler {
    static final int MESSAGE_POST_RESULT = 1;
    private static final int MESSAGE_POST_PROGRESS = 2;

    public CwAsyncTask$InternalHandler() {
        // Binding to the main looper makes every callback below run on the main thread, whatever
        // thread posted the message.
        super(Looper.getMainLooper());
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void handleMessage(Message message) {
        CwAsyncTask$CwAsyncTaskResult result = (CwAsyncTask$CwAsyncTaskResult) message.obj;

        switch (message.what) {
            case MESSAGE_POST_RESULT:
            {
                CwAsyncTask task = result.task;
                // postResult wraps a single result, so only index 0 is read.
                Object data = result.data[0];

                if (task.cancelled.get()) {
                    task.onCancelled(data);
                } else {
                    task.onPostExecute(data);
                }

                // Set only after the callback returns, so status stays RUNNING while onPostExecute
                // or onCancelled runs.
                task.status = CwAsyncTask$Status.FINISHED;
                break;
            }
            case MESSAGE_POST_PROGRESS:
                break;
            default:
            {
                int messageWhat = message.what;
                Log.w("CwAsyncTask", new StringBuilder(31).append("unexpected message: ")
                        .append(messageWhat).toString());
                break;
            }
        }
    }
}
