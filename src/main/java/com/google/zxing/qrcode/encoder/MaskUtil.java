/*
 * Scores a ByteMatrix by finding long runs of identical cell values, scanning rows or columns as
 * isHorizontal selects. One loop serves both directions by swapping the outer and inner limits and
 * the index order, and the penalties from all lines are summed.
 */
package com.google.zxing.qrcode.encoder;

public final class MaskUtil {
    // Penalizes runs of five or more equal cells in each row (or column): run length minus 2.
    public static int applyMaskPenaltyRule1Internal(ByteMatrix byteMatrix, boolean isHorizontal) {
        int outerLimit = isHorizontal ? byteMatrix.height : byteMatrix.width;
        int innerLimit = isHorizontal ? byteMatrix.width : byteMatrix.height;
        byte[][] array = byteMatrix.bytes;
        int penalty = 0;
        for (int outer = 0; outer < outerLimit; outer++) {
            int runLength = 0;
            // -1 only seeds the comparison; even if the first cell is -1, runLength goes from 0 to
            // 1, the same result as a reset.
            byte previous = (byte) -1;
            for (int inner = 0; inner < innerLimit; inner++) {
                byte current = isHorizontal ? array[outer][inner] : array[inner][outer];
                if (current == previous) {
                    runLength++;
                } else {
                    // A run is scored only when a different value ends it; e.g. a row 1 1 1 1 1 1
                    // 1 0 adds 7 - 2 = 5 when the 0 arrives.
                    penalty = runLength >= 5 ? penalty + (runLength - 2) : penalty;
                    previous = current;
                    runLength = 1;
                }
            }
            // Scores a run that reaches the end of the line, since the loop never closes it.
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }
}
