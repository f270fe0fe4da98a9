/*
 * Collects the fields of a watch-specific setting and builds a WatchSpecificSettingImpl. The
 * setters chain by returning this. build needs name, featureName, payloadType, readers and
 * writers. fallbackValue and the converters may stay null. Nothing is cleared after build, so
 * repeated builds reuse the current values.
 */
package unnamed;

import com.google.common.base.Function;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.SettingSpec$Builder;
import com.google.android.libraries.wear.protogen.SettingSpec$FromBytesConverter;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;
import com.google.common.collect.ImmutableList;

public final class WatchSpecificSettingBuilder extends WatchSpecificSetting.Builder {
    private String name;
    private String featureName;
    private Class payloadType;
    private ImmutableList readers;
    private ImmutableList writers;
    /**
     * Optional, as are both converters; null is passed straight to the built setting.
     */
    private Object fallbackValue;
    private Function toBytesConverter;
    private SettingSpec$FromBytesConverter fromBytesConverter;

    /**
     * Returns a new setting only when all five required fields are non-null. Otherwise it falls
     * through to the error below.
     */
    @Override
    public final WatchSpecificSetting build() {
        String str = this.name;
        if (str != null) {
            String str2 = this.featureName;
            if (str2 != null) {
                Class cls = this.payloadType;
                if (cls != null) {
                    ImmutableList immutableList = this.readers;
                    if (immutableList != null) {
                        ImmutableList immutableList2 = this.writers;
                        if (immutableList2 != null) {
                            return new WatchSpecificSettingImpl(str, str2, cls, immutableList, immutableList2, this.fallbackValue, this.toBytesConverter, this.fromBytesConverter);
                        }
                    }
                }
            }
        }
        // Collects the name of every unset required field in declaration order. For example,
        // missing featureName and readers gives "Missing required properties: featureName
        // readers".
        StringBuilder stringBuilder2 = new StringBuilder();
        if (this.name == null) {
            stringBuilder2.append(" name");
        }
        if (this.featureName == null) {
            stringBuilder2.append(" featureName");
        }
        if (this.payloadType == null) {
            stringBuilder2.append(" payloadType");
        }
        if (this.readers == null) {
            stringBuilder2.append(" readers");
        }
        if (this.writers == null) {
            stringBuilder2.append(" writers");
        }
        throw new IllegalStateException("Missing required properties:" + stringBuilder2);
    }

    /**
     * A null featureName throws at once and keeps any earlier value.
     */
    @Override
    public final SettingSpec$Builder setFeatureName(String str) {
        if (str != null) {
            this.featureName = str;
            return this;
        }
        throw new NullPointerException("Null featureName");
    }

    /**
     * ImmutableList.copyOf copies the array, so later changes to it don't reach the builder; a
     * null array or a null element throws.
     */
    @Override
    public final SettingSpec$Builder setReaders(App[] appArr) {
        this.readers = ImmutableList.copyOf(appArr);
        return this;
    }

    /**
     * Holds the null check shared with setName; a failed call leaves name as it was.
     */
    public final void storeName(String str) {
        if (str != null) {
            this.name = str;
            return;
        }
        throw new NullPointerException("Null name");
    }

    public final void storePayloadType(Class cls) {
        if (cls != null) {
            this.payloadType = cls;
            return;
        }
        throw new NullPointerException("Null payloadType");
    }

    /**
     * Null is allowed, and the last call wins.
     */
    @Override
    public final SettingSpec$Builder setFallbackValue(Object obj) {
        this.fallbackValue = obj;
        return this;
    }

    @Override
    public final SettingSpec$Builder setFromBytesConverter(SettingSpec$FromBytesConverter fromBytesConverter) {
        this.fromBytesConverter = fromBytesConverter;
        return this;
    }

    /**
     * Delegates to storeName for the null check, then returns this for chaining.
     */
    @Override
    public final SettingSpec$Builder setName(String str) {
        storeName(str);
        return this;
    }

    @Override
    public final SettingSpec$Builder setPayloadType(Class cls) {
        storePayloadType(cls);
        return this;
    }

    @Override
    public final SettingSpec$Builder setToBytesConverter(Function converter) {
        this.toBytesConverter = converter;
        return this;
    }

    /**
     * Follows the same copy and null rules as setReaders; an empty array is a valid, empty writer
     * list.
     */
    @Override
    public final SettingSpec$Builder setWriters(App[] appArr) {
        this.writers = ImmutableList.copyOf(appArr);
        return this;
    }
}
