package unnamed;


import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.steampack.watchfacecompat.CompatWatchFaceStyle;
import android.support.wearable.watchface.WatchFaceStyle;

public final class OverlayStyle {
    public final Activity activity;
    public final WatchFaceOverlayUi overlay;
    public final boolean ambient;
    public final StatusBarAdapter layout;

    public final void setBackgroundAlpha(float f) {
        Drawable background = this.activity.getWindow().getDecorView().getBackground();
        if (background != null) {
            background.setAlpha((int) (255.0f * (1.0f - f)));
        }
    }

    public OverlayStyle(Activity activity, WatchFaceOverlayUi watchFaceOverlayUi, boolean z) {
        this.activity = activity;
        this.overlay = watchFaceOverlayUi;
        this.ambient = z;
        this.layout = watchFaceOverlayUi.layout;
    }

    public static int getHorizontalGravity(WatchFaceStyle watchFaceStyle) {
        if (new CompatWatchFaceStyle(watchFaceStyle).gravityUnset) {
            return -1;
        }
        return selectGravity(watchFaceStyle.statusBarGravity, 7, 3);
    }

    public static int getVerticalGravity(WatchFaceStyle watchFaceStyle) {
        if (new CompatWatchFaceStyle(watchFaceStyle).gravityUnset) {
            return -1;
        }
        return selectGravity(watchFaceStyle.statusBarGravity, 112, 48);
    }

    public static boolean isBottomGravity(WatchFaceStyle watchFaceStyle) {
        return getVerticalGravity(watchFaceStyle) == 80 && getHorizontalGravity(watchFaceStyle) != 5;
    }

    private static int selectGravity(int i, int i2, int i3) {
        int i4 = i & i2;
        return i4 == 0 ? i3 : i4;
    }
}
