/*
 * Startup task with two behaviours selected by kind. Kind 0 registers an activity lifecycle
 * listener on the application, so its context must be an Application. Any other kind reads a
 * SettingsReader from the payload provider, syncs a component's state with the bug report setting
 * at once, and then registers an observer for later changes to that setting.
 */
package unnamed;

import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.common.concurrent.CwTaskName;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public final class LauncherInitializer implements HintDisplay {
    private final Context context;
    /**
     * Holds the HomeHelper or the Provider2 passed to the constructor. start casts it to Provider2
     * for non-zero kinds, so those must be built with the provider constructor.
     */
    public final Object payload;
    private final int kind;

    public LauncherInitializer(Context context, HomeHelper launcher, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = launcher;
    }

    public LauncherInitializer(Context context, Provider2 launcherProvider, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = launcherProvider;
    }

    @Override
    public final int getHintType() {
        return this.kind == 0 ? 0 : 2;
    }

    @Override
    public final void start() {
        switch (this.kind) {
            case 0:
                Application app = (Application) this.context;
                app.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this, 1));
                return;
            default:
                SettingsReader settingsReader = (SettingsReader) ((Provider2) this.payload).get();
                BugReportSettingObserver obs = new BugReportSettingObserver(this.context, settingsReader);
                obs.updateComponentState();
                ContentResolver cr = this.context.getContentResolver();
                // The bug report setting URI comes from SettingsContract up to Android P and from
                // Settings.Global afterwards; descendant URIs are observed too.
                Uri bugReportUri = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                        ? SettingsContract.BUG_REPORT_URI
                        : Settings.Global.getUriFor("bug_report");
                cr.registerContentObserver(bugReportUri, true, obs);
        }
    }

    @Override
    public final void stop() {
        int k = this.kind;
    }

    @Override
    public final CwTaskName getName() {
        switch (this.kind) {
            case 0:
                return new CwTaskName("StreamActivityLauncherInitializer");
            default:
                return new CwTaskName("BugReportLauncherItemInitializer");
        }
    }
}
