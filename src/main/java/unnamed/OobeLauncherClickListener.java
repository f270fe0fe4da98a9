/*
 * Handles clicks on the OOBE launcher screen's buttons, choosing the action by the kind fixed at
 * construction. Kinds 11 and 12 call the activity's tutorial posted/skip setter with false or true
 * and show a toast. Kinds 13 and 14 start the service class taken from tutorialSettings: 13 adds
 * an event_type extra of 20 and then finishes the activity, and 14 sets the voice-assist notice
 * action. Any other kind does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.clockwork.home.module.oobe.OobeLauncherActivity;

/**
 * The OOBE launcher screen's buttons (split from ActionClickListener, kinds 11 to 14): 11 erases
 * and 12 simulates the tutorial state, 13 sends event 20 to the tutorial service and closes, 14
 * sends the voice-assist launch notice.
 */
public final class OobeLauncherClickListener implements View.OnClickListener {
    /**
     * Chosen once per button; the clicked view is never consulted.
     */
    private final int kind;
    public final OobeLauncherActivity target;

    public OobeLauncherClickListener(OobeLauncherActivity activity, int i) {
        this.kind = i;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Passes true; case 11 passes false to the same setter.
            case 12: {
                OobeLauncherActivity activity = this.target;
                activity.setTutorialPostedAndSkip(true);
                Toast.makeText(activity, "Simulated", Toast.LENGTH_SHORT).show();
                break;
            }
            case 14: {
                OobeLauncherActivity activity = this.target;
                Context context = (Context) this.target;
                // tutorialSettings supplies the target service Class, and the cast fails if it
                // yields anything else.
                Class serviceClass = (Class) activity.tutorialSettings.get();
                Intent voiceIntent = new Intent(context, serviceClass);
                voiceIntent.setAction("com.google.android.clockwork.action.NOTIFY_LAUNCH_VOICE_ASSIST");
                activity.startService(voiceIntent);
                Toast.makeText(context, "Post-OPA Broadcast Sent", Toast.LENGTH_SHORT).show();
                break;
            }
            case 11: {
                OobeLauncherActivity activity = this.target;
                activity.setTutorialPostedAndSkip(false);
                Toast.makeText((Context) activity, "Erased", Toast.LENGTH_SHORT).show();
                break;
            }
            case 13: {
                OobeLauncherActivity activity = this.target;
                Class serviceClass = (Class) activity.tutorialSettings.get();
                Context context = (Context) this.target;
                Intent generalIntent = new Intent(context, serviceClass);
                // event_type 20 is the only extra, and no action is set, unlike kind 14.
                generalIntent.putExtra("event_type", 20);
                activity.startService(generalIntent);
                // Only this kind finishes the activity; the others keep the screen open.
                activity.finish();
                break;
            }
        }
    }
}
