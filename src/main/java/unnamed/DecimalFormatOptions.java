package unnamed;

/**
 * How a decimal value is formatted: the minimum integer digits (set when minDigitsCase is 4), the
 * minimum fraction digits, the maximum fraction digits (set when maxFractionCase is 2) and whether
 * digits are grouped.
 */
public final class DecimalFormatOptions {
    public int minDigitsCase;
    public Object minDigits;
    public int minFractionDigits;
    public int maxFractionCase;
    public Object maxFractionDigits;
    public boolean grouping;
}
