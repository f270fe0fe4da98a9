/*
 * Groups unrelated behaviours that share six untyped fields, each constructor giving those fields
 * different contents. Each method only works on an instance made by the constructor whose field
 * contents it casts back. The flag-listener constructor pairs with setFeatureEnabled and
 * registerFeature. The ElapsedTimes/Context constructor pairs with the complication helpers, and a
 * Context host is what the watch face switching and preference clearing read.
 */
package unnamed;

import javax.inject.Provider;
import com.google.android.clockwork.common.time.DefaultClock;
import android.animation.Animator;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.wearable.wearmaterial.preference.WearSwitchPreference;
import com.google.android.libraries.wear.wcs.contract.notification.imageserver.ImageType;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipAction;
import com.google.android.wearable.libraries.ongoingchips.OngoingChipChronometer;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import java.time.Instant;
import java.util.Objects;
import java.util.Optional;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * The members the OngoingChipListUi placeholder held besides the ongoing-chip list UI (split from
 * it): the cross-device feature manager (built from the flag listener registry; setFeatureEnabled,
 * registerFeature), and pieces whose callers are lost (watch face switching, complication
 * building, the settings and Provider constructors). Each constructor fills the Object fields
 * with other objects, and each method casts them back to what one constructor stored.
 */
public final class CrossDevFeatureManager {

    /**
     * Meaning of each of these depends on the constructor used; read the constructor before adding
     * a method that casts one.
     */
    public final Object context;
    public final Object host;
    public final Object runner;
    public final Object dependency;
    public final Object group;
    public final Object helper;

    /**
     * Only constructor that derives a field: helper is the settings map the container returns for
     * this context and package.
     */
    public CrossDevFeatureManager(Context context, aqe setter, SettingsMapProvider container, String packageName, String supportedTheme) {
        this.context = context;
        this.host = setter;
        this.runner = container;
        this.dependency = packageName;
        this.group = supportedTheme;
        helper = container.getSettingsMap(context, packageName);
    }

    /**
     * Returns a separate future that SwitchBackCallback settles once the given future completes.
     * The callback is attached with MoreExecutors.directExecutor().
     */
    public static ListenableFuture createCallbackFuture(String name, ListenableFuture future) {
        SettableFuture callback = SettableFuture.create();
        // With directExecutor the listener runs on the thread that completes future, or right away
        // inside addListener if it is already done.
        future.addListener(new SwitchBackCallback(name, future, callback, name), MoreExecutors.directExecutor());
        return callback;
    }

    /**
     * Objects.equals makes a null stored value equal a null id. For example, stored "a" with id
     * "a" returns false without writing, while stored "a" with id "b" writes "b" and returns true.
     */
    public static boolean setStringIfChanged(ContainerHelper container, int key, String value, String id) {
        if (Objects.equals(container.getString2(key, value), id)) {
            return false;
        }
        container.putString2(key, value, id);
        return true;
    }

    private final boolean isEmptyText(bpg text) {
        // Renders the text with the host Context's resources at the instant given by the
        // ElapsedTimes in dependency, as set by the ElapsedTimes/Context constructor; a null text
        // counts as empty.
        return text == null || TextUtils.isEmpty(text.b(((Context) host).getResources(), Instant.ofEpochMilli(((ElapsedTimes) dependency).getCreatedAt())));
    }

    final bpe createComplication(bpg text, bpg fallbackText, Icon icon, ImageType type, PendingIntent tapIntent) {
        bpg contentDescription = bpg.a;
        // An empty primary text is replaced by the fallback, which then leaves the secondary slot
        // so it is not shown twice. Empty "" with fallback "5 min" gives primary "5 min" and no
        // secondary.
        if (isEmptyText(text)) {
            text = isEmptyText(fallbackText) ? eq.f("") : fallbackText;
            fallbackText = null;
        }
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        bps actionIcon = null;
        if (icon != null) {
            // Only LARGE_ICON maps to PHOTO; every other type, including null, maps to ICON.
            bpu type2 = type == ImageType.LARGE_ICON ? bpu.PHOTO : bpu.ICON;
            Intrinsics.checkNotNullParameter(type2, "type");
            actionIcon = es.h(icon, type2, null);
        }
        // Null when the fallback is empty or was promoted above, since fallbackText was then set
        // to null.
        bpg secondaryText = true == isEmptyText(fallbackText) ? null : fallbackText;
        return ei.j(text, contentDescription, tapIntent, null, secondaryText, null, actionIcon);
    }

    public final void clearPreferences() {
        // Needs host to hold a Context, as in the settings-store and ElapsedTimes constructors.
        new ContainerHelper(new ComponentName((Context) host, CrossDevFeatureManager.class), (Context) host).clearAll();
    }

