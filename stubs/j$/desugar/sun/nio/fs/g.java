// Stand-in for the desugar runtime's helpers (j$.desugar.sun.nio.fs) (the desugar runtime's minified names, made per app; no served artifact holds them): fixed sets and
// lists of the given items, and a glob turned into the regex that matches the same names.
package j$.desugar.sun.nio.fs;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.PatternSyntaxException;

public final class g {
    private g() {
    }

    public static Set c(Object[] items) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(items)));
    }

    public static List b(Object[] items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }

    /**
     * "*" matches within one name, "**" across names, "?" one character of a name, "{a,b}" either
     * choice, "[...]" ("[!...]" negated) one character of the set; "\\" makes the next character plain.
     */
    public static String f(String glob) {
        StringBuilder regex = new StringBuilder("^");
        boolean inGroup = false;
        for (int n = 0; n < glob.length(); n++) {
            char ch = glob.charAt(n);
            switch (ch) {
                case '\\':
                    if (++n == glob.length()) {
                        throw new PatternSyntaxException("No character to escape", glob, n - 1);
                    }
                    appendPlain(regex, glob.charAt(n));
                    break;
                case '*':
                    if (n + 1 < glob.length() && glob.charAt(n + 1) == '*') {
                        regex.append(".*");
                        n++;
                    } else {
                        regex.append("[^/]*");
                    }
                    break;
                case '?':
                    regex.append("[^/]");
                    break;
                case '{':
                    if (inGroup) {
                        throw new PatternSyntaxException("Cannot nest groups", glob, n);
                    }
                    regex.append("(?:(?:");
                    inGroup = true;
                    break;
                case '}':
                    if (inGroup) {
                        regex.append("))");
                        inGroup = false;
                    } else {
                        regex.append("\\}");
                    }
                    break;
                case ',':
                    regex.append(inGroup ? ")|(?:" : ",");
                    break;
                case '[':
                    n = appendSet(regex, glob, n);
                    break;
                default:
                    appendPlain(regex, ch);
            }
        }
        if (inGroup) {
            throw new PatternSyntaxException("Missing '}'", glob, glob.length() - 1);
        }
        return regex.append('$').toString();
    }

    /** Appends the set that opens at start and returns the index of its closing ']'. */
    private static int appendSet(StringBuilder regex, String glob, int start) {
        regex.append("[[^/]&&[");
        int n = start + 1;
        if (n < glob.length() && glob.charAt(n) == '!') {
            regex.append('^');
            n++;
        }
        // A ']' first in the set is one of its characters.
        int first = n;
        for (; n < glob.length(); n++) {
            char ch = glob.charAt(n);
            if (ch == ']' && n > first) {
                regex.append("]]");
                return n;
            }
            if (ch == '/') {
                throw new PatternSyntaxException("Explicit 'name separator' in class", glob, n);
            }
            if (ch == '\\' || ch == '[' || ch == '&' || ch == '^' || ch == ']') {
                regex.append('\\');
            }
            regex.append(ch);
        }
        throw new PatternSyntaxException("Missing ']'", glob, glob.length() - 1);
    }

    private static void appendPlain(StringBuilder regex, char ch) {
        if ("\\^$.|?*+()[]{}".indexOf(ch) >= 0) {
            regex.append('\\');
        }
        regex.append(ch);
    }
}
