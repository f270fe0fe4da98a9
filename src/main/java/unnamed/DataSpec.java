/*
 * Value object describing a data spec: payload class, auto-sync schedule, reader and writer lists
 * and two optional byte converters. The six-argument constructor always sets path to one fixed
 * path. equals, hashCode and toString cover the same stored fields; toString also prints constant
 * false and null entries that have no backing field.
 */
package unnamed;

import com.google.common.base.Function;

import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;

import com.google.common.collect.ImmutableList;
import java.util.Objects;

public final class DataSpec {
    private String path;
    private Class payloadType;
    private DataApi$AutoSyncSchedule autoSyncSchedule;
    private ImmutableList readers;
    private ImmutableList writers;
    private Function toBytesConverter;
    private SettingAccessPolicy fromBytesConverter;

    /**
     * Two specs are equal only when all seven stored fields match. path, payloadType and
     * autoSyncSchedule are compared with equals, so they must be non-null here. readers and
     * writers go through Objects.equals.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof DataSpec) {
            DataSpec dataSpec = (DataSpec) obj;
            if (this.path.equals(dataSpec.path) && this.payloadType.equals(dataSpec.payloadType) && this.autoSyncSchedule.equals(dataSpec.autoSyncSchedule) && Objects.equals(this.readers, dataSpec.readers) && Objects.equals(this.writers, dataSpec.writers)) {
                Function converter = this.toBytesConverter;
                // Each converter may be null, and two nulls count as equal, so a spec without
                // converters can still equal another spec.
                if (converter == null ? dataSpec.toBytesConverter == null : converter.equals(dataSpec.toBytesConverter)) {
                    SettingAccessPolicy settingAccessPolicy = this.fromBytesConverter;
                    SettingAccessPolicy settingAccessPolicy2 = dataSpec.fromBytesConverter;
                    if (settingAccessPolicy == null ? settingAccessPolicy2 == null : settingAccessPolicy.equals(settingAccessPolicy2)) {
                        return z;
                    }
                }
            }
            z = false;
            return z;
        }
        return false;
    }

    /**
     * Folds fields in the same order as equals, each round computing h = h * 1000003 ^ next. Any
     * field added to equals must also be folded in here, or equal specs could hash differently.
     */
    public final int hashCode() {
        // 0x4d5 is the hash of the fixed false flags
        int i = ((((((this.path.hashCode() ^ 1000003) * 1000003 ^ 0x4d5) * 1000003 ^ this.payloadType.hashCode()) * 1000003 ^ this.autoSyncSchedule.hashCode())
                * 1000003 ^ 0x4d5) * 1000003 ^ this.readers.hashCode()) * 1000003 ^ this.writers.hashCode();
        Function converter = this.toBytesConverter;
        // -721379959 is 1000003 * 1000003, folding in the always-null legacy creator
        int hashCode2 = (i * -721379959 ^ (converter == null ? 0 : converter.hashCode())) * 1000003;
        SettingAccessPolicy settingAccessPolicy = this.fromBytesConverter;
        return hashCode2 ^ (settingAccessPolicy != null ? settingAccessPolicy.hashCode() : 0);
    }

    /**
     * isPathPrefix, isOnDemandRefreshSupported and legacyCreator are printed as literals, not read
     * from fields.
     */
    public final String toString() {
        return "DataSpec{path=" + this.path + ", isPathPrefix=" + false + ", payloadType=" + this.payloadType + ", autoSyncSchedule=" + this.autoSyncSchedule + ", isOnDemandRefreshSupported=" + false + ", readers=" + this.readers + ", writers=" + this.writers + ", legacyCreator=" + null + ", toBytesConverter=" + this.toBytesConverter + ", fromBytesConverter=" + this.fromBytesConverter + "}";
    }

    /**
     * The path argument is absent: every spec built here gets the same path, whatever the other
     * arguments are.
     */
    public DataSpec(Class cls, DataApi$AutoSyncSchedule syncSchedule, ImmutableList immutableList, ImmutableList immutableList2, Function converter, SettingAccessPolicy settingAccessPolicy) {
        this.path = "/lock_screen/data/supported_lock_screen_types";
        this.payloadType = cls;
        this.autoSyncSchedule = syncSchedule;
        this.readers = immutableList;
        this.writers = immutableList2;
        this.toBytesConverter = converter;
        this.fromBytesConverter = settingAccessPolicy;
    }

    /**
     * Leaves every field null.
     */
    public DataSpec() {
    }
}