    public final ListenableFuture loadCurrentWatchFace(ComponentName watchFaceToSet) {
        // The active face is read before the target's config is fetched, so the recorder is given
        // the face that was active before the switch.
        WatchFaceInstance currentWatchFace = getCurrentFavorite();
        ListenableFuture currentWatchFaceConfigFuture = fetchWatchFaceConfig(watchFaceToSet);
        return jtb.g(jul.q(currentWatchFaceConfigFuture), new WatchFaceSwitchRecorder(this, currentWatchFace), MoreExecutors.directExecutor());
    }

    public final ListenableFuture switchToWatchFace(List info, int i, ComponentName watchFaceToSet) {
        // Index past the end completes with an empty Optional instead of failing, after logging
        // that no face could be switched to.
        if (i >= info.size()) {
            LogUtil.warn("LegacyWfSurf", "Failed to switch to any of the available watch faces.");
            return Futures.immediateFuture(Optional.empty());
        }
        WatchFaceInfo wfInfo = (WatchFaceInfo) info.get(i);
        ListenableFuture current = Futures.immediateFuture(Optional.empty());
        // A candidate in the same package as the target is not fetched; the chain then continues
        // with an empty Optional.
        boolean isSamePackage = wfInfo.getComponent().getPackageName().equals(watchFaceToSet.getPackageName());
        if (!isSamePackage) {
            current = createCallbackFuture("switch to another watch face", fetchWatchFaceConfig(wfInfo.getComponent()));
        }
        return jtb.h(jul.q(current), new SwitchWatchFaceAction(this, info, i, watchFaceToSet), MoreExecutors.directExecutor());
    }

    public final void setFeatureEnabled(CrossDevFeature feature) {
        boolean enabled = feature.isEnabled();
        // No-op when the stored state already matches; nothing is notified and no capability is
        // touched.
        if (((FeatureState) ((wk) host).get(feature)).enabledState == WearUtils.toPriority(enabled)) return;
        LogUtil.debugFormat("CrossDevFeatureManager", "set %s enabled=%b", feature.getConfig().name, enabled);
        FeatureState state = (FeatureState) ((wk) host).get(feature);

        // Read before the write further down, so the disable branch sees the state as it was
        // before this call.
        int preState = state.enabledState;
        // Notifications run later on the helper executor, so they may run after enabledState has
        // already been updated below.
        if (enabled) {
            ((Executor) this.helper).execute(
                    new NamedRunnable("CrossDevFeatureManager.notifyEnabled", new CrossDevSyncTask(feature, 3)));
        } else if (preState != 1) {
            ((Executor) this.helper).execute(
                    new NamedRunnable("CrossDevFeatureManager.notifyDisabled", new CrossDevSyncTask(feature, 4)));
        }
        // Updated before the capability loop, so a repeat call with the same value returns at the
        // early check even while capability calls are failing.
        state.enabledState = WearUtils.toPriority(enabled);

        List capabilities = feature.getConfig().capabilities;

        for (int i = 0; i < ((jfu) capabilities).c; i++) {
            Capability capability = (Capability) capabilities.get(i);
            // Only capabilities that list the host app among their advertisers are changed; the
            // rest are skipped with a debug log.
            if (!capability.advertisers.contains(((WatchFaceSupport) this.dependency).primaryDependency)) {
                LogUtil.debugFormat("CapabilityManager", "host app not advertiser; skipping capability=%s", capability);
                continue;
            }
            try {
                ((ua) ((WatchFaceSupport) this.dependency).tertiaryDependency).F(capability.name, enabled);
                LogUtil.debugFormat("CapabilityManager", "set enabled=%b for capability=%s", enabled, capability);
            } catch (StatusException e) {
                // A failure for one capability is logged and the loop goes on; capabilityState
                // below is still set from enabled.
                LogUtil.warnWithThrowable("CapabilityManager", e, "Failed to set capability=" + String.valueOf(capability));
            }
        }
        ((FeatureState) ((wk) this.host).get(feature)).capabilityState = WearUtils.toPriority(enabled);
    }

    /**
     * Null checks fail fast on a missing syncManager, watchFaceSupport or homeHelper. The flag
     * listener is registered last, after every field is assigned.
     */
    public CrossDevFeatureManager(PhenotypeFlagListenerRegistry phenotypeFlagListenerRegistry, WatchFaceSupport watchFaceSupport, HomeHelper homeHelper, SyncManager syncManager, Executor executor, ListeningExecutorService taskExecutor) {
        host = new wk();
        Preconditions.checkNotNull(syncManager);
        this.context = syncManager;
        this.helper = executor;
        this.runner = taskExecutor;
        Preconditions.checkNotNull(watchFaceSupport);
        this.dependency = watchFaceSupport;
        Preconditions.checkNotNull(homeHelper);
        this.group = homeHelper;
        phenotypeFlagListenerRegistry.register(new FlagChangeListener(this));
    }

