/*
 * Collects license texts from other installed apps named in a comma-separated config value. Each
 * listed package must exist, opt in with a true boolean under
 * com.google.android.clockwork.home.licenses in its manifest metadata, and ship a raw resource
 * named third_party_licenses. Its text is then appended to the model under the package name. Each
 * attempt and each success is counted in metrics, and a package that fails a check is logged and
 * skipped.
 */
package unnamed;

import com.google.android.gsf.GservicesValue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FirstPartyLicenseSource implements LicenseSource {
   private final GservicesValue configStore;
   private final PackageManager packageManager;
   private final TileWrapper metrics;

   public FirstPartyLicenseSource(PackageManager pm, GservicesValue cfg, TileWrapper evt) {
      this.packageManager = pm;
      this.configStore = cfg;
      Preconditions.checkNotNull(evt);
      this.metrics = evt;
   }

   /**
    * Null or empty input gives an empty array; parts are not trimmed and trailing empty parts are
    * dropped, so "a, b," becomes "a" and " b".
    */
   public static String[] splitCsv(String csv) {
      return TextUtils.isEmpty(csv) ? new String[0] : csv.split(",");
   }

   @Override
   public final void provideLicenses(TileWrapper licensingModel) throws IOException {
      for (String pkgName : splitCsv((String) this.configStore.get())) {
         this.metrics.addItem(IconEvent.WEAR_HOME_FIRST_PARTY_LICENCE_ATTEMPTED);

         Resources res;
         try {
            ApplicationInfo info = this.packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            // A missing key and a false value both skip the package.
            if (info == null || info.metaData == null || !info.metaData.containsKey(
                    "com.google.android.clockwork.home.licenses") || !info.metaData.getBoolean(
                    "com.google.android.clockwork.home.licenses")) {
               LogUtil.verboseFormat("FirstPartyDataProvider", "license not enabled in metadata for %s", new Object[]{pkgName});
               continue;
            }

            res = this.packageManager.getResourcesForApplication(pkgName);
         } catch (PackageManager.NameNotFoundException e) {
            LogUtil.verboseFormat("FirstPartyDataProvider", "package not installed %s", new Object[]{pkgName});
            continue;
         }

         // getIdentifier returns 0 when the package has no raw resource by that name.
         int resId = res.getIdentifier("third_party_licenses", "raw", pkgName);
         if (resId == 0) {
            LogUtil.warn("FirstPartyDataProvider", "package does not define license resource: ".concat(String.valueOf(pkgName)));
         } else {
            InputStreamReader inputStreamReader = null;

            try {
               inputStreamReader = new InputStreamReader(res.openRawResource(resId));
               licensingModel.appendLicenseText(pkgName, inputStreamReader);
               this.metrics.addItem(IconEvent.WEAR_HOME_FIRST_PARTY_LICENCE_PROVIDED);
            } finally {
               if (inputStreamReader != null) {
                  inputStreamReader.close();
               }

            }
         }
      }
   }
}
