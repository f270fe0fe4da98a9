/*
 * Turns a TileInstance into a TileEntry made of its provider's tile model, its id and the intent
 * that opens its configuration.
 */
package unnamed;

import android.content.Intent;

import com.google.android.libraries.wear.wcs.client.tiles.TileConfigIntentCreator;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;

import java.util.function.Function;

/**
 * MappingFunction's mode 10, which nothing uses and whose TileEntry is declared nowhere (split
 * from it). Out of the build.
 */
public final class MappingFunctionOrphans implements Function {
    public static final MappingFunctionOrphans MAP_TOPIC_10 = new MappingFunctionOrphans(10);
    private final int mode;

    private MappingFunctionOrphans(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        // Only mode 10 maps; any other mode returns null rather than throwing.
        switch (this.mode) {
            case 10:
                TileInstance tileInstance = (TileInstance) obj;
                TileProviderInfo tileModel = CompanionUtil.toTileModel(tileInstance.getTileProvider());
                int id = tileInstance.getId();
                // The config intent is built from the whole instance, not just its provider.
                Intent createConfigIntent = TileConfigIntentCreator.createConfigIntent(tileInstance);
                return new TileEntry(tileModel, id, createConfigIntent);
            default:
                return null;
        }
    }
}