    public CrossDevFeatureManager(Provider context, Provider host, Provider group, Provider helper, Provider dependency, Provider runner) {
        // getClass() throws NullPointerException for a null provider; helper is stored without
        // this check.
        context.getClass();
        this.context = context;
        host.getClass();
        this.host = host;
        group.getClass();
        this.group = group;
        this.helper = helper;
        dependency.getClass();
        this.dependency = dependency;
        runner.getClass();
        this.runner = runner;
    }

    /**
     * The trailing array parameters only tell apart overloads that take the same number of
     * Providers.
     */
    public CrossDevFeatureManager(Provider host, Provider group, Provider runner, Provider context, Provider dependency, Provider helper, byte[] unused) {
        host.getClass();
        this.host = host;
        group.getClass();
        this.group = group;
        runner.getClass();
        this.runner = runner;
        context.getClass();
        this.context = context;
        dependency.getClass();
        this.dependency = dependency;
        this.helper = helper;
    }

    /**
     * Here both helper and group are stored without the null check.
     */
    public CrossDevFeatureManager(Provider dependency, Provider helper, Provider host, Provider group, Provider runner, Provider context, byte[] unused, byte[] unused2) {
        dependency.getClass();
        this.dependency = dependency;
        this.helper = helper;
        host.getClass();
        this.host = host;
        this.group = group;
        runner.getClass();
        this.runner = runner;
        context.getClass();
        this.context = context;
    }

    public CrossDevFeatureManager(Provider host, Provider context, Provider group, Provider helper, Provider dependency, Provider runner, char[] unused) {
        host.getClass();
        this.host = host;
        context.getClass();
        this.context = context;
        group.getClass();
        this.group = group;
        this.helper = helper;
        dependency.getClass();
        this.dependency = dependency;
        runner.getClass();
        this.runner = runner;
    }

    /**
     * host gets the Context and context gets the SharedPreferences, so the names do not match the
     * values here.
     */
    public CrossDevFeatureManager(Context context, ixl host, ua helper, SharedPreferences dependency, ExecutorProvider runner, TileWrapper context2) {
        this.host = context;
        this.helper = helper;
        this.group = host;
        this.context = dependency;
        this.dependency = runner;
        this.runner = context2;
    }

    public CrossDevFeatureManager(View view, String string, auc auc, avh avh, auo auo, Animator animator) {
        this.group = view;
        this.helper = string;
        this.host = auo;
        this.dependency = avh;
        this.runner = auc;
        this.context = animator;
    }

    public CrossDevFeatureManager(bxw gptToGptConverter, bxw flicConverter, bxw audioUtils, bwf gptToDlcProtoConverter, bwh exceptions) {
        // context holds a Debouncer bound to this instance, not an Android Context.
        this.context = Debouncer.of(150, new bvx(this, 0));
        this.dependency = gptToGptConverter;
        this.helper = flicConverter;
        this.host = audioUtils;
        this.group = gptToDlcProtoConverter;
        this.runner = exceptions;
    }

    /**
     * Fields used by isEmptyText and createComplication: dependency is the ElapsedTimes and host
     * is the Context.
     */
    public CrossDevFeatureManager(ElapsedTimes image, Context context, ImageCache imageCacheWrapper, MigrationStreamManager closeFuture, ua image2, ExecutorProvider tile) {
        this.dependency = image;
        this.group = closeFuture;
        this.host = context;
        this.runner = imageCacheWrapper;
        this.helper = image2;
        this.context = tile;
    }

    public static void setSwitchTitle(WearSwitchPreference setter, boolean z) {
        // Picks one of two string resources for the switch title by the flag.
        setter.setTitle(true != z ? 2132017899 : 2132017900);
    }

    public final WatchFaceInstance getCurrentFavorite() {
        return WatchFaceInstance.ofComponent(((HeadlessSetter) HeadlessSetter.LOG.getInstance((Context) host)).getActiveWatchFace());
    }

    public final ListenableFuture fetchWatchFaceConfig(ComponentName wf) {
        // The config is read on the caller's thread; only the resolving step runs inside the
        // returned future.
        WatchFaceConfig config = ((HeadlessSetter) HeadlessSetter.LOG.getInstance((Context) host)).getWatchFaceConfig(wf);
        return ke.e(new WatchFaceConfigResolver(this, config, wf));
    }

    public final void registerFeature(CrossDevFeature feature) {
        ((ListeningExecutorService) runner).execute(new NamedRunnable(
                "CrossDevFeatureManager.registerFeature", new TaggedRunnable(this, feature, 9)));
    }
}
