// Stand-in for the Phenotype client library's SnapshotHandler (no registry serves it): a config
// package's flag snapshot, asked of the Phenotype service, kept in a proto file
// (files/phenotype/<package>.pb, in device-protected storage for direct-boot-aware packages) and
// read as a map of flag name to value.
package com.google.android.libraries.phenotype.client.stable;

import android.content.Context;
import android.net.Uri;

import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import unnamed.DataStoreHolder;
import unnamed.FileDataStore;
import unnamed.FileStorage;
import unnamed.ProtoSerializer2;

final class SnapshotHandler {
    /** One store per file: only one may write it. */
    private static final Map<String, DataStoreHolder> stores = new HashMap<>();

    private SnapshotHandler() {}

    static ListenableFuture getLatestSnapshot(PhenotypeContext context, String configPackage, String account) {
        return context.getPhenotypeClient().getConfigurationSnapshot(configPackage, account);
    }

    static ListenableFuture updateStoredSnapshot(PhenotypeContext context, String configPackage, String account,
            SnapshotProto$Snapshot snapshot, boolean directBootAware) {
        Function replace = stored -> snapshot;
        return getSnapshotStore(context, configPackage, account, directBootAware).updateData(replace,
                context.getExecutor());
    }

    static Map snapshotToMap(SnapshotProto$Snapshot snapshot) {
        Map<String, String> flags = new LinkedHashMap<>();
        for (Object flag : snapshot.flags_) {
            flags.put(((SnapshotProto$Snapshot.Flag) flag).name_, ((SnapshotProto$Snapshot.Flag) flag).value_);
        }
        return flags;
    }

    static DataStoreHolder getSnapshotStore(PhenotypeContext context, String configPackage, String account,
            boolean directBootAware) {
        Context storage = directBootAware ? context.getContext().createDeviceProtectedStorageContext()
                : context.getContext();
        String name = account.isEmpty() ? configPackage : configPackage + "@" + account;
        return openStore(context, new File(storage.getFilesDir(), "phenotype/" + name + ".pb"),
                SnapshotProto$Snapshot.DEFAULT_INSTANCE);
    }

    /** The store of the proto file; a missing file reads as the default value. */
    static synchronized DataStoreHolder openStore(PhenotypeContext context, File file, MessageLite defaultValue) {
        DataStoreHolder store = stores.get(file.getPath());
        if (store == null) {
            ListenableFuture uri = Futures.immediateFuture(Uri.fromFile(file));
            store = new DataStoreHolder(new FileDataStore(file.getName(), uri,
                    new ProtoSerializer2(defaultValue, ExtensionRegistryLite.getEmptyRegistry()),
                    context.getExecutor(), new FileStorage(), Optional.empty()), uri);
            stores.put(file.getPath(), store);
        }
        return store;
    }
}
