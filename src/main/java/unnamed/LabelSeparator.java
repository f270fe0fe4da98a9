/*
 * Holds a version string and a precompiled pattern matching " : ", so "A : B" splits into "A" and
 * "B".
 */
package unnamed;

import java.util.regex.Pattern;

@Deprecated
public final class LabelSeparator {
    public static final String VERSION = "4";
    public static final Pattern SEPARATOR_PATTERN = Pattern.compile(" : ");
}
