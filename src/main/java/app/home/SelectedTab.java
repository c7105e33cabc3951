/*
 * Shared mutable static state: TabChangeListener writes it and Launcher.onCreate resets it to 0.
 */
package app.home;

/** The selected tab of the quotes and notes pager: 0 quotes, 1 notes. */
public final class SelectedTab {
    public static int position;
}
