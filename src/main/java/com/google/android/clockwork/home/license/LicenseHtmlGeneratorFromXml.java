package com.google.android.clockwork.home.license;

import android.util.Xml;

import com.google.common.base.Charsets;
import com.google.common.escape.Escaper;
import com.google.common.html.HtmlEscapers;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Turns license XML files into one HTML page. Each file lists {@code <file-name contentId=..>}
 * entries (the paths a license covers) and {@code <file-content contentId=..>} entries (the license
 * texts); the page gets a table of contents of the paths, each linking to its license text.
 */
public final class LicenseHtmlGeneratorFromXml {
  private final Escaper htmlEscaper = HtmlEscapers.htmlEscaper();

  /**
   * Writes the page to outputFile. Returns false, leaving no output file, when a file cannot be
   * read or parsed or the output cannot be written.
   */
  public boolean generateHtml(List xmlFiles, File outputFile) {
    // contentId -> file names covered, and contentId -> license text, both in reading order.
    Map<String, List<String>> fileNames = new LinkedHashMap<>();
    Map<String, String> contents = new LinkedHashMap<>();
    try {
      for (Object xmlFile : xmlFiles) {
        parse((File) xmlFile, fileNames, contents);
      }
    } catch (IOException | XmlPullParserException e) {
      return false;
    }
    try (Writer writer =
        new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputFile), Charsets.UTF_8))) {
      writer.write("<html><head>\n");
      writer.write("<meta charset=\"utf-8\">\n");
      writer.write("</head>\n");
      // LicenseDataProvider inserts app licenses after the line holding the whole <body> tag.
      writer.write("<body topmargin=\"0\" leftmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\">\n");
      writer.write("<ul>\n");
      int index = 0;
      Map<String, Integer> anchors = new LinkedHashMap<>();
      for (Map.Entry<String, List<String>> entry : fileNames.entrySet()) {
        if (!contents.containsKey(entry.getKey())) {
          continue;
        }
        Integer anchor = anchors.get(entry.getKey());
        if (anchor == null) {
          anchor = index++;
          anchors.put(entry.getKey(), anchor);
        }
        for (String fileName : entry.getValue()) {
          writer.write("<li><a href=\"#id" + anchor + "\">" + htmlEscaper.escape(fileName) + "</a></li>\n");
        }
      }
      writer.write("</ul>\n");
      for (Map.Entry<String, Integer> anchor : anchors.entrySet()) {
        writer.write("<a name=\"id" + anchor.getValue() + "\"></a><pre>");
        writer.write(htmlEscaper.escape(contents.get(anchor.getKey())));
        writer.write("</pre>\n");
      }
      writer.write("</body></html>\n");
    } catch (IOException e) {
      outputFile.delete();
      return false;
    }
    return true;
  }

  private static void parse(File xmlFile, Map<String, List<String>> fileNames, Map<String, String> contents)
      throws IOException, XmlPullParserException {
    try (InputStream fileStream = new FileInputStream(xmlFile);
        InputStream in = xmlFile.getName().endsWith(".gz") ? new GZIPInputStream(fileStream) : fileStream) {
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(new InputStreamReader(in, Charsets.UTF_8));
      int event = parser.getEventType();
      while (event != XmlPullParser.END_DOCUMENT) {
        if (event == XmlPullParser.START_TAG) {
          String tag = parser.getName();
          if ("file-name".equals(tag) || "file-content".equals(tag)) {
            String contentId = parser.getAttributeValue(null, "contentId");
            String text = parser.nextText();
            if (contentId != null) {
              if ("file-name".equals(tag)) {
                List<String> names = fileNames.get(contentId);
                if (names == null) {
                  names = new ArrayList<>();
                  fileNames.put(contentId, names);
                }
                names.add(text.trim());
              } else if (!contents.containsKey(contentId)) {
                contents.put(contentId, text);
              }
            }
          }
        }
        event = parser.next();
      }
    }
  }
}
