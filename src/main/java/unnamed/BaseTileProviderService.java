package unnamed;

/**
 * Base of the tile providers that answer the host's update and focus calls directly.
 */
public abstract class BaseTileProviderService extends BaseTileService {
}
