package com.google.android.clockwork.common.setup.wearable;

/**
 * A representation of a command.
 */
public final class Command {

  /**
   * Codes identifying the type of command.
   */
  public final int type;

  /**
   * Codes identifying the state of a command.
   */
  public final int state;

  /**
   * The millisecond time that this command was requested.
   */
  public final long requestTime;

  public Command(int type, int state, long requestTime) {
    this.type = type;
    this.state = state;
    this.requestTime = requestTime;
  }

  /**
   * Value equality over all three fields. CommandHandler relies on it to match the current command
   * against the head of its queue.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Command command = (Command) o;
    if (type != command.type) {
      return false;
    }
    if (state != command.state) {
      return false;
    }
    if (requestTime != command.requestTime) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = type;
    result = 31 * result + state;
    // Folds the 64-bit time into 32 bits by XOR of its high and low halves.
    result = 31 * result + (int) (requestTime ^ (requestTime >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // 62 is only the starting capacity, and longer output still fits.
    return new StringBuilder(62)
        .append("[type:")
        .append(type)
        .append(" state:")
        .append(state)
        .append(" time:")
        .append(requestTime)
        .append("]")
        .toString();
  }
}
