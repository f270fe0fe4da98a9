package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.google.android.wearable.app.R;

/** Tells the user, on the main thread, that a commute request could not reach the phone. */
public final class SendFailureRunnable implements Runnable {
    private final Context context;

    public SendFailureRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Toast.makeText(context, R.string.disconnected, Toast.LENGTH_SHORT).show();
    }
}
