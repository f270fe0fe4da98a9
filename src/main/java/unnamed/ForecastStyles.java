/*
 * Holds seven shared CompanionUtil instances, each from its own newInstance call during class
 * initialization; the class has no other members.
 */
package unnamed;

public final class ForecastStyles {
    public static final CompanionUtil TEMP_STYLE = CompanionUtil.newInstance();
    public static final CompanionUtil TIME_STYLE = CompanionUtil.newInstance();
    public static final CompanionUtil DETAIL_STYLE = CompanionUtil.newInstance();
    public static final CompanionUtil LABEL_STYLE = CompanionUtil.newInstance();
    public static final CompanionUtil VALUE_STYLE = CompanionUtil.newInstance();
    public static final CompanionUtil ACCENT_STYLE = CompanionUtil.newInstance();
    public static final CompanionUtil WARNING_STYLE = CompanionUtil.newInstance();
}
