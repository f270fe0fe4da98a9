package com.google.android.clockwork.home.license;

import android.annotation.TargetApi;

import com.google.common.escape.Escaper;
import com.google.common.html.HtmlEscapers;
import com.google.common.net.UrlEscapers;

import java.io.StringWriter;

/**
 * Helper class used to format individual licenses as HTML and generate an HTML table of contents
 * with anchors to the content below.
 */
@TargetApi(24)
final class LicenseFormatter {

  public final Escaper htmlEscaper = HtmlEscapers.htmlEscaper();
  /**
   * Anchor names are escaped as URL fragments because they go into href and name attributes.
   * Visible text is HTML-escaped instead.
   */
  private final Escaper anchorEscaper = UrlEscapers.urlFragmentEscaper();

  public final StringWriter toc = new StringWriter();
  public final StringWriter contents = new StringWriter();

  /*package*/ void appendTocLink(String anchorName, String linkText) {
    toc.append("<li>");  // Start list item.
    toc.append("<a href=\"#").append(anchorEscaper.escape(anchorName)).append("\">");
    toc.append(htmlEscaper.escape(linkText));
    toc.append("</a>");
    toc.append("</li>");  // End list item.
  }

  /* package */ void appendHeaderAnchor(String anchorName, String headerAnchorText) {
    // The header is wrapped in line breaks so it stands apart from the surrounding license text.
    contents.append("<br>");
    contents.append("<font size='+1'>");
    contents.append("<a name=\"").append(anchorEscaper.escape(anchorName)).append("\">");
    contents.append(htmlEscaper.escape(headerAnchorText));
    contents.append("</a>");
    contents.append("</font>");
    contents.append("<br>");
  }
  /*package*/ boolean isEmpty() {
    // Any call to appendTocLink or appendHeaderAnchor makes this false, because each always writes
    // markup.
    return toc.toString().isEmpty() && contents.toString().isEmpty();
  }
}
