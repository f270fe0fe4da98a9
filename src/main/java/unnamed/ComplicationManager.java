/*
 * Keeps complication slot configurations for watch faces in a SQLite table and pushes complication
 * data to the active watch face. updateConfig validates a provider and type, writes the row, and,
 * when the slot is already active, notifies the old and new providers and sends placeholder data.
 * Data goes through sendOrQueueData, which calls sendDataToWatchFace and keeps each failed send in
 * unsentData per slot until resendUnsentData retries it. activeWatchFaceId, sysUiDataSender and
 * activeConfigs are public fields read here, and lock guards unsentData and the sender during
 * sends and dumps.
 */
package unnamed;

import androidx.wear.watchface.ContentDescriptionLabel;

import com.google.common.collect.ImmutableSet;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Trace;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.complications.ComplicationTextTemplate;
import android.support.wearable.complications.TimeDependentText;
import android.util.SparseArray;

import androidx.wear.ambient.AmbientMode;

import com.google.android.clockwork.wcs.complications.ComplicationDataSender;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import com.google.common.base.Preconditions;
import java.util.Objects;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ComplicationManager implements StateDumpable
{
    public static final int FLAGS = 0;
    public final Context context;
    public final ComplicationJobServiceFactory configRegistry;
    /**
     * Holds the same object as legacyStore when built through the public constructor; updateConfig
     * and getOrCreateConfig cast it to LegacyComplicationStore, so it must be one.
     */
    public final ComplicationListener complicationStore;
    public final ComplicationPackageChecker providerRetriever;
    /**
     * Built in the constructor, which hands each config the store returns for a type in
     * SUPPORTED_TYPE_SET to an ActionDispatcher over this list.
     */
    public final List supportedTypes;
    /**
     * Latest data that could not be delivered, keyed by watch-face slot id; each WearableHelper
     * has the ComplicationData as primary and the provider ComponentName as secondary. Guarded by
     * lock.
     */
    public final SparseArray unsentData;
    /**
     * Only data for this watch face is sent or queued; the check uses equals.
     */
    public WatchFaceFavoriteId activeWatchFaceId;
    public final Object lock;
    private final Provider3 retailModeSupplier;
    /**
     * Configs of the active watch face keyed by slot id; updateConfig only notifies providers for
     * slots already present here.
     */
    public final Map activeConfigs;
    private static final ImmutableSet SUPPORTED_TYPE_SET;
    public AmbientController sysUiDataSender;
    public LegacyComplicationStore legacyStore;
    
    static {
        // Eleven type numbers: ImmutableSet.of takes six leading elements and the array as its
        // varargs tail.
        SUPPORTED_TYPE_SET = ImmutableSet.of(6, 16, 13, 2, 8, 15, new Integer[] { 4, 3, 7, 1, 5 });
    }
    
    public ComplicationManager(final Context context, final ComplicationJobServiceFactory configRegistry, final LegacyComplicationStore legacyStore, final ComplicationPackageChecker providerRetriever, final ComplicationStore complicationStore, final Provider3 retailModeSupplier) {
        // Passes legacyStore as the listener too, so complicationStore and legacyStore end up as
        // the same object.
        this(context, configRegistry, (ComplicationListener) legacyStore, providerRetriever, complicationStore, retailModeSupplier);
        this.legacyStore = legacyStore;
    }
    
    protected ComplicationManager(final Context context, final ComplicationJobServiceFactory configRegistry, final ComplicationListener complicationStore, final ComplicationPackageChecker providerRetriever, final ComplicationStore complicationStore2, final Provider3 retailModeSupplier) {
        this.unsentData = new SparseArray();
        this.lock = new Object();
        this.activeConfigs = new HashMap();
        this.context = context;
        this.configRegistry = configRegistry;
        this.complicationStore = complicationStore;
        this.providerRetriever = providerRetriever;
        this.retailModeSupplier = retailModeSupplier;
        // complicationStore2 is only consulted here, to pick the supported types, and is not kept.
        Preconditions.checkNotNull(complicationStore2);
        this.supportedTypes = new ArrayList();
        final Iterator iterator = ComplicationManager.SUPPORTED_TYPE_SET.iterator();
        while (iterator.hasNext()) {
            // getConfig yields an Optional per type; types with no config are skipped.
            final Optional optional = complicationStore2.getConfig((Integer) iterator.next());
            final List supportedTypes = this.supportedTypes;
            Objects.requireNonNull(supportedTypes);
            optional.ifPresent(new ActionDispatcher(supportedTypes, 10));
        }
    }
    
    /**
     * Sends the activation notice for the config and schedules an immediate data update;
     * updateConfig uses it for the newly selected provider after placeholder data is sent.
     */
    public final void unregisterConfig(final ComplicationConfig complicationConfig) {
        this.configRegistry.sendActivationNotice(complicationConfig);
        this.configRegistry.scheduleImmediateUpdate(complicationConfig);
    }
    
    /**
     * Sends the deactivation notice and cancels scheduled updates; updateConfig uses it for the
     * provider being replaced.
     */
    public final void registerConfig(final ComplicationConfig complicationConfig) {
        this.configRegistry.sendDeactivationNotice(complicationConfig);
        this.configRegistry.cancelScheduledUpdates(complicationConfig);
    }
    
    /**
     * Retries every queued entry against the current activeWatchFaceId; entries that fail again
     * stay queued for the next call.
     */
    public final void resendUnsentData() {
        synchronized (this.lock) {
            // Walks backwards so removeAt(i) cannot shift entries not yet visited;
            // sendDataToWatchFace takes the same lock again, which Java monitors allow on the same
            // thread.
            for (int i = this.unsentData.size() - 1; i >= 0; --i) {
                final int keyAt = this.unsentData.keyAt(i);
                final Object data = ((WearableHelper)this.unsentData.valueAt(i)).primary;
                final Object provider = ((WearableHelper)this.unsentData.valueAt(i)).secondary;
                if (this.sendDataToWatchFace(this.activeWatchFaceId, keyAt, (ComponentName) provider, (ComplicationData) data)) {
                    this.unsentData.removeAt(i);
                    LogUtil.debugFormat("ComplicationController", "Sending succeeded; removing from unsent slotId=%d data=%s", keyAt, data);
                }
            }
        }
    }
    
    @Override
    public final void dumpState(final IndentingPrinter indentingPrinter, final boolean b) {
        indentingPrinter.println("ComplicationManager");
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("inRetailMode", this.isRetailMode());
        indentingPrinter.printKeyValue("activeWatchFaceId", this.activeWatchFaceId);
        indentingPrinter.printKeyValue("activeConfigs: size", this.activeConfigs.size());
        indentingPrinter.increaseIndent();
        for (final ComplicationConfig complicationConfig : (Collection<ComplicationConfig>) this.activeConfigs.values()) {
            indentingPrinter.printf("id=%d slot=%d type=%d configActionPending=%b provider=%s isEnabled=%s", complicationConfig.getId(), complicationConfig.getWatchFaceSlotId(), complicationConfig.getType(), complicationConfig.getConfigActionPending(), complicationConfig.getProvider(), complicationConfig.isEnabled());
            indentingPrinter.newline();
        }
        indentingPrinter.decreaseIndent();
        synchronized (this.lock) {
            indentingPrinter.printKeyValue("SysUiDataSenderIsNull", this.sysUiDataSender == null);
            indentingPrinter.printKeyValue("UnsentDataCount", this.unsentData.size());
            indentingPrinter.increaseIndent();
            for (int i = 0; i < this.unsentData.size(); ++i) {
                indentingPrinter.println(new StringBuilder(84).append("watchfaceSlotId=").append(this.unsentData.keyAt(i)).append(" data=").append(((WearableHelper)this.unsentData.valueAt(i)).primary.toString()).append(" provider=").append(((WearableHelper)this.unsentData.valueAt(i)).secondary).toString());
            }
            indentingPrinter.decreaseIndent();
        }
    }
    
    /**
     * Matches the config's own id, not the slot key of activeConfigs, by a linear scan; returns
     * null when nothing matches.
     */
    public final ComplicationConfig getConfigById(final int i) {
        for (final ComplicationConfig complicationConfig : (Collection<ComplicationConfig>) this.activeConfigs.values()) {
            if (complicationConfig.getId() == i) {
                return complicationConfig;
            }
        }
        return null;
    }
    
    /**
     * Unboxing means the supplier must return a non-null Boolean.
     */
    final boolean isRetailMode() {
        return (Boolean) this.retailModeSupplier.get();
    }
    
    /**
     * Only IllegalArgumentException from validation is logged and swallowed; any other runtime
     * exception still reaches the caller.
     */
    final void updateConfigSafely(final WatchFaceFavoriteId watchFaceFavoriteId, final int n, final ComponentName componentName, final int n2, final boolean b) {
        try {
            this.updateConfig(watchFaceFavoriteId, n, componentName, n2, b);
        }
        catch (IllegalArgumentException ex) {
            LogUtil.warnWithThrowable("ComplicationController", (Throwable)ex, "updateComplicationConfig failed.");
        }
    }
    
    /**
     * n is the slot id, n2 the complication type and b whether the user chose it. Validates first,
     * then persists, then re-notifies providers only for an active slot.
     */
    final void updateConfig(final WatchFaceFavoriteId watchFaceFavoriteId, final int n, final ComponentName componentName, final int n2, final boolean b) {
        LogUtil.debugLoggableFormat("ComplicationController", "updateComplicationConfig %s %d %s %d %b", watchFaceFavoriteId, n, componentName, n2, b);
        // With no provider only type 2 or 1 is allowed, the empty and not-configured types named
        // in the message.
        if (componentName == null) {
            if (n2 != 2 && n2 != 1) {
                throw new IllegalArgumentException("Type must be TYPE_EMPTY or TYPE_NOT_CONFIGURED if provider is null.");
            }
        }
        else {
            final ComplicationPackageChecker providerRetriever = this.providerRetriever;
            try {
                // Flag 0 is enough: the lookup only proves the provider service is installed, and
                // NameNotFoundException is turned into IllegalArgumentException.
                providerRetriever.packageManager.getServiceInfo(componentName, 0);
            }
            catch (PackageManager.NameNotFoundException ex) {
                throw new IllegalArgumentException(TimerEvent.surroundObjectString(componentName, "Cannot update complication config as provider ", " does not exist"));
            }
            // A provider that does not list type n2 among its supported types is rejected before
            // anything is written.
            if (!this.providerRetriever.getSupportedTypes(componentName).contains(n2)) {
                throw new IllegalArgumentException("Cannot update complication config as Either provider " + componentName.toString() + " is null OR does not support type " + n2);
            }
        }
        final ComponentName watchFaceComponent = watchFaceFavoriteId.watchFaceComponent;
        boolean changed = false;
        // changed records whether a row was inserted or updated. An SQLiteException from this
        // block is logged and not rethrown.
        try (SQLiteDatabase writableDatabase = ((LegacyComplicationStore) this.complicationStore).dbHelper.getWritableDatabase()) {
            writableDatabase.beginTransaction();
            final ContentValues values = new ContentValues();
            // The provider is stored as its flattened string, or SQL NULL when there is none.
            values.put("provider", componentName == null ? null : componentName.flattenToString());
            values.put("type", Integer.valueOf(n2));
            values.put("set_by_user", Integer.valueOf(b ? 1 : 0));
            try {
                try (Cursor cursor = LegacyComplicationStore.queryByComponent(writableDatabase, watchFaceComponent, n)) {
                    if (!cursor.moveToFirst()) {
                        LogUtil.debugLoggable("LegacyComplicationStore", "setComplicationConfig: row does not exist; inserting.");
                        values.put("watch_face_component", watchFaceComponent.flattenToString());
                        values.put("watch_face_complication_id", Integer.valueOf(n));
                        writableDatabase.insertOrThrow("complications", null, values);
                        changed = true;
                    }
                    else {
                        final int setByUser = cursor.getInt(cursor.getColumnIndexOrThrow("set_by_user"));
                        final String storedProvider = cursor.getString(cursor.getColumnIndexOrThrow("provider"));
                        final int storedType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        final String newProvider = componentName == null ? null : componentName.flattenToString();
                        // Three outcomes: a non-user update matching a non-user row is skipped; a
                        // non-user update never overwrites a row the user set; anything else (a
                        // user update, or a non-user update differing from a non-user row)
                        // replaces it. Example: stored set_by_user 1 with provider A, call with
                        // b=false and provider B, second branch, row kept, changed stays false.
                        if (!b && setByUser == 0 && Objects.equals(storedProvider, newProvider) && storedType == n2) {
                            LogUtil.debugLoggable("LegacyComplicationStore", "setComplicationConfig: row exists and is the same,and not set by user, not replacing.");
                        }
                        else if (!b && setByUser != 0) {
                            LogUtil.debugLoggable("LegacyComplicationStore", "setComplicationConfig: row exists; not replacing.");
                        }
                        else {
                            LogUtil.debugLoggable("LegacyComplicationStore", "setComplicationConfig: row exists; replacing.");
                            // The same component and slot pair that the lookup cursor used selects
                            // the row to overwrite.
                            writableDatabase.update("complications", values, String.format("%s = ? AND %s = ?", "watch_face_component", "watch_face_complication_id"), new String[] { watchFaceComponent.flattenToString(), "" + n });
                            changed = true;
                        }
                    }
                    // Marked successful only after a branch has finished; an exception before this
                    // point makes endTransaction roll the change back.
                    writableDatabase.setTransactionSuccessful();
                }
            }
            finally {
                writableDatabase.endTransaction();
                writableDatabase.close();
            }
        }
        catch (SQLiteException ex) {
            LogUtil.error("LegacyComplicationStore", "Not able to get instance of writable database");
        }
        // No row changed, so providers and the watch face keep their current state.
        if (!changed) {
            return;
        }
        ComplicationConfig configById;
        // A previous config exists only for the active watch face and a slot already in
        // activeConfigs; otherwise the row is stored but nothing is sent.
        if (watchFaceFavoriteId.equals(this.activeWatchFaceId)) {
            configById = (ComplicationConfig) this.activeConfigs.get(n);
        }
        else {
            configById = null;
        }
        LogUtil.debugLoggableFormat("ComplicationController", "updateComplicationConfig previousConfig = %s", configById);
        if (configById != null) {
            // Re-reads the row just written, so this holds the new provider and type.
            final ComplicationConfig orCreateConfig = this.getOrCreateConfig(watchFaceFavoriteId, n);
            if (configById.getProvider() != null) {
                // The provider being replaced is notified only if it was not null.
                this.registerConfig(configById);
            }
            if (orCreateConfig.getProvider() != null) {
                // Sends data carrying only type 10 for the slot, then activates the new provider
                // so it can send real data.
                this.sendEmptyOrTypedData(10, watchFaceFavoriteId, n, orCreateConfig.getProvider());
                this.unregisterConfig(orCreateConfig);
            }
            else {
                // Without a provider, sends empty data of the stored type, which validation
                // limited to 1 or 2.
                this.sendEmptyOrTypedData(orCreateConfig.getType(), watchFaceFavoriteId, n, null);
            }
            // The new config replaces the old one under the same slot key.
            this.activeConfigs.put(n, orCreateConfig);
        }
    }
    
    /**
     * Returns true only when the data went out through the wallpaper command and, on API 28 and
     * below, the activity had window focus; false makes sendOrQueueData queue it.
     */
    protected final boolean sendDataToWatchFace(final WatchFaceFavoriteId watchFaceFavoriteId, final int n, final ComponentName componentName, final ComplicationData complicationData) {
        ComplicationData sentData = complicationData;
        synchronized (this.lock) {
            final AmbientController sysUiDataSender = this.sysUiDataSender;
            boolean sent = false;
            // With no sender nothing is delivered and false is returned below.
            if (sysUiDataSender != null) {
                final Object target = sysUiDataSender;
                final WatchFaceId watchFaceId = WatchFaceId.fromComponent(watchFaceFavoriteId.watchFaceComponent);
                LogUtil.debugFormat("ComplicationDataSender", "sendComplicationDataToWatchFace slotId=%d, data=%s", n, complicationData);
                ((WatchFaceCallbacks) ((Provider2) ((AmbientController) target).callbacksProvider).get()).updateComplication(n, complicationData);
                // The callbacks above always get the original data; only the wallpaper command
                // below needs a window token, and without one the method returns false.
                final IBinder binder = ((AmbientController) target).getWindowToken();
                if (binder != null) {
                    final Context applicationContext = ((Activity) ((AmbientController) target).activity).getApplicationContext();
                    if (complicationData.getTapAction() != null) {
                        // Route the tap through the logging receiver, which forwards the original action.
                        final ComplicationData.Builder complicationDataBuilder2 = new ComplicationData.Builder(complicationData);
                        final PendingIntent tapAction = complicationData.getTapAction();
                        final int type = complicationData.getType();
                        final Intent intent = new Intent().setClassName(applicationContext, "com.google.android.clockwork.sysui.mainui.module.watchface.TapLoggerBroadcastReceiver");
                        intent.putExtra("tap_action", tapAction);
                        intent.putExtra("watch_face", watchFaceId.asString());
                        // A null provider is sent as an empty string.
                        intent.putExtra("provider", (componentName != null) ? componentName.flattenToShortString() : "");
                        intent.putExtra("type", type);
                        // Request code n gives each slot its own PendingIntent;
                        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one for that
                        // slot, and FLAG_IMMUTABLE keeps whoever fires it from altering the
                        // intent.
                        complicationDataBuilder2.setTapAction(PendingIntent.getBroadcast(applicationContext.getApplicationContext(), n, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                        sentData = complicationDataBuilder2.build();
                    }
                    // The watch face receives the slot id and the possibly rewrapped data under
                    // these two keys.
                    final Bundle bundle = new Bundle();
                    bundle.putInt("complication_id", n);
                    bundle.putParcelable("complication_data", sentData);
                    ((WallpaperManager) ((Provider2) ((AmbientController) target).wallpaperManagerProvider).get()).sendWallpaperCommand(binder, "com.google.android.wearable.action.COMPLICATION_DATA", 0, 0, 0, bundle);
                    final Object generator = ((AmbientController) target).labelGenerator;
                    LogUtil.debugLoggableFormat("LabelAutoGenerator", "onComplicationDataSentToWatchFace: %d", n);
                    // Builds an accessibility label for slot n from sentData, so the label's tap
                    // action is the logging one when a tap action existed.
                    if (((LabelAutoGenerator) generator).enabled) {
                        final SparseArray labelsById = ((LabelAutoGenerator) generator).labelsById;
                        final Context context = ((LabelAutoGenerator) generator).context;
                        TimeDependentText text;
                        ComplicationText contentDescription;
                        if (sentData.hasContentDescription()) {
                            contentDescription = sentData.getContentDescription();
                            text = contentDescription;
                        }
                        else {
                            contentDescription = null;
                            text = null;
                        }
                        // Without a usable content description, build a label from the visible texts.
                        if (text == null || contentDescription.isAlwaysEmpty()) {
                            ComplicationText mainText;
                            ComplicationText title;
                            // Type 4 reads the long text and title; every other type reads the
                            // short text and title when present.
                            if (sentData.getType() == 4) {
                                mainText = sentData.getLongText();
                                title = sentData.getLongTitle();
                            }
                            else {
                                if (sentData.hasShortText()) {
                                    mainText = sentData.getShortText();
                                }
                                else {
                                    mainText = null;
                                }
                                if (sentData.hasShortTitle()) {
                                    title = sentData.getShortTitle();
                                }
                                else {
                                    title = null;
                                }
                            }
                            // Main text goes first and title second; texts that are always empty
                            // are dropped.
                            final List texts = new ArrayList(2);
                            boolean hasText = false;
                            if (mainText != null && !mainText.isAlwaysEmpty()) {
                                texts.add(mainText);
                                hasText = true;
                            }
                            if (title != null && !title.isAlwaysEmpty()) {
                                texts.add(title);
                                hasText = true;
                            }
                            // Extra description by type: type 5 with no texts describes its ranged
                            // value and maximum through a formatted string resource, types 9 and
                            // 10 use fixed string resources, and any other type adds none.
                            switch (sentData.getType()) {
                                case 5: {
                                    if (hasText) {
                                        contentDescription = null;
                                        text = null;
                                        break;
                                    }
                                    final float rangedValue = sentData.getRangedValue();
                                    final float rangedMaxValue = sentData.getRangedMaxValue();
                                    contentDescription = ComplicationText.plainText(context.getString(2132017156, Float.valueOf(rangedValue), Float.valueOf(rangedMaxValue)));
                                    text = contentDescription;
                                    break;
                                }
                                case 9: {
                                    contentDescription = ComplicationText.plainText(context.getString(2132017155));
                                    text = contentDescription;
                                    break;
                                }
                                case 10: {
                                    contentDescription = ComplicationText.plainText(context.getString(2132017154));
                                    text = contentDescription;
                                    break;
                                }
                                default: {
                                    contentDescription = null;
                                    text = null;
                                    break;
                                }
                            }
                            // No texts and no description give an empty label; texts become one
                            // template with any description last; a description alone is used as
                            // is. Example: type 9 with a short text and no title yields a template
                            // of the short text followed by the type-9 string.
                            if (text == null && !hasText) {
                                text = ComplicationText.plainText("");
                            }
                            else if (hasText) {
                                if (text != null) {
                                    texts.add(contentDescription);
                                }
                                if (texts.isEmpty()) {
                                    throw new IllegalStateException("At least one text must be specified.");
                                }
                                text = new ComplicationTextTemplate(null, (ComplicationText[]) texts.toArray(new ComplicationText[texts.size()]));
                            }
                        }
                        // Wraps the old-style text into the androidx text type that
                        // ContentDescriptionLabel takes.
                        final androidx.wear.complications.data.ComplicationText wrapper = new androidx.wear.complications.data.DelegatingComplicationText(ComplicationText.timeDependentText(text));
                        final Rect bounds = LabelAutoGenerator.DEFAULT_BOUNDS;
                        final PendingIntent tapAction = sentData.getTapAction();
                        // Replaces any earlier label for this slot before labels are regenerated.
                        labelsById.put(n, new ContentDescriptionLabel(wrapper, bounds, tapAction));
                        ((LabelAutoGenerator) generator).maybeGenerateLabels();
                    }
                    // On API 28 and below an unfocused activity gets the data but reports it
                    // unsent, so it stays queued for resendUnsentData.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !((Activity) ((AmbientController) target).activity).hasWindowFocus()) {
                        LogUtil.debugLoggable("ComplicationDataSender", "Activity is not focused: data was sent, but marking as not-sent in case it does not get through.");
                    }
                    else {
                        sent = true;
                    }
                }
                return sent;
            }
            return false;
        }
    }
    
    /**
     * Builds ComplicationData with type n and no other fields; note the type comes before the
     * watch face in the argument order.
     */
    public final void sendEmptyOrTypedData(final int n, final WatchFaceFavoriteId watchFaceFavoriteId, final int n2, final ComponentName componentName) {
        this.sendOrQueueData(watchFaceFavoriteId, n2, componentName, new ComplicationData.Builder(n).build());
    }
    
    public final void sendOrQueueData(final WatchFaceFavoriteId watchFaceFavoriteId, final int n, final ComponentName componentName, final ComplicationData complicationData) {
        // Data for any watch face other than the active one is dropped, not queued.
        if (!watchFaceFavoriteId.equals(this.activeWatchFaceId)) {
            return;
        }
        // The send runs before this method takes the lock; sendDataToWatchFace locks on its own.
        final boolean sendDataToWatchFace = this.sendDataToWatchFace(watchFaceFavoriteId, n, componentName, complicationData);
        synchronized (this.lock) {
            if (sendDataToWatchFace) {
                LogUtil.debugFormat("ComplicationController", "Sending succeeded slotId=%d data=%s", n, complicationData);
                // Success also clears any older queued entry for the slot.
                this.unsentData.delete(n);
            }
            else {
                LogUtil.debugFormat("ComplicationController", "Sending failed; adding to unsent slotId=%d data=%s", n, complicationData);
                // Only the newest failed data per slot is kept, since put replaces the previous
                // entry.
                this.unsentData.put(n, new WearableHelper(complicationData, componentName));
            }
        }
    }
    
    /**
     * Returns the stored config for slot n, inserting a not-configured default (type 1, no
     * provider, not user-set) when the row is missing; returns null when the database cannot be
     * opened or written.
     */
    public final ComplicationConfig getOrCreateConfig(final WatchFaceFavoriteId watchFaceFavoriteId, final int n) {
        TraceSection2.begin("SupportLibComplicationController.getOrCreateComplicationConfig");
        try {
            final ComplicationListener complicationStore = this.complicationStore;
            final ComponentName watchFaceComponent = watchFaceFavoriteId.watchFaceComponent;
            // The readable database is also used for the insert below; if it opens read-only, the
            // insert throws SQLiteException and null is returned.
            try (SQLiteDatabase sqLiteDatabase = ((LegacyComplicationStore) complicationStore).dbHelper.getReadableDatabase();
                 Cursor query = LegacyComplicationStore.queryByComponent(sqLiteDatabase, watchFaceComponent, n)) {
                final ComplicationConfig configByComponent = LegacyComplicationStore.readConfig(query, watchFaceComponent, n);
                if (configByComponent != null) {
                    return configByComponent;
                }
                // No row yet: insert a not-configured one and read it back.
                final ContentValues contentValues = new ContentValues();
                contentValues.putNull("provider");
                contentValues.put("type", Integer.valueOf(1));
                contentValues.put("watch_face_component", watchFaceComponent.flattenToString());
                contentValues.put("watch_face_complication_id", Integer.valueOf(n));
                contentValues.put("set_by_user", Integer.valueOf(0));
                sqLiteDatabase.insertOrThrow("complications", null, contentValues);
                try (Cursor query2 = LegacyComplicationStore.queryByComponent(sqLiteDatabase, watchFaceComponent, n)) {
                    return LegacyComplicationStore.readConfig(query2, watchFaceComponent, n);
                }
            }
            catch (SQLiteException ex) {
                LogUtil.error("LegacyComplicationStore", "Not able to get an instance of writable database");
                return null;
            }
        }
        finally {
            // Ends the trace section on every return path, including the null ones.
            Trace.endSection();
        }
    }
}
