package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes toasts on the application context, so they outlive the activity that asked for them.
 */
public final class AppToastFactory implements ToastFactory {
    private final Context context;

    public AppToastFactory(Context context) {
        this.context = context;
    }

    /** The duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    @Override
    public final Toast makeToast(String message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
