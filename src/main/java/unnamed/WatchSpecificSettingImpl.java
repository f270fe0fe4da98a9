/*
 * Immutable value form of a watch-specific setting, made by WatchSpecificSettingBuilder. It keeps
 * eight fields behind getters. equals accepts any WatchSpecificSetting and compares through that
 * object's getters. hashCode and toString cover the same eight fields, so a field added to one of
 * the three must be added to the others.
 */
package unnamed;

import com.google.common.base.Function;

import com.google.android.libraries.wear.protogen.SettingSpec;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;
import com.google.common.collect.ImmutableList;

final class WatchSpecificSettingImpl extends WatchSpecificSetting {
    private final String name;
    private final String featureName;
    private final Class payloadType;
    private final ImmutableList readers;
    private final ImmutableList writers;
    private final Object fallbackValue;
    private final Function toBytesConverter;
    private final SettingSpec.FromBytesConverter fromBytesConverter;

    /**
     * Stores its arguments as given. It relies on the builder for non-null name, featureName,
     * payloadType, readers and writers, which equals, hashCode and toString all dereference.
     */
    public WatchSpecificSettingImpl(String str, String str2, Class cls, ImmutableList immutableList, ImmutableList immutableList2, Object obj, Function converter, SettingSpec.FromBytesConverter fromBytesConverter) {
        this.name = str;
        this.featureName = str2;
        this.payloadType = cls;
        this.readers = immutableList;
        this.writers = immutableList2;
        this.fallbackValue = obj;
        this.toBytesConverter = converter;
        this.fromBytesConverter = fromBytesConverter;
    }

    public final Object getFallbackValue() {
        return this.fallbackValue;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    protected final SettingSpec.FromBytesConverter getFromBytesConverter() {
        return this.fromBytesConverter;
    }

    public final String getName() {
        return this.name;
    }

    public final Class getPayloadType() {
        return this.payloadType;
    }

    public final ImmutableList getReaders() {
        return this.readers;
    }

    protected final Function getToBytesConverter() {
        return this.toBytesConverter;
    }

    public final ImmutableList getWriters() {
        return this.writers;
    }

    /**
     * Identity short-circuits first. Any other WatchSpecificSetting is compared field by field
     * through its getters, so it need not be this class.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof WatchSpecificSetting) {
            WatchSpecificSetting watchSpecificSetting = (WatchSpecificSetting) obj;
            // The two lists are compared with CollectionUtils.listEquals, and the other required
            // fields with equals.
            if (this.name.equals(watchSpecificSetting.getName()) && this.featureName.equals(watchSpecificSetting.getFeatureName()) && this.payloadType.equals(watchSpecificSetting.getPayloadType()) && CollectionUtils.listEquals(this.readers, watchSpecificSetting.getReaders()) && CollectionUtils.listEquals(this.writers, watchSpecificSetting.getWriters())) {
                Object obj2 = this.fallbackValue;
                // The fallback value and both converters are checked null-safely: two nulls are
                // equal, and null never equals a non-null value.
                if (obj2 == null ? watchSpecificSetting.getFallbackValue() == null : obj2.equals(watchSpecificSetting.getFallbackValue())) {
                    Function converter = this.toBytesConverter;
                    if (converter == null ? watchSpecificSetting.getToBytesConverter() == null : converter.equals(watchSpecificSetting.getToBytesConverter())) {
                        SettingSpec.FromBytesConverter fromBytesConverter = this.fromBytesConverter;
                        if (fromBytesConverter == null ? watchSpecificSetting.getFromBytesConverter() == null : fromBytesConverter.equals(watchSpecificSetting.getFromBytesConverter())) {
                            return z;
                        }
                    }
                }
            }
            z = false;
            return z;
        }
        return false;
    }

    /**
     * Mixes fields in the order equals checks them, with h = h * 1000003 ^ field at each step. For
     * example, a name hash of 97 starts h at 97 ^ 1000003 = 999970.
     */
    public final int hashCode() {
        int hashCode = ((((this.name.hashCode() ^ 1000003) * 1000003 ^ this.featureName.hashCode()) * 1000003 ^ this.payloadType.hashCode()) * 1000003 ^ this.readers.hashCode()) * 1000003 ^ this.writers.hashCode();
        Object fallback = this.fallbackValue;
        // A null fallback value contributes 0, but the multiplication by 1000003 still runs, so
        // the converters keep their positions in the hash.
        int hashCode2 = (hashCode * 1000003 ^ (fallback == null ? 0 : fallback.hashCode())) * 1000003;
        Function toBytes = this.toBytesConverter;
        int hashCode3 = (hashCode2 ^ (toBytes == null ? 0 : toBytes.hashCode())) * 1000003;
        SettingSpec.FromBytesConverter fromBytes = this.fromBytesConverter;
        return hashCode3 ^ (fromBytes != null ? fromBytes.hashCode() : 0);
    }

    /**
     * Calls toString directly on payloadType, readers and writers, so those must be non-null; the
     * optional fields print "null" when unset.
     */
    public final String toString() {
        return "WatchSpecificSetting{name=" + this.name + ", featureName=" + this.featureName + ", payloadType=" + this.payloadType.toString() + ", readers=" + this.readers.toString() + ", writers=" + this.writers.toString() + ", fallbackValue=" + this.fallbackValue + ", toBytesConverter=" + this.toBytesConverter + ", fromBytesConverter=" + this.fromBytesConverter + "}";
    }
}
