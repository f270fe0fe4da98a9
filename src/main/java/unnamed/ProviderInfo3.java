/*
 * A value type that describes a provider by class name, package name, icon and a required list of
 * entries. It also gives the entry count and the first entry. Equality and hashing cover all four
 * fields, while ordering uses only the package name. As a result, compareTo returns 0 for two
 * providers in the same package even when equals returns false.
 */
package unnamed;

import android.graphics.drawable.Icon;

import java.util.List;

public final class ProviderInfo3 implements Comparable {
    public String className;
    public Icon icon;
    public String packageName;
    public List providerEntries;

    /**
     * Leaves every field null, including providerEntries, which equals, hashCode and both entry
     * accessors dereference.
     */
    public ProviderInfo3() {
    }

    public ProviderInfo3(String className, String packageName, Icon icon, List providerEntries) {
        this.className = className;
        this.packageName = packageName;
        this.icon = icon;
        // The entry list is stored as given, not copied. Null is rejected, while the other three
        // fields may be null.
        if (providerEntries != null) {
            this.providerEntries = providerEntries;
            return;
        }
        throw new NullPointerException("Null providerEntries");
    }

    // Orders by package name, with null package names first.
    public final int compareTo(Object obj) {
        // The argument must be a ProviderInfo3, or the cast throws ClassCastException.
        ProviderInfo3 providerInfo3 = (ProviderInfo3) obj;
        String packageName = this.packageName;
        String otherPackageName = providerInfo3.packageName;
        // For example, a null package against "a" gives -1, "a" against null gives 1, and two
        // nulls give 0. Non-null names use String.compareTo.
        if (packageName != null || otherPackageName != null) {
            if (packageName == null) {
                return -1;
            }
            if (otherPackageName != null) {
                return packageName.compareTo(otherPackageName);
            }
            return 1;
        }
        return 0;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProviderInfo3) {
            ProviderInfo3 providerInfo3 = (ProviderInfo3) obj;
            String className = this.className;
            if (className != null ? className.equals(providerInfo3.className) : providerInfo3.className == null) {
                String packageName = this.packageName;
                if (packageName != null ? packageName.equals(providerInfo3.packageName) : providerInfo3.packageName == null) {
                    Icon icon = this.icon;
                    if (icon != null ? icon.equals(providerInfo3.icon) : providerInfo3.icon == null) {
                        if (this.providerEntries.equals(providerInfo3.providerEntries)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    public final int getProviderEntryCount() {
        return this.providerEntries.size();
    }

    public final ProviderOption getFirstProviderEntry() {
        // Throws IndexOutOfBoundsException when the entry list is empty, and ClassCastException
        // when the first entry is not a ProviderOption.
        return (ProviderOption) this.providerEntries.get(0);
    }

    public final int hashCode() {
        String className = this.className;
        int hashCode = className == null ? 0 : className.hashCode();
        String packageName = this.packageName;
        int hashCode2 = packageName == null ? 0 : packageName.hashCode();
        Icon icon = this.icon;
        // The class name, package and icon hashes are folded in with the multiplier 1000003, with
        // null counting as 0. The list hash is XORed in last.
        return this.providerEntries.hashCode() ^ ((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ (icon != null ? icon.hashCode() : 0)) * 1000003);
    }

    public final String toString() {
        // Prints only package and class, for example "pkg/Cls". Null fields print as "null".
        return this.packageName + "/" + this.className;
    }
}
