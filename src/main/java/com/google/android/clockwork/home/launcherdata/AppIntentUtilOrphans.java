package com.google.android.clockwork.home.launcherdata;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.clockwork.home.common.LogUtils;
import com.google.android.clockwork.home.ios.sendmessage.SendMessageActivity;
import com.google.android.wearable.app.R;

/**
 * Members of AppIntentUtil that no file of the launcher start uses (split from it): the send
 * message UI helper bound to SendMessageActivity, a later-generation activity the launcher only
 * starts by component name. Nothing constructs an AppIntentUtil. Out of the build.
 */
public final class AppIntentUtilOrphans {

    public final SendMessageActivity activity;

    public AppIntentUtilOrphans(SendMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * showSpinner will show the loading spinner and hide the disambigRecycler
     */
    public void showSpinner() {
        LogUtils.logDebug("SendMessageActivity", "MyUi.showSpinner: ");
        activity.recyclerView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows an error toast for the given error code
     *
     * @param errorCode 1: no matching phone number, 2: failed to send, 3: group SMS not supported
     */
    public void showError(int errorCode) {
        LogUtils.logDebug("SendMessageActivity", "MyUi.showError");
        // Toasts use duration 0, the short length. Codes other than 1 to 3 show nothing to the
        // user and are only logged.
        switch (errorCode) {
            case 1:
                Toast.makeText(this.activity, this.activity.getString(R.string.error_no_match_phone_number), Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Toast.makeText(this.activity, this.activity.getString(R.string.error_fail_to_send_message), Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText(this.activity, this.activity.getString(R.string.error_group_sms_not_support), Toast.LENGTH_SHORT).show();
                return;
            default:
                Log.e("SendMessageActivity", new StringBuilder(31).append("Unknown error code: ").append(errorCode).toString());
        }
    }

    /**
     * finishActivity will close the UI
     */
    public void finishActivity() {
        LogUtils.logDebug("SendMessageActivity", "MyUi.finishActivity");
        this.activity.finish();
    }
}
