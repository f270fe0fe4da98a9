package unnamed;

import android.content.ContentValues;
import android.net.Uri;

import com.google.android.clockwork.home.developer.DeveloperOptions;
import com.google.android.clockwork.home.developer.DeveloperOptionsActivity;
import com.google.android.clockwork.settings.SettingsContract;

/**
 * Flips one developer option of the developer options list: kind 0 burn-in protection, 1 low-bit
 * ambient, 2 enhanced debugging. The new value goes to the settings provider as 1 or 0 and into
 * the activity's {@link DeveloperOptions}, so the row's summary shows it at once.
 */
public final class DeveloperToggleAction implements DeveloperAction {
    private final DeveloperOptionsActivity activity;
    private final int kind;

    public DeveloperToggleAction(DeveloperOptionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void perform() {
        DeveloperOptions settings = this.activity.settings;
        Uri uri;
        String key;
        boolean enabled;
        switch (this.kind) {
            case 0:
                enabled = !settings.forceBurnInProtection;
                settings.forceBurnInProtection = enabled;
                uri = SettingsContract.BURN_IN_CONFIG_URI;
                key = "burn_in_protection_dev";
                break;
            case 1:
                enabled = !settings.forceAmbientLowBit;
                settings.forceAmbientLowBit = enabled;
                uri = SettingsContract.AMBIENT_CONFIG_URI;
                key = "ambient_low_bit_enabled_dev";
                break;
            default:
                enabled = !settings.enhancedDebugging;
                settings.enhancedDebugging = enabled;
                uri = SettingsContract.ENHANCED_DEBUGGING_CONFIG_URI;
                key = "enhanced_debugging";
                break;
        }
        ContentValues values = new ContentValues();
        values.put(key, enabled ? 1 : 0);
        this.activity.getContentResolver().update(uri, values, null, null);
    }
}
