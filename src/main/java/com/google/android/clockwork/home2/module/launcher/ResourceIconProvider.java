/*
 * Holds a map from flattened component names to drawable resource ids, filled by parsing an icon
 * XML resource; the PackageManager, parser provider and icon density are kept for ResourceIconTask
 * to use.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public final class ResourceIconProvider {
    public final PackageManager mPackageManager;
    public final int mIconDpi;
    public final XmlResourceParserProvider mXmlResourceParserProvider;
    /**
     * Volatile so a map published by loadIconMap is seen by other threads; null means not yet
     * loaded or the last load failed.
     */
    public volatile HashMap mIconMap;

    public ResourceIconProvider(final PackageManager packageManager,
            final XmlResourceParserProvider xmlResourceParserProvider,
            final int iconDpi) {
        mPackageManager = Preconditions.checkNotNull(packageManager);
        mXmlResourceParserProvider = Preconditions.checkNotNull(xmlResourceParserProvider);
        mIconDpi = iconDpi;
    }

    final synchronized void loadIconMap(XmlResourceParser parser) {
        HashMap iconMap = new HashMap();
        try {
            int depth = parser.getDepth();
            while (true) {
                int event = parser.next();
                // The codes are XmlPullParser's: 3 END_TAG, 1 END_DOCUMENT, 2 START_TAG. Parsing
                // stops at the end of the document or at an end tag no deeper than the starting
                // depth.
                if ((event != 3 || parser.getDepth() > depth) && event != 1) {
                    if (event == 2 && "item".equals(parser.getName())) {
                        String componentName = parser.getAttributeValue(null, "component");
                        int drawable = parser.getAttributeResourceValue(null, "drawable", 0);
                        // Items missing a component, or with drawable 0 (attribute absent), are
                        // skipped.
                        if (!TextUtils.isEmpty(componentName) && drawable != 0) {
                            iconMap.put(componentName, Integer.valueOf(drawable));
                        }
                    }
                } else {
                    // The map is published only once complete, so readers never see a partly
                    // filled one.
                    mIconMap = iconMap;
                    return;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("ResourceIconProvider", "Error loading icon map", e);
            iconMap.clear();
            // Leaving the map null lets a later task fetch a parser and try again.
            mIconMap = null;
        }
    }
}
