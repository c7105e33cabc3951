package settings;

/** A widget whose texts are set from outside. */
public interface SettingsListener {
}
