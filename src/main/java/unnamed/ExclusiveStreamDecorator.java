/*
 * Wraps a stream alert handler so that, among the controllers in a shared registry, only the one
 * whose decorator last handled an alert has its debug flag set. The constructor registers this
 * decorator's controller. handleAlert switches the flags and then forwards the alert. clear
 * unregisters the controller and then forwards.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;
import java.util.Iterator;
import java.util.Set;

public final class ExclusiveStreamDecorator implements StreamAlertHandler {
    final StreamAlertHandler delegate;
    final CompactStreamDecoratorRegistry registry;
    final CompactStreamController decorator;

    public ExclusiveStreamDecorator(Context context, StreamAlertHandler delegate, CompactStreamController elementHolder) {
        this.registry = (CompactStreamDecoratorRegistry) CompactStreamDecoratorRegistry.LOGGER.getInstance(context);
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
        Preconditions.checkNotNull(elementHolder);
        this.decorator = elementHolder;
        // Set.add returns false for a controller already in the registry, so registering the same
        // controller twice throws IllegalArgumentException.
        Preconditions.checkArgument(registry.decorators.add(elementHolder), "Only one decorator per stream is supported");
    }

    @Override
    public final void handleAlert(StreamAlertInfo inputStreamAlertData) {
        CompactStreamDecoratorRegistry compactStreamDecoratorRegistry = this.registry;
        CompactStreamController elementHolder = this.decorator;
        Set set = compactStreamDecoratorRegistry.decorators;
        Iterator descriptionData = set.iterator();
        while (descriptionData.hasNext()) {
            CompactStreamController elementHolder2 = (CompactStreamController) descriptionData.next();
            elementHolder2.setDebug(false);
        }
        // This runs after every registered controller, this one included, was switched off, so
        // afterwards only this one is on.
        elementHolder.setDebug(true);
        this.delegate.handleAlert(inputStreamAlertData);
    }

    @Override
    public final void clear() {
        CompactStreamDecoratorRegistry compactStreamDecoratorRegistry = this.registry;
        CompactStreamController elementHolder = this.decorator;
        Set set = compactStreamDecoratorRegistry.decorators;
        // Removing first lets the same controller be registered again by a new decorator.
        set.remove(elementHolder);
        this.delegate.clear();
    }
}
