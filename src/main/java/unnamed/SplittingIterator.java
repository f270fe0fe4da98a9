/*
 * Lazy iterator that splits a character sequence into string pieces at separators found by two
 * subclass hooks. hasNext computes the next piece and caches it, tracking progress through the
 * state code and the offset. next hands out the cached piece and marks the iterator not ready, so
 * the following hasNext computes another. Pieces are trimmed with a CharMatcher and empty ones can
 * be skipped. A limit makes the last allowed piece take the rest of the input.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

abstract class SplittingIterator implements Iterator {
    final boolean omitEmpty;
    final CharSequence sequence;
    final CharMatcher trimmer;
    /**
     * State codes: 1 means a piece is cached, 2 none computed yet, 3 input exhausted, and 4 a
     * computation is running, which hasNext rejects.
     */
    public int state = 2;
    /**
     * Start of the unread input; it becomes -1 once nothing is left.
     */
    int offset = 0;
    private Object nextValue;
    /**
     * Pieces allowed before the last one takes the remainder; MAX_VALUE leaves splitting
     * effectively unlimited.
     */
    int limit;

    /**
     * Returns the index just past the separator that begins at the given start.
     */
    public abstract int findSeparatorEnd(int i);

    /**
     * Returns where the next separator begins at or after i, or -1 when none remains; hasNext then
     * runs the piece to the end.
     */
    public abstract int findSeparatorStart(int i);

    protected SplittingIterator(CharMatcher trimmer, boolean omitEmpty, CharSequence charSequence) {
        this.trimmer = trimmer;
        this.omitEmpty = omitEmpty;
        this.limit = Integer.MAX_VALUE;
        this.sequence = charSequence;
    }

    @Override
    public final boolean hasNext() {
        Preconditions.checkState(this.state != 4);
        switch (this.state - 1) {
            case 2:
                return false;
            case 0:
                return true;
            default:
                this.state = 4;
                String result = null;
                int i = this.offset;
                while (true) {
                    if (this.offset == -1) {
                        this.state = 3;
                        break;
                    }
                    int i2;
                    int findSeparatorStart = findSeparatorStart(this.offset);
                    if (findSeparatorStart == -1) {
                        findSeparatorStart = this.sequence.length();
                        this.offset = -1;
                        i2 = -1;
                    } else {
                        i2 = findSeparatorEnd(findSeparatorStart);
                        this.offset = i2;
                    }
                    // i stays where it is, so the piece keeps its start and ends at a later
                    // separator.
                    if (i2 == i) {
                        // empty separator match: step past it and search again
                        int i3 = i2 + 1;
                        this.offset = i3;
                        if (i3 > this.sequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    // Trims matcher characters from both ends of the range from i up to the
                    // separator start.
                    while (i < findSeparatorStart && this.trimmer.matches(this.sequence.charAt(i))) {
                        i++;
                    }
                    while (findSeparatorStart > i && this.trimmer.matches(this.sequence.charAt(findSeparatorStart - 1))) {
                        findSeparatorStart--;
                    }
                    // Setting i to offset, which may be -1, makes the next pass start after the
                    // separator or stop.
                    if (this.omitEmpty && i == findSeparatorStart) {
                        i = this.offset;
                        continue;
                    }
                    // Last allowed piece: take everything from i to the end, trimming only its
                    // tail. For example, limit 2 on a,b,c split at commas yields a, then b,c.
                    if (this.limit == 1) {
                        int length = this.sequence.length();
                        this.offset = -1;
                        while (length > i && this.trimmer.matches(this.sequence.charAt(length - 1))) {
                            length--;
                        }
                        findSeparatorStart = length;
                    } else {
                        this.limit--;
                    }
                    result = this.sequence.subSequence(i, findSeparatorStart).toString();
                    break;
                }
                this.nextValue = result;
                // State 3 means the input ran out, so nextValue stays null and false is returned.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Going back to state 2 makes the next hasNext compute a fresh piece; clearing
            // nextValue drops the reference.
            this.state = 2;
            Object obj = this.nextValue;
            this.nextValue = null;
            return obj;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
