package unnamed;

/**
 * Opens or closes one connection as a switch is turned on or off (MultiTargetHolder.Q). Closing
 * takes the task to run once the connection is closed.
 */
public final class ConnectionToggle {
  /** The connection the toggle drives. */
  public interface Connection {
    void open();

    void closeWith(Runnable onClosed);
  }

  public final Connection connection;

  public ConnectionToggle(Connection connection) {
    this.connection = connection;
  }
}
