/*
 * Runnable that does one of two decomposer updates, chosen by the id given at construction, always
 * under the decomposer's lock so it cannot interleave with other work on the same state. Id 16
 * sends a decomposition carrying one complication slot, stamped with the clock's time, when the
 * decomposer is ambient, and otherwise only flags the slot active. Id 15 re-measures the
 * background view, rebuilds the background image component from the layout and the previous image,
 * and sends it only in ambient, clearing the dirty flag once sent. Any other id does nothing.
 */
package unnamed;

import android.support.wearable.watchface.decomposition.ImageComponent;
import android.view.View;

import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;

/**
 * The complication decomposer's ticker tasks (split from DeferredAction3, kinds 15 and 16): 15
 * re-measures the background view and pushes the background image in ambient, 16 pushes one
 * complication slot in ambient or marks it active otherwise.
 */
public final class DecomposerTickTask
    implements Runnable {
    /**
     * Selects the branch of run: 15 expects the View constructor and 16 the ComplicationSlot one,
     * since run casts argument to the type its branch needs without checking.
     */
    private final int taskId;
    public final Object argument;
    public final Object target;

    public DecomposerTickTask(ComplicationDecomposer complicationDecomposer, View view, int i) {
        this.taskId = i;
        this.target = complicationDecomposer;
        this.argument = view;
    }

    public DecomposerTickTask(ComplicationDecomposer complicationDecomposer, ComplicationSlot complicationSlot, int i) {
        this.taskId = i;
        this.target = complicationDecomposer;
        this.argument = complicationSlot;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 16:
                synchronized (((ComplicationDecomposer) this.target).lock) {
                    // Outside ambient nothing is sent; the slot is only flagged active.
                    if (((ComplicationDecomposer) this.target).ambient) {
                        // The timestamp handed to addComplication is read from the decomposer's
                        // clock once per run.
                        long timeMillis = ((ComplicationDecomposer) this.target).clock.getCreatedAt();
                        WatchFaceDecomposition.Builder builder = new WatchFaceDecomposition.Builder();
                        ((ComplicationDecomposer) this.target).addComplication(builder, (ComplicationSlot) this.argument, timeMillis);
                        ((ComplicationDecomposer) this.target).watchFace.updateDecomposition(builder.build(), null);
                    } else {
                        ((ComplicationSlot) this.argument).active = true;
                    }
                }
                return;
            case 15:
                ComplicationDecomposer complicationDecomposer = (ComplicationDecomposer) this.target;
                synchronized (complicationDecomposer.lock) {
                    // Set before the rebuild so the background stays dirty unless the ambient send
                    // below completes and clears it; outside ambient it remains true.
                    complicationDecomposer.backgroundDirty = true;
                    complicationDecomposer.layout.measure((View) this.argument);
                    ImageComponent.Builder imageBuilder = new ImageComponent.Builder();
                    imageBuilder.f(complicationDecomposer.layout.componentId);
                    imageBuilder.e(complicationDecomposer.layout.zOrder);
                    // The previous backgroundImage supplies values for the new component, so it
                    // must already exist before this task runs.
                    NullChecks.checkNotNull(complicationDecomposer.backgroundImage);
                    imageBuilder.d(complicationDecomposer.backgroundImage.getZOrder());
                    NullChecks.checkNotNull(complicationDecomposer.backgroundImage);
                    imageBuilder.c(complicationDecomposer.backgroundImage.a());
                    ImageComponent backgroundComponent = (ImageComponent) imageBuilder.a();
                    // The rebuilt component replaces the stored one whether or not it is sent now.
                    complicationDecomposer.backgroundImage = backgroundComponent;
                    if (complicationDecomposer.ambient) {
                        WatchFaceDecomposition.Builder builder2 = new WatchFaceDecomposition.Builder();
                        com.google.android.clockwork.decomposablewatchface.ImageComponent[] components = new com.google.android.clockwork.decomposablewatchface.ImageComponent[1];
                        NullChecks.checkNotNull(complicationDecomposer.backgroundImage);
                        components[0] = ComplicationDecomposer.toImageComponent(complicationDecomposer.backgroundImage);
                        builder2.addImageComponents(components);
                        complicationDecomposer.watchFace.updateDecomposition(builder2.build(), null);
                        complicationDecomposer.backgroundDirty = false;
                    }
                }
                return;
        }
    }
}
