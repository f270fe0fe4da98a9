/*
 * Turns object-stream writes into a one-argument function: a(obj) writes obj to the
 * ObjectOutputStream cast from b and returns Unit. The type chosen at construction selects what is
 * written. Type 0 writes a boolean, type 2 writes a float array as its length followed by each
 * element, and 1 or any other type writes an int array through StreamArrays. Checked stream
 * exceptions pass out of a() unwrapped.
 */
package unnamed;

import kotlin.Unit;

import java.io.ObjectOutputStream;

final class ObjectWriter extends lgw implements lgb {
    private final int type;

    public ObjectWriter(Object receiver, int i, byte[] bArr) {
        super(receiver, StreamArrays.class, "writeIntArray", "writeIntArray(Ljava/io/ObjectOutputStream;[I)V", 1);
        this.type = i;
    }

    @Override
    public final Object a(Object obj) {
        try {
            Unit result;
            switch (this.type) {
                case 0:
                    ((ObjectOutputStream) this.b).writeBoolean(((Boolean) obj).booleanValue());
                    result = Unit.INSTANCE;
                    return result;
                case 1:
                    StreamArrays.writeIntArray((ObjectOutputStream) this.b, (int[]) obj);
                    result = Unit.INSTANCE;
                    return result;
                case 2:
                    float[] floats = (float[]) obj;
                    ObjectOutputStream objectOutputStream = (ObjectOutputStream) this.b;
                    // These getClass() calls throw NullPointerException on a null stream or array
                    // before any byte is written.
                    objectOutputStream.getClass();
                    floats.getClass();
                    // The length prefix lets the reader size its array first; ReadTask type 6
                    // reads this format back.
                    objectOutputStream.writeInt(floats.length);
                    int length = floats.length;
                    for (int i = 0; i < length; i++) {
                        objectOutputStream.writeFloat(floats[i]);
                    }
                    result = Unit.INSTANCE;
                    return result;
                default:
                    StreamArrays.writeIntArray((ObjectOutputStream) this.b, (int[]) obj);
                    result = Unit.INSTANCE;
                    return result;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ObjectWriter(Object receiver, int i, char[] cArr) {
        super(receiver, StreamArrays.class, "writeFloatArray", "writeFloatArray(Ljava/io/ObjectOutputStream;[F)V", 1);
        this.type = i;
    }

    public ObjectWriter(Object receiver, int i) {
        super(receiver, ObjectOutputStream.class, "writeBoolean", "writeBoolean(Z)V", 0);
        this.type = i;
    }

    // Rethrows checked stream exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow(...), which ends the
        // branch for the compiler.
        throw (T) thrown;
    }
}
