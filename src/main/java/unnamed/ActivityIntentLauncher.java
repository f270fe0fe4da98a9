/*
 * Starts the activity for each intent it is handed, using the stored context. Starting an activity
 * from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only
 * in that case, and the caller's intent is changed in place. Every kind value takes the same
 * steps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityIntentLauncher implements IntentCallback {
    private final int kind;
    private final Context context;

    @Override
    public final void handle(Intent intent) {
        switch (kind) {
            case 0:
                Context context = this.context;
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                break;
            default:
                context = this.context;
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                break;
        }
    }

    public ActivityIntentLauncher(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
