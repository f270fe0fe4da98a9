/*
 * Static helpers for wearable settings sync: enum-number conversions, icon hashing and equality,
 * single-byte tests, and builders for setting specs and sync messages. loadSystemSettings parses a
 * raw XML resource into SystemSetting entries. The two spec builders take such a SystemSetting and
 * differ only in the spec type they produce. buildSyncSetting wraps a timestamp, type and key into
 * a SyncMessage. version checks that the wearable shared library is present before reading its
 * version.
 */
package androidx.wear.ambient;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.wearable.internal.SharedLibraryVersion;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.SettingSpec$Builder;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import unnamed.TextFormat;
import unnamed.IconDefault;
import unnamed.Log2;
import unnamed.SettingKey;
import unnamed.SettingType;
import unnamed.SystemSetting;
import unnamed.SettingsListBuilder;
import unnamed.ArgLists;
import unnamed.SettingBuilder;
import unnamed.SettingMessage;
import unnamed.SyncMessageBuilder;
import unnamed.SyncMessage;

public final class SettingsSyncHelpers {
  private SettingsSyncHelpers() {}

  /**
   * Inverse of fromNumber: it subtracts 2, so 4 gives 2 and 2 gives 0. The value 1 is rejected
   * because it has no number.
   */
  public static int toNumber(int localAssistLevel) {
    if (localAssistLevel == 1) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return localAssistLevel - 2;
  }

  /**
   * Maps numbers 0 to 5 onto values 2 to 7 (for example, 3 gives 5), which toNumber turns back
   * into the same number. Any other number, negatives included, gives 0.
   */
  public static int fromNumber(int localAssistLevel) {
    switch (localAssistLevel) {
      case 0:
        return 2;
      case 1:
        return 3;
      case 2:
        return 4;
      case 3:
        return 5;
      case 4:
        return 6;
      case 5:
        return 7;
      default:
        return 0;
    }
  }

  /**
   * Consistent with iconsEqual: type 2 hashes type, resource id and package, and type 4 hashes
   * type and URI. Every other type gets the one hash of IconDefault.INSTANCE, so those icons
   * collide, but equal icons still hash alike.
   */
  public static final int hashIcon(Icon icon) {
    IconDefault fallback = IconDefault.INSTANCE;
    switch (icon.getType()) {
      case 2:
        return Objects.hash(icon.getType(), icon.getResId(), icon.getResPackage());
      case 4:
        return Objects.hash(icon.getType(), icon.getUri());
      default:
        return fallback.hashCode();
    }
  }

  /**
   * Identity and null checks come first, so two nulls are equal and one null is not. Icons of
   * different types are never equal, and types 2 and 4 compare only the fields that hashIcon
   * hashes.
   */
  public static final boolean iconsEqual(Icon a, Icon b) {
    if (a == b) {
      return true;
    }
    if (a == null || b == null) {
      return false;
    }
    if (a.getType() != b.getType()) {
      return false;
    }
    switch (a.getType()) {
      case 2:
        return a.getResId() == b.getResId()
            && TextFormat.areEqual(a.getResPackage(), b.getResPackage());
      case 4:
        return TextFormat.areEqual(a.getUri(), b.getUri());
      default:
        return TextFormat.areEqual(a, b);
    }
  }

  /**
   * Keeps the low six bits, so 0xC5 gives 5 and 0x3F gives 63.
   */
  public static int payloadBits(byte b) {
    return b & 0b111111;
  }

  /**
   * The cast sign-extends, so byte 0x41 stores 'A' while byte -1 stores U+FFFF; only non-negative
   * bytes keep their value.
   */
  public static void storeAsChar(byte b, char[] buffer, int index) {
    buffer[index] = (char) b;
  }

  /**
   * This is a signed comparison against -65. It is true for bytes 0 to 127 and -64 to -1 (unsigned
   * 0xC0 to 0xFF), and false for -128 to -65 (unsigned 0x80 to 0xBF).
   */
  public static boolean isNotTrailingByte(byte b) {
    return b > (byte) 0xBF;
  }

  /**
   * Bytes are signed, so this is true exactly when the top bit is clear, that is, for unsigned
   * values 0 to 127.
   */
  public static boolean isAscii(byte b) {
    return b >= 0;
  }

