// Stand-in for androidx.wear.watchface.control.data's ComplicationRenderParams (watchface library, not
// served by any registry): what a headless watch face needs to draw one complication slot.
package androidx.wear.watchface.control.data;

import android.support.wearable.complications.ComplicationData;

import androidx.versionedparcelable.VersionedParcelable;
import androidx.wear.watchface.data.RenderParametersWireFormat;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

public class ComplicationRenderParams implements VersionedParcelable {
    public int mComplicationSlotId;
    public RenderParametersWireFormat mRenderParametersWireFormat;
    public long mCalendarTimeMillis;
    /** Null draws the slot's current data. */
    public ComplicationData mComplicationData;
    /** Null draws with the current user style. */
    public UserStyleWireFormat mUserStyle;

    public ComplicationRenderParams() {
    }

    public ComplicationRenderParams(int complicationSlotId, RenderParametersWireFormat renderParametersWireFormat,
            long calendarTimeMillis, ComplicationData complicationData, UserStyleWireFormat userStyle) {
        this.mComplicationSlotId = complicationSlotId;
        this.mRenderParametersWireFormat = renderParametersWireFormat;
        this.mCalendarTimeMillis = calendarTimeMillis;
        this.mComplicationData = complicationData;
        this.mUserStyle = userStyle;
    }
}
