/*
 * Maps a Tag to LiveData holding that key's data.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public interface DataFetcher {
  LiveData fetch(Tag tag);
}
