/*
 * Widget showing a single settings image whose click is handled by an ActionClickListener of kind
 * 9. The two intents name settings activities; TargetedConsumer checks whether either resolves
 * before adding the settings footer card.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import com.google.common.base.Preconditions;

public final class SettingsWidget extends BaseWidget {
    public static final Intent ASSISTANT_SETTINGS_INTENT = new Intent().setClassName("com.google.android.wearable.assistant", "com.google.android.wearable.assistant.settings.SettingsActivity");
    public static final Intent GOOGLE_SEARCH_SETTINGS_INTENT = new Intent().setClassName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.binaries.clockwork.settings.SettingsActivity");
    public final JoviIntentLauncher launcher;

    @Override
    protected final View createView() {
        View inflate = getLayoutInflater().inflate(2131624060, this.parent, false);
        // checkNotNull fails fast if the inflated layout lacks the image view.
        ImageView imageView = (ImageView) inflate.findViewById(2131428244);
        Preconditions.checkNotNull(imageView);
        imageView.setOnClickListener(new ActionClickListener(this, 9));
        return inflate;
    }

    public SettingsWidget(JoviIntentLauncher launcher2) {
        this.launcher = launcher2;
    }
}
