package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * The ActionClickListener case that no existing class constructs (split from it); case 17 went
 * back to ActionClickListener (SettingResultButtonCallback constructs it).
 * Out of the build.
 */
public final class ActionClickListenerOrphans {
    private final int kind;
    public final Object target;


    public final void onClick(View view) {
        switch (this.kind) {
        }
    }
}
