package unnamed;

/** Where the event logger's counters go; closing it flushes and ends the current batch. */
public interface CounterSink {
  void close();
}
