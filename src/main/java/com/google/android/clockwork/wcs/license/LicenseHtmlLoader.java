/*
 * Holds the logger, the cache file and the generator for license HTML. Only the logger is checked
 * for null at construction; the other two are stored as given and may be null.
 */
package com.google.android.clockwork.wcs.license;

import com.google.android.clockwork.home.license.LicenseHtmlGeneratorFromXml;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.common.base.Preconditions;

import java.io.File;

public final class LicenseHtmlLoader {
  public final File cachedHtmlFile;
  public final DefaultWcsLogger wcsLogger;
  public final LicenseHtmlGeneratorFromXml htmlGenerator;

  public LicenseHtmlLoader(DefaultWcsLogger wcsLogger,
      File cachedHtmlFile, LicenseHtmlGeneratorFromXml htmlGenerator) {
    this.wcsLogger = (DefaultWcsLogger) Preconditions.checkNotNull(wcsLogger);
    this.cachedHtmlFile = cachedHtmlFile;
    this.htmlGenerator = htmlGenerator;
  }
}
