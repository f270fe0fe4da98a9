/*
 * The common view of a stream item for a complication: text, title, icon and image loader; the
 * classes here return null for some of them.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationText;
import android.graphics.drawable.Icon;

import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

public interface StreamItemContent {

	ComplicationText getText();

	ComplicationText getTitle();

	Icon getIcon();

	StreamItemImageLoader getImageLoader();
}
