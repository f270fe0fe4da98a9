package unnamed;

import com.google.android.clockwork.wcs.watchfaces.active.ComplicationTapActionReceiver;

/** The receiver injector of the component: fills ComplicationTapActionReceiver's providers. */
public interface ReceiverComponent {
    void inject(ComplicationTapActionReceiver receiver);
}
