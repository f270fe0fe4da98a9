package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.common.base.Optional;

/**
 * The phenotype flag reader's check that an account-scoped config package was registered
 * declaratively (TaskRunnable5's kind 16, split from it: only the newer phenotype flag client
 * runs it).
 */
public final class ConfigPackageCheck implements Runnable {
    final Object target, payload;

    @Override
    public final void run() {
                Optional actionArgs = PackageRegistry.sharedRegistry;
                // An unregistered package is only logged, and flag reads go on.
                if (!ConfigPackageRegistry.getRegisteredPackages((Context)this.target).containsKey(this.payload)) {
                    Log.e((String)"PhenotypeCombinedFlags", (String)("Config package " + (String)this.payload + " cannot use PROCESS_STABLE backing without declarative registration. See go/phenotype-android-integration#phenotype for more information. This will lead to stale flags."));
                }
                return;
    }

    public ConfigPackageCheck(Context context, String string) {
        this.target = context;
        this.payload = string;
    }
}
