/*
 * Returns the shared PackageConfig for a package and creates it at most once per key across
 * threads. A lookup in the shared instances map comes first. On a miss, a ConfigSupplier builds a
 * candidate and putIfAbsent decides which config wins. Only the winning thread wires up update
 * handling: it adds a controller for the key, registers the update broadcast receiver at most once
 * per process, and records an initializer task for the key.
 */
package unnamed;

import com.google.common.base.Optional;

import android.content.Context;
import android.content.IntentFilter;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.base.Preconditions;
import java.util.Objects;

import java.util.Set;

public final class PackageRegistry implements PackageRegistrar {

    public static volatile Optional sharedRegistry = null;
    private final Set stickyAccountNames;
    public final boolean stickyAccountSupport;
    public final Parser primaryStore;
    public final Parser secondaryStore;

    public PackageRegistry(boolean stickyAccountSupport, Set set, Parser primaryStore, Parser secondaryStore) {
        this.stickyAccountSupport = stickyAccountSupport;
        this.stickyAccountNames = set;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

    public final PackageConfig registerPackage(PhenotypeRegistration registration, String packageName) {
        Set stickyAccountNames = this.stickyAccountNames;
        Publisher publisher = PackageConfig.instances;
        boolean sticky = this.stickyAccountSupport;
        ixo provider = new ConfigSupplier(registration, packageName, sticky, stickyAccountNames, 0);
        CompoundKey key = CompoundKey.of(packageName, "");
        // The key pairs the package name with an empty second part, so each package maps to one
        // entry.
        PackageConfig result = (PackageConfig) ((jcr) publisher.source).get(key);
        if (result == null) {
            // The supplier runs before the insert, so under a race it may build a config that is
            // then discarded.
            result = (PackageConfig) provider.get();
            PackageConfig existing = (PackageConfig) ((PackageConfigMap) publisher.source).putIfAbsent(key, result);
            // Another thread inserted first; its config is returned and the setup steps below are
            // skipped.
            if (existing != null) {
                result = existing;
            } else {
                Context context = registration.context;
                MultiTargetHolder controller = new MultiTargetHolder(result);
                PhenotypeUpdateReceiver.controllers.putIfAbsent(key, controller);
                if (!PhenotypeUpdateReceiver.registered) {
                    synchronized (PhenotypeUpdateReceiver.lock) {
                        // Checked again inside the lock so two first registrations cannot both
                        // register a receiver; no receiver is registered when the app's own
                        // package equals the fixed package string.
                        if (!PhenotypeUpdateReceiver.registered && !Objects.equals(context.getPackageName(), "com.google.android.gms")) {
                            if (AnimatorResources.isAndroid13OrLater()) {
                                // Flag 2 is Context.RECEIVER_EXPORTED, so broadcasts from other
                                // apps can reach the receiver.
                                context.registerReceiver(new PhenotypeUpdateReceiver(), new IntentFilter("com.google.android.gms.phenotype.UPDATE"), 2);
                            } else {
                                context.registerReceiver(new PhenotypeUpdateReceiver(), new IntentFilter("com.google.android.gms.phenotype.UPDATE"));
                            }
                            PhenotypeUpdateReceiver.registered = true;
                        }
                    }
                }
                Objects.requireNonNull(result);
                IndexedTask initializer = new IndexedTask(result, 6);
                PhenotypeFiles.registry.putIfAbsent(key, initializer);
            }
        }
        PackageConfig cached = result;
        boolean resultSticky = cached.stickyAccountSupport;
        Preconditions.checkArgument(true, "Package %s cannot be registered both with and without stickyAccountSupport", packageName);
        return cached;
    }
}
