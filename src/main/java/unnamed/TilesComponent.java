package unnamed;

/**
 * Entry point through which the assistant's tiles manager reaches the application component's
 * tiles controller.
 */
public interface TilesComponent {
  CommonTilesDataController getTilesController();
}
