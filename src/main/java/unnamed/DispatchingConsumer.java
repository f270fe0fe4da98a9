/*
 * Lets one Consumer class serve two callbacks, chosen by kind. Kind 8 plays a Ringtone for a
 * stream alert, but no more often than a configured interval allows. Any other kind detaches a
 * tile delegate's layout and returns the delegate to the renderer's pool. accept casts first and
 * second by kind alone, so kind must match the constructor used.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import javax.inject.Provider;

import android.media.Ringtone;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.util.Optional;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

public final class DispatchingConsumer implements Consumer {
    private final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 8:
                StreamRingtonePlayer streamRingtonePlayer = (StreamRingtonePlayer) this.first;
                StreamAlertInfo streamAlertInfo = (StreamAlertInfo) this.second;
                Ringtone ringtone = (Ringtone) obj;
                // A tone is allowed only when strictly more than the configured milliseconds have
                // passed since the last played tone; with an interval of 3000, a last tone at 1000
                // and now at 3500, the gap of 2500 is not greater, so the tone is skipped.
                boolean isAllowed = streamRingtonePlayer.clock.getElapsedMillis() - streamRingtonePlayer.lastToneElapsedRealtimeMs > ((Long) streamRingtonePlayer.config.get()).longValue();
                streamRingtonePlayer.patternLoader.getVibrationPattern(streamAlertInfo, streamRingtonePlayer.vibrationPlayer.isPluggedIn);
                LogUtil.debugLoggableFormat("StreamRingtonePlayer", "maybePlayRingtone. isAllowed: %b, hasPatternSound: %b", Boolean.valueOf(isAllowed), false);
                if (isAllowed && !streamAlertInfo.item.getData().isLocal()) {
                    // The timestamp moves only when a tone actually plays, so skipped calls and
                    // calls for local items do not restart the interval.
                    streamRingtonePlayer.lastToneElapsedRealtimeMs = streamRingtonePlayer.clock.getElapsedMillis();
                    ringtone.play();
                    return;
                }
                return;
            default:
                ProtoTileRenderer protoTileRenderer = (ProtoTileRenderer) this.first;
                ViewGroup viewGroup = (ViewGroup) this.second;
                TileRendererDelegate delegate = (TileRendererDelegate) obj;
                AttachedLayout attachedLayout = (AttachedLayout) delegate.c;
                // A layout with no parent, or one attached to this very container, may be
                // released; a layout attached to any other parent throws instead.
                if (attachedLayout.parent == null || attachedLayout.parent == viewGroup) {
                    attachedLayout.detach();
                    delegate.F(false);
                    delegate.E(2);
                    // The delegate is released last, after its layout is detached and its state
                    // reset, so it does not enter the pool still attached.
                    protoTileRenderer.delegatePool.release(delegate);
                    return;
                }
                throw new IllegalStateException("Layout is not attached to parent ".concat(String.valueOf(String.valueOf(viewGroup))));
        }
    }


    public DispatchingConsumer(StreamRingtonePlayer streamRingtonePlayer, StreamAlertInfo streamAlertInfo, int kind) {
        this.kind = kind;
        this.first = streamRingtonePlayer;
        this.second = streamAlertInfo;
    }

    public DispatchingConsumer(ProtoTileRenderer protoTileRenderer, ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.first = protoTileRenderer;
        this.second = viewGroup;
    }

}
