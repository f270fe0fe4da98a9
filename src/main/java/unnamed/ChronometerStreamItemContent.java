package unnamed;

import android.support.wearable.complications.TimeDifferenceText;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.DelegatingComplicationText;

import android.content.Context;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

import java.time.Instant;

public final class ChronometerStreamItemContent extends BasicStreamItemContent {

	private final Context context;

	@Override
	public final ComplicationText getText() {
		StreamItemData data = item.getData();
		Instant instant = Instant.ofEpochMilli(data.getWhen());
		// A pause time of zero or less means the chronometer is not paused.
		Instant paused = Instant.ofEpochMilli(data.getPausedAt());

		// Both branches use the stopwatch style. A count-down measures the time to the reference
		// period's start; otherwise the time since its end. "Now" text is never shown.
		android.support.wearable.complications.ComplicationText.TimeDifferenceBuilder builder =
				new android.support.wearable.complications.ComplicationText.TimeDifferenceBuilder()
						.setStyle(TimeDifferenceText.STYLE_STOPWATCH)
						.setSurroundingText(null)
						.setShowNowText(false);
		if (data.getChronometerCountDown()) {
			builder.setReferencePeriodStart(instant.toEpochMilli());
		} else {
			builder.setReferencePeriodEnd(instant.toEpochMilli());
		}
		ComplicationText textWrapper = new DelegatingComplicationText(builder.build());

		// A paused chronometer shows the fixed text at the pause time.
		if (paused.toEpochMilli() > 0) {
			return StreamItemTexts.plain(textWrapper.getTextAt(this.context, paused.toEpochMilli()));
		}
		return textWrapper;
	}

	public ChronometerStreamItemContent(Context context, StreamItem item) {
		super(item);
		this.context = context;
	}

	@Override
	public final ComplicationText getTitle() {
		return StreamItemTexts.plain(item.getData().getTitle());
	}
}
