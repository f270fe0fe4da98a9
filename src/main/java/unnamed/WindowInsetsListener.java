/*
 * Applies window insets to a popup's anchor view and to a status bar background view that it
 * creates when needed. While the anchor is shown, the system insets go through the parent's
 * computeFitSystemWindows, the resulting top, left and right become the anchor's margins, and the
 * background, sized to the top margin and the root's side insets, is added or resized and tinted.
 * When the anchor is hidden its top margin is zeroed and the background is hidden. If the
 * background shows and consumeTopInset is false, the insets are rebuilt with top 0 before default
 * dispatch.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

final class WindowInsetsListener implements ApplyInsetsListener {
    final PopupWindow2 host;

    WindowInsetsListener(PopupWindow2 popupWindow2) {
        this.host = popupWindow2;
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper windowInsetsCompat) {
        WindowInsetsWrapper result = windowInsetsCompat;
        // The incoming top is kept so the end can tell whether it was changed and the insets need
        // rebuilding.
        int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        PopupWindow2 popupWindow2 = this.host;
        int newInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
        ViewGroup anchorView = popupWindow2.anchorView;
        // 8 is View.GONE.
        int gone = 8;
        int showBackground;
        // Without margin layout params there is nothing to adjust, and the background ends hidden.
        if (anchorView != null && anchorView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) popupWindow2.anchorView.getLayoutParams();
            int marginsChanged;
            if (popupWindow2.anchorView.isShown()) {
                // Both rects are created together on first use and reused on later passes.
                if (popupWindow2.insetsRect == null) {
                    popupWindow2.insetsRect = new Rect();
                    popupWindow2.tempInsetsRect = new Rect();
                }
                Rect rect = popupWindow2.insetsRect;
                Rect rect2 = popupWindow2.tempInsetsRect;
                rect.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(),
                        windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
                ViewGroup parentView = popupWindow2.parentView;
                // Invoked reflectively because computeFitSystemWindows is hidden API.
                Method computeFitSystemWindows = FitSystemWindowsHelper.computeFitSystemWindows;
                if (computeFitSystemWindows != null) {
                    try {
                        // Fills rect with the insets the parent would apply; if the method is
                        // absent or the call fails, rect keeps the raw system insets.
                        computeFitSystemWindows.invoke(parentView, rect, rect2);
                    } catch (Exception e) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                    }
                }
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                WindowInsetsWrapper rootInsets = RootInsetsHelper.getRootWindowInsets(popupWindow2.parentView);
                int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
                int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
                // marginsChanged records whether setLayoutParams is needed, so nothing is relaid
                // out when the margins already match.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left
                        && marginLayoutParams.rightMargin == right) {
                    marginsChanged = 0;
                } else {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    marginsChanged = 1;
                }
                // Created only once a positive top inset appears; it starts gone, spans the full
                // width (-1, MATCH_PARENT), has gravity 51 and is as tall as the top margin.
                if (top > 0 && popupWindow2.statusBarBackground == null) {
                    popupWindow2.statusBarBackground = new View(popupWindow2.context);
                    popupWindow2.statusBarBackground.setVisibility(8);
                    FrameLayout.LayoutParams params =
                            new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    // Index -1 appends it after the parent's existing children.
                    popupWindow2.parentView.addView(popupWindow2.statusBarBackground, -1, params);
                } else {
                    View background = popupWindow2.statusBarBackground;
                    if (background != null) {
                        ViewGroup.MarginLayoutParams backgroundParams =
                                (ViewGroup.MarginLayoutParams) background.getLayoutParams();
                        // Params are reset only when the height or either side margin differs.
                        if (backgroundParams.height != marginLayoutParams.topMargin
                                || backgroundParams.leftMargin != rootLeft
                                || backgroundParams.rightMargin != rootRight) {
                            backgroundParams.height = marginLayoutParams.topMargin;
                            backgroundParams.leftMargin = rootLeft;
                            backgroundParams.rightMargin = rootRight;
                            popupWindow2.statusBarBackground.setLayoutParams(backgroundParams);
                        }
                    }
                }
                View background = popupWindow2.statusBarBackground;
                if (background != null) {
                    showBackground = 1;
                } else {
                    showBackground = 0;
                }
                // 0 is View.VISIBLE; the color is set only while the background is not yet
                // visible, the light color when bit 0x2000 of the system UI visibility is set, the
                // dark one otherwise.
                if (showBackground != 0 && background.getVisibility() != 0) {
                    View statusGuard = popupWindow2.statusBarBackground;
                    statusGuard.setBackgroundColor(
                            (SystemUiHelper.getWindowSystemUiVisibility(statusGuard) & 0x2000) != 0
                                    ? ColorResolver.getColor(popupWindow2.context, R.color.design_light_default_color_primary_dark)
                                    : ColorResolver.getColor(popupWindow2.context, R.color.design_dark_default_color_primary_dark));
                }
                // Example: top inset 24, a background present and consumeTopInset false make
                // newInsetTop 0, so the insets passed on are rebuilt with top 0.
                if (!popupWindow2.consumeTopInset && showBackground != 0) {
                    newInsetTop = 0;
                }
            } else {
                // A hidden anchor only has its top margin reset; left and right margins keep their
                // last values.
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                    marginsChanged = 1;
                } else {
                    marginsChanged = 0;
                }
                showBackground = 0;
            }
            if (marginsChanged != 0) {
                popupWindow2.anchorView.setLayoutParams(marginLayoutParams);
            }
        } else {
            showBackground = 0;
        }
        View statusBarBackground = popupWindow2.statusBarBackground;
        if (statusBarBackground != null) {
            // showBackground is 1 only when the anchor was shown and the background exists; every
            // other path hides the background.
            statusBarBackground.setVisibility(1 == showBackground ? 0 : gone);
        }
        if (systemWindowInsetTop != newInsetTop) {
            int insetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
            int insetRight = windowInsetsCompat.getSystemWindowInsetRight();
            int insetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
            InsetsBuilderImpl builder;
            // The builder class is chosen by API level: 30 and up, 29, or the base one for
            // anything lower.
            if (Build.VERSION.SDK_INT >= 30) {
                builder = new InsetsBuilderApi30(windowInsetsCompat);
            } else if (Build.VERSION.SDK_INT >= 29) {
                builder = new InsetsBuilderApi29(windowInsetsCompat);
            } else {
                builder = new InsetsBuilderApi20(windowInsetsCompat);
            }
            builder.setSystemWindowInsets(InsetValues.of(insetLeft, newInsetTop, insetRight, insetBottom));
            result = builder.build();
        }
        // Passes the insets, rebuilt or not, to the view's default handling and returns its
        // result.
        return InsetsApplyHelper.onApplyWindowInsets(view, result);
    }
}
