/*
 * Turns content groups of one card type into styled card groups and collects them into a multimap
 * being built on the event's component. The Context constructor creates an inner listener in mode
 * 1 with the STATUS type, default styling and a CardFactory around this outer listener; in mode 0,
 * onEvent forwards to that inner listener. In mode 1 the three Object fields hold the card type,
 * the Styling and the ContentLoader, and onEvent does the conversion.
 */
package unnamed;

import com.google.common.collect.Multimap;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import java.util.List;

public final class ContentListener implements Listener3 {
    private final int mode;
    private final Object cellExtractor;
    public final Object contentResolver;
    public final Object cardBuilder;

    public ContentListener(Context context, HomeHelper component, int mode) {
        this.mode = mode;
        // The inner listener's loader wraps this outer instance with 5, so loading goes back
        // through the outer listener.
        cellExtractor = new ContentListener(CardType.STATUS, Styling.createDefault(),
                new CardFactory(this, 5), 1);
        contentResolver = context;
        cardBuilder = component;
    }

    @Override
    public final void onEvent(HomeHelper component) {
        switch (mode) {
            case 0:
                Listener3 handler = (Listener3) cellExtractor;
                handler.onEvent(component);
                break;
            default:
                Object primary = component.primary;
                Object cardType = cellExtractor;
                SurfaceContentModelBase controller = (SurfaceContentModelBase) primary;
                Multimap contents = (Multimap) controller.contentGroupsByType();
                // Nothing is added when the model has no groups for the card type.
                if (contents.containsKey(cardType)) {
                    List groups = (List) contents.get(cardType);
                    int groupCount = groups.size();
                    for (int i = 0; i < groupCount; i++) {
                        ContentGroup group = (ContentGroup) groups.get(i);
                        // Empty groups are skipped, which also keeps the get(0) below valid.
                        if (!group.contents.isEmpty()) {
                            ImmutableList.Builder cardAccumulator = ImmutableList.builder();
                            int groupIndex = group.kind;
                            List contentList = group.contents;
                            int listSize = contentList.size();
                            for (int j = 0; j < listSize; j++) {
                                Content content = (Content) contentList.get(j);
                                // Each content item is loaded with its group's kind, and the
                                // group's order is preserved.
                                cardAccumulator.add(((ContentLoader) cardBuilder).load(content, groupIndex));
                            }
                            Content firstContent = (Content) group.contents.get(0);
                            CardGroup cardGroup = CardGroup.of(cardAccumulator.build(), (Styling) contentResolver);
                            ((ImmutableListMultimap.Builder) component.secondary).put(firstContent, cardGroup);
                        }
                    }
                }
                return;
        }
    }

    public ContentListener(CardType type, Styling assistant, ContentLoader generator, int modeId) {
        this.mode = modeId;
        this.cellExtractor = type;
        this.contentResolver = assistant;
        this.cardBuilder = generator;
    }
}
