/*
 * Callable whose taskType picks both the value read in call and the name reported by getName.
 * Types 0 and 1 read the brightness mode, default 0. Type 2 reads the brightness, default 255.
 * Type 3 reads the auto-brightness adjustment as a Float, default 0. Type 4 reads the brightness
 * level list from a content provider query. Results come back as Object, so consumers must cast by
 * type.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.CwCallable;
import com.google.android.clockwork.common.concurrent.CwTaskName;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.clockwork.wcs.complications.WatchFaceId;
import java.util.ArrayList;
import java.util.List;
import com.google.common.base.Preconditions;

/**
 * Reads one setting off the calling thread, picked by taskType. Task types 0 to 4 read brightness
 * settings from a WatchFaceSupport, and any other type gives null (reading favorites from a
 * favorites store, which nothing constructs, is in SettingsReadTaskOrphans).
 */
public final class SettingsReadTask implements CwCallable {
   private final int taskType;
   final Object source;

   @Override
   public final Object call() {
      Object result;
      // Every case reads through the ContentResolver held in the source's secondaryDependency, so
      // source must hold one.
      switch(taskType) {
      case 0:
         ContentResolver modeResolver = (ContentResolver)((WatchFaceSupport)this.source).secondaryDependency;
         result = Settings.System.getInt(modeResolver, "screen_brightness_mode", 0);
         break;
      case 1:
         ContentResolver modeResolver2 = (ContentResolver)((WatchFaceSupport)this.source).secondaryDependency;
         result = Settings.System.getInt(modeResolver2, "screen_brightness_mode", 0);
         break;
      case 2:
         ContentResolver brightnessResolver = (ContentResolver)((WatchFaceSupport)this.source).secondaryDependency;
         result = Settings.System.getInt(brightnessResolver, "screen_brightness", 255);
         break;
      case 3:
         ContentResolver adjustmentResolver = (ContentResolver)((WatchFaceSupport)this.source).secondaryDependency;
         float adjustment = Settings.System.getFloat(adjustmentResolver, "screen_auto_brightness_adj", 0.0F);
         result = Float.valueOf(adjustment);
         break;
      case 4:
         Object resolver = ((WatchFaceSupport)this.source).secondaryDependency;
         Uri uri = ChannelContract.CONTENT_URI;
         // No projection, selection or sort order is given, so every row comes back in provider
         // order, and column index 1 is read as the level.
         Cursor cursor = ((ContentResolver)resolver).query(uri, (String[])null, (String)null, (String[])null, (String)null);
         List levels = new ArrayList();

         // A null cursor yields an empty list rather than null.
         if (cursor != null) {
            try {
               while(cursor.moveToNext()) {
                  Integer level = cursor.getInt(1);
                  levels.add(level);
               }
            } finally {
               // The cursor is closed even if reading a row throws.
               cursor.close();
            }
         }

         result = levels;
         break;
      default:
         result = null;
      }

      return result;
   }

   /**
    * Returns a name per task type, matching the cases in call; every type outside 0 to 4 shares
    * the default name.
    */
   @Override
   public final CwTaskName getName() {
      CwTaskName name;
      switch(taskType) {
      case 0:
         name = new CwTaskName("ReadScreenBrightnessMode");
         break;
      case 1:
         name = new CwTaskName("ReadScreenBrightnessMode");
         break;
      case 2:
         name = new CwTaskName("ReadScreenBrightness");
         break;
      case 3:
         name = new CwTaskName("ReadScreenBrightnessAdjustment");
         break;
      case 4:
         name = new CwTaskName("ReadScreenBrightnessLevels");
         break;
      default:
         name = new CwTaskName("loadFavoritesFromPrefs");
      }

      return name;
   }

   /**
    * taskType is not checked, so any int is accepted, and an unknown one falls to the default
    * cases.
    */
   public SettingsReadTask(WatchFaceSupport source, int taskType) {
      this.taskType = taskType;
      this.source = source;
   }
}
