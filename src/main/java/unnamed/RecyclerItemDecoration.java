/*
 * Supplies a RecyclerView decoration that adds no spacing and draws nothing. It also holds static
 * one-line wrappers for locale tags, power-save state and building wear complication data.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.PowerManager;
import android.support.v7.widget.RecyclerView;
import androidx.wear.complications.data.PhotoImageComplicationData;
import androidx.wear.complications.data.PlainComplicationText;
import android.view.View;

import java.util.Locale;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState)
    {
        ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
        // Every item gets zero insets on all four sides, whatever its position.
        rect.set(0, 0, 0, 0);
    }

    static String getLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    static boolean isPowerSaveEnabled(PowerManager powerManager) {
      return powerManager.isPowerSaveMode();
    }

  public static PlainComplicationText toPlainTextComplication(CharSequence text) {
        // The text is wrapped as a plain complication text with no formatting or time dependence.
        return new PlainComplicationText.Builder(text).build();
    }

  public static PhotoImageComplicationData createIconComplication(Icon icon, androidx.wear.complications.data.ComplicationText text, PendingIntent action) {
        // The tap action is attached to the photo-image complication data along with the icon and
        // its description text.
        return new PhotoImageComplicationData.Builder(icon, text).setTapAction(action).build();
    }

  /**
   * Both draw hooks are empty, so the decoration paints nothing under or over the items.
   */
  public void onDraw(Canvas canvas, RecyclerView recyclerView) {}

  public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {}
}
