/*
 * Builds the header card view from an animated image and a chip. The image gets an animation host
 * bound to a Handler on the main looper, and when the ASSISTANT surface flag is on, an observer
 * given that host is added to the widget's lifecycle. The chip gets an icon, a content description
 * and a click listener.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.jovi.widgets.root.HeaderCardController$1;
import com.google.android.wearable.libraries.assistant.chip.Chip;
import com.google.common.base.Preconditions;

public final class HeaderCardWidget extends BaseWidget {
    private final FeatureFlags featureFlags;
    public final HomeHelper helper;
    public final JoviIntentLauncher launcher;
    public final SyncManager syncManager;

    public HeaderCardWidget(HomeHelper homeHelper, SyncManager syncManager2, JoviIntentLauncher intentLauncher2, FeatureFlags featureFlags2) {
        this.helper = homeHelper;
        this.syncManager = syncManager2;
        this.launcher = intentLauncher2;
        this.featureFlags = featureFlags2;
    }

    @Override
    protected final View createView() {
        // Inflated with attachToRoot false, so the parent supplies layout parameters but the view
        // is returned unattached.
        View inflate = getLayoutInflater().inflate(2131624061, this.parent, false);
        ImageView imageView2 = (ImageView) inflate.findViewById(2131428371);
        Preconditions.checkNotNull(imageView2);
        Handler handler = new Handler(getContext().getMainLooper());
        AnimatedVectorDrawableHost host = ((AnimatorFactory) AnimatorFactory.INSTANCE.get(getContext())).create("HeaderCardController", imageView2, handler);
        // getOwner must be the ViewContext that ViewContext.create assigned; the cast fails for
        // any other owner.
        if (this.helper.isFlagEnabled(CardSurface.ASSISTANT)) {
            ((ViewContext) getOwner()).lifecycleRegistry.addObserver(new HeaderCardController$1(this, host));
        }
        Chip chip = (Chip) inflate.findViewById(2131427479);
        Preconditions.checkNotNull(chip);
        chip.setIconAndText(getContext().getDrawable(2131231313), null);
        chip.setContentDescription(getContext().getString(2132017256));
        chip.setOnClickListener(new ActionClickListener(this, 10));
        // The chip is GONE in restricted mode and VISIBLE otherwise.
        chip.setVisibility(true != this.featureFlags.isRestricted() ? View.VISIBLE : View.GONE);
        return inflate;
    }
}
