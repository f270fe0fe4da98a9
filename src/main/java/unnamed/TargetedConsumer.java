/*
 * Routes a delivered value to one of several targets, with kind picking both the value type and
 * the action. Kind 0 rebuilds the card model for a JoviSurfaceController and hands it to its
 * renderer, kind 1 records cache freshness on a FreshnessTracker, kind 2 sets album art on a
 * MediaControlsHost, and kinds 3 and above set the primary or secondary button image on a
 * MediaControlUi.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.clockwork.home.jovi.widgets.root.JoviSurfaceController;
import com.google.common.collect.ImmutableList;

public final class TargetedConsumer implements CardBinder {
    /**
     * Must agree with the constructor used: 0 needs a JoviSurfaceController, 1 a FreshnessTracker,
     * 2 a MediaControlsHost and 3 or more a MediaControlUi, or bind throws ClassCastException.
     */
    private final int kind;
    public final Object target;

    public TargetedConsumer(JoviSurfaceController joviSurfaceController, int i) {
        this.kind = i;
        this.target = joviSurfaceController;
    }

    public TargetedConsumer(FreshnessTracker freshnessTracker, int i) {
        this.kind = i;
        this.target = freshnessTracker;
    }

    @Override
    public final void bind(Object value) {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                CardModel cardModel = (CardModel) value;
                // A null model is ignored, leaving the renderer's pending model as it was.
                if (cardModel != null) {
                    JoviSurfaceController joviSurfaceController = (JoviSurfaceController) obj;
                    MediaInteractionController mediaInteractionController = joviSurfaceController.surfaceState;
                    ImmutableList cardGroups = cardModel.getGroups();
                    ImmutableList.Builder j = ImmutableList.builder();
                    // The body always starts with a group holding one card of kind 15 ahead of the
                    // model's own groups; with two groups in the model the result has three.
                    j.add(CardGroup.of(ImmutableList.of(Card2.of(15, CardSpec.empty())), Styling.createDefault()));
                    j.addAll(cardGroups);
                    ImmutableList model = j.build();
                    ImmutableList footer;
                    // In restricted mode the footer is passed through unchanged.
                    if (joviSurfaceController.dataSource.isRestricted()) {
                        footer = cardModel.getFooterGroups();
                    } else {
                        footer = cardModel.getFooterGroups();
                        JoviIntentLauncher intentLauncher2 = joviSurfaceController.cardSource;
                        // The settings card of kind 3 is appended only when one of the two
                        // settings intents can be resolved, so the footer gains at most one group.
                        if (intentLauncher2.canResolve(SettingsWidget.ASSISTANT_SETTINGS_INTENT) || intentLauncher2.canResolve(SettingsWidget.GOOGLE_SEARCH_SETTINGS_INTENT)) {
                            ImmutableList.Builder j2 = ImmutableList.builder();
                            j2.addAll(footer);
                            j2.add(CardGroup.of(ImmutableList.of(Card2.of(3, CardSpec.empty())), Styling.create(2, joviSurfaceController.resources.getColor(2131099777), null)));
                            footer = j2.build();
                        }
                    }
                    CardModel e = CardModel.of(model, footer);
                    SurfaceRenderer surfaceRenderer = ((RenderHost) mediaInteractionController.currentItem).surfaceRenderer;
                    surfaceRenderer.pendingModel = e;
                    surfaceRenderer.maybeRender();
                    return;
                }
                return;
            case 1:
                Object obj2 = this.target;
                CacheResult cacheResult = (CacheResult) value;
                FreshnessTracker freshnessTracker = (FreshnessTracker) obj2;
                // The previous result, not the new one, is logged, so the first bind only stores;
                // the second logs the first result, and so on.
                Object previous = freshnessTracker.lastResult;
                if (previous != null) {
                    freshnessTracker.logFreshness((CacheResult) previous, WearHistogram.WEAR_JOVI_PIPS_DATA_FRESHNESS_AT_REFRESH);
                }
                freshnessTracker.lastResult = cacheResult;
                return;
            case 2:
                Object obj3 = this.target;
                ((MediaControlsHost) obj3).setAlbumArt((Drawable) value);
                return;
            case 3:
                Object obj4 = this.target;
                Drawable drawable = (Drawable) value;
                MediaControlUi mediaControlUi = (MediaControlUi) obj4;
                MediaControlUi.setButtonImage(mediaControlUi.primaryButton, drawable, mediaControlUi.artworkKey);
                return;
            // Default covers kind 4 and any higher number, setting the secondary button.
            default:
                Object obj5 = this.target;
                Drawable drawable2 = (Drawable) value;
                MediaControlUi mediaControlUi2 = (MediaControlUi) obj5;
                MediaControlUi.setButtonImage(mediaControlUi2.secondaryButton, drawable2, mediaControlUi2.artworkToken);
                return;
        }
    }

    public TargetedConsumer(MediaControlsHost mediaControlsHost, int i) {
        this.kind = i;
        this.target = mediaControlsHost;
    }

    public TargetedConsumer(MediaControlUi mediaControlUi, int i) {
        this.kind = i;
        this.target = mediaControlUi;
    }
}
