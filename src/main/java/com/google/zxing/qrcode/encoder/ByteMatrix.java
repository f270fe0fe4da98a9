/*
 * Holds a two-dimensional grid of byte cells, stored row-major as bytes[y][x] even though every
 * accessor takes (x, y). Cells start at 0. The boolean set stores 0 or 1, the int set stores any
 * value cut to a byte, get reads a cell back, and toString renders the grid as text.
 */
package com.google.zxing.qrcode.encoder;

import java.lang.reflect.Array;

public final class ByteMatrix {
    public final byte[][] bytes;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        // Dimensions are {height, width}, so the outer index is the row; all cells start as 0.
        this.bytes = (byte[][]) Array.newInstance(byte.class, new int[]{height, width});
        this.width = width;
        this.height = height;
    }

    public final void set(int x, int y, boolean value) {
        this.bytes[y][x] = (byte) (value ? 1 : 0);
    }

    public final void set(int x, int y, int value) {
        // The cast keeps only the low 8 bits, so 256 is stored as 0 and 255 as -1.
        this.bytes[y][x] = (byte) value;
    }

    public final String toString() {
        int width = this.width;
        // Sized at two characters per cell.
        StringBuilder stringBuilder = new StringBuilder(((width + width) * this.height) + 2);
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                switch (this.bytes[y][x]) {
                    case (byte) 0:
                        stringBuilder.append(" 0");
                        break;
                    case (byte) 1:
                        stringBuilder.append(" 1");
                        break;
                    // Any value other than 0 or 1, such as -1, prints as two spaces, so those
                    // cells show blank while columns stay aligned.
                    default:
                        stringBuilder.append("  ");
                        break;
                }
            }
            stringBuilder.append('\n');
        }
        return stringBuilder.toString();
    }

    public final byte get(int x, int y) {
        return this.bytes[y][x];
    }
}
