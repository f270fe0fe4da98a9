// Stand-in for the protobuf-lite runtime (com.google.protobuf): marks lists that keep primitives unboxed.
package com.google.protobuf;

public interface PrimitiveNonBoxingCollection {
}
