package unnamed;

/**
 * How an integer value is formatted: the minimum integer digits (set when minDigitsCase is 4) and
 * whether digits are grouped.
 */
public final class IntegerFormatOptions {
    public int minDigitsCase;
    public Object minDigits;
    public boolean grouping;
}
