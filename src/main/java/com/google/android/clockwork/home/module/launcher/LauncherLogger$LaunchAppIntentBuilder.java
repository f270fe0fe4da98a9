/*
 * Holds the public, mutable fields that describe one app launch (a component name, list positions
 * and item counts), with no methods other than the constructor.
 */
package com.google.android.clockwork.home.module.launcher;

import android.content.ComponentName;

/**
 * Data describing an app launch from the launcher. Unset values are -1.
 */
final class LauncherLogger$LaunchAppIntentBuilder {
        public ComponentName componentName;

        public int position;
        public int uniqueItemCount;
        public int recentPosition;
        public int displayedRecentCount;
        public int availableRecentCount;
        public int favoritesCount;
        public int favoritePosition;
        public int promoPosition;

        /**
         * Every int field starts at -1, so an unset field can be told apart from a real position
         * or count of 0; componentName stays null.
         */
        LauncherLogger$LaunchAppIntentBuilder() {
            position = -1;
            recentPosition = -1;
            favoritePosition = -1;
            promoPosition = -1;
            displayedRecentCount = -1;
            availableRecentCount = -1;
            favoritesCount = -1;
            uniqueItemCount = -1;
        }
    }
