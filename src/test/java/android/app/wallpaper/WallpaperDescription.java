// Stand-in for the host, not the app: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class,
// which the SDK 35 android-all jar lacks, so WallpaperManager cannot initialize without it. Nothing
// in the app uses it.
package android.app.wallpaper;

public final class WallpaperDescription {}
