/*
 * The contract for a view that refreshes its displayed time on request.
 */
package clock;

/** A widget that shows the time. */
public interface TimeTarget {
    void updateTime();
}
