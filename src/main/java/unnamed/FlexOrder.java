package unnamed;

/**
 * The order information of a view. An instance consists of an order index of the view and the index
 * number of the view which declares the order.
 */
public final class FlexOrder implements Comparable {
    /** The order value of the view. */
    public int order;

    /** The index of the view. */
    public int index;

    @Override
    public final int compareTo(Object o) {
        FlexOrder otherOrder = (FlexOrder) o;
        if (this.order != otherOrder.order) {
            // Order decides first and index breaks ties, so views with equal order keep their
            // index order; for example, order 2 sorts before order 5 (2 - 5 = -3).
            return this.order - otherOrder.order;
        } else {
            return this.index - otherOrder.index;
        }
    }

    @Override
    public final String toString() {
        return "Order{order=" + this.order + ", index=" + this.index + "}";
    }
}
