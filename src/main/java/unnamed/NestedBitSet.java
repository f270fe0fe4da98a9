/*
 * Keeps an ordered bit sequence in which insertBit and removeBit move every later bit one place,
 * as in list insertion, and rank counts the set bits before a position. Each node holds positions
 * 0 to 63 in bits and passes larger indexes to next after subtracting 64, creating nodes on
 * demand.
 */
package unnamed;

// Bit set made of 64-bit words chained through next; insert and remove shift the higher bits.
public final class NestedBitSet {
    NestedBitSet next;
    long bits = 0L;

    /**
     * Counts set bits below index: with bits 0b1011, rank(2) masks to 0b11 and returns 2. An index
     * past the last node counts every bit in that node.
     */
    final int rank(int index) {
        NestedBitSet nextSet = this.next;
        if (nextSet == null) {
            if (index >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & (1L << index) + -1L);
        }
        if (index < 64) {
            return Long.bitCount(this.bits & (1L << index) + -1L);
        }
        return this.next.rank(index - 64) + Long.bitCount(this.bits);
    }

    final void insertBit(int index, boolean value) {
        if (index >= 64) {
            this.ensureNext();
            this.next.insertBit(index - 64, value);
            return;
        }
        // Bit 63 is about to be pushed out of this word, so it is saved to become bit 0 of the
        // next node.
        boolean carry = (this.bits & Long.MIN_VALUE) != 0L;
        long bits = this.bits;
        long mask = (1L << index) + -1;
        // Bits below index stay and the rest move up one (bits + bits doubles, a left shift);
        // 0b101 with index 1 becomes 0b1011, and the new value is then written at index.
        bits = bits & mask | bits + bits & ~mask;
        this.bits = bits;
        if (value) {
            this.setBit(index);
        } else {
            this.clearBit(index);
        }
        // A carry or an existing next node means the next node must shift as well, even when the
        // carry is false.
        if (carry || this.next != null) {
            this.ensureNext();
            this.next.insertBit(0, carry);
        }
    }

    final boolean removeBit(int index) {
        if (index >= 64) {
            this.ensureNext();
            return this.next.removeBit(index - 64);
        }
        long bit = 1L << index;
        boolean removed = (this.bits & bit) != 0L;
        this.bits &= ~bit;
        long mask = bit + -1L;
        long low = this.bits & mask;
        // Rotating the upper part right by one closes the gap, and bit 63 ends up clear because
        // the removed bit was cleared first; 0b1011 with index 1 becomes 0b101.
        this.bits = low | Long.rotateRight(this.bits & ~mask, 1);
        NestedBitSet nextSet = this.next;
        if (nextSet != null) {
            // The next node's lowest bit moves into bit 63 before that node shifts down as well.
            if (nextSet.getBit(0)) {
                this.setBit(63);
            }
            this.next.removeBit(0);
        }
        return removed;
    }

    private final void ensureNext() {
        if (this.next == null) {
            this.next = new NestedBitSet();
        }
    }

    final void clearBit(int index) {
        if (index >= 64) {
            NestedBitSet nextSet = this.next;
            if (nextSet != null) {
                nextSet.clearBit(index - 64);
            }
        } else {
            this.bits &= ~(1L << index);
        }
    }

    public final void clear() {
        this.bits = 0L;
        NestedBitSet nextSet = this.next;
        if (nextSet != null) {
            nextSet.clear();
        }
    }

    public final void setBit(int index) {
        if (index >= 64) {
            this.ensureNext();
            this.next.setBit(index - 64);
        } else {
            long bits = this.bits;
            long bit = 1L << index;
            this.bits = bits | bit;
        }
    }

    final boolean getBit(int index) {
        // Reading past the chain allocates empty nodes, so a read can grow it.
        if (index >= 64) {
            this.ensureNext();
            return this.next.getBit(index - 64);
        }
        return (this.bits & 1L << index) != 0L;
    }

    @Override
    public final String toString() {
        if (this.next == null) {
            return Long.toBinaryString(this.bits);
        }
        // Higher words print first, separated by xx, and each word drops its leading zeros.
        return this.next.toString() + "xx" + Long.toBinaryString(this.bits);
    }
}