  /**
   * wearKey becomes the name and featureKey the feature name, and APP_HOME and
   * APP_ANDROID_COMPANION are set as both readers and writers.
   */
  public static WatchSpecificSetting buildWatchSpecificSetting(
      SystemSetting setting, Class<?> cls) {
    WatchSpecificSetting.Builder builder = WatchSpecificSetting.builder(cls);
    builder.setName(setting.wearKey);
    builder.setFeatureName(setting.featureKey);
    // setReaders returns the generic spec builder, so the result is cast back to reach setWriters
    // and the typed build.
    SettingSpec$Builder specBuilder =
        builder.setReaders(App.APP_HOME, App.APP_ANDROID_COMPANION);
    return ((WatchSpecificSetting.Builder)
            ((WatchSpecificSetting.Builder) specBuilder)
                .setWriters(App.APP_HOME, App.APP_ANDROID_COMPANION))
        .build();
  }

  public static ArgLists loadSystemSettings(Context context) throws XmlPullParserException {
    XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
    XmlPullParser parser = parserFactory.newPullParser();
    SettingsListBuilder list = new SettingsListBuilder();

    try (InputStream in =
        context.getResources().openRawResource(R.raw.system_settings_resources_ids)) {
      parser.setInput(in, null);
      int tag;
      // Skips everything before the first start tag named system-settings-syncing. If the document
      // ends first, getName no longer matches and the check below throws.
      while ((tag = parser.next()) != XmlPullParser.END_DOCUMENT) {
        if (tag != XmlPullParser.START_TAG) {
          continue;
        }
        if ("system-settings-syncing".equals(parser.getName())) {
          break;
        }
      }
      String name = parser.getName();
      if (!"system-settings-syncing".equals(name)) {
        throw new XmlPullParserException(
            "XML document must start with <system-settings-syncing> tag; found "
                + name
                + " at "
                + parser.getPositionDescription());
      }
      // Collected separately so that a failure while parsing yields an empty list.
      SettingsListBuilder settings = new SettingsListBuilder();

      // Only settings elements are read; other start tags are skipped, and a second root tag fails
      // the parse.
      while ((tag = parser.next()) != XmlPullParser.END_DOCUMENT) {
        if (tag != XmlPullParser.START_TAG) {
          continue;
        }
        name = parser.getName();
        if ("system-settings-syncing".equals(name)) {
          throw new XmlPullParserException(
              "XML document must have just one <system-settings-syncing> " + "tag.");
        }
        if ("settings".equals(name)) {
          // Fewer than six attributes counts as malformed. Even with six or more, each required
          // attribute must be present by name, or requireNonNull throws a NullPointerException
          // that the catch clauses below do not handle.
          if (parser.getAttributeCount() >= 6) {
            String provider = Objects.requireNonNull(parser.getAttributeValue(null, "provider"));
            String systemKey = Objects.requireNonNull(parser.getAttributeValue(null, "systemKey"));
            String type = Objects.requireNonNull(parser.getAttributeValue(null, "type"));
            String featureKey =
                Objects.requireNonNull(parser.getAttributeValue(null, "featureKey"));
            String wearKey = Objects.requireNonNull(parser.getAttributeValue(null, "wearKey"));
            String isShared = Objects.requireNonNull(parser.getAttributeValue(null, "isShared"));
            // defaultValue is optional and may stay null.
            String value = parser.getAttributeValue(null, "defaultValue");

            SettingKey key = null;
            // The first SettingKey whose provider equals the attribute wins. With no match, key
            // stays null and the next line throws.
            for (SettingKey keyToCheck : SettingKey.values()) {
              if (keyToCheck.provider.equals(provider)) {
                key = keyToCheck;
                break;
              }
            }
            key = Objects.requireNonNull(key);
            SettingType settingType = Objects.requireNonNull(SettingType.fromValue(type));

            boolean syncSharedSettings;
            // Only the exact strings "true" and "false" are accepted; "True" throws
            // IllegalArgumentException, which also escapes the catch clauses.
            switch (isShared) {
              case "true":
                syncSharedSettings = true;
                break;
              case "false":
                syncSharedSettings = false;
                break;
              default:
                throw new IllegalArgumentException("isShared can only be true/false.");
            }
            // Boolean defaults are stored as "1" or "0", so defaultValue="true" becomes "1"; other
            // types keep their text unchanged.
            if (value != null && SettingType.fromValue(type) == SettingType.BOOLEAN) {
              switch (value) {
                case "true":
                  value = "1";
                  break;
                case "false":
                  value = "0";
                  break;
                default:
                  throw new IllegalArgumentException(
                      "For a boolean type system setting, make sure the value is true or false "
                          + "only, value provided: "
                          + value);
              }
            }
            settings.add(
                new SystemSetting(
                    key, systemKey, settingType, featureKey, wearKey, syncSharedSettings, value));
          } else {
            throw new XmlPullParserException(
                "XML malformed, must have at least the mandatory attributes defined.");
          }
        }
      }
      list = settings;
    } catch (IOException | XmlPullParserException e) {
      // The build type decides the outcome. User builds log and return the empty list, userdebug
      // and eng rethrow with the parser position, and other build types return the empty list
      // silently.
      if ("user".equals(Build.TYPE)) {
        Log2.warn("SystemSettingsXmlParser",
            e, "Exception occurred while parsing XML resource file.");
      } else if ("userdebug".equals(Build.TYPE) || "eng".equals(Build.TYPE)) {
        throw new XmlPullParserException(
            "Exception occurred while parsing XML resource file.", parser, e);
      }
    } catch (Resources.NotFoundException e) {
      // A missing raw resource is logged, and the method still returns the empty list created at
      // the start.
      Log2.error(
          "SystemSettingsXmlParser", e, "Unable to load the raw file.");
    }

    return list.build();
  }

