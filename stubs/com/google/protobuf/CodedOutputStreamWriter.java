// Stand-in for the protobuf-lite runtime (com.google.protobuf): the writer a schema writes a message through.
package com.google.protobuf;

public final class CodedOutputStreamWriter {
    final CodedOutputStream output;

    private CodedOutputStreamWriter(CodedOutputStream output) {
        this.output = output;
    }

    public static CodedOutputStreamWriter forCodedOutput(CodedOutputStream output) {
        return new CodedOutputStreamWriter(output);
    }
}
