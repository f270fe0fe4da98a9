/*
 * Runs under Robolectric and checks that CommonUtils.tintDrawable hands the given ColorStateList
 * to the drawable's setTintList. An anonymous ColorDrawable subclass records the call.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Drawable helpers of CommonUtils. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public final class CommonUtilsTest {

  @Test
  public void tintDrawableSetsTheTintList() {
    // A one-element array lets the anonymous subclass store the tint it receives.
    ColorStateList[] tinted = new ColorStateList[1];
    ColorDrawable drawable =
        new ColorDrawable(Color.WHITE) {
          @Override
          public void setTintList(ColorStateList tint) {
            tinted[0] = tint;
            // Calls through so that the drawable still applies the tint.
            super.setTintList(tint);
          }
        };
    ColorStateList tint = ColorStateList.valueOf(Color.RED);

    CommonUtils.tintDrawable(drawable, tint, PorterDuff.Mode.SRC_IN);

    // The very same ColorStateList instance must reach the drawable, not just an equal one.
    assertSame(tint, tinted[0]);
  }
}
