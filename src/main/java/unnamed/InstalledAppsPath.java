package unnamed;

/**
 * Where the installed apps handler publishes each app's label and icon: one data item per package
 * under packagePath.
 */
public final class InstalledAppsPath {
    public static final InstalledAppsPath INSTANCE = new InstalledAppsPath(AnimatorResources.buildFeaturePath("installed_apps", "/packages"));
    public final String packagePath;

    private InstalledAppsPath(String packagePath) {
        this.packagePath = packagePath;
    }
}
