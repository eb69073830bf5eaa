/*
 * Declares the three calls a timer takes: start, stop and release.
 */
package unnamed;

/**
 * 定时器
 */
public interface Ticker {
    void start();

    void stop();

    void release();
}
