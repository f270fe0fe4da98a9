/*
 * Holds the package, class, label and icon of one toggler activity as an immutable value. The
 * constructor rejects any null field, and equals and hashCode cover all four fields, so instances
 * work as set or map keys and compare equal to any TogglerInfo whose getters return equal values.
 */
package com.google.android.clockwork.home.flagtoggler;

import android.graphics.drawable.Drawable;

final class AutoValue_TogglerInfo extends TogglerInfo {
    private final String packageName;
    private final String className;
    private final String label;
    private final Drawable icon;

    /**
     * Fields are checked in argument order, so with several nulls the message names the first,
     * e.g. "Null packageName".
     */
    AutoValue_TogglerInfo(String packageName, String className, String label, Drawable drawable) {
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
        if (className == null) {
            throw new NullPointerException("Null className");
        }
        this.className = className;
        if (label == null) {
            throw new NullPointerException("Null label");
        }
        this.label = label;
        if (drawable == null) {
            throw new NullPointerException("Null icon");
        }
        this.icon = drawable;
    }

    @Override
    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final String getClassName() {
        return this.className;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Drawable getIcon() {
        return this.icon;
    }

    @Override
    public final String toString() {
        String packageName = this.packageName;
        String className = this.className;
        String label = this.label;
        String iconString = String.valueOf(this.icon);
        // 52 is the length of the fixed text: 24 for "TogglerInfo{packageName=", 12 for ",
        // className=", 8 for ", label=", 7 for ", icon=" and 1 for "}"; with the four values
        // added, the builder never needs to grow.
        StringBuilder stringBuilder = new StringBuilder((((((String.valueOf(packageName).length() + 52) + String.valueOf(className).length()) + String.valueOf(label).length()) + String.valueOf(iconString).length())));
        stringBuilder.append("TogglerInfo{packageName=");
        stringBuilder.append(packageName);
        stringBuilder.append(", className=");
        stringBuilder.append(className);
        stringBuilder.append(", label=");
        stringBuilder.append(label);
        stringBuilder.append(", icon=");
        stringBuilder.append(iconString);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The other side is read through its getters, so another TogglerInfo subclass with the
        // same values compares equal.
        if (!(obj instanceof TogglerInfo)) {
            return false;
        }
        TogglerInfo togglerInfo = (TogglerInfo) obj;
        if (this.packageName.equals(togglerInfo.getPackageName()) && this.className.equals(togglerInfo.getClassName()) && this.label.equals(togglerInfo.getLabel()) && this.icon.equals(togglerInfo.getIcon())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as (hash ^ field) * 1000003, over the same four fields equals
        // uses, so equal objects hash alike.
        return ((((((this.packageName.hashCode() ^ 1000003) * 1000003) ^ this.className.hashCode()) * 1000003) ^ this.label.hashCode()) * 1000003) ^ this.icon.hashCode();
    }
}
