/*
 * Callback that receives a list of loaded tile entries.
 */
package unnamed;

import java.util.List;

interface TilesListener {
    void onTilesLoaded(List tiles);
}
