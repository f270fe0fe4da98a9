package unnamed;

/**
 * The factories behind the SingletonProvider instances of package unnamed, one constant per
 * shared class. Each builds its instance from the Context that getInstance receives.
 */
public final class SingletonFactories {
    /** The package name of the context becomes the package of calendar card ids. */
    public static final InstanceFactory CALENDAR_EVENT_ID_GENERATOR =
            context -> new CalendarEventIdGenerator(context.getPackageName());

    /** Shares the one CalendarEventIdGenerator of the same context. */
    public static final InstanceFactory CALENDAR_CARD_FACTORY =
            context -> new CalendarCardFactory(context,
                    (CalendarEventIdGenerator) CalendarEventIdGenerator.INSTANCE.getInstance(context));

    private SingletonFactories() {
    }
}
