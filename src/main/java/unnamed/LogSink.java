/*
 * A sink that receives a numeric level and a text label per event.
 */
package unnamed;

public interface LogSink {
  void log(int level, String label);
}
