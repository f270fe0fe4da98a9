/*
 * Forwards the visited items, as an immutable copy, to an ActiveItemsFuture and ignores the groups
 * argument.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class ItemListForwarder implements ItemVisitor {
        public final ActiveItemsFuture sink;

        public ItemListForwarder(ActiveItemsFuture sink) {
            this.sink = sink;
        }

        @Override
        public final void visit(List items, StreamGroups groups) {
            // The copy keeps the sink apart from later changes to items, and Guava rejects a null
            // element here.
            this.sink.complete(ImmutableList.copyOf(items));
        }
    }
