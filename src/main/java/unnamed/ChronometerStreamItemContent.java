package unnamed;

import androidx.wear.complications.data.ComplicationText;
import kotlin.jvm.internal.Intrinsics;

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

		bpv wrapper;
		// Both branches use the stopwatch style. They differ only in which constructor slot
		// receives the instant.
		if (data.getChronometerCountDown()) {
			bpx chronometerStyle = bpx.STOPWATCH;
			Intrinsics.checkNotNullParameter(instant, "instant");
			Intrinsics.checkNotNullParameter(chronometerStyle, "style");
			wrapper = new bpv(chronometerStyle, instant, null);
		} else {
			bpx chronometerStyle = bpx.STOPWATCH;
			Intrinsics.checkNotNullParameter(instant, "instant");
			Intrinsics.checkNotNullParameter(chronometerStyle, "style");
			wrapper = new bpv(chronometerStyle, null, instant);
		}

		wrapper.d = false;
		qj builder = new qj();
		builder.a = wrapper.a.f;
		builder.b = null;
		Instant base = wrapper.b;
		if (base != null) {
			builder.c(base.toEpochMilli());
		}
		Instant stop = wrapper.c;
		if (stop != null) {
			builder.b(stop.toEpochMilli());
		}
		// d was set to false just above, so this branch always runs and builder.c is always false.
		Boolean twentyFourHourFormat = wrapper.d;
		if (twentyFourHourFormat != null) {
			twentyFourHourFormat.booleanValue();
			builder.c = false;
		}
		bpw textWrapper = new bpw(builder.a());

		// A paused chronometer shows the fixed text at the pause time.
		if (paused.toEpochMilli() > 0) {
			return StreamItemTexts.plain(textWrapper.b(this.context.getResources(), paused));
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
