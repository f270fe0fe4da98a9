/*
 * Formats ints and floats with fixed digit and grouping settings through one of two ICU backends.
 * The six-argument constructor builds a DecimalFormat from NumberFormat.getInstance. The overload
 * with a trailing byte array builds a LocalizedNumberFormatter through
 * NumberFormatters.createFormatter. The kind passed in decides the cast in formatInt and
 * formatFloat: 0 uses DecimalFormat and any other value uses the LocalizedNumberFormatter helpers,
 * so the kind must match the constructor used.
 */
package unnamed;

import android.icu.number.LocalizedNumberFormatter;
import android.icu.text.DecimalFormat;
import android.icu.text.NumberFormat;
import android.icu.util.ULocale;

public final class NumberFormatAdapter implements NumberFormatter2 {
    /**
     * Holds the kind that picks the formatter cast in the two format methods.
     */
    private final int sampleRate;

    private final Object formatter;

    final int minIntegerDigits;

    final int minFractionDigits;

    final int maxFractionDigits;

    final boolean grouping;

    /**
     * The settings are kept as fields alongside the built formatter, which already carries them.
     */
    final ULocale locale;

    public NumberFormatAdapter(int minIntegerDigits,
                               int minFractionDigits,
                               int maxFractionDigits,
                               boolean grouping,
                               ULocale locale,
                               int kind) {
        this.sampleRate = kind;

        this.minIntegerDigits = minIntegerDigits;
        this.minFractionDigits = minFractionDigits;
        this.maxFractionDigits = maxFractionDigits;
        this.grouping = grouping;
        this.locale = locale;

        // The cast assumes the locale's default NumberFormat is a DecimalFormat.
        DecimalFormat temp =
                (DecimalFormat) NumberFormat.getInstance(locale);
        temp.setMinimumIntegerDigits(minIntegerDigits);
        temp.setGroupingUsed(grouping);
        temp.setMaximumFractionDigits(maxFractionDigits);
        // Setting the minimum last means ICU raises the maximum when minFractionDigits exceeds it;
        // for example, min 3 and max 1 give exactly three fraction digits.
        temp.setMinimumFractionDigits(minFractionDigits);
        this.formatter = temp;
    }

    // The extra array parameter only selects this overload, which uses an ICU LocalizedNumberFormatter.
    public NumberFormatAdapter(int minIntegerDigits,
                               int minFractionDigits,
                               int maxFractionDigits,
                               boolean grouping,
                               ULocale locale,
                               int kind,
                               byte[] marker) {
        this.sampleRate = kind;

        this.minIntegerDigits = minIntegerDigits;
        this.minFractionDigits = minFractionDigits;
        this.maxFractionDigits = maxFractionDigits;
        this.grouping = grouping;
        this.locale = locale;

        this.formatter = NumberFormatters.createFormatter(minIntegerDigits, minFractionDigits, maxFractionDigits,
                grouping, locale);
    }

    @Override
    public final String formatInt(int input) {
        switch (sampleRate) {
            case 0:
                // Example: in an English locale with grouping on and one to two fraction digits,
                // 1234 formats as 1,234.0.
                return ((DecimalFormat) formatter).format(input);
            default:
                // Any kind other than 0 lands here, so a DecimalFormat built with a nonzero kind
                // fails this cast.
                return NumberFormatters.formatInt((LocalizedNumberFormatter) formatter, input);
        }
    }

    @Override
    public final String formatFloat(float input) {
        switch (sampleRate) {
            case 0:
                return ((DecimalFormat) formatter).format(input);
            default:
                return NumberFormatters.formatFloat((LocalizedNumberFormatter) formatter, input);
        }
    }
}
