/*
 * Converts a FlagConfig into a FlagSnapshot through one shared instance. apply copies each
 * FlagEntry into its own Flag2 and appends them in iteration order. It then sets the owner, the
 * name, the last-modified time, the checksum when the config marks it present, and the current
 * time as the created time. Before each write it makes the builder's message mutable, and a null
 * string or value fails with NullPointerException through the getClass checks.
 */
package unnamed;

public final class FlagSnapshotConverter implements ValueMapper {
    public static final FlagSnapshotConverter INSTANCE;

    private FlagSnapshotConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        FlagConfig flagConfig = (FlagConfig) obj;
        FlagSnapshot defaultInstance = FlagSnapshot.DEFAULT_INSTANCE;
        final FlagSnapshotBuilder flagSnapshotBuilder = new FlagSnapshotBuilder();
        // A null config yields a snapshot with every field at its default and no flags.
        if (flagConfig == null) {
            return (FlagSnapshot) flagSnapshotBuilder.build();
        }
        for (final FlagEntry flagEntry : (Iterable<FlagEntry>) flagConfig.flags) {
            final Flag2 defaultInstance2 = Flag2.DEFAULT_INSTANCE;
            // A fresh builder per entry makes each Flag2 in the list a separate message.
            final FlagBuilder flagBuilder = new FlagBuilder();
            final String name = flagEntry.name;
            // The builder copies its message before writing when the message is not mutable yet.
            if ((flagBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                flagBuilder.copyOnWrite();
            }
            final Flag2 flag2 = (Flag2) flagBuilder.instance;
            // Throws NullPointerException for a null entry name before anything is stored.
            name.getClass();
            flag2.bitField0 |= 0x1;
            flag2.name = name;
            // The entry's value case is mapped to a kind code: 0 means no value and is rejected, 1
            // to 5 select the branches below, and any other code throws IllegalStateException.
            final int valueKind = AnimatorResources.mapSizeToCode(flagEntry.valueCase);
            if (valueKind == 0) {
                // Kind 0 stops the whole conversion with an exception, so no partial snapshot is
                // returned.
                throw new NullPointerException();
            }
            switch (valueKind - 1) {
                case 0: {
                    // The value is read only when the entry's case matches; otherwise the kind's
                    // default is used. Each kind k is stored as type k + 1, so kind 1 (long)
                    // becomes type 2.
                    final long longValue = (flagEntry.valueCase == 1) ? (long) flagEntry.value : 0L;
                    if ((flagBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                        flagBuilder.copyOnWrite();
                    }
                    final Flag2 flag3 = (Flag2) flagBuilder.instance;
                    flag3.type = 2;
                    flag3.value = longValue;
                    break;
                }
                case 1: {
                    final boolean booleanValue = flagEntry.valueCase == 2 && (boolean) flagEntry.value;
                    if ((flagBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                        flagBuilder.copyOnWrite();
                    }
                    final Flag2 flag4 = (Flag2) flagBuilder.instance;
                    flag4.type = 3;
                    flag4.value = booleanValue;
                    break;
                }
                case 2: {
                    final double doubleValue = (flagEntry.valueCase == 3) ? (double) flagEntry.value : 0.0;
                    if ((flagBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                        flagBuilder.copyOnWrite();
                    }
                    final Flag2 flag5 = (Flag2) flagBuilder.instance;
                    flag5.type = 4;
                    flag5.value = doubleValue;
                    break;
                }
                case 3: {
                    final String s = (flagEntry.valueCase == 4) ? ((String) flagEntry.value) : "";
                    if ((flagBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                        flagBuilder.copyOnWrite();
                    }
                    final Flag2 flag6 = (Flag2) flagBuilder.instance;
                    s.getClass();
                    flag6.type = 5;
                    flag6.value = s;
                    break;
                }
                case 4: {
                    final ByteArrays byteArrays = (flagEntry.valueCase == 5) ? ((ByteArrays) flagEntry.value) : ByteArrays.EMPTY;
                    if ((flagBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                        flagBuilder.copyOnWrite();
                    }
                    final Flag2 flag7 = (Flag2) flagBuilder.instance;
                    byteArrays.getClass();
                    flag7.type = 6;
                    flag7.value = byteArrays;
                    break;
                }
                default: {
                    throw new IllegalStateException("No known flag type");
                }
            }
            final Flag2 flag8 = (Flag2) flagBuilder.build();
            if ((flagSnapshotBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                flagSnapshotBuilder.copyOnWrite();
            }
            final FlagSnapshot flagSnapshot = (FlagSnapshot) flagSnapshotBuilder.instance;
            flag8.getClass();
            final EntryList2 flags = flagSnapshot.flags;
            // The first add replaces the shared list with a growable copy: capacity 10 when it is
            // empty, otherwise twice the size, so 3 entries give 6. Later adds in this call find
            // the list modifiable.
            if (!flags.isModifiable()) {
                final int size = flags.size();
                flagSnapshot.flags = flags.mutableCopyWithCapacity((size == 0) ? 10 : (size + size));
            }
            flagSnapshot.flags.add(flag8);
        }
        final String owner = flagConfig.owner;
        if ((flagSnapshotBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            flagSnapshotBuilder.copyOnWrite();
        }
        final FlagSnapshot flagSnapshot2 = (FlagSnapshot) flagSnapshotBuilder.instance;
        // A null owner throws here, after the flags have already been added to the builder.
        owner.getClass();
        flagSnapshot2.bitField0 |= 0x4;
        flagSnapshot2.owner = owner;
        final String snapshotName = flagConfig.name;
        if ((flagSnapshotBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            flagSnapshotBuilder.copyOnWrite();
        }
        final FlagSnapshot flagSnapshot3 = (FlagSnapshot) flagSnapshotBuilder.instance;
        snapshotName.getClass();
        flagSnapshot3.bitField0 |= 0x1;
        flagSnapshot3.name = snapshotName;
        final long lastModified = flagConfig.lastModifiedMillis;
        if ((flagSnapshotBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            flagSnapshotBuilder.copyOnWrite();
        }
        final FlagSnapshot flagSnapshot4 = (FlagSnapshot) flagSnapshotBuilder.instance;
        flagSnapshot4.bitField0 |= 0x8;
        flagSnapshot4.lastModifiedMillis = lastModified;
        // The checksum is copied only when bit 0x2 of the config is set; otherwise the snapshot
        // keeps the empty default and its bit 0x2 stays clear.
        if ((flagConfig.bitField0 & 0x2) != 0x0) {
            final ByteArrays checksum = flagConfig.checksum;
            if ((flagSnapshotBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                flagSnapshotBuilder.copyOnWrite();
            }
            final FlagSnapshot flagSnapshot5 = (FlagSnapshot) flagSnapshotBuilder.instance;
            checksum.getClass();
            flagSnapshot5.bitField0 |= 0x2;
            flagSnapshot5.checksum = checksum;
        }
        // createdMillis is the time of conversion, so converting the same config twice gives
        // snapshots that differ in this field.
        final long currentTimeMillis = System.currentTimeMillis();
        if ((flagSnapshotBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
            flagSnapshotBuilder.copyOnWrite();
        }
        final FlagSnapshot flagSnapshot6 = (FlagSnapshot) flagSnapshotBuilder.instance;
        flagSnapshot6.bitField0 |= 0x10;
        flagSnapshot6.createdMillis = currentTimeMillis;
        return (FlagSnapshot) flagSnapshotBuilder.build();
    }

    static {
        // apply keeps all of its state in locals, so this one instance serves every caller.
        INSTANCE = new FlagSnapshotConverter();
    }
}
