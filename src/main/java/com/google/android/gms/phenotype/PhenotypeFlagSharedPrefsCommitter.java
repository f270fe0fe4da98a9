/*
 * Writes Phenotype configurations into one SharedPreferences file and reads back the snapshot
 * token kept there. handleConfigurations batches every change in a single editor. A full update
 * first clears the file. Each configuration then removes its deleted flag names and writes each
 * flag under its name with a typed put. The server token, configuration version and snapshot token
 * go under reserved keys, and one commit follows. getSnapshotToken returns the token stored by the
 * last commit.
 */
package com.google.android.gms.phenotype;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

public final class PhenotypeFlagSharedPrefsCommitter extends PhenotypeFlagCommitter {

    private final SharedPreferences zzmwf;

    public PhenotypeFlagSharedPrefsCommitter(PhenotypeClient phenotypeClient, String inProcessKey, SharedPreferences sharedPreferences) {
        super(phenotypeClient, inProcessKey);
        this.zzmwf = sharedPreferences;
    }

    @Override
    protected final String getSnapshotToken() {
        // Returns null until a commit has stored a snapshot token.
        return this.zzmwf.getString("__phenotype_snapshot_token", null);
    }

    @Override
    protected final void handleConfigurations(Configurations configurations) {
        SharedPreferences.Editor edit = this.zzmwf.edit();
        // A non-delta update clears every existing key, reserved keys included, while a delta
        // keeps untouched keys.
        if (!configurations.isDelta) {
            edit.clear();
        }
        for (Configuration configuration : configurations.configurations) {
            // Null configurations are skipped, together with their deletions.
            if (configuration != null) {
                String[] strArr = configuration.deleteFlags;
                for (String remove : strArr) {
                    edit.remove(remove);
                }
                for (Flag flag : configuration.flags) {
                    int flagValueType = flag.flagValueType;
                    // Type codes map 1 to long, 2 to boolean, 3 to double, 4 to string and 5 to
                    // bytes; any other code writes nothing for that flag.
                    switch (flagValueType) {
                        case 1:
                            if (flagValueType != 1) {
                                throw new IllegalArgumentException("Not a long type");
                            }
                            edit.putLong(flag.name, flag.longValue);
                            break;
                        case 2:
                            if (flagValueType != 2) {
                                throw new IllegalArgumentException("Not a boolean type");
                            }
                            edit.putBoolean(flag.name, flag.booleanValue);
                            break;
                        case 3:
                            if (flagValueType != 3) {
                                throw new IllegalArgumentException("Not a double type");
                            }
                            // Doubles are narrowed to float because SharedPreferences has no
                            // double put, so precision beyond float is lost.
                            edit.putFloat(flag.name, (float) flag.doubleValue);
                            break;
                        case 4:
                            if (flagValueType != 4) {
                                throw new IllegalArgumentException("Not a String type");
                            }
                            edit.putString(flag.name, flag.stringValue);
                            break;
                        case 5:
                            if (flagValueType != 5) {
                                throw new IllegalArgumentException("Not a bytes type");
                            }
                            // Bytes are stored as Base64 text, so readers must decode them with
                            // matching flags.
                            edit.putString(flag.name, Base64.encodeToString(flag.bytesValue, 3));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Written on every call, delta or full, so the reserved keys always reflect the latest
        // configurations handled.
        edit.putString("__phenotype_server_token", configurations.serverToken);
        edit.putLong("__phenotype_configuration_version", configurations.configurationVersion);
        edit.putString("__phenotype_snapshot_token", configurations.snapshotToken);
        // A failed commit is only logged; nothing is thrown or reported to the caller.
        if (!edit.commit()) {
            Log.w("PhenotypeFlagCommitter", "Failed to commit Phenotype configs to SharedPreferences!");
        }
    }
}
