/*
 * Holds the anchor that a FlexboxLayoutManager lays out from: adapter position, flex line index, a
 * pixel coordinate and whether filling starts from the end. reset returns the fields to sentinels
 * and derives layoutFromEnd from the manager's t(), b and a, and assignCoordinate then sets
 * coordinate from values of the manager's f.
 */
package unnamed;

import com.google.android.flexbox.FlexboxLayoutManager;

/** A helper class to hold the anchor information for the current scroll position */
public final class AnchorInfo {
    public final FlexboxLayoutManager layoutManager;

    public boolean assignedFromSavedState;

    public int position;

    public int flexLinePosition;

    public int coordinate;

    /**
     * Set to 0 only in the constructor; reset leaves it unchanged.
     */
    public int perpendicularCoordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    /**
     * When t() is true or c is false, the end uses f.f() and the start uses f.j(); otherwise the
     * start is mirrored against the width, so a width of 1080 and j() of 40 give 1040.
     */
    public void assignCoordinate() {
        FlexboxLayoutManager flexBoxLayoutManager = this.layoutManager;
        if (flexBoxLayoutManager.t()
                || (!flexBoxLayoutManager.c)) {
            if (layoutFromEnd) {
                coordinate = this.layoutManager.f.f();
            } else {
                coordinate = this.layoutManager.f.j();
            }
        } else if (layoutFromEnd) {
            coordinate = this.layoutManager.f.f();
        } else {
            coordinate = this.layoutManager.getWidth() - this.layoutManager.f.j();
        }
    }

    public AnchorInfo(FlexboxLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.perpendicularCoordinate = 0;
    }

    public void reset() {
        this.position = -1;
        this.flexLinePosition = -1;
        // Integer.MIN_VALUE marks the coordinate as not yet assigned, as -1 does for both
        // positions.
        this.coordinate = Integer.MIN_VALUE;
        this.valid = false;
        this.assignedFromSavedState = false;
        FlexboxLayoutManager flexBoxLayoutManager = this.layoutManager;
        // With t() true, layoutFromEnd holds only when b is 0 and a is 1; otherwise only when b is
        // 0 and a is 3, and any nonzero b gives false.
        if (flexBoxLayoutManager.t()) {
            if (this.layoutManager.b == 0) {
                this.layoutFromEnd = this.layoutManager.a == 1;
            } else {
                this.layoutFromEnd = false;
            }
        } else if (this.layoutManager.b == 0) {
            this.layoutFromEnd = this.layoutManager.a == 3;
        } else {
            this.layoutFromEnd = false;
        }
    }

    @Override
    public final String toString() {
        return "AnchorInfo{"
                + "mPosition="
                + this.position
                + ", mFlexLinePosition="
                + this.flexLinePosition
                + ", mCoordinate="
                + this.coordinate
                + ", mPerpendicularCoordinate="
                + this.perpendicularCoordinate
                + ", mLayoutFromEnd="
                + this.layoutFromEnd
                + ", mValid="
                + this.valid
                + ", mAssignedFromSavedState="
                + this.assignedFromSavedState
                + '}';
    }
}
