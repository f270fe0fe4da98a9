package unnamed;

import android.content.Context;

/** A context handed on to the code that reads its resources and starts its intents. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
