/*
 * Immutable value type behind TogglableFlag.create, holding a flag's key, default value, label,
 * category and description. The constructor rejects null strings, so the getters, equals, hashCode
 * and toString can use the fields without null checks. equals and hashCode cover all five fields,
 * which lets flags serve as map or set members, and toString supplies the text the toggler logs.
 */
package com.google.android.wearable.libraries.flags;

final class AutoValue_GenericFeatureFlags_TogglableFlag extends GenericFeatureFlags$TogglableFlag {
    private final String key;
    private final boolean defaultValue;
    private final String label;
    private final String category;
    private final String description;

    /**
     * Checks run in the order key, label, category, description, so when several are null the
     * message names the first one.
     */
    AutoValue_GenericFeatureFlags_TogglableFlag(String key, boolean defaultValue, String label, String category, String description) {
        if (key == null) {
            throw new NullPointerException("Null key");
        } else {
            this.key = key;
            this.defaultValue = defaultValue;
            if (label == null) {
                throw new NullPointerException("Null label");
            } else {
                this.label = label;
                if (category == null) {
                    throw new NullPointerException("Null category");
                } else {
                    this.category = category;
                    if (description == null) {
                        throw new NullPointerException("Null description");
                    } else {
                        this.description = description;
                    }
                }
            }
        }
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean getDefaultValue() {
        return this.defaultValue;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String toString() {
        String key = this.key;
        boolean z = this.defaultValue;
        String label = this.label;
        String category = this.category;
        String description = this.description;

        // Example: key k, default true, label L and an empty category and description give
        // TogglableFlag{key=k, defaultValue=true, label=L, category=, description=}.
        StringBuilder stringBuilder = new StringBuilder("TogglableFlag{key=");
        stringBuilder.append(key);
        stringBuilder.append(", defaultValue=");
        stringBuilder.append(z);
        stringBuilder.append(", label=");
        stringBuilder.append(label);
        stringBuilder.append(", category=");
        stringBuilder.append(category);
        stringBuilder.append(", description=");
        stringBuilder.append(description);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            z = false;
            // Any TogglableFlag implementation can be equal to this one, since the fields are
            // compared through the other object's getters.
            if (obj instanceof GenericFeatureFlags$TogglableFlag) {
                GenericFeatureFlags$TogglableFlag togglableFlag = (GenericFeatureFlags$TogglableFlag) obj;
                if (this.key.equals(togglableFlag.getKey()) && (this.defaultValue == togglableFlag.getDefaultValue() && this.label.equals(togglableFlag.getLabel()) && this.category.equals(togglableFlag.getCategory()) && this.description.equals(togglableFlag.getDescription()))) {
                    z = true;
                }
            }
        }
        return z;
    }

    public final int hashCode() {
        // Each field's hash is XORed into a running value that is multiplied by 1000003; the
        // boolean contributes 1231 or 1237, the same values Boolean.hashCode uses, and equal flags
        // hash alike because the same five fields are used.
        return (this.description.hashCode() ^ (((((((this.key.hashCode() ^ 1000003) * 1000003) ^ (this.defaultValue ? 1231 : 1237)) * 1000003) ^ this.label.hashCode()) * 1000003) ^ this.category.hashCode()) * 1000003);
    }
}
