/*
 * Keeps listeners for a boolean connection mode and starts a companion setup task when the first
 * listener is queued. When phone switching is supported, it also watches the global
 * phone_switching_status setting. Once cachedStatus is known, new listeners get it at once; until
 * then they wait in a copy-on-write list. The PhoneSwitchingObserver built in the constructor
 * reads cachedStatus and calls applyPhoneSwitchingMode, which sends 0, 1 or 2 to the wearable host
 * depending on isPrimary and the mode.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectionSetupHelper implements ListenerRegistry {
    public static final boolean isLegacyPlatform = (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P);
    public static final SingletonProvider LOGGER = new SingletonProvider(InstanceFactory2.watchFaceStatus, "ConnectionSetupHelper");
    /**
     * Null until the mode is known; after that, addListener answers at once instead of queuing.
     */
    public volatile Boolean cachedStatus;
    public TaskHolder companionConnection;
    public final Context context;
    public final BluetoothModeProvider configStore;
    public final WearableHelper cancelHelper;
    public final List listeners = new CopyOnWriteArrayList();
    public final SettingsReader setupFlags;
    private final boolean isPrimary;
    private final ContentObserver phoneSwitchingObserver;
    private volatile boolean setupStarted = false;
    public boolean bluetoothModePropagated = false;
    private volatile boolean observerRegistered = false;

    /**
     * Returns 0 when the setting is absent.
     */
    public static int getPhoneSwitchingStatus(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), "phone_switching_status", 0);
    }

    public static void setPhoneSwitchingStatus(Context context, int status) {
        LogUtil.debug("ConnectionSetupHelper", TimerEvent.appendInt(status, "status = "));
        Settings.Global.putInt(context.getContentResolver(), "phone_switching_status", status);
    }

    public ConnectionSetupHelper(Context context, BluetoothModeProvider bluetoothModeProvider, SettingsReader settingsReader, boolean isPrimary, WearableHelper wearableHelper) {
        this.context = context;
        this.configStore = bluetoothModeProvider;
        this.setupFlags = settingsReader;
        this.isPrimary = isPrimary;
        this.cancelHelper = wearableHelper;
        this.phoneSwitchingObserver = new PhoneSwitchingObserver(this);
    }

    @Override
    public final void addListener(ConnectionModeListener connectionModeListener) {
        // The volatile field is read once, so the null check and the value passed to the listener
        // always agree.
        Boolean bool = this.cachedStatus;
        if (bool != null) {
            connectionModeListener.onModeChanged(bool.booleanValue());
            return;
        }
        this.listeners.add(connectionModeListener);
        // Only the first queued listener starts companion setup and registers the observer; later
        // listeners just wait in the list.
        if (!this.setupStarted) {
            this.setupStarted = true;
            startCompanionSetup();
            if (isPhoneSwitchingSupported() && !this.observerRegistered) {
                LogUtil.debug("ConnectionSetupHelper", "Registering phoneSwitchingContentObserver.");
                this.observerRegistered = true;
                this.context.getContentResolver().registerContentObserver(Settings.Global.getUriFor("phone_switching_status"), false, this.phoneSwitchingObserver);
            }
        }
    }

    /**
     * A non-primary instance sends 0 whatever z is. A primary instance sends 1 when z is true and
     * 2 when it is false.
     */
    public final void applyPhoneSwitchingMode(boolean z) {
        if (!this.isPrimary) {
            this.cancelHelper.putConfigToWearableHost(0);
        } else if (z) {
            this.cancelHelper.putConfigToWearableHost(1);
        } else {
            this.cancelHelper.putConfigToWearableHost(2);
        }
    }

    public final void startCompanionSetup() {
        LogUtil.debug("ConnectionSetupHelper", "attempt to setup companion connection");
        // Any previous connection holder is closed before the propagated check, so an old holder
        // is closed even when no new task starts.
        TaskHolder changeCallback = this.companionConnection;
        if (changeCallback != null) {
            changeCallback.close();
            this.companionConnection = null;
        }
        if (this.bluetoothModePropagated) {
            LogUtil.debug("ConnectionSetupHelper", "bluetooth mode was already propagated");
            return;
        }
        new BluetoothModeTask(this).execute(new Void[0]);
    }

    /**
     * Both conditions must hold: API level 33 or higher, and the system property exactly equal to
     * the string true.
     */
    public static boolean isPhoneSwitchingSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && SystemProperties.get("persist.sys.phone_switching_supported").equals("true");
    }

    @Override
    public final void removeListener(ConnectionModeListener connectionModeListener) {
        this.listeners.remove(connectionModeListener);
    }
}
