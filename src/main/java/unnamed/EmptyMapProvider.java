/*
 * Supplies the fixed map in HintOverlayDefaults.MAP to readers of this map source.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import java.util.Map;

public final class EmptyMapProvider implements MapSource, GeneratedComponent {
    @Override
    public final Map getMap() {
        return HintOverlayDefaults.MAP;
    }
}
