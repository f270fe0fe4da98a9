package unnamed;

/** A hub source that Shim can be built around; Shim keeps it as its delegate. */
public interface HubProvider {
}
