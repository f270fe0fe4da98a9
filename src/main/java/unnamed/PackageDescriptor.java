package unnamed;

import android.content.res.Resources;

/** A package's name (first) with its resources (second), where its android drawables are looked up. */
public final class PackageDescriptor {
    public final String first;
    public final Resources second;

    public PackageDescriptor(String packageName, Resources resources) {
        this.first = packageName;
        this.second = resources;
    }
}
