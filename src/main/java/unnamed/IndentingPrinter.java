/*
 * Writes text to a PrintWriter and prefixes each line with the current indentation, two spaces per
 * level. Every printing method routes through write, which splits text at newlines. The indent is
 * emitted lazily when a line's first text arrives, so text that ends with a newline leaves the
 * next line unindented until more text comes. The indent is kept as a StringBuilder and copied to
 * a cached char array only after increaseIndent or decreaseIndent changes it.
 */
package unnamed;

import android.util.Printer;

import java.util.Objects;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Locale;

public final class IndentingPrinter implements Printer {
    private char[] cachedIndent;
    private final PrintWriter out;
    private final String indentUnit;
    private final StringBuilder indentBuilder = new StringBuilder();
    /**
     * True until something is written on the current line; set again after each newline so the
     * next line's text starts with the indent.
     */
    private boolean atLineStart = true;

    public IndentingPrinter(Writer writer) {
        this.out = new PrintWriter(writer);
        this.indentUnit = Objects.requireNonNull("  ");
    }

    private final void writeIndentIfNeeded() {
        if (this.atLineStart) {
            this.atLineStart = false;
            if (this.indentBuilder.length() != 0) {
                if (this.cachedIndent == null) {
                    this.cachedIndent = this.indentBuilder.toString().toCharArray();
                }
                PrintWriter printWriter = this.out;
                char[] indent = this.cachedIndent;
                printWriter.write(indent, 0, indent.length);
            }
        }
    }

    public final void append(Object value) {
        write(String.valueOf(value));
    }

    public final void decreaseIndent() {
        // Removes one two-space unit; at zero indentation nothing is removed, because
        // StringBuilder.delete clamps the end to the length.
        this.indentBuilder.delete(0, this.indentUnit.length());
        // Clearing the cache makes writeIndentIfNeeded rebuild the char array from the new indent.
        this.cachedIndent = null;
    }

    public final void flush() {
        this.out.flush();
    }

    public final void increaseIndent() {
        this.indentBuilder.append(this.indentUnit);
        this.cachedIndent = null;
    }

    public final void newline() {
        write("\n");
    }

    public final void printKeyValue(String key, Object value) {
        // Ends with a space and no newline, so consecutive pairs share a line, for example "a=1
        // b=2 ".
        write(key + "=" + value + " ");
    }

    @Override
    public final void println(String line) {
        write(line);
        write("\n");
    }

    public final void printlnKeyValue(String key, Object value) {
        println(key + "=" + value);
    }

    public final void printlnObject(Object value) {
        println(String.valueOf(value));
    }

    /** Same as {@link #printlnObject}, for callers that print a value with println. */
    public final void println(Object value) {
        println(String.valueOf(value));
    }

    public final void write(String text) {
        // A null string prints as the text null, matching String.valueOf.
        if (text == null) {
            text = "null";
        }
        int lineStart = 0;
        int index = 0;
        while (index < text.length()) {
            int next = index + 1;
            // Each segment up to and including a newline gets the indent first; for example, with
            // one level, "a\nb" prints "  a\n  b".
            if (text.charAt(index) == '\n') {
                writeIndentIfNeeded();
                this.out.write(text, lineStart, next - lineStart);
                this.atLineStart = true;
                lineStart = next;
            }
            index = next;
        }
        // Text after the last newline is written without ending the line, so a later write
        // continues it with no extra indent.
        if (lineStart != index) {
            writeIndentIfNeeded();
            this.out.write(text, lineStart, index - lineStart);
        }
    }

    public final void printf(String format, Object... args) {
        // Locale.US fixes formatting details such as the decimal separator, whatever the device
        // locale.
        write(String.format(Locale.US, format, args));
    }
}
