package unnamed;

public final class WeatherDimens {
    /**
     * Each field holds its own instance, created once at class initialization.
     */
    public static final CompanionUtil ICON_SIZE = CompanionUtil.newInstance();
    public static final CompanionUtil PADDING = CompanionUtil.newInstance();
    public static final CompanionUtil MARGIN = CompanionUtil.newInstance();
    public static final CompanionUtil RADIUS = CompanionUtil.newInstance();
}
