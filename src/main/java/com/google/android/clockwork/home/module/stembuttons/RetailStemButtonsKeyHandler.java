/*
 * Launches a retail-mode activity when a stem button is released on the home screen. On key up of
 * stem 1, 2 or 3 with no repeat, handleKeyUp asks ActivityInfoProvider for the best activity
 * registered for that stem's retail action. It then starts that activity by explicit package and
 * class name through ActivityStarter's context. The event counts as handled only when an activity
 * was found and started. Every other callback here returns false, so other handlers can take the
 * key.
 */
package com.google.android.clockwork.home.module.stembuttons;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;

import com.google.common.base.Preconditions;

public final class RetailStemButtonsKeyHandler implements KeyEventHandler {
    private final ActivityStarter activityStarter;
    private final ActivityInfoProvider activityInfoProvider;

    /**
     * Both collaborators are required; a null argument fails here rather than on the first key
     * press.
     */
    public RetailStemButtonsKeyHandler(ActivityStarter activityStarter, ActivityInfoProvider activityInfoProvider) {
        this.activityStarter = (ActivityStarter) Preconditions.checkNotNull(activityStarter);
        this.activityInfoProvider = (ActivityInfoProvider) Preconditions.checkNotNull(activityInfoProvider);
    }

    @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
    public final boolean handleKeyUp(UiMode currentUiMode, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_STEM_1 || keyCode == KeyEvent.KEYCODE_STEM_2 || keyCode == KeyEvent.KEYCODE_STEM_3) {
            if (Log.isLoggable("RetailStemBtnsHandler", Log.DEBUG)) {
                String valueOf = String.valueOf(keyEvent);
                StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 19);
                sb.append("Handling keyEvent: ");
                sb.append(valueOf);
                Log.d("RetailStemBtnsHandler", sb.toString());
            }
            // Repeats of a held key are ignored, so one press launches at most one activity.
            if (keyEvent.getRepeatCount() == 0) {
                ActivityInfo activityInfo = null;
                // 265, 266 and 267 are KEYCODE_STEM_1 to KEYCODE_STEM_3, so the outer check leaves
                // the default branch unreachable.
                switch (keyCode) {
                    case 265:
                        activityInfo = this.activityInfoProvider.getActivityInfo("com.google.android.clockwork.home.action.FROM_HOME_STEM_1_PRESSED_IN_RETAIL");
                        break;
                    case 266:
                        activityInfo = this.activityInfoProvider.getActivityInfo("com.google.android.clockwork.home.action.FROM_HOME_STEM_2_PRESSED_IN_RETAIL");
                        break;
                    case 267:
                        activityInfo = this.activityInfoProvider.getActivityInfo("com.google.android.clockwork.home.action.FROM_HOME_STEM_3_PRESSED_IN_RETAIL");
                        break;
                    default:
                        throw new IllegalStateException();
                }
                // When no activity resolves, or the match has no application info, the event stays
                // unhandled and falls through to return false.
                if (!(activityInfo == null || activityInfo.applicationInfo == null)) {
                    ActivityStarter activityStarter = this.activityStarter;
                    Intent intent = new Intent();
                    intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name);
                    activityStarter.context.startActivity(intent);
                    return true;
                }
            }
        }
        return false;
    }

    @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
    public final boolean handleHomeFocus(UiMode currentUiMode) {
        return false;
    }

    @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
    public final boolean handleKeyDown(UiMode currentUiMode, int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
    public final boolean handleKeyLongPress(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
    public final boolean handleMainButtonPress(UiMode currentUiMode) {
        return false;
    }

    /**
     * Holds the context used to start activities; its constructor is package-private.
     */
    public static final class ActivityStarter {
        public final Context context;

        ActivityStarter(Context context2) {
            this.context = context2;
        }
    }

    public static final class ActivityInfoProvider {
        private final PackageManager packageManager;

        public ActivityInfoProvider(PackageManager packageManager2) {
            this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager2);
        }

        /**
         * Resolves the action with the DEFAULT category and returns the match with the highest
         * priority, or null when nothing matches.
         */
        public final ActivityInfo getActivityInfo(String action) {
            Intent intent = new Intent(action);
            intent.addCategory("android.intent.category.DEFAULT");
            // Starting at Integer.MIN_VALUE lets the first match win whatever its priority. The
            // strict > keeps the earliest of equal priorities; for example, priorities 0, 5, 5
            // select the second entry.
            int highestPriority = Integer.MIN_VALUE;
            ActivityInfo highestPriorityActivityInfo = null;
            for (ResolveInfo resolveInfo : this.packageManager.queryIntentActivities(intent, 0)) {
                if (resolveInfo.priority > highestPriority) {
                    highestPriority = resolveInfo.priority;
                    highestPriorityActivityInfo = resolveInfo.activityInfo;
                }
            }
            return highestPriorityActivityInfo;
        }
    }
}
