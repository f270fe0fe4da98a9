package com.google.android.clockwork.wcs.ios.notification.icon;

import java.io.File;

/**
 * Convenience functions for locating the files for a given bundle ID's cache entry.
 *
 * The icon bitmap and metadata files for a given bundle ID can be located within the cache
 * directory based on a base name derived from the bundle ID for the app. An extension is used
 * to indicate the type of file.
 */
public final class CacheFileProvider {
    private final File cacheDir;
    private final String cacheBaseName;

    /**
     * @param cacheDir the directory used as the cache storage
     * @param cacheBaseName the base filename for the icon bitmap and metadata files
     */
    public CacheFileProvider(File cacheDir, String cacheBaseName)
    {
        this.cacheDir = cacheDir;
        this.cacheBaseName = cacheBaseName;
    }

    /**
     * Generates the base name from which the names of the icon bitmap and metadata cache files
     * are derived.
     *
     * @param basename the base name on which the icon file name is based
     */
    private static final String cacheFileName(String basename)
    {
        String s = "appicon-";
        // A null cacheBaseName throws NullPointerException here. An empty one yields "appicon-",
        // and both branches give the same string as s + basename.
        if (basename.length() != 0) {
            basename = s.concat(basename);
        } else {
            basename = new String(s);
        }
        return basename;
    }

    /**
     * Generates the full name of the file in which the icon bitmap or metadata is stored.
     *
     * @param basename the cache base name from which the file name is based
     * @param extension the extension of file (eg: "png")
     */
    private static final String getFullFileName(String basename, String extension)
    {
        // Only sizes the builder: name, one char for the dot, then the extension. For example,
        // "appicon-foo" plus "png" gives a capacity of 11 + 1 + 3 = 15, producing
        // "appicon-foo.png".
        int i = String.valueOf(basename).length();
        int j = extension.length();
        return (new StringBuilder(i + 1 + j)).append(basename).append(".").append(extension).toString();
    }

    /**
     * Returns the file object corresponding to the icon bitmap cache file for this cache provider.
     */
    public final File getCachedImageFile()
    {
        File file = cacheDir;
        String s = cacheFileName(cacheBaseName);
        // The image and metadata files share one base name and differ only in extension. Renaming
        // either side orphans existing cache entries.
        return new File(file, getFullFileName(s, "png"));
    }

    /**
     * Returns the file object corresponding to the metadata cache file for this cache provider.
     */
    public final File getCachedMetadataFile()
    {
        File file = cacheDir;
        String s = cacheFileName(cacheBaseName);
        return new File(file, getFullFileName(s, "cacheinfo"));
    }
}
