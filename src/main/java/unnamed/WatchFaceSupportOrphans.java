/*
 * Keeps three Object dependency slots, which are filled by whichever of the six constructors is
 * used. Each constructor decides which argument goes into which slot, so a slot's name says
 * nothing about the type it holds.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.clockwork.common.prefs.PreferenceStore;
import com.google.android.libraries.wear.protogen.App;
import com.google.common.util.concurrent.Futures;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.common.collect.ImmutableSet;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.Protobuf;
import com.google.protobuf.GeneratedMessageLite;
import com.google.common.base.Optional;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.wear.ambient.MultiTargetHolder;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;
import com.google.android.clockwork.home.jovi.assistanttile.AssistantTileProviderService;
import com.google.android.clockwork.sidekick.SidekickManager;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.common.base.Preconditions;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Members of the WatchFaceSupport placeholder that nothing calls (split from it): constructors
 * whose parameter types are declared nowhere, and findConnectedNodeId, another copy of
 * CapabilityManager.getSupportedPhoneNode (EsimManager, its one caller, is meant to use that). Each
 * constructor fills the dependency fields with other objects. Out of the build.
 */
public final class WatchFaceSupportOrphans {
    /**
     * Because the fields are final, every constructor must assign all three exactly once. Readers
     * must cast each value back to the type the chosen constructor stored, and a wrong cast fails
     * with ClassCastException at the point of the read.
     */
    public final Object primaryDependency;
    public final Object secondaryDependency;
    public final Object tertiaryDependency;

    /**
     * Every argument is null-checked right before it is stored. A null argument makes
     * Preconditions.checkNotNull throw NullPointerException, which stops construction at that
     * step. The executor provider goes into the secondary slot and the shim into the tertiary
     * slot, out of argument order.
     */
    public WatchFaceSupportOrphans(NodeStateSource nodeStateSource, Shim shim, ExecutorProvider executorProvider) {
        Preconditions.checkNotNull(nodeStateSource);
        this.primaryDependency = nodeStateSource;
        Preconditions.checkNotNull(shim);
        this.tertiaryDependency = shim;
        Preconditions.checkNotNull(executorProvider);
        this.secondaryDependency = executorProvider;
    }

    /**
     * Only complicationSource is checked. imageCache and shim are stored as given, so either slot
     * can end up null.
     */
    public WatchFaceSupportOrphans(ComplicationSource complicationSource, ImageCache imageCache, Shim shim) {
        Preconditions.checkNotNull(complicationSource);
        this.primaryDependency = complicationSource;
        this.secondaryDependency = imageCache;
        this.tertiaryDependency = shim;
    }

    /**
     * All three arguments are checked. The preference store, which is passed last, becomes
     * primaryDependency, and the session registry, which is passed first, becomes
     * secondaryDependency.
     */
    public WatchFaceSupportOrphans(SessionRegistry sessionRegistry, DeviceClock deviceClock, PreferenceStore preferenceStore) {
        Preconditions.checkNotNull(sessionRegistry);
        this.secondaryDependency = sessionRegistry;
        Preconditions.checkNotNull(deviceClock);
        this.tertiaryDependency = deviceClock;
        Preconditions.checkNotNull(preferenceStore);
        this.primaryDependency = preferenceStore;
    }

    /**
     * No checks are made here. The arguments map to the primary, secondary and tertiary slots in
     * the order they are passed, and nulls are stored as they are.
     */
    public WatchFaceSupportOrphans(Resources resources, HomeHelper homeHelper, EventSink eventSink) {
        this.primaryDependency = resources;
        this.secondaryDependency = homeHelper;
        this.tertiaryDependency = eventSink;
    }

    /**
     * Unchecked, in-order mapping, so tertiaryDependency holds a WatchFaceSupport instance.
     */
    public WatchFaceSupportOrphans(ElapsedTimes elapsedTimes, AgendaStore agendaStore, WatchFaceSupport watchFaceSupport) {
        this.primaryDependency = elapsedTimes;
        this.secondaryDependency = agendaStore;
        this.tertiaryDependency = watchFaceSupport;
    }

    /**
     * The arguments are rotated: the event uploader, passed last, goes into primaryDependency, the
     * executor into secondary and the data source into tertiary. None of them is null-checked.
     */
    public WatchFaceSupportOrphans(Executor executor, DataSource dataSource, EventUploader eventUploader) {
        this.secondaryDependency = executor;
        this.tertiaryDependency = dataSource;
        this.primaryDependency = eventUploader;
    }
}
