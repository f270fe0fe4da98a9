/*
 * Adds one library's license to the shared LicenseFormatter. It writes a table-of-contents link
 * and a header anchor under a generated anchor name, then the text, read line by line and
 * HTML-escaped, inside a pre block.
 */
package com.google.android.clockwork.wcs.license;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public final class AppLicenseFormatter {
  private final LicenseFormatter formatter;

  public AppLicenseFormatter(LicenseFormatter formatter) {
    this.formatter = formatter;
  }

  /**
   * Dots become underscores and the name is wrapped, so "com.foo" yields "package_com_foo_anchor".
   */
  private static String getAnchorName(String libraryName) {
    String anchorName = libraryName.replace('.', '_');
    String valueOf = String.valueOf(anchorName);
    return new StringBuilder(valueOf.length() + 15).append("package_").append(anchorName )
      .append("_anchor").toString();
  }

  final void format(String libraryName, Reader reader) throws IOException {
    String anchorName = getAnchorName(libraryName);
    formatter.appendTocLink(anchorName, libraryName);
    formatter.appendHeaderAnchor(anchorName, libraryName);
    formatter.contents.append("<pre>");
    BufferedReader bufferedReader = new BufferedReader(reader);
    try {
      while (true) {
        String line = bufferedReader.readLine();
        if (line == null) {
          break;
        }
        // readLine strips line endings, so each line gets a newline back before escaping.
        formatter.contents.append(formatter.htmlEscaper.escape(String.valueOf(line).concat("\n")));
      }
      bufferedReader.close();
    }
    catch (Throwable th) {
      bufferedReader.close();
      throw th;
    }
    formatter.contents.append("</pre>");
  }
}
