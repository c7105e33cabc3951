package androidx.activity.result;

/** Holds the three view bindings: f the music player, viewHolder the notes, binding the quotes. */
public final class c_2 {
    public Object f, viewHolder, binding;
}
