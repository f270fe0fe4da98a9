package unnamed;

/**
 * A hint that can be started and stopped and reports its type.
 */
public interface HintDisplay extends Named {

    int getHintType();

    void start();

    void stop();

    @Override
    ExecutorName getName();
}