  /**
   * Same as buildWatchSpecificSetting, with the same name, feature name, readers and writers, but
   * it produces a SharedSetting.
   */
  public static SharedSetting buildSharedSetting(
      SystemSetting setting, Class<?> cls) {
    SharedSetting.Builder builder = SharedSetting.builder(cls);
    builder.setName(setting.wearKey);
    builder.setFeatureName(setting.featureKey);
    SettingSpec$Builder specBuilder =
        builder.setReaders(App.APP_HOME, App.APP_ANDROID_COMPANION);
    return ((SharedSetting.Builder)
            ((SharedSetting.Builder) specBuilder)
                .setWriters(App.APP_HOME, App.APP_ANDROID_COMPANION))
        .build();
  }

  /**
   * Each field write sets its own presence bit in bitField0: 1 for the timestamp, 2 for the type
   * and 4 for the key.
   */
  public static SyncMessage buildSyncSetting(
      long timestamp, int settingType, int systemKey) {
    SyncMessageBuilder syncMessage = new SyncMessageBuilder();
    SettingBuilder settingBuilder = new SettingBuilder();
    // The message is copied before each change unless it is already mutable.
    if ((settingBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
      settingBuilder.copyOnWrite();
    }
    SettingMessage withTimestamp = (SettingMessage) settingBuilder.instance;
    withTimestamp.bitField0 |= 1;
    withTimestamp.timestamp = timestamp;
    if ((settingBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
      settingBuilder.copyOnWrite();
    }
    SettingMessage withType = (SettingMessage) settingBuilder.instance;
    // The type is stored one lower, so settingType 3 is written as 2. A settingType of 0 throws
    // NullPointerException before the type is stored.
    int typeNumber = settingType - 1;
    if (settingType == 0) {
      throw new NullPointerException();
    }
    withType.settingType = typeNumber;
    withType.bitField0 |= 2;
    if ((settingBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
      settingBuilder.copyOnWrite();
    }
    SettingMessage withKey = (SettingMessage) settingBuilder.instance;
    // The key is also stored one lower, so systemKey 5 is written as 4; 0 is not checked here.
    withKey.systemKey = systemKey - 1;
    withKey.bitField0 |= 4;
    if ((syncMessage.instance.memoizedSerializedSize & 0x80000000) == 0) {
      syncMessage.copyOnWrite();
    }
    SyncMessage message = (SyncMessage) syncMessage.instance;
    // The built setting becomes the message's value, and valueCase 9 records which value field is
    // set.
    SettingMessage setting = (SettingMessage) settingBuilder.build();
    Objects.requireNonNull(setting);
    message.value = setting;
    message.valueCase = 9;
    return (SyncMessage) syncMessage.build();
  }

  /**
   * PresenceHolder.PRESENT is computed once, when that class initialises, so the answer stays
   * fixed for the process.
   */
  public static void verifySharedLibraryPresent() {
    if (!SharedLibraryVersion.PresenceHolder.PRESENT) {
      throw new IllegalStateException(
          "Could not find wearable shared library classes. Please add "
              + "<uses-library android:name=\"com.google.android.wearable\" "
              + "android:required=\"false\" /> to the application manifest");
    }
  }

  /**
   * Presence is checked first, so a missing library throws IllegalStateException instead of a
   * version being returned.
   */
  public static int version() {
    verifySharedLibraryPresent();
    return SharedLibraryVersion.VersionHolder.VERSION;
  }
}
