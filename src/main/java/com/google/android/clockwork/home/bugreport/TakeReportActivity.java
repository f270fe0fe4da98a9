/*
 * Broadcasts the bug-report action, shows a short toast and closes at once.
 */
package com.google.android.clockwork.home.bugreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

public class TakeReportActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent("android.intent.action.BUG_REPORT");
        // Above Android P the broadcast is limited to the com.android.shell package.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            intent.setPackage("com.android.shell");
        }
        sendBroadcast(intent);
        // The activity shows no UI of its own.
        Toast.makeText(this, R.string.take_report, Toast.LENGTH_SHORT).show();
        // Finishing right away leaves only the toast visible.
        finish();
    }
}
