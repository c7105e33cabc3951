/*
 * Implementers refresh their shown level whenever updateBatteryLevel is called.
 */
package power;

/** A widget that shows the battery level. */
public interface PowerStateListener {
    void updateBatteryLevel();
}
