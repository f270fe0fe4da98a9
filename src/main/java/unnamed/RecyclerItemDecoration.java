package unnamed;

import android.app.PendingIntent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.PowerManager;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.complications.ComplicationText;
import android.view.View;

import java.util.Locale;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState)
    {
        ((ItemLayoutParams)view.getLayoutParams()).getItemPosition();
        // Every item gets zero offsets regardless of its position.
        rect.set(0, 0, 0, 0);
    }

    static String getLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    static boolean isPowerSaveEnabled(PowerManager powerManager) {
      return powerManager.isPowerSaveMode();
    }

  public static CountdownComplicationData toPlainTextComplication(CharSequence text) {
        // Wraps the text as plain complication text, not a formatted or time-dependent one.
        return new CountdownComplicationData(ComplicationText.plainText(text));
    }

  public static IconCountdownComplicationData createIconComplication(Icon icon, androidx.wear.complications.data.ComplicationText text, PendingIntent action) {
        return new IconCountdownComplicationData(icon, text, action);
    }

  public void onDraw(Canvas canvas, RecyclerView recyclerView) {}

  public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {}
}
