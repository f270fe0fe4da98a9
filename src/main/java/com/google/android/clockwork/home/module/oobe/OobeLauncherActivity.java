/*
 * Debug screen for OOBE states. onCreate wires four buttons to OobeLauncherClickListener
 * instances, each holding this activity and an action code. setTutorialPostedAndSkip resets the
 * OOBE state, stores whether the home tutorial counts as posted, and then starts the tutorial
 * service with event_type -2.
 */
package com.google.android.clockwork.home.module.oobe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import unnamed.OobeLauncherClickListener;
import unnamed.InjectableActivity3;
import unnamed.WatchFaceSupport;
import com.google.common.base.Optional;
import unnamed.Provider2;

/** Activity to launch various OOBE states. */
public class OobeLauncherActivity extends InjectableActivity3 {
    /**
     * Must be set before setTutorialPostedAndSkip runs; its get() yields the WatchFaceSupport
     * whose primaryDependency is used as SharedPreferences.
     */
    public Provider2 component;
    /**
     * Must hold a class, since Guava's Optional.get throws IllegalStateException when absent.
     */
    public Optional tutorialSettings;

    public final void setTutorialPostedAndSkip(boolean tutorialIsPosted) {
        WatchFaceSupport controller = (WatchFaceSupport) this.component.get();
        controller.resetOobeState();

        ((SharedPreferences) controller.primaryDependency)
                .edit()
                .putBoolean("hometutorial.posted", tutorialIsPosted)
                .apply();

        Intent intent = new Intent(this, (Class) this.tutorialSettings.get());
        // This path sends -2 as the event_type; SkipOobeReceiver sends 12 to OobeService instead.
        intent.putExtra("event_type", -2);
        startService(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each of the four test buttons below gets an OobeLauncherClickListener with its own action
        // code, from 11 through 14.
        setContentView(2131624124);

        ((Button) findViewById(R.id.hometutorial_launch_setupwizard_test_skipped))
                .setOnClickListener(new OobeLauncherClickListener(this, 11));
        ((Button) findViewById(R.id.hometutorial_node_missing_setup))
                .setOnClickListener(new OobeLauncherClickListener(this, 12));
        ((Button) findViewById(R.id.hometutorial_support_setup))
                .setOnClickListener(new OobeLauncherClickListener(this, 13));
        ((Button) findViewById(R.id.hometutorial_setup_with_multiple_init))
                .setOnClickListener(new OobeLauncherClickListener(this, 14));
    }
}
