/*
 * Reports a deep-link launch result by starting a ConfirmationActivity: errors and successes
 * differ in the animation-type extra and the message extra. The phase callbacks are routed to
 * onSuccess and onError.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.wear.activity.ConfirmationActivity;

public final class SettingResultActivityCallback implements LaunchResultCallback, PhaseListener {
    private final Context context;

    public SettingResultActivityCallback(NoNotifsCard card) {
        // Only the view's context is kept, not the card.
        this.context = card.rootView.getContext();
    }

    @Override
    public final void onError(int errorCode) {
        LogUtil.debugFormat("NoNotifsWithSetting", "error errorCode: %d", errorCode);
        Intent intent = new Intent(this.context, ConfirmationActivity.class);
        intent.putExtra("androidx.wear.activity.extra.ANIMATION_TYPE", 3);
        intent.putExtra("androidx.wear.activity.extra.MESSAGE", this.context.getString(2132017196));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when this context is not an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    @Override
    public final void onSuccess(int messageId) {
        LogUtil.debugFormat("NoNotifsWithSetting", "success messageId: %d", messageId);
        Intent intent = new Intent(this.context, ConfirmationActivity.class);
        intent.putExtra("androidx.wear.activity.extra.ANIMATION_TYPE", 2);
        intent.putExtra("androidx.wear.activity.extra.MESSAGE", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    /** The deep link request reports success as its primary state and errors as its secondary. */
    @Override
    public final void onPhaseChanged(int phase) {
        onSuccess(phase);
    }

    @Override
    public final void onPhaseUpdated(int phase) {
        // Secondary phase updates are reported as errors.
        onError(phase);
    }
}
