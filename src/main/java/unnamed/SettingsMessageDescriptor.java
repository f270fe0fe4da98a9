package unnamed;

public final class SettingsMessageDescriptor {
    public static final TileWrapper DESCRIPTOR = TileWrapper.createMapEntry(FieldType.STRING, "", FieldType.MESSAGE, SettingsMessage.DEFAULT_INSTANCE);
}
