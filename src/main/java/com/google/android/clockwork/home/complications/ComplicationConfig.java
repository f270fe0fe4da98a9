/*
 * Immutable value describing one complication: its own ID, the watch face component with that
 * face's complication ID, the chosen provider, and the type. It exposes the ID, provider and type
 * through ProviderConfig. Equality, hashing and the string form use all five fields.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;

import com.google.android.clockwork.home.dataproviders.ProviderConfig;

import java.util.Objects;

/** Stores information about a complication, and implements ProviderConfig. */
public final class ComplicationConfig implements ProviderConfig {
    /**
     * Returned by getId, separate from watchFaceComplicationId, which numbers the slot within
     * watchFaceComponent.
     */
    public final int complicationId;
    public final int type;
    public final ComponentName watchFaceComponent;
    public final int watchFaceComplicationId;
    public final ComponentName provider;

    public ComplicationConfig(
            int complicationId,
            ComponentName watchFaceComponent,
            int watchFaceComplicationId,
            ComponentName provider,
            int type) {
        this.complicationId = complicationId;
        this.watchFaceComponent = watchFaceComponent;
        this.watchFaceComplicationId = watchFaceComplicationId;
        this.provider = provider;
        this.type = type;
    }

    @Override
    public final int getId() {
        return complicationId;
    }

    @Override
    public final ComponentName getProvider() {
        return provider;
    }

    @Override
    public final int getType() {
        return type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so only another ComplicationConfig can be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ComplicationConfig complicationConfig = (ComplicationConfig) obj;
        // The int fields are compared first. Each component field is compared null-safely: two
        // nulls are equal, while a null and a non-null value are not.
        return this.complicationId == complicationConfig.complicationId
                && this.watchFaceComplicationId == complicationConfig.watchFaceComplicationId
                && this.type == complicationConfig.type
                && (this.watchFaceComponent != null
                        ? this.watchFaceComponent.equals(complicationConfig.watchFaceComponent)
                        : complicationConfig.watchFaceComponent == null)
                && (this.provider != null
                        ? this.provider.equals(complicationConfig.provider)
                        : complicationConfig.provider == null);
    }

    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal configs get equal hash codes.
        // A null component is accepted by Objects.hash.
        return Objects.hash(
                complicationId, watchFaceComponent, watchFaceComplicationId, provider, type);
    }

    public final String toString() {
        int i = complicationId;
        // String.valueOf turns a null component into the text null, so toString works when either
        // component is missing.
        String valueOf = String.valueOf(watchFaceComponent);
        int i2 = watchFaceComplicationId;
        String valueOf2 = String.valueOf(provider);
        int i3 = type;
        // This is only an initial capacity hint, based on the two component strings' lengths; the
        // builder grows if the text is longer.
        StringBuilder stringBuilder =
                new StringBuilder(((valueOf.length() + 133) + valueOf2.length()));
        stringBuilder.append("ComplicationConfig{complicationId=");
        stringBuilder.append(i);
        stringBuilder.append(", watchFaceComponent=");
        stringBuilder.append(valueOf);
        stringBuilder.append(", watchFaceComplicationId=");
        stringBuilder.append(i2);
        stringBuilder.append(", provider=");
        stringBuilder.append(valueOf2);
        stringBuilder.append(", type=");
        stringBuilder.append(i3);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
