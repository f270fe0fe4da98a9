/*
 * Implementations append license text to the model; reading may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface LicenseSource {
   void provideLicenses(TileWrapper licensingModel) throws IOException;
}
