/*
 * Declares state only, with no methods or constructors. It has eight final references, among them
 * a context, a handler and a provider. It has six mutable fields: a boolean flag and five
 * references to the current launcher callbacks, root view, UI mode controller, alternate intent
 * and pairing handler.
 */
package unnamed;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.common.api.GoogleApiClient;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.TrimMemoryEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.common.base.Preconditions;
import java.util.Objects;

/**
 * Members of SwitchableLauncher that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class SwitchableLauncherOrphans {
    private final Context context;
    private final SyncManager metricsLogger;
    private final FeatureManager settingsHelper;
    private final SettingsReader featureFlags;
    private final HomeHelper homeStateHolder;
    private final Provider3 launcherProvider;
    private final Handler handler;
    private final TaskHolder subscription;
    /**
     * This is the only field without an access modifier, so other classes in the package can read
     * and set it directly. Like any boolean field, it starts false.
     */
    boolean switchedToAlternate;
    /**
     * This field and the four after it are non-final and have no initializer, so each starts null
     * until something assigns it.
     */
    private HomeScreenCallbacks activeLauncher;
    private HomeRootView rootView;
    private UiModeController launcherState;
    private Intent alternateIntent;
    private RingablePairingHandler companionHandler;
}
