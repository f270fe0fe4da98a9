/*
 * Writes one package's license into the shared LicenseFormatter: a table-of-contents link and a
 * header anchor with the same anchor name, then the license text HTML-escaped line by line inside
 * a pre block. The reader is closed by this method whether it succeeds or fails. If reading
 * throws, the closing pre tag is never appended.
 */
package com.google.android.clockwork.home.license;

import android.annotation.TargetApi;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import com.google.common.base.Preconditions;

/**
 * Formats the license text of an application through a {@link LicenseFormatter}.
 */
@TargetApi(24)
final class AppLicenseFormatter {
  private final LicenseFormatter formatter;

  public AppLicenseFormatter(LicenseFormatter formatter) {
    this.formatter = (LicenseFormatter) Preconditions.checkNotNull(formatter);
  }

  final void format(String packageName, Reader reader) throws IOException {
    formatter.appendTocLink(getAnchorName(packageName), packageName);
    formatter.appendHeaderAnchor(getAnchorName(packageName), packageName);
    LicenseFormatter licenseFormatter = formatter;
    licenseFormatter.contents.append("<pre>");
    BufferedReader bufferedReader = new BufferedReader(reader);
    try {
      while (true) {
        String readLine = bufferedReader.readLine();
        if (readLine == null) {
          break;
        }
        // readLine strips line terminators, so a newline is added back before escaping keeps the
        // license text from being read as markup.
        licenseFormatter.contents.append(licenseFormatter.htmlEscaper.escape(
                String.valueOf(readLine).concat("\n")));
      }
    } catch (Throwable th) {
      // A failure while closing is attached as suppressed to the original exception, which is then
      // rethrown.
      try {
        bufferedReader.close();
      } catch (Throwable th2) {
        th.addSuppressed(th2);
      }
      throw th;
    }
    bufferedReader.close();
    licenseFormatter.contents.append("</pre>");
  }

  private static String getAnchorName(String packageName) {
    // For example "com.example.app" becomes "package_com_example_app_anchor"; the extra 15 in the
    // capacity is the 8 characters of "package_" plus the 7 of "_anchor".
    packageName = packageName.replace('.', '_');
    return new StringBuilder(String.valueOf(packageName).length() + 15).append("package_").append(
            packageName).append("_anchor").toString();
  }
}
