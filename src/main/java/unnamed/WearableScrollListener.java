/*
 * Scroll listener for a WearableListView. When scrolling comes to rest with children present it
 * calls aM(null, 0). On every scroll step it has each holder in the list's ad update its
 * EmojiRecognizerActivity list translation, then calls aN(true).
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.WearableListView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

import java.util.List;

public final class WearableScrollListener extends ActionUtils {
    final WearableListView listView;

    public WearableScrollListener(WearableListView wearableListView) {
        this.listView = wearableListView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // newState 0 is RecyclerView's idle state.
        if (newState == 0 && this.listView.getChildCount() > 0) {
            this.listView.aM(null, 0);
        }
        for (MultiTargetHolder ambientController : (List<MultiTargetHolder>) this.listView.ad) {
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        WearableListView wearableListView = this.listView;
        // Each holder's a field must be an EmojiRecognizerActivity; any other type throws
        // ClassCastException here.
        for (MultiTargetHolder ambientController : (List<MultiTargetHolder>) wearableListView.ad) {
            ((EmojiRecognizerActivity) ambientController.a).updateListTranslation();
        }
        wearableListView.aN(true);
    }
}
