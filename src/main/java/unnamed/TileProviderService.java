package unnamed;

/**
 * Base of the launcher's tile providers that build their tiles with the shared tile helpers.
 */
public abstract class TileProviderService extends BaseTileService {
}
