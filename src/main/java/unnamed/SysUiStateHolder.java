/*
 * Holds a source object and a mutable state whose meaning depends on the constructor, and each
 * method casts them to what it expects. A CarrierConfigManager yields a config bundle read by the
 * should methods. A TileProviderInfo yields a weakly cached icon, and a Shim receives agenda
 * display events. An ImmutableList builder plus a Boolean state build a SourcePolicy, and a
 * Context backs a lazily registered smart illuminate observer. Calling a method meant for another
 * construction fails with ClassCastException.
 */
package unnamed;

import com.google.android.clockwork.settings.SettingsContract;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.telephony.CarrierConfigManager;
import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public final class SysUiStateHolder {
    public final Object source;
    public Object state;

    public SysUiStateHolder(CarrierConfigManager manager) {
        source = manager;
        // The config is fetched once, here. It is null when the permission is missing, and the
        // should methods then all return false.
        state = getCarrierConfig(manager);
    }

    public SysUiStateHolder(TileProviderInfo tileInfo) {
        // Starts as an empty reference so that the first loadTileIcon call loads the icon.
        state = new WeakReference<>(null);
        Preconditions.checkNotNull(tileInfo);
        this.source = tileInfo;
    }

    public SysUiStateHolder(Shim account) {
        Preconditions.checkNotNull(account);
        this.source = account;
    }

    public SysUiStateHolder(char[] marker) {
        // state stays null until setInternal runs, and build requires it to be set.
        this.source = ImmutableList.builder();
    }

    public SysUiStateHolder(Context context) {
        this.source = context;
    }

    public SysUiStateHolder(Context context, byte[] marker) {
        this.source = context;
    }

    public SysUiStateHolder(Shim shim, byte[] marker) {
        this.source = shim;
    }

    public static PersistableBundle getCarrierConfig(CarrierConfigManager manager) {
        // A SecurityException is logged and turned into null instead of propagating.
        try {
            return manager.getConfig();
        } catch (SecurityException e) {
            LogUtil.warn("CarrierConfigMWrap", "Can't get carrier config due to lack of READ_PHONE_STATE permission.");
            return null;
        }
    }

    public final SourcePolicy build() {
        // Requires state to be set first. A Boolean true marks the policy as external.
        Preconditions.checkNotNull(state, "Must call internal() or external() when building a SourcePolicy.");
        // Example: after setInternal, state is false and the policy is built with false and the
        // sources collected so far.
        return new SourcePolicy((Boolean) state, ((ImmutableList.Builder) source).build());
    }

    public final void setInternal() {
        // A second call, or a call after state was set some other way, throws
        // IllegalStateException.
        Preconditions.checkState(state == null, "A SourcePolicy can only set internal() or external() once.");
        state = false;
    }

    public final boolean isSmartIlluminateEnabled() {
        // The first call creates the config, registers its observer and reads the current value;
        // later calls reuse it.
        if (this.state == null) {
            SmartIlluminateConfig notificationConfig = new SmartIlluminateConfig((Context) this.source);
            this.state = notificationConfig;
            if (notificationConfig.handler == null) {
                notificationConfig.handler = new Handler(Looper.getMainLooper());
                notificationConfig.observer = new SmartIlluminateObserver(notificationConfig, notificationConfig.handler);
            }
            // Up to Android P the setting is watched through the SettingsContract URI, and on
            // later versions through the global setting smart_illuminate_enabled.
            notificationConfig.context.getContentResolver()
                    .registerContentObserver(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? SettingsContract.SMART_ILLUMINATE_ENABLED_URI
                    : Settings.Global.getUriFor("smart_illuminate_enabled"), false, notificationConfig.observer);
            // Reads the value once so that enabled is filled in before any change notification
            // arrives.
            notificationConfig.refresh(notificationConfig.context);
        }
        SmartIlluminateConfig registeredConfig = (SmartIlluminateConfig) this.state;
        // A config without a handler counts as unregistered, and the method throws instead of
        // returning its flag.
        if (registeredConfig.handler != null) {
            return registeredConfig.enabled;
        }
        throw new IllegalStateException("Attempting to access state without registering.");
    }

    public final Drawable loadTileIcon(PackageManager packageManager) {
        // The icon is held only weakly, so it may be reclaimed and reloaded on a later call.
        Drawable drawable = (Drawable) ((WeakReference) state).get();
        if (drawable == null) {
            // An iconResId of 0 means there is no icon; the attempt is logged and the fallback is
            // used.
            if (((TileProviderInfo) source).iconResId != 0) {
                // Any failure, including a missing package, is logged and left to the fallback
                // below.
                try {
                    drawable = packageManager.getResourcesForApplication(((TileProviderInfo) source).componentName.getPackageName()).getDrawable(((TileProviderInfo) source).iconResId, null);
                } catch (Exception e) {
                    LogUtil.errorWithThrowable("SysUiTileProvider", e,
                            "Failed to load icon for tile ".concat(String.valueOf(String.valueOf(((TileProviderInfo) source).componentName))));
                }
            } else {
                LogUtil.debugLoggable("SysUiTileProvider",
                        "Tried to load empty icon for tile ".concat(String.valueOf(String.valueOf(((TileProviderInfo) source).componentName))));
            }
            if (drawable == null) {
                // This fallback means the method never returns null, and it is cached like a
                // loaded icon.
                drawable = new ColorDrawable(-16777216);
            }
            state = new WeakReference<>(drawable);
        }
        return drawable;
    }

    public final void logDataDisplayed() {
        // Logs, then passes the displayed event to the Shim's registerObserver.
        LogUtil.debug("AgendaMetricsLogger", "eventDataDisplayed");
        ((Shim) source).registerObserver(WearEvent.CALENDAR_AGENDA_EVENT_DATA_DISPLAYED);
    }

    public final void logDataNotPresent() {
        LogUtil.debug("AgendaMetricsLogger", "eventDataNotPresent");
        ((Shim) source).registerObserver(WearEvent.CALENDAR_AGENDA_EVENT_DATA_NOT_PRESENT);
    }

    public final int getCachedValue(int slotId) {
        // Returns -1 when no value is stored for slotId.
        return ((SparseIntArray) source).get(slotId, -1);
    }

    public final void clearCache() {
        ((SparseIntArray) source).clear();
    }

    private boolean readBoolean(String key, boolean defaultValue) {
        Object config = this.state;
        // A missing bundle yields false even where the default is true, as in
        // shouldShowNetworkIcon.
        return config != null && ((PersistableBundle) config).getBoolean(key, defaultValue);
    }

    public final boolean shouldShow4gForLte() {
        return readBoolean("show_4g_for_lte_data_icon_bool", false);
    }

    public final boolean shouldShowCarrierName() {
        return readBoolean("show_carrier_name_in_quicksetting", false);
    }

    public final boolean shouldShowDoubleSignalBar() {
        return readBoolean("show_double_signal_bar", false);
    }

    public final boolean shouldShowNetworkIcon() {
        return readBoolean("show_network_icon", true);
    }
}
