/*
 * Captures one visit's results in two AtomicReferences: the groups' list goes into first and the
 * item list into second.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultCapture implements ItemVisitor {
        public final AtomicReference first;
        public final AtomicReference second;

        public ResultCapture(AtomicReference first, AtomicReference second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public final void visit(List items, StreamGroups groups) {
            this.first.set(groups.groups);
            // The list reference is stored as given, with no copy.
            this.second.set(items);
        }
    }
