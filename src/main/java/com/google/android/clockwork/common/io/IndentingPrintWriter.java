/*
 * Wraps a Writer in a PrintWriter and prefixes each output line with the current indent, which is
 * written only when the first text of that line is printed. print splits text at newline
 * characters and sends each piece through maybeWriteIndent, while emptyLine records that the next
 * write starts a new line. increaseIndent and decreaseIndent add or remove one indent unit and
 * clear the cached char array, so the array is rebuilt on next use.
 */
package com.google.android.clockwork.common.io;

import android.util.Printer;

import com.google.common.base.Preconditions;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Locale;

public final class IndentingPrintWriter implements Printer {
  private char[] currentIndent;
  private final StringBuilder indentBuilder = new StringBuilder();
  private boolean emptyLine = true;
  public final PrintWriter writer;
  private final String singleIndent;

  public IndentingPrintWriter(Writer writer, String str) {
    this.writer = new PrintWriter(writer);
    singleIndent = (String) Preconditions.checkNotNull(str);
  }

  public final void increaseIndent() {
    indentBuilder.append(singleIndent);
    currentIndent = null;
  }

  public final void decreaseIndent() {
    // Removes one unit from the front, which gives the same result as removing the last unit
    // because every unit is the same string. With no indent left, nothing is deleted.
    indentBuilder.delete(0, singleIndent.length());
    currentIndent = null;
  }

  public final void printPair(String str, Object obj) {
    String valueOf = String.valueOf(obj);
    print(new StringBuilder(String.valueOf(str).length() + 2 + String.valueOf(valueOf).length())
        .append(str)
        .append("=")
        .append(valueOf)
        .append(" ")
        .toString());
  }

  public final void printPairLn(String str, Object obj) {
    String valueOf = String.valueOf(obj);
    println(new StringBuilder(String.valueOf(str).length() + 1 + String.valueOf(valueOf).length())
        .append(str)
        .append("=")
        .append(valueOf)
        .toString());
  }

  public final void printf(String str, Object... objArr) {
    print(String.format(Locale.US, str, objArr));
  }

  /** Ends the current line. */
  public final void println() {
    print("\n");
  }

  public final void println(Object obj) {
    println(String.valueOf(obj));
  }

  @Override
  public final void println(String str) {
    print(str);
    print("\n");
  }

  public final void print(Object obj) {
    print(String.valueOf(obj));
  }

  public final void print(String str) {
    if (str == null) {
      str = "null";
    }
    int length = str.length();
    int i2 = 0;
    int i3 = 0;
    while (i2 < length) {
      int i4 = i2 + 1;
      // Example: with a two-space indent, printing "a\nb" writes two spaces, "a\n", two spaces and
      // "b". The trailing piece leaves the line open, so a later print continues it without a new
      // indent.
      if (str.charAt(i2) == '\n') {
        maybeWriteIndent();
        this.writer.write(str, i3, i4 - i3);
        emptyLine = true;
        i3 = i4;
      }
      i2 = i4;
    }
    if (i3 != length) {
      maybeWriteIndent();
      PrintWriter printWriter = this.writer;
      printWriter.write(str, i3, length - i3);
    }
  }

  private final void maybeWriteIndent() {
    if (emptyLine) {
      emptyLine = false;
      if (indentBuilder.length() != 0) {
        if (this.currentIndent == null) {
          this.currentIndent = indentBuilder.toString().toCharArray();
        }
        PrintWriter printWriter = this.writer;
        char[] cArr = this.currentIndent;
        printWriter.write(cArr, 0, cArr.length);
      }
    }
  }
}
