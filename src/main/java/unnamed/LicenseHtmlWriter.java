/*
 * Builds an HTML license page in two streams. Section headers with named anchors go to output,
 * which is a file named license_contents in the given directory or an in-memory writer. List items
 * that link to those anchors collect in buffer. Anchor names are escaped for XML attributes and
 * titles for XML content. isEmpty flushes both streams and reports whether either has content, and
 * close releases both writers and deletes the backing file.
 */
package unnamed;

import com.google.common.escape.Escaper;
import com.google.common.xml.XmlEscapers;

import java.util.Objects;

import java.io.Closeable;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public final class LicenseHtmlWriter implements Closeable {
  private final Escaper attributeEscaper = XmlEscapers.xmlAttributeEscaper();
  public final StringWriter buffer = new StringWriter();
  public final Escaper textEscaper = XmlEscapers.xmlContentEscaper();
  public final Writer output;
  public final File outputFile;

  /**
   * A null directory means no file is used. If opening the file fails, output falls back to a
   * StringWriter while outputFile still names the file, so close still deletes it.
   */
  public LicenseHtmlWriter(File outputDirectory) {
    if (outputDirectory == null) {
      outputFile = null;
      output = new StringWriter();
    } else {
      File file = new File(outputDirectory, "license_contents");
      this.outputFile = file;
      Writer fileWriter;
      try {
        fileWriter = new FileWriter(file);
      } catch (IOException e) {
        LogUtil.errorWithThrowable("LicenseFormatter", e, "Failed to create FileWriter, fallback to StringWriter.");
        fileWriter = new StringWriter();
      }
      this.output = fileWriter;
    }
  }

  public final void flush() {
    try {
      this.buffer.flush();
      this.output.flush();
    } catch (IOException e) {
      LogUtil.errorWithThrowable("LicenseFormatter", e, "Failed to flush.");
    }
  }

  @Override
  public final void close() {
    try {
      this.buffer.close();
      this.output.close();
      if (this.outputFile != null) {
        this.outputFile.delete();
      }
    } catch (IOException e) {
      LogUtil.errorWithThrowable("LicenseFormatter", e, "Failed to finish.");
    }
  }

  /**
   * Flushes first so that buffered file writes reach disk before the file length is read. The
   * in-memory branch is chosen by the type of output, so after a FileWriter fallback the file is
   * not consulted.
   */
  public final boolean isEmpty() {
    flush();
    boolean outputEmpty;
    if (this.output instanceof StringWriter) {
      Writer writer = this.output;
      outputEmpty = ((StringWriter) writer).getBuffer().length() == 0;
    } else {
      File file = this.outputFile;
      Objects.requireNonNull(file);
      outputEmpty = file.length() == 0L;
    }
    return this.buffer.getBuffer().length() == 0 && outputEmpty;
  }

  public final void writeSection(String anchor, String title) throws IOException {
    this.output.append("<br>");
    this.output.append("<font size='+1'>");
    this.output.append("<a name=\"").append(this.attributeEscaper.escape(anchor)).append("\">");
    this.output.append(this.textEscaper.escape(title));
    this.output.append("</a>");
    this.output.append("</font>");
    this.output.append("<br>");
  }

  public final void writeLink(String anchor, String title) {
    this.buffer.append("<li>");
    this.buffer.append("<a href=\"#").append(this.attributeEscaper.escape(anchor)).append("\">");
    this.buffer.append(this.textEscaper.escape(title));
    this.buffer.append("</a>");
    this.buffer.append("</li>");
  }
}
