/*
 * Picks the complication text and title for a plain stream item from its data and wraps each with
 * StreamItemTexts.plain. Each getter reads item.getData() afresh on every call, and subclasses
 * override only the getters whose choice differs.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationText;
import android.graphics.drawable.Icon;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

public class BasicStreamItemContent implements StreamItemContent {

	/**
	 * Shared with subclasses, which read their own fields from item.getData().
	 */
	public final StreamItem item;

	@Override
	public ComplicationText getText() {
		StreamItemData data = item.getData();
		// The expanded text wins whenever it exists; otherwise the collapsed content text is used.
		CharSequence text = data.getBigText() != null ? data.getBigText() : data.getContentText();
		return StreamItemTexts.plain(text);
	}

	@Override
	public ComplicationText getTitle() {
		StreamItemData data = item.getData();
		// The big title counts only when big text is present too, matching getText; a big title
		// without big text falls back to getTitle().
		CharSequence title = data.getBigText() != null && data.getBigTitle() != null ? data.getBigTitle() : data.getTitle();
		return StreamItemTexts.plain(title);
	}

	@Override
	public final Icon getIcon() {
		return null;
	}

	@Override
	public final StreamItemImageLoader getImageLoader() {
		return item.getData().getImageProvider();
	}

	public BasicStreamItemContent(StreamItem item) {
		this.item = item;
	}
}
