package unnamed;

import com.google.android.clockwork.home.developer.DeveloperOptions;
import com.google.android.clockwork.home.developer.DeveloperOptionsActivity;
import com.google.android.wearable.app.R;

/**
 * The summary of one developer option row, "On" or "Off" from the activity's
 * {@link DeveloperOptions}: kind 0 burn-in protection, 1 low-bit ambient, 2 enhanced debugging
 * (the kinds of {@link DeveloperToggleAction}).
 */
public final class DeveloperSummaryProvider implements SummaryProvider {
    private final DeveloperOptionsActivity activity;
    private final int kind;

    public DeveloperSummaryProvider(DeveloperOptionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final CharSequence getSummary() {
        DeveloperOptions settings = this.activity.settings;
        boolean enabled;
        switch (this.kind) {
            case 0:
                enabled = settings.forceBurnInProtection;
                break;
            case 1:
                enabled = settings.forceAmbientLowBit;
                break;
            default:
                enabled = settings.enhancedDebugging;
                break;
        }
        return this.activity.getString(
                enabled ? R.string.notification_app_switch_on : R.string.notification_app_switch_off);
    }
}
