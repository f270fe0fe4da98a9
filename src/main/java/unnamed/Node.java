/*
 * Tree node in one of three forms: an internal node with 256 child slots, a leaf holding a value
 * and a bit count, or a wrapper over a byte array.
 */
package unnamed;

public final class Node {
   public final Object data;
   public final int limit;
   public final int offset;

   public Node() {
      this.data = new Node[256];
      this.offset = 0;
      this.limit = 0;
   }

   public Node(int offset, int bits) {
      this.data = null;
      this.offset = offset;
      // The low three bits give the bits used in the last byte, with 0 meaning a full 8. For
      // example, 13 bits give 5 and 16 bits give 8.
      int terminalBits = bits & 7;
      if(terminalBits == 0) {
         terminalBits = 8;
      }

      this.limit = terminalBits;
   }

   public Node(byte[] data, int limit, int offset) {
      this.data = data;
      this.limit = limit;
      this.offset = offset;
   }
}
