package unnamed;

public interface NodeInfo extends Freezable {
    String getIdentifier();

    String getDisplayName();
}
