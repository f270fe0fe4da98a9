/*
 * Holds a SettingsCacheProvider and a mutable UriSettingsCache slot, plus one shared
 * SingletonProvider built at class load from ComponentFactory3.SIDE_BUTTON and the class's simple
 * name.
 */
package unnamed;

@Deprecated
public final class RendererHolder {
    private static final String tag;
    public static final SingletonProvider logger;
    public UriSettingsCache controller;
    public final SettingsCacheProvider host;

    static {
        tag = RendererHolder.class.getSimpleName();
        logger = new SingletonProvider(ComponentFactory3.SIDE_BUTTON, RendererHolder.tag);
    }

    public RendererHolder(final SettingsCacheProvider host) {
        this.host = host;
    }
}
