package com.google.android.clockwork.home.license;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.flogger.GoogleLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Loads the HTML file with open source library licenses.
 */
public final class LicenseHtmlLoader {
    public final CwEventLogger cwLogger;
    public final File cachedHtmlFile;
    public final LicenseHtmlGeneratorFromXml htmlGenerator;

    /**
     * Constructor.
     * @param cwLogger event logger.
     * @param cachedHtmlFile Java File referencing the cached HTML file.
     * @param htmlGenerator generator that creates the HTML from XML license files.
     */
    public LicenseHtmlLoader(
            CwEventLogger cwLogger, File cachedHtmlFile,
            LicenseHtmlGeneratorFromXml htmlGenerator) {
        // All three dependencies are required, so a null argument fails here in the constructor
        // rather than at first use.
        this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwLogger);
        this.cachedHtmlFile = (File) Preconditions.checkNotNull(cachedHtmlFile);
        this.htmlGenerator =
                (LicenseHtmlGeneratorFromXml) Preconditions.checkNotNull(htmlGenerator);
    }

    public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();
    /**
     * Converts input string array to List of File input files for HTML generation
     * if valid.
     */
    static List getVaildXmlFilesFromPaths(String[] listOfLicensePaths) {
        List ret = new ArrayList();
        for(String path : listOfLicensePaths) {
            File f = new File(path);
            // Paths that are missing or zero-length are dropped. An empty array, or one with no
            // valid paths, gives an empty list.
            if (f.exists() && f.length() != 0) {
                ret.add(f);
            }
        }
        return ret;
    }
    /**
     * Returns whether the cached HTML file is missing, empty, or older than any of the
     * given XML license files.
     */
    static boolean isCachedHtmlFileOutdated(List xmlLicenseFiles,
            File cachedHtmlFile) {
        // A missing or empty cache file is always outdated, whatever the XML files' timestamps
        // are.
        if (!cachedHtmlFile.exists() || cachedHtmlFile.length() == 0) {
            return true;
        } else {
            // One XML file newer than the cache is enough to make it outdated. Equal timestamps
            // count as current, and an empty list with a non-empty cache returns false.
            for (Object xmlLicenseFile : xmlLicenseFiles) {
                if (cachedHtmlFile.lastModified() < ((File) xmlLicenseFile).lastModified()) {
                    return true;
                }
            }
            return false;
        }
    }
}
