/*
 * Activity with four buttons for driving the OOBE service by hand. Two buttons go through
 * sendReset: they clear the saved tutorial state, force the upgraded flag to false or true, and
 * send the service event_type -2. One button starts the tutorial by sending event_type 0 and then
 * closes the activity. The last sends the NOTIFY_LAUNCH_VOICE_ASSIST action. Every command reaches
 * OobeService as a startService intent, and every button except the tutorial one shows a short
 * confirmation toast.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.wearable.app.R;

public class OobeLauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.oobe_launcher);
        ((Button) findViewById(R.id.oobe_erase_marker)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OobeLauncherActivity.this.sendReset(false);
                Toast.makeText(OobeLauncherActivity.this, "Erased", Toast.LENGTH_SHORT).show();
            }
        });
        ((Button) findViewById(R.id.oobe_simulate_upgrade)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OobeLauncherActivity.this.sendReset(true);
                Toast.makeText(OobeLauncherActivity.this, "Simulated", Toast.LENGTH_SHORT).show();
            }
        });
        ((Button) findViewById(R.id.oobe_launch_tutorial)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(OobeLauncherActivity.this, OobeService.class);
                intent.putExtra("event_type", 0);
                OobeLauncherActivity.this.startService(intent);
                // Only this button closes the activity; the other three leave it open for more
                // commands.
                OobeLauncherActivity.this.finish();
            }
        });
        ((Button) findViewById(R.id.oobe_post_opa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(OobeLauncherActivity.this, OobeService.class);
                intent.setAction("com.google.android.clockwork.action.NOTIFY_LAUNCH_VOICE_ASSIST");
                OobeLauncherActivity.this.startService(intent);
                Toast.makeText(OobeLauncherActivity.this, "Post-OPA Broadcast Sent", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The tutorial state is cleared and the upgraded flag is set before the -2 event is sent, so
     * both preference calls have already been made when the service is started.
     */
    final void sendReset(boolean upgraded) {
        OobePrefsProvider oobePrefsProvider = (OobePrefsProvider) OobePrefsProvider.INSTANCE.get(this);
        oobePrefsProvider.clearTutorialState();
        oobePrefsProvider.forceUpgradedState(upgraded);
        Intent intent = new Intent(this, OobeService.class);
        intent.putExtra("event_type", -2);
        startService(intent);
    }
}
