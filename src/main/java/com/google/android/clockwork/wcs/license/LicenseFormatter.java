/*
 * Accumulates license HTML in two separate buffers, a table-of-contents list and a body, with
 * matching anchor names linking entries in one to headers in the other.
 */
package com.google.android.clockwork.wcs.license;

import com.google.common.escape.Escaper;
import com.google.common.html.HtmlEscapers;
import com.google.common.net.UrlEscapers;

import java.io.StringWriter;

public final class LicenseFormatter {
  public final Escaper htmlEscaper = HtmlEscapers.htmlEscaper();
  /**
   * Anchor names use URL-fragment escaping while visible titles use HTML escaping, so for the same
   * input the href in appendTocLink and the name in appendHeaderAnchor stay identical.
   */
  private final Escaper anchorEscaper =  UrlEscapers.urlFragmentEscaper();
  public final StringWriter toc = new StringWriter();
  public final StringWriter contents = new StringWriter();

  public final void appendHeaderAnchor(String anchorName, String headerName) {
    contents.append("<br>");
    contents.append("<font size='+1'>");
    contents.append("<a name=\"").append(anchorEscaper.escape(anchorName)).append("\">");
    contents.append(htmlEscaper.escape(headerName));
    contents.append("</a>");
    contents.append("</font>");
    contents.append("<br>");
  }

  public final void appendTocLink(String anchorName, String headerName) {
    toc.append("<li>");
    toc.append("<a href=\"#").append(anchorEscaper.escape(anchorName)).append("\">");
    toc.append(htmlEscaper.escape(headerName));
    toc.append("</a>");
    toc.append("</li>");
  }

  public final boolean isEmpty() {
    return toc.toString().isEmpty() && contents.toString().isEmpty();
  }
}
