/*
 * For kind 2, applies a Boolean to the DynamicRingerModule held as target: unless closed, the
 * module stores it as enabled, drops its listener from its event source and the target from its
 * event bus, then updates.
 */
package unnamed;


/**
 * The ConsumerWrapper case that no existing class constructs (split from it).
 * Out of the build.
 */
public final class ConsumerWrapperOrphans {
        private final int kind;
        public final Object target;


    public final void accept(Object obj) {
        switch (this.kind) {
            case 2:
                Object owner = target;
                boolean value = ((Boolean) obj).booleanValue();

                DynamicRingerModule module = (DynamicRingerModule) owner;
                // A closed module is left unchanged; any other kind does nothing.
                if(!module.closed)
                {
                    module.enabled = value;
                    module.eventSource.removeListener(module.listener);
                    module.eventBus.unregister((EventBusListener) owner);
                    module.update();
                }
                return;

        }
    }
}
