/*
 * Supplies the license text stored in one raw resource, labelled with the name of the package that
 * owns the resource.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import com.google.common.base.Preconditions;

public final class RawResourceLicenseSource implements LicenseSource {
   private final Resources resources;
   private final int rawResId;

   public RawResourceLicenseSource(Resources resources, int rawResId) {
      Preconditions.checkNotNull(resources);
      this.resources = resources;
      // Resource id 0 means no resource, so only positive ids are accepted.
      Preconditions.checkArgument(rawResId > 0);
      this.rawResId = rawResId;
   }

   @Override
   public final void provideLicenses(TileWrapper licensingModel) throws IOException {
      // The text is decoded as UTF-8 whatever the device's default charset is.
      licensingModel.appendLicenseText(this.resources.getResourcePackageName(this.rawResId), new InputStreamReader(this.resources.openRawResource(this.rawResId), StandardCharsets.UTF_8));
   }
}
