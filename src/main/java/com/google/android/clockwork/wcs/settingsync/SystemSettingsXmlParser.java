/*
 * Reads the bundled raw XML resource of setting-sync entries into an immutable list of
 * SystemSettingsInfo values. A pull parser skips events until the root start tag, then turns each
 * later settings start tag into one entry. For each entry it checks six mandatory attributes,
 * resolves the provider and setting type, and converts the isShared flag and any boolean default
 * to fixed forms. IO and XML errors are logged and give an empty list on user builds, are rethrown
 * on userdebug and eng builds, and give an empty list silently on any other build type; missing
 * attributes and bad values throw unchecked exceptions that propagate.
 */
package com.google.android.clockwork.wcs.settingsync;

import android.content.Context;
import android.os.Build;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.settingsync.SystemSettingsInfo$SettingsProviderType;
import com.google.android.clockwork.wcs.settingsync.SystemSettingsInfo$SettingsType;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/** Parses the XML file and returns the setting info about all the supported system settings. */
final class SystemSettingsXmlParser {
  /**
   * Returns either every parsed entry or, after a caught IO or XML error, an empty list; it never
   * returns a partial list, because entries collect in a separate builder that replaces the empty
   * one only at the end.
   */
  static ImmutableList<SystemSettingsInfo> getSystemSettingInfoFromXml(Context context)
      throws XmlPullParserException {
    XmlPullParser xmlInfoFetcher = XmlPullParserFactory.newInstance().newPullParser();
    ImmutableList.Builder<SystemSettingsInfo> systemSettingsInfosBuilder = ImmutableList.builder();
    int eventType;
    // Try-with-resources closes the resource stream on every exit, including the early return and
    // thrown exceptions.
    try (final InputStream resourceInputStream =
        context.getResources().openRawResource(R.raw.system_settings_syncing_config)) {
      // A null encoding lets the parser detect the encoding itself.
      xmlInfoFetcher.setInput(resourceInputStream, null);
      while (true) {
        eventType = xmlInfoFetcher.next();
        // Skips every event, other elements included, until either the root start tag or the end
        // of the document.
        if (eventType != XmlPullParser.END_DOCUMENT
            && (eventType != XmlPullParser.START_TAG
                || !ROOT_XML_TAG_NAME.equals(xmlInfoFetcher.getName()))) {
          continue;
        }
        final String rootTag = xmlInfoFetcher.getName();
        // Control gets here only on the root start tag or at end of document, so this throws
        // exactly when no root element exists.
        if (!ROOT_XML_TAG_NAME.equals(rootTag)) {
          throw new XmlPullParserException(
              String.format(
                  ROOT_XML_TAG_ERROR_MESSAGE_PATTERN, rootTag, xmlInfoFetcher.getPositionDescription()));
        }
        ImmutableList.Builder<SystemSettingsInfo> parsedInfosBuilder = ImmutableList.builder();
        // Reads to the end of the document; end tags are ignored, so a settings tag is accepted at
        // any depth after the root start tag.
        while (true) {
          eventType = xmlInfoFetcher.next();
          if (eventType == XmlPullParser.END_DOCUMENT) {
            break;
          }
          if (eventType == XmlPullParser.START_TAG) {
            final String tag = xmlInfoFetcher.getName();
            if (ROOT_XML_TAG_NAME.equals(tag)) {
              throw new XmlPullParserException("XML document must have just one " + "<" + ROOT_XML_TAG_NAME + "> tag.");
            } else if (SETTINGS_INFO_XML_TAG_NAME.equals(tag)) {
              // Counts attributes, not which ones are present; defaultValue is optional, so a tag
              // with six attributes but one mandatory attribute missing passes here and then fails
              // in a checkNotNull below.
              if (xmlInfoFetcher.getAttributeCount() < 6) {
                throw new XmlPullParserException(
                    "XML malformed, must have at least the mandatory attributes defined.");
              }
                  // Each checkNotNull throws NullPointerException, which the catch below does not
                  // handle, so it escapes on every build type.
                  final String providerTypeString =
                      Preconditions.checkNotNull(xmlInfoFetcher.getAttributeValue(null, PROVIDER_TYPE_ATTRIBUTE_NAME));
                  final String systemKey =
                      Preconditions.checkNotNull(xmlInfoFetcher.getAttributeValue(null, SYSTEM_KEY_ATTRIBUTE_NAME));
                  final String settingTypeString =
                      Preconditions.checkNotNull(xmlInfoFetcher.getAttributeValue(null, SETTINGS_TYPE_ATTRIBUTE_NAME));
                  final String featureKey =
                      Preconditions.checkNotNull(xmlInfoFetcher.getAttributeValue(null, FEATURE_KEY_ATTRIBUTE_NAME));
                  final String wearKey =
                      Preconditions.checkNotNull(xmlInfoFetcher.getAttributeValue(null, WEAR_KEY_ATTRIBUTE));
                  final String isShared =
                      Preconditions.checkNotNull(xmlInfoFetcher.getAttributeValue(null, IS_SHARED_ATTRIBUTE));
                  String defaultValue =
                      xmlInfoFetcher.getAttributeValue(null, DEFAULT_VALUE_ATTRIBUTE);
                  // Finding the SystemSettingsInfo$SettingsProviderType from parsed config value in XML.
                  SystemSettingsInfo$SettingsProviderType providerType = null;
                  // Uses an exact, case-sensitive match against each constant's providerType
                  // string; with no match providerType stays null and the next check throws.
                  for (SystemSettingsInfo$SettingsProviderType type : SystemSettingsInfo$SettingsProviderType.values()) {
                      if (type.providerType.equals(providerTypeString)) {
                          providerType = type;
                          break;
                      }
                  }
                  Preconditions.checkNotNull(providerType,
                          "Unsupported/Invalid providerType: %s", providerTypeString);
                  final SystemSettingsInfo$SettingsType settingsType = SystemSettingsInfo$SettingsType.getSettingsType(settingTypeString);
                  Preconditions.checkNotNull(settingsType,
                          "Unsupported/Invalid setting type: %s", settingTypeString);

                  final boolean isSharedBoolean;

                  // Only lowercase true and false are accepted; TRUE, for example, throws
                  // IllegalArgumentException, which the catch below does not handle.
                  switch (isShared) {
                      case "true":
                          isSharedBoolean = true;
                          break;

                      case "false":
                          isSharedBoolean = false;
                          break;

                      default:
                          String errorMessage = "isShared can only be true/false.";
                          throw new IllegalArgumentException(errorMessage);
                  }

                  // For boolean type system setting, true/false string needs to be translated to
                  // integer values e.g 0 and 1.
                  if (defaultValue != null && SystemSettingsInfo$SettingsType.getSettingsType(settingTypeString)
                          == SystemSettingsInfo$SettingsType.BOOLEAN) {
                      // Example: a default of true on a boolean setting is stored as 1 and false
                      // as 0, while yes throws; non-boolean defaults and an absent default pass
                      // through unchanged.
                      switch (defaultValue) {
                          case "true":
                              defaultValue = "1";
                              break;

                          case "false":
                              defaultValue = "0";
                              break;

                          default:
                              String errorMessage = "For a boolean type system setting, make sure"
                                      + " the value is true or false only, value provided: ";
                              // An empty value appends nothing to the message.
                              errorMessage = defaultValue.length() != 0 ?
                                      errorMessage.concat(defaultValue) :
                                      new String(errorMessage);
                              throw new IllegalArgumentException(errorMessage);
                      }
                  }

                  // Arguments follow the generated constructor's order; defaultValue may be null.
                  parsedInfosBuilder.add(
                          new AutoValue_SystemSettingsInfo(
                                  providerType, systemKey, settingsType, featureKey, wearKey, isSharedBoolean,
                                  defaultValue));
            }
          }
        }
        // Only a completely parsed document replaces the empty result.
        systemSettingsInfosBuilder = parsedInfosBuilder;
        return systemSettingsInfosBuilder.build();
      }
    } catch (IOException | XmlPullParserException e) {
      // On user builds the failure is only logged, and the method falls through to the empty
      // result.
      if ("user".equals(Build.TYPE)) {
        LogUtil.logW(TAG, e, "Exception occurred while parsing XML resource file.");
      } else if ("userdebug".equals(Build.TYPE) || "eng".equals(Build.TYPE)) {
        // Passing the parser attaches its current position to the rethrown exception.
        throw new XmlPullParserException(
            "Exception occurred while parsing XML resource file.", xmlInfoFetcher, e);
      }
    }
    // Reached only after a caught exception on a non-debug build, since the loop above exits only
    // by return or throw; the outer builder is still empty here.
    return systemSettingsInfosBuilder.build();
  }

  private static final String TAG = "SystemSettingsXmlParser";
  private static final String ROOT_XML_TAG_NAME = "system-settings-syncing";
  /**
   * The first placeholder takes the tag name found, the second the parser position.
   */
  private static final String ROOT_XML_TAG_ERROR_MESSAGE_PATTERN =
      "XML document must start with <" + ROOT_XML_TAG_NAME + "> tag; found %s at %s";
  private static final String SETTINGS_INFO_XML_TAG_NAME = "settings";
  private static final String PROVIDER_TYPE_ATTRIBUTE_NAME = "provider";
  private static final String SYSTEM_KEY_ATTRIBUTE_NAME = "systemKey";
  private static final String SETTINGS_TYPE_ATTRIBUTE_NAME = "type";
  private static final String FEATURE_KEY_ATTRIBUTE_NAME = "featureKey";
  private static final String WEAR_KEY_ATTRIBUTE = "wearKey";
  private static final String IS_SHARED_ATTRIBUTE = "isShared";
  private static final String DEFAULT_VALUE_ATTRIBUTE = "defaultValue";
}
