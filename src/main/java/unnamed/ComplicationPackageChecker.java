/*
 * Reads complication provider metadata from a service's PackageManager entry. getTileIndex returns
 * the provider's update period in seconds, and getSupportedTypes returns its declared data types
 * as integer codes. Both request GET_META_DATA. A missing provider is logged and yields -1 or an
 * empty list respectively.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ComplicationPackageChecker extends PackageHelper {
   /**
    * 3600, derived from one hour; used when the provider declares no update period of its own.
    */
   private final int updatePeriodSeconds;

   public ComplicationPackageChecker(PackageManager packageManager) {
      super(packageManager);
      this.updatePeriodSeconds = (int)TimeUnit.HOURS.toSeconds(1L);
   }

   public static List parseSupportedTypes(Bundle metaData) {
      String supportedTypes = metaData.getString("android.support.wearable.complications.SUPPORTED_TYPES");
      ArrayList types = new ArrayList();
      // A missing key gives an empty, mutable list.
      if (supportedTypes == null) {
         return types;
      }

      // The ends are trimmed, then names are split on commas with any surrounding whitespace; for
      // example " SHORT_TEXT , ICON" gives [3, 6], and duplicate names stay in the list.
      for (String typeName : supportedTypes.trim().split("\\s*,\\s*")) {
         int type;
         switch(typeName) {
         case "SHORT_TEXT":
            type = 3;
            break;
         case "LONG_TEXT":
            type = 4;
            break;
         case "RANGED_VALUE":
            type = 5;
            break;
         case "ICON":
            type = 6;
            break;
         case "SMALL_IMAGE":
            type = 7;
            break;
         case "LARGE_IMAGE":
            type = 8;
            break;
         case "PROTO_LAYOUT":
            type = -11;
            break;
         case "LIST":
            type = -12;
            break;
         case "GOAL_PROGRESS":
            type = 13;
            break;
         case "WEIGHTED_ELEMENTS":
            type = 14;
            break;
         default:
            LogUtil.warn("PackageChecker", "Unexpected complication data type ".concat(String.valueOf(typeName)));
            // An unknown name is warned about and still added as 0, so the list keeps one entry
            // per name.
            type = 0;
         }

         types.add(type);
      }

      return types;
   }

   // Returns the provider's declared update period, or -1 if the provider is missing
   @Override
   public final int getTileIndex(ComponentName name) {
      // Starts from the one-hour default, so a found provider without the key reports 3600.
      int updatePeriod = this.updatePeriodSeconds;
      try {
         // Without GET_META_DATA, metaData is not filled in and the
         // default period is returned.
         ServiceInfo serviceInfo = this.packageManager.getServiceInfo(name, PackageManager.GET_META_DATA);
         if (serviceInfo.metaData != null
               && serviceInfo.metaData.containsKey("android.support.wearable.complications.UPDATE_PERIOD_SECONDS")) {
            updatePeriod = serviceInfo.metaData.getInt("android.support.wearable.complications.UPDATE_PERIOD_SECONDS");
         }
      } catch (PackageManager.NameNotFoundException e) {
         LogUtil.warn("PackageChecker", "Could not find provider ".concat(String.valueOf(name.flattenToShortString())));
         updatePeriod = -1;
      }

      return updatePeriod;
   }

   public final List getSupportedTypes(ComponentName name) {
      ServiceInfo serviceInfo;
      try {
         serviceInfo = this.packageManager.getServiceInfo(name, PackageManager.GET_META_DATA);
      } catch (PackageManager.NameNotFoundException e) {
         LogUtil.warnWithThrowable("PackageChecker", e, "Could not find provider ".concat(String.valueOf(name.flattenToShortString())));
         return new ArrayList();
      }

      // A provider service that declares no metadata supports no types here.
      if (serviceInfo.metaData == null) {
         return new ArrayList();
      }

      return parseSupportedTypes(serviceInfo.metaData);
   }
}
