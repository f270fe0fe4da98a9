/*
 * Holds a process-wide set of compiled regular expressions that callers replace as a whole through
 * one synchronized setter.
 */
package com.google.android.gms.people.util;

import com.google.android.gms.common.internal.Preconditions;

import java.util.regex.Pattern;

public final class FifeImageUrlDecompressor {
    public static final FifeImageUrlDecompressor INSTANCE = new FifeImageUrlDecompressor();
    /**
     * Starts empty, so the pattern array is never null before setPatterns is called.
     */
    private Pattern[] patterns = new Pattern[0];

    private FifeImageUrlDecompressor() {
    }

    public final synchronized void setPatterns(String[] strArr, String[] strArr2) {
        // Both arrays must be the same length; otherwise checkArgument throws
        // IllegalArgumentException before the stored patterns change.
        Preconditions.checkArgument(strArr.length == strArr2.length);
        this.patterns = new Pattern[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            // An invalid expression makes Pattern.compile throw PatternSyntaxException partway
            // through the loop.
            this.patterns[i] = Pattern.compile(strArr[i]);
        }
    }
}
