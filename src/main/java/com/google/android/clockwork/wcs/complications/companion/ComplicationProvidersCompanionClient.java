/*
 * Mirrors the complication provider apps known to ProviderGetter into Wearable data items on the
 * local node, one item per app. Both refresh entry points first delete old items by path prefix.
 * Only in the deletion listener, on the background executor, do they query ProviderGetter and call
 * writeProviderAppsForAPackage, which picks each item's path and calls writeProviderApp. That
 * method turns an app and its entries into a ProviderAppPayload protobuf, puts icon images into an
 * asset map keyed by names the payload refers to, then serializes the payload and writes it
 * asynchronously.
 */
package com.google.android.clockwork.wcs.complications.companion;

import com.google.common.util.concurrent.MoreExecutors;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.clockwork.api.common.complications.ComplicationProvidersApi;
import com.google.android.clockwork.api.common.complications.ProviderAppPayload;
import com.google.android.clockwork.api.common.complications.ProviderAppPayload$Builder;
import com.google.android.clockwork.api.common.complications.ProviderEntry$Builder;
import com.google.android.clockwork.common.api.AutoValue_DataSpec;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.graphics.Bitmaps;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.complications.ProviderGetter;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderApp;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderEntry;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Protobuf;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

public final class ComplicationProvidersCompanionClient {
    /**
     * Used only to load the Icon drawables of apps and entries before they are compressed.
     */
    private final Context appContext;
    /**
     * Deletes and writes the data items; the full-refresh task also reads it through the client.
     */
    public final ListenableDataApiWriter listenableDataApiWriter;
    /**
     * Source of ProviderApp lists; only the deletion listeners query it, after removal has
     * completed.
     */
    public final ProviderGetter providerGetter;
    /**
     * Runs the full-refresh task and delivers the deletion results, so queries and writes stay off
     * the caller's thread; the per-app write listener uses directExecutor instead.
     */
    public final Executor singleThreadBackgroundExecutor;

