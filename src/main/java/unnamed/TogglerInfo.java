/*
 * Value type describing one flag toggler activity by package, class, label and icon, with equality
 * over all four fields and an ordering by label, then package, then class.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import android.graphics.drawable.Drawable;

public final class TogglerInfo implements Comparable<TogglerInfo> {
    public String packageName;
    public String label;
    public String className;
    public Drawable icon;

    @Override
    public int compareTo(TogglerInfo other) {
        // Icon plays no part in ordering, so two entries that differ only in icon compare as 0
        // though equals returns false; a null field throws NullPointerException.
        return ComparisonChain.start().compare(label, other.label).compare(packageName, other.packageName).compare(className, other.className).result();
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal entries hash alike; every
        // field must be non-null.
        return (((packageName.hashCode() ^ 1_000_003) * 1_000_003 ^ className.hashCode()) * 1_000_003 ^ label.hashCode())
                * 1_000_003 ^ icon.hashCode();
    }

    /**
     * Leaves all four fields null; hashCode, compareTo and toString then throw until they are
     * assigned, as does equals against another instance.
     */
    public TogglerInfo() {}

    /**
     * Rejects each null argument with a NullPointerException naming it, in the order package,
     * class, label, icon.
     */
    public TogglerInfo(String packageName, String className, String label, Drawable icon) {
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
        if (icon == null) {
            throw new NullPointerException("Null icon");
        }
        this.icon = icon;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TogglerInfo) {
            TogglerInfo that = (TogglerInfo) obj;
            return this.packageName.equals(that.packageName)
                    && this.className.equals(that.className)
                    && this.label.equals(that.label)
                    && this.icon.equals(that.icon);
        }
        return false;
    }

    @Override
    public String toString() {
        return "TogglerInfo{packageName="
                + this.packageName
                + ", className="
                + this.className
                + ", label="
                + this.label
                + ", icon="
                + this.icon.toString()
                + "}";
    }
}
