/*
 * Callable that parses the settings list from XML using the controller's context.
 * SystemSettingsController$1.onSuccess casts the result it returns to an ImmutableList of
 * SystemSettingsInfo. An XmlPullParserException raised while parsing propagates out of call.
 */
package com.google.android.clockwork.wcs.settingsync;

import java.util.concurrent.Callable;

import org.xmlpull.v1.XmlPullParserException;

public final class SystemSettingsController$$ExternalSyntheticLambda0 implements Callable {
    public final SystemSettingsController controller;

    public SystemSettingsController$$ExternalSyntheticLambda0(SystemSettingsController systemSettingsController) {
        this.controller = systemSettingsController;
    }

    @Override
    public final Object call() throws XmlPullParserException {
        SystemSettingsController systemSettingsController = this.controller;
        return SystemSettingsXmlParser.getSystemSettingInfoFromXml(systemSettingsController.context);
    }
}