    /**
     * Builds a ProviderAppPayload for one app and puts it at path str, together with asset bytes
     * for the icons. If appName, appPackageName or an entry's providerName is null, getClass()
     * throws NullPointerException before anything is written, so callers filter such apps out
     * beforehand.
     */
    private final void writeProviderApp(String str, ProviderApp providerApp) {
        byte[] bArr;
        GeneratedMessageLite.Builder newBuilder;
        GeneratedMessageLite.Builder newBuilder2 = new ProviderAppPayload$Builder();
        GeneratedMessageLite.Builder newBuilder3 = new StringValue.Builder();
        String appName = providerApp.appName();
        // Every field assignment follows the same protobuf-lite pattern: if build() was already
        // called, copyOnWriteInternal gives the builder a fresh instance so the built message is
        // left unchanged, and then the field is set directly.
        if (newBuilder3.isBuilt) {
            newBuilder3.copyOnWriteInternal();
            newBuilder3.isBuilt = false;
        }
        // getClass() acts as the null check; a null app name throws here.
        appName.getClass();
        ((StringValue) newBuilder3.instance).value_ = appName;
        StringValue appNameValue = (StringValue) newBuilder3.build();
        if (newBuilder2.isBuilt) {
            newBuilder2.copyOnWriteInternal();
            newBuilder2.isBuilt = false;
        }
        ((ProviderAppPayload) newBuilder2.instance).appName_ = appNameValue;
        GeneratedMessageLite.Builder newBuilder4 = new StringValue.Builder();
        String appPackageName = providerApp.appPackageName();
        if (newBuilder4.isBuilt) {
            newBuilder4.copyOnWriteInternal();
            newBuilder4.isBuilt = false;
        }
        appPackageName.getClass();
        ((StringValue) newBuilder4.instance).value_ = appPackageName;
        StringValue packageNameValue = (StringValue) newBuilder4.build();
        if (newBuilder2.isBuilt) {
            newBuilder2.copyOnWriteInternal();
            newBuilder2.isBuilt = false;
        }
        ((ProviderAppPayload) newBuilder2.instance).packageName_ = packageNameValue;
        // Collects the asset bytes for this data item, keyed by the same strings stored in the
        // iconAssetKey fields, so each key in the payload names an attached image.
        HashMap hashMap = new HashMap();
        // A missing icon is only logged; the payload then gets no iconAssetKey and the map gets no
        // entry.
        if (providerApp.appIcon() == null) {
            LogUtil.logD("ComplicationsCompanionClient", "preview not present for ".concat(String.valueOf(providerApp.appName())));
        } else {
            // The drawable is compressed to WEBP bytes, and a null result is handled like a
            // missing icon.
            byte[] byteArray = Bitmaps.toByteArray(providerApp.appIcon().loadDrawable(this.appContext), Bitmap.CompressFormat.WEBP);
            if (byteArray == null) {
                LogUtil.logW("ComplicationsCompanionClient", "could not get preview bytes for ".concat(String.valueOf(providerApp.appName())));
            } else {
                // For example, app name "Weather" gives the key "Weather-preview" for both the map
                // and iconAssetKey.
                String concat = String.valueOf(providerApp.appName()).concat("-preview");
                hashMap.put(concat, byteArray);
                GeneratedMessageLite.Builder newBuilder5 = new StringValue.Builder();
                if (newBuilder5.isBuilt) {
                    newBuilder5.copyOnWriteInternal();
                    newBuilder5.isBuilt = false;
                }
                ((StringValue) newBuilder5.instance).value_ = concat;
                StringValue iconAssetKeyValue = (StringValue) newBuilder5.build();
                if (newBuilder2.isBuilt) {
                    newBuilder2.copyOnWriteInternal();
                    newBuilder2.isBuilt = false;
                }
                ((ProviderAppPayload) newBuilder2.instance).iconAssetKey_ = iconAssetKeyValue;
            }
        }
        ArrayList arrayList = new ArrayList();
        // Each contract ProviderEntry is turned into the protobuf ProviderEntry of the same simple
        // name; a new builder is created on each pass.
        for (ProviderEntry providerEntry : (List<ProviderEntry>) providerApp.providerEntries()) {
            newBuilder = new ProviderEntry$Builder();
            GeneratedMessageLite.Builder newBuilder6 = new StringValue.Builder();
            String providerName = providerEntry.providerName();
            if (newBuilder6.isBuilt) {
                newBuilder6.copyOnWriteInternal();
                newBuilder6.isBuilt = false;
            }
            providerName.getClass();
            ((StringValue) newBuilder6.instance).value_ = providerName;
            StringValue providerNameValue = (StringValue) newBuilder6.build();
            if (newBuilder.isBuilt) {
                newBuilder.copyOnWriteInternal();
                newBuilder.isBuilt = false;
            }
            ((com.google.android.clockwork.api.common.complications.ProviderEntry) newBuilder.instance).providerName_ = providerNameValue;
            ImmutableList supportedTypes = providerEntry.supportedTypes();
            if (newBuilder.isBuilt) {
                newBuilder.copyOnWriteInternal();
                newBuilder.isBuilt = false;
            }
            com.google.android.clockwork.api.common.complications.ProviderEntry entryInstance = (com.google.android.clockwork.api.common.complications.ProviderEntry) newBuilder.instance;
            // If the repeated field is not modifiable, it is replaced with a mutable copy before
            // addAll appends the supported types.
            Internal.IntList supportedTypesList = entryInstance.supportedTypes_;
            if (!supportedTypesList.isModifiable()) {
                entryInstance.supportedTypes_ = GeneratedMessageLite.mutableCopy(supportedTypesList);
            }
            AbstractMessageLite.Builder.addAll(supportedTypes, entryInstance.supportedTypes_);
            // componentName is set only when both packageName and className are present.
            // flattenToString joins them with a slash, so package "a.b" and class "a.b.P" give
            // "a.b/a.b.P".
            if (!(providerEntry.packageName() == null || providerEntry.className() == null)) {
                GeneratedMessageLite.Builder newBuilder7 = new StringValue.Builder();
                String flattenToString = new ComponentName(providerEntry.packageName(), providerEntry.className()).flattenToString();
                if (newBuilder7.isBuilt) {
                    newBuilder7.copyOnWriteInternal();
                    newBuilder7.isBuilt = false;
                }
                flattenToString.getClass();
                ((StringValue) newBuilder7.instance).value_ = flattenToString;
                StringValue componentNameValue = (StringValue) newBuilder7.build();
                if (newBuilder.isBuilt) {
                    newBuilder.copyOnWriteInternal();
                    newBuilder.isBuilt = false;
                }
                ((com.google.android.clockwork.api.common.complications.ProviderEntry) newBuilder.instance).componentName_ = componentNameValue;
            }
            // configAction is optional and is copied only when it is non-null.
            if (providerEntry.configAction() != null) {
                GeneratedMessageLite.Builder newBuilder8 = new StringValue.Builder();
                String configAction = providerEntry.configAction();
                if (newBuilder8.isBuilt) {
                    newBuilder8.copyOnWriteInternal();
                    newBuilder8.isBuilt = false;
                }
                configAction.getClass();
                ((StringValue) newBuilder8.instance).value_ = configAction;
                StringValue configActionValue = (StringValue) newBuilder8.build();
                if (newBuilder.isBuilt) {
                    newBuilder.copyOnWriteInternal();
                    newBuilder.isBuilt = false;
                }
                ((com.google.android.clockwork.api.common.complications.ProviderEntry) newBuilder.instance).configAction_ = configActionValue;
            }
            if (providerEntry.icon() == null) {
                LogUtil.logD("ComplicationsCompanionClient", "preview not present for ".concat(String.valueOf(providerEntry.providerName())));
            } else {
                byte[] byteArray2 = Bitmaps.toByteArray(providerEntry.icon().loadDrawable(this.appContext), Bitmap.CompressFormat.WEBP);
                if (byteArray2 == null) {
                    LogUtil.logW("ComplicationsCompanionClient", "could not get preview bytes for ".concat(String.valueOf(providerEntry.providerName())));
                } else {
                    // Entry icons are keyed by className rather than provider name; class "a.b.P"
                    // gives "a.b.P-preview", and these keys share hashMap with the app icon key.
                    String concat2 = String.valueOf(providerEntry.className()).concat("-preview");
                    hashMap.put(concat2, byteArray2);
                    GeneratedMessageLite.Builder newBuilder9 = new StringValue.Builder();
                    if (newBuilder9.isBuilt) {
                        newBuilder9.copyOnWriteInternal();
                        newBuilder9.isBuilt = false;
                    }
                    ((StringValue) newBuilder9.instance).value_ = concat2;
                    StringValue entryIconAssetKeyValue = (StringValue) newBuilder9.build();
                    if (newBuilder.isBuilt) {
                        newBuilder.copyOnWriteInternal();
                        newBuilder.isBuilt = false;
                    }
                    ((com.google.android.clockwork.api.common.complications.ProviderEntry) newBuilder.instance).iconAssetKey_ = entryIconAssetKeyValue;
                }
            }
            // The built entry is immutable from here on; later passes change only their own
            // builders.
            arrayList.add((com.google.android.clockwork.api.common.complications.ProviderEntry) newBuilder.build());
        }
        if (newBuilder2.isBuilt) {
            newBuilder2.copyOnWriteInternal();
            newBuilder2.isBuilt = false;
        }
        ProviderAppPayload payloadInstance = (ProviderAppPayload) newBuilder2.instance;
        // This is the same mutable-copy step as for supportedTypes, applied to the list of built
        // entries.
        Internal.ProtobufList providerEntriesList = payloadInstance.providerEntries_;
        if (!providerEntriesList.isModifiable()) {
            payloadInstance.providerEntries_ = GeneratedMessageLite.mutableCopy(providerEntriesList);
        }
        AbstractMessageLite.Builder.addAll(arrayList, payloadInstance.providerEntries_);
        ListenableDataApiWriter listenableDataApiWriter2 = this.listenableDataApiWriter;
        ProviderAppPayload providerAppPayload = (ProviderAppPayload) newBuilder2.build();
        try {
            // memoizedSerializedSize is -1 until it is computed. The size is cached on the
            // message, and the array below is allocated with exactly that many bytes.
            int serializedSize = providerAppPayload.memoizedSerializedSize;
            if (serializedSize == -1) {
                serializedSize = Protobuf.INSTANCE.schemaFor(providerAppPayload).getSerializedSize(providerAppPayload);
                providerAppPayload.memoizedSerializedSize = serializedSize;
            }
            bArr = new byte[serializedSize];
            CodedOutputStream apply = CodedOutputStream.newInstance(bArr);
            Protobuf.INSTANCE.schemaFor(providerAppPayload).writeTo(providerAppPayload, CodedOutputStreamWriter.forCodedOutput(apply));
            // Confirms that the write filled the array exactly, so the size and the written bytes
            // agree.
            apply.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new RuntimeException("Serializing " + providerAppPayload.getClass().getName() + " to a byte array threw an IOException (should never happen).", e);
        }
        // The put is asynchronous and nothing here waits for it; only
        // ComplicationProvidersCompanionClient$4 observes the outcome, logging on failure.
        ListenableFuture putDataItemOnLocalNode = listenableDataApiWriter2.putDataItemOnLocalNode(str, bArr, hashMap);
        // directExecutor runs the listener on the thread that completes the future; the listener
        // only logs.
        putDataItemOnLocalNode.addListener(new ComplicationProvidersCompanionClient$4(putDataItemOnLocalNode, providerApp), MoreExecutors.directExecutor());
    }

