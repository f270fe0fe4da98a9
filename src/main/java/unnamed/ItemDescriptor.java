package unnamed;

public final class ItemDescriptor {
    public static final TileWrapper DESCRIPTOR = TileWrapper.createMapEntry(FieldType.STRING, "", FieldType.MESSAGE, ItemMessage.DEFAULT_INSTANCE);
}
