package unnamed;

/**
 * A menu item that hosts an action provider; ItemStore keeps one, and the provider's visibility
 * changes are reported through it (ActionProviderWrapper2).
 */
public final class AmbientModeHost {
}
