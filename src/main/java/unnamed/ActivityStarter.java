package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts activities from a context. The kind only tells apart the places that build one (each
 * starts its intent the same way).
 */
public final class ActivityStarter implements IntentCallback {
    public final Context context;
    private final int kind;

    public ActivityStarter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void handle(Intent intent) {
        context.startActivity(intent);
    }

    public final void start(Intent intent) {
        context.startActivity(intent);
    }

    public static void start(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
