package unnamed;

import android.view.View;

import com.google.android.clockwork.home.remoteinput.RemoteInputActivity;

/**
 * A tap on one of the remote input screen's reply choices (split from DispatchingClickListener,
 * whose kind 17 it was): stores the choice as the result and moves the input on.
 */
public final class CannedReplyClickListener implements View.OnClickListener {
    private final OptionsAdapter source;
    private final CharSequence target;

    public CannedReplyClickListener(OptionsAdapter source, CharSequence target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        RemoteInputActivity remoteInputActivity = this.source.inputActivity;
        // A click that arrives after the activity is gone or finishing is dropped. The
        // result is stored before input advances.
        if (remoteInputActivity != null && !remoteInputActivity.isFinishing()) {
            remoteInputActivity.storeResult(this.target, 1);
            remoteInputActivity.advanceInput();
        }
    }
}
