/*
 * A plain holder with three untyped slots, which Launcher.onCreate fills once through
 * HomeLayoutBuilder.musicHolder.
 */
package app.home;

/**
 * Holds the three view bindings: musicPlayerView the music player, viewHolder the notes, binding
 * the quotes.
 */
public final class BindingHolder {
    /**
     * The slots are typed Object, so readers must cast; Launcher.onDestroy casts musicPlayerView
     * back to MusicPlayerView.
     */
    public Object musicPlayerView, viewHolder, binding;
}
