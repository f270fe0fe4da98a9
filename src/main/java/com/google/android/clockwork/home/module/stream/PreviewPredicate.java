/*
 * Static helpers that the stream code calls without needing an instance. One is the previewable
 * test that the preview-mode rules build on. Another builds the ordered list of card factories. A
 * third chooses a cookie cutter for the screen shape. The constructor is package-private and
 * empty; the preview-mode singletons each build one. create checks its inputs first, picks a
 * cutter by whether the screen is circular and has equal sides, and throws for shapes it cannot
 * handle.
 */
package com.google.android.clockwork.home.module.stream;

import com.google.common.base.Preconditions;

import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection$Factory;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnectionBinder;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.module.stream.cards.BigPictureCardFactory;
import com.google.android.clockwork.home.module.stream.cards.CalendarCardFactory;
import com.google.android.clockwork.home.module.stream.cards.ChronometerCardFactory;
import com.google.android.clockwork.home.module.stream.cards.DisplayIntentCardFactory;
import com.google.android.clockwork.home.module.stream.cards.InboxCardFactory;
import com.google.android.clockwork.home.module.stream.cards.MediaCardFactory;
import com.google.android.clockwork.home.module.stream.cards.MessagingCardFactory;
import com.google.android.clockwork.home.module.stream.cards.RemoteViewsCardFactory;
import com.google.android.clockwork.home.module.stream.cards.SimpleStreamCardFactory;
import com.google.android.clockwork.home.module.watchfacepicker.preview.CookieCutterFactory$CircularChinCookieCutter;
import com.google.android.clockwork.home.module.watchfacepicker.preview.CookieCutterFactory$CircularCookieCutter;
import com.google.android.clockwork.home.module.watchfacepicker.preview.ScreenShapedCookieCutter;

import java.util.ArrayList;
import java.util.List;

public final class PreviewPredicate {
    PreviewPredicate() {
    }

    public static boolean isStreamItemPreviewable(StreamItemMetadata metadata) {
        // The base test for the high and medium rules: an item that is neither alerting nor
        // ongoing is never previewed by them.
        return metadata.alerting || metadata.ongoing;
    }

    /**
     * The list keeps the order it is built in. Before setup is complete it holds 10 factories, the
     * OOBE binder first. Once setup is complete the OOBE binder is left out, leaving 9.
     */
    public static List createFactoryList(
            OobeServiceConnection$Factory oobeServiceConnectionFactory, boolean isSetupAlreadyComplete) {
        ArrayList arrayList = new ArrayList();
        if (!isSetupAlreadyComplete) {
            arrayList.add(new OobeServiceConnectionBinder(oobeServiceConnectionFactory));
        }
        arrayList.add(new CalendarCardFactory());
        arrayList.add(new MediaCardFactory());
        arrayList.add(new ChronometerCardFactory());
        arrayList.add(new MessagingCardFactory());
        arrayList.add(new DisplayIntentCardFactory());
        arrayList.add(new RemoteViewsCardFactory());
        arrayList.add(new InboxCardFactory());
        arrayList.add(new BigPictureCardFactory());
        // Added last, after every more specific card factory.
        arrayList.add(new SimpleStreamCardFactory());
        return arrayList;
    }

    public static ScreenShapedCookieCutter create(BitmapDrawableFactory bitmapDrawableFactory,
            ScreenConfiguration screenConfig, int devicePaddingInDp, FeatureFlags flags,
            CwEventLogger logger) {
        ScreenShapedCookieCutter circularCookieCutter;
        // These checks throw NullPointerException before any branch runs. The logger is not
        // checked, and only the chin cutter receives it.
        Preconditions.checkNotNull(bitmapDrawableFactory);
        Preconditions.checkNotNull(screenConfig);
        Preconditions.checkNotNull(flags);
        // The branches are: a non-circular screen gets the screen-shaped cutter; a circular screen
        // with equal sides gets the circular cutter; any other circular screen gets the chin
        // cutter or an exception.
        if (!screenConfig.isCircular) {
            if (Log.isLoggable("CookieCutter", Log.DEBUG)) {
                Log.d("CookieCutter", "Creating square cookie cutter");
            }
            // With the flag off, a non-circular screen with unequal sides fails with
            // IllegalArgumentException. With the flag on, the screen-shaped cutter is built
            // anyway.
            if (!flags.isWfpIgnoreAssertionsEnabled()) {
                Preconditions.checkArgument(screenConfig.isEquilateral());
            }
            circularCookieCutter = new ScreenShapedCookieCutter(bitmapDrawableFactory,
                    devicePaddingInDp, screenConfig.cornerRoundness);
        } else if (screenConfig.isEquilateral()) {
            if (Log.isLoggable("CookieCutter", Log.DEBUG)) {
                Log.d("CookieCutter", "Creating circular cookie cutter");
            }
            circularCookieCutter = new CookieCutterFactory$CircularCookieCutter(bitmapDrawableFactory,
                    devicePaddingInDp);
        } else {
            // A circular screen with unequal sides is accepted only if it has a chin. Otherwise it
            // throws UnsupportedOperationException, after an optional debug log.
            if (!screenConfig.hasChin()) {
                if (Log.isLoggable("CookieCutter", Log.DEBUG)) {
                    // The log prints height before width.
                    Log.d("CookieCutter", String.format(
                            "Invalid configuration requested (%d,%d)",
                            Integer.valueOf(screenConfig.heightPx),
                            Integer.valueOf(screenConfig.widthPx)));
                }
                throw new UnsupportedOperationException("Device configuration not supported");
            }
            if (Log.isLoggable("CookieCutter", Log.DEBUG)) {
                Log.d("CookieCutter", "Creating circular chin cookie cutter");
            }
            // This is the only cutter that receives the whole screen configuration and the logger.
            circularCookieCutter = new CookieCutterFactory$CircularChinCookieCutter(
                    bitmapDrawableFactory, devicePaddingInDp, screenConfig, logger);
        }
        return circularCookieCutter;
    }
}
