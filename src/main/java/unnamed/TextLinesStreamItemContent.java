/*
 * Shows an item whose data holds text lines. The first line becomes the text, or null when there
 * are no lines, and the plain data title becomes the title, bypassing the base class's big-text
 * choice.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationText;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.common.collect.ImmutableList;

public final class TextLinesStreamItemContent extends BasicStreamItemContent {

	@Override
	public final ComplicationText getText() {
		ImmutableList lines = item.getData().getTextLines();
		if (!lines.isEmpty()) {
			return StreamItemTexts.plain((CharSequence) lines.get(0));
		}
		return null;
	}

	@Override
	public final ComplicationText getTitle() {
		return StreamItemTexts.plain(item.getData().getTitle());
	}

	public TextLinesStreamItemContent(StreamItem item) {
		super(item);
	}
}