    /**
     * Refreshes one package. It removes the local data items whose paths start with that package's
     * prefix, and then ComplicationProvidersCompanionClient$2 rewrites the package's apps on the
     * background executor once removal finishes.
     */
    public final void refreshProviderAppsForAPackage(String str) {
        ListenableFuture<Integer> removeDataItems = this.listenableDataApiWriter.removeDataItems(DataApiWriter$DeleteMatcher.fromLocalNode().withPrefix(getPathPrefixForAPackage(str)));
        removeDataItems.addListener(new ComplicationProvidersCompanionClient$2(this, removeDataItems, str), this.singleThreadBackgroundExecutor);
    }

    /**
     * Picks the data-item path for each app of one package. For example, two apps in package "p"
     * go to .../p/0 and .../p/1, in list order. A single app goes to .../p/ itself, and an empty
     * list writes nothing because the loop does not run.
     */
    public final void writeProviderAppsForAPackage(List<ProviderApp> list, String str) {
        if (list.size() != 1) {
            // Several apps in one package are stored under indexed paths.
            for (int i = 0; i < list.size(); i++) {
                String pathPrefixForAPackage = getPathPrefixForAPackage(str);
                // The extra capacity of 11 characters fits any int index, including the minus sign
                // of -2147483648.
                writeProviderApp(new StringBuilder(String.valueOf(pathPrefixForAPackage).length() + 11).append(pathPrefixForAPackage).append(i).toString(), list.get(i));
            }
            return;
        }
        writeProviderApp(getPathPrefixForAPackage(str), list.get(0));
    }

