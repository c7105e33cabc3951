/*
 * Plays the device's music with a single MediaPlayer and keeps the labels and the seek bar in
 * step. Songs are read from MediaStore lazily through count(). play builds and prepares a new
 * player, and resume starts it and begins the ticker run(), which reposts itself every second
 * until playing turns false. The current index, the player and the playing flag are shared by the
 * buttons, the song list, the ticker and the completion callback. stop must run before any new
 * player is made, so that the old one is released.
 */
package music;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.ingeniouslauncher.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

/**
 * The music overlay's player, the root of layout music_player_view. It wires its own views:
 * HomeLayoutBuilder.buildMusicOverlay only sizes, places and decorates them, and replaces the
 * children of the button boxes, so the click listeners sit on the boxes themselves.
 */
public class MusicPlayerView extends RelativeLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, Runnable {

    /** One audio file from MediaStore. */
    public static class Song {
        public final String title, artist;
        /**
         * In milliseconds, as MediaStore reports it. It sets the seek bar range until the prepared
         * player gives its own.
         */
        public final long duration;
        public final Uri uri;

        public Song(String title, String artist, long duration, Uri uri) {
            this.title = title;
            this.artist = artist;
            this.duration = duration;
            this.uri = uri;
        }
    }

    /** Null until first loaded (loadSongs, or the first use of a control). */
    public ArrayList<Song> songs;
    /**
     * -1 means no song has been chosen yet. togglePlay and next then start at song 0, and previous
     * at the last song.
     */
    public int current = -1;
    public MediaPlayer player;
    /**
     * playing tracks whether the player was started and not paused. shuffle and repeat only affect
     * what onCompletion picks next.
     */
    public boolean playing, shuffle, repeat;
    public final Random random = new Random();
    /**
     * Bound to the main looper, so the ticker runs on the UI thread and can update views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RelativeLayout base, listBack, albumButton, listButton, previousButton, playButton,
            nextButton, shuffleButton, repeatButton;
    public TextView songName, singerName, startTime, endTime;
    public SeekBar seekBar;
    public LinearLayout songList;

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MusicPlayerView inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout attributes in the XML are not applied.
        // The cast holds only while this class is the layout's root.
        return (MusicPlayerView) inflater.inflate(R.layout.music_player_view, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        base = findViewById(R.id.musicBase);
        listBack = findViewById(R.id.musicSongListBack);
        albumButton = findViewById(R.id.albumButton);
        listButton = findViewById(R.id.songsListButton);
        previousButton = findViewById(R.id.previousButton);
        playButton = findViewById(R.id.playButton);
        nextButton = findViewById(R.id.nextButton);
        shuffleButton = findViewById(R.id.shuffleButton);
        repeatButton = findViewById(R.id.repeatButton);
        songName = findViewById(R.id.songName);
        singerName = findViewById(R.id.singerName);
        startTime = findViewById(R.id.songStartTime);
        endTime = findViewById(R.id.songEndTime);
        seekBar = findViewById(R.id.seekBar);
        songList = findViewById(R.id.songList);
        // A tap on listBack hides it, which closes the song list that showList made visible.
        // albumButton gets no listener here.
        View[] clickable = {listBack, listButton, previousButton, playButton, nextButton,
                shuffleButton, repeatButton};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        seekBar.setOnSeekBarChangeListener(this);
    }

    public RelativeLayout getMusicBaseView() { return base; }
    public RelativeLayout getMusicSongListBackView() { return listBack; }
    public RelativeLayout getAlbumButtonView() { return albumButton; }
    public RelativeLayout getSongsListButtonView() { return listButton; }
    public RelativeLayout getPreviousButtonView() { return previousButton; }
    public RelativeLayout getPlayButtonView() { return playButton; }
    public RelativeLayout getNextButtonView() { return nextButton; }
    public RelativeLayout getShuffleButtonView() { return shuffleButton; }
    public RelativeLayout getRepeatButtonView() { return repeatButton; }
    public TextView getSongNameView() { return songName; }
    public TextView getSingerNameView() { return singerName; }
    public TextView getSongStartTimeView() { return startTime; }
    public TextView getSongEndTimeView() { return endTime; }
    public SeekBar getSeekBarView() { return seekBar; }

    /** Reads the device's music. No permission or a null cursor means no songs. */
    public void loadSongs() {
        // The list is created before the query. After a refused permission or a null cursor it
        // stays empty rather than null, so count() does not retry.
        songs = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] cols = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION};
        Cursor c;
        try {
            // Selects rows whose IS_MUSIC value is not 0, sorted by title.
            c = getContext().getContentResolver().query(uri, cols,
                    MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE);
        } catch (SecurityException e) {
            return;
        }
        if (c == null) {
            return;
        }
        try {
            while (c.moveToNext()) {
                // Each song's URI is the audio collection URI with the row's _ID appended; this is
                // what play later hands to MediaPlayer.
                long id = c.getLong(c.getColumnIndexOrThrow(cols[0]));
                songs.add(new Song(c.getString(c.getColumnIndexOrThrow(cols[1])),
                        c.getString(c.getColumnIndexOrThrow(cols[2])),
                        c.getLong(c.getColumnIndexOrThrow(cols[3])),
                        ContentUris.withAppendedId(uri, id)));
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws.
            c.close();
        }
    }

    /** The song count, loading the songs on first use. */
    public int count() {
        if (songs == null) {
            loadSongs();
        }
        return songs.size();
    }

    @Override
    public void onClick(View v) {
        // Named buttons are matched by identity first. Anything else with an Integer tag is a row
        // made by showList.
        if (v == playButton) {
            togglePlay();
        } else if (v == nextButton) {
            next();
        } else if (v == previousButton) {
            previous();
        } else if (v == shuffleButton) {
            shuffle = !shuffle;
            shuffleButton.setAlpha(shuffle ? 1f : 0.5f);
        } else if (v == repeatButton) {
            repeat = !repeat;
            repeatButton.setAlpha(repeat ? 1f : 0.5f);
        } else if (v == listButton) {
            showList();
        } else if (v == listBack) {
            listBack.setVisibility(GONE);
        } else if (v.getTag() instanceof Integer) {
            // A song in the list.
            listBack.setVisibility(GONE);
            play((Integer) v.getTag());
        }
    }

    /** Shows the song and starts it from the beginning. */
    public void play(int index) {
        // count() loads the songs if needed. An out-of-range index, including any index when there
        // are no songs, does nothing.
        if (index < 0 || index >= count()) {
            return;
        }
        // Releases any previous player and stops its ticker before the new player is built.
        stop();
        current = index;
        Song s = songs.get(index);
        songName.setText(s.title);
        singerName.setText(s.artist);
        seekBar.setProgress(0);
        // The long duration is cast to int for the seek bar: 3:25 of audio is 205000.
        seekBar.setMax((int) s.duration);
        startTime.setText(time(0));
        endTime.setText(time(s.duration));
        player = new MediaPlayer();
        try {
            player.setDataSource(getContext(), s.uri);
            // prepare runs synchronously, so the song is ready before resume starts it.
            player.prepare();
        } catch (Exception e) {
            // Unreadable file: show the song but do not play it.
            player.release();
            // Because player is left null, a later play-button tap calls play(current) and tries
            // this file again.
            player = null;
            return;
        }
        // The prepared player's duration replaces the MediaStore value when it is positive.
        // Otherwise the earlier range stays.
        if (player.getDuration() > 0) {
            seekBar.setMax(player.getDuration());
            endTime.setText(time(player.getDuration()));
        }
        player.setOnCompletionListener(this);
        resume();
    }

    /** Play button: starts the current (or first) song, pauses, or resumes. */
    public void togglePlay() {
        if (player == null) {
            // Nothing is prepared yet (first use, or a failed file), so this starts the current
            // song, or song 0 when current is -1.
            play(Math.max(current, 0));
        } else if (playing) {
            player.pause();
            playing = false;
            // Removing the ticker stops updates while paused. resume posts it again.
            handler.removeCallbacks(this);
        } else {
            resume();
        }
    }

    public void next() {
        int n = count();
        if (n > 0) {
            // Wraps from the last song to 0. With current at -1 this gives song 0.
            play((current + 1) % n);
        }
    }

    public void previous() {
        int n = count();
        if (n > 0) {
            // From the first song, or with nothing chosen, this goes to the last one: with 5 songs
            // and current 0 it plays song 4.
            play(current <= 0 ? n - 1 : current - 1);
        }
    }

    /** Releases the player; the shown song stays. */
    public void stop() {
        handler.removeCallbacks(this);
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    void resume() {
        // Needs a non-null, prepared player. Both callers ensure this before calling.
        player.start();
        playing = true;
        // Clearing pending posts before posting keeps a single ticker chain, so repeated resumes
        // do not update the seek bar several times a second.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    public void showList() {
        songList.removeAllViews();
        int n = count();
        // At least one row is built, so an empty library still shows the no-songs text. That row
        // has no tag and no listener, so taps on it do nothing.
        for (int i = 0; i < Math.max(n, 1); i++) {
            TextView t = new TextView(getContext());
            t.setTextColor(0xFFFFFFFF);
            t.setTextSize(18);
            t.setPadding(24, 24, 24, 24);
            t.setMaxLines(1);
            if (n == 0) {
                t.setText(R.string.music_no_songs);
            } else {
                t.setText(songs.get(i).title);
                // The tag is an autoboxed Integer, which is how onClick tells a song row from the
                // fixed buttons.
                t.setTag(i);
                t.setOnClickListener(this);
            }
            songList.addView(t);
        }
        listBack.setVisibility(VISIBLE);
    }

    /** The seek bar ticker: runs about every second while playing. */
    @Override
    public void run() {
        // Ends the chain without reposting once the song is paused or stopped.
        if (player == null || !playing) {
            return;
        }
        int pos = player.getCurrentPosition();
        seekBar.setProgress(pos);
        startTime.setText(time(pos));
        // Reposts itself, so the one post from resume keeps the ticker going for the whole song.
        handler.postDelayed(this, 1000);
    }

    /** End of a song: repeat replays it, shuffle picks a random one, else the next. */
    @Override
    public void onCompletion(MediaPlayer mp) {
        int n = count();
        if (n == 0) {
            return;
        }
        // repeat takes priority over shuffle, and shuffle may pick the song that just ended.
        // Otherwise the index wraps, so with 5 songs the song after 4 is 0.
        play(repeat ? current : shuffle ? random.nextInt(n) : (current + 1) % n);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // fromUser separates drags from the ticker's own setProgress calls. Without it, each tick
        // would seek the player to where it already is.
        if (fromUser && player != null) {
            player.seekTo(progress);
            startTime.setText(time(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /** Milliseconds as mm:ss. */
    public static String time(long ms) {
        // Counts whole seconds, truncated: 125999 ms gives 125 s and "02:05". Minutes are not
        // capped at 59, so an hour shows as "60:00".
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
