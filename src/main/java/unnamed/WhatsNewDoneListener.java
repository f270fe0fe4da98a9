package unnamed;

import android.view.View;

import com.google.android.clockwork.home.module.oobe.WhatsNewActivity;

/** The What's New screen's start button: tells the tutorial service (event 8), then closes. */
public final class WhatsNewDoneListener implements View.OnClickListener {
    private final WhatsNewActivity activity;

    public WhatsNewDoneListener(WhatsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The service is told before the screen closes.
        this.activity.tipController.onEvent(8);
        this.activity.finish();
    }
}
