/*
 * A callback that receives one CompanionConnectionInfo for each call to accept.
 */
package unnamed;

public interface ConnectionInfoCallback {
    void accept(CompanionConnectionInfo info);
}
