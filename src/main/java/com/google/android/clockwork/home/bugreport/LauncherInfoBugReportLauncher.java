/*
 * Supplies a launcher entry labelled with the bug-report menu string that starts a bug report when
 * launched. launch opens the audio feedback activity when audio input for bug reporting is
 * enabled, and otherwise broadcasts the platform bug report intent. isActivity runs the same check
 * with the context stored at construction, while launch checks the context passed to it.
 */
package com.google.android.clockwork.home.bugreport;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.launcherdata.LauncherInfo$IconReadyCallback;
import com.google.android.wearable.app.R;

/** Launcher for taking bug report feedback. */
public final class LauncherInfoBugReportLauncher extends LauncherInfo {
    private final Context context;

    public LauncherInfoBugReportLauncher(Context context) {
        super(context.getResources().getString(R.string.cue_menu_bug_report),
                null, null);
        this.context = context;
    }

    @Override
    public void getIcon(LauncherInfo$IconReadyCallback callback) {
        callback.onIconReady(context.getDrawable(R.drawable.ic_app_bug_report));
    }

    @Override
    public boolean launch(Context context) {
        if (TakeFeedbackFromUserActivity.isAudioInputForBugreportingEnabled(context)) {
            TakeFeedbackFromUserActivity.startTakingFeedback(context);
        } else {
            context.sendBroadcast(new Intent("android.intent.action.BUG_REPORT"));
        }

        // Returns true on both paths, since the result of neither branch is checked.
        return true;
    }

    @Override
    public boolean isActivity() {
        return TakeFeedbackFromUserActivity.isAudioInputForBugreportingEnabled(context);
    }

    @Override
    public boolean closeLauncherAfterLaunch() {
        return true;
    }
}