    /**
     * All four collaborators are supplied by the caller. executor both runs the full refresh and
     * delivers the deletion results.
     */
    public ComplicationProvidersCompanionClient(ProviderGetter providerGetter2, ListenableDataApiWriter listenableDataApiWriter2, Context context, Executor executor) {
        this.providerGetter = providerGetter2;
        this.listenableDataApiWriter = listenableDataApiWriter2;
        this.appContext = context;
        this.singleThreadBackgroundExecutor = executor;
    }

    /**
     * With a provider-apps prefix of X/ and package "p", this returns "X/p/". The trailing slash
     * keeps a prefix delete for "p" from also matching package "pq", and a null package appears as
     * "null".
     */
    public static String getPathPrefixForAPackage(String str) {
        String pathPrefixForProviderApps = getPathPrefixForProviderApps();
        return new StringBuilder(String.valueOf(pathPrefixForProviderApps).length() + 1 + String.valueOf(str).length()).append(pathPrefixForProviderApps).append(str).append("/").toString();
    }

    /**
     * Returns the DATA_PROVIDER_APP path plus a slash. Every item this class writes lies under it,
     * so one prefix delete removes them all.
     */
    public static String getPathPrefixForProviderApps() {
        return ((AutoValue_DataSpec) ComplicationProvidersApi.DATA_PROVIDER_APP).path.concat("/");
    }

    /**
     * Queues ComplicationProvidersCompanionClient$3, which deletes every provider-app item and
     * then rewrites all apps grouped by package; this call returns at once.
     */
    public final void refreshDataItemProviderApps() {
        this.singleThreadBackgroundExecutor.execute(new ComplicationProvidersCompanionClient$3(this));
    }
}
