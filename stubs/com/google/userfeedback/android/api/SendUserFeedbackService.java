// Stand-in for the vendor feedback library's SendUserFeedbackService, which submits prepared
// reports. This build has no feedback server: the service sends nothing and stops at once.
package com.google.userfeedback.android.api;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class SendUserFeedbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("SendUserFeedbackService", "Feedback is not sent from this build.");
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
