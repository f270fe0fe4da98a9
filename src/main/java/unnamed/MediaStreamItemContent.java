/*
 * Reads a media notification's details from its media session. The first getter call builds a
 * MediaController from the item's session token and caches the metadata's MediaDescription, which
 * every getter then shares. The track title becomes the text, the subtitle the title and the icon
 * bitmap the icon. Each getter returns null when there is no description or the field it needs is
 * missing, and no image loader is offered.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationText;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.media.MediaDescription;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

public final class MediaStreamItemContent implements StreamItemContent {

	private final Context context;
	private final StreamItem item;
	/**
	 * Filled once metadata is found; it stays null while the session has none.
	 */
	private MediaDescription description;

	@Override
	public final ComplicationText getText() {
		MediaDescription description = getDescription();
		if (description == null || description.getTitle() == null) {
			return null;
		}
		return StreamItemTexts.plain(description.getTitle());
	}

	@Override
	public final ComplicationText getTitle() {
		MediaDescription description = getDescription();
		if (description == null || description.getSubtitle() == null) {
			return null;
		}
		return StreamItemTexts.plain(description.getSubtitle());
	}

	@Override
	public final Icon getIcon() {
		MediaDescription description = getDescription();
		if (description == null || description.getIconBitmap() == null) {
			return null;
		}
		return Icon.createWithBitmap(description.getIconBitmap());
	}

	@Override
	public final StreamItemImageLoader getImageLoader() {
		return null;
	}

	private final MediaDescription getDescription() {
		MediaDescription description = this.description;
		if (description != null) {
			return description;
		}
		// When there is no metadata, nothing is cached, so the next call builds a new controller
		// and asks again.
		MediaController controller =
				new MediaController(context, (MediaSession.Token) item.getData().getMediaSessionToken().getToken());
		if (controller.getMetadata() != null) {
			this.description = controller.getMetadata().getDescription();
		}
		return this.description;
	}

	public MediaStreamItemContent(Context context, StreamItem item) {
		this.context = context;
		this.item = item;
	}
}
