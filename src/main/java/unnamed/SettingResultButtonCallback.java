/*
 * Shows the card's settings button with a click listener when the phone status request succeeds,
 * and hides it on error. The phase callbacks map onto these two methods.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

public final class SettingResultButtonCallback implements LaunchResultCallback, PhaseListener {
    public SettingResultButtonCallback(NoNotifsCard card, Button settingButton) {
        this.card = card;
        this.settingButton = settingButton;
    }

    /**
     * Public so the click listener created with this callback can reach the card.
     */
    public final NoNotifsCard card;
    private final Button settingButton;

    @Override
    public final void onError(int errorCode) {
        LogUtil.debugFormat("NoNotifsWithSetting", "error errorCode: %d", errorCode);
        this.settingButton.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(int messageId) {
        LogUtil.debugFormat("NoNotifsWithSetting", "success messageId: %d", messageId);
        this.settingButton.setVisibility(View.VISIBLE);
        // Each success installs a new listener that replaces the previous one.
        this.settingButton.setOnClickListener(new ActionClickListener(this, 17));
    }

    /** The phone status request reports success as its primary state and errors as its secondary. */
    @Override
    public final void onPhaseChanged(int phase) {
        onSuccess(phase);
    }

    @Override
    public final void onPhaseUpdated(int phase) {
        onError(phase);
    }
}
