/*
 * Static helpers for the LocalizedNumberFormatter branch of NumberFormatAdapter. They build a
 * formatter from digit and grouping settings and format ints and floats with it. A small mapping
 * for rounding-mode integers is also included.
 */
package unnamed;

import android.icu.number.IntegerWidth;
import android.icu.number.LocalizedNumberFormatter;
import android.icu.number.NumberFormatter;
import android.icu.number.Precision;
import android.icu.util.ULocale;

public final class NumberFormatters {
    static LocalizedNumberFormatter createFormatter(
            int minIntegerDigits,
            int minFractionDigits,
            int maxFractionDigits,
            boolean grouping,
            ULocale locale) {
        // Grouping AUTO follows the locale's grouping rules, and zeroFillTo pads the integer part;
        // for example, a minimum of 3 turns 7 into 007.
        return
                NumberFormatter.withLocale(locale)
                        .grouping(
                                grouping ? NumberFormatter.GroupingStrategy.AUTO : NumberFormatter.GroupingStrategy.OFF)
                        .integerWidth(IntegerWidth.zeroFillTo(minIntegerDigits))
                        .precision(Precision.minMaxFraction(minFractionDigits, maxFractionDigits));
    }

    static String formatInt(LocalizedNumberFormatter formatter, int value) {
        // The formatted result is turned into a new String on each call.
        return formatter.format(value).toString();
    }

    static String formatFloat(LocalizedNumberFormatter formatter, float value) {
        return formatter.format(value).toString();
    }

    /**
     * Maps 0 to 3, keeps 1 and 2 as they are, and maps every other value, including negatives, to
     * 0.
     */
    public static int mapRoundingMode(int rm) {
        switch (rm) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }
}
