// The chat's voice player: plays audio urls and the queued synthesised chunks with android.media.MediaPlayer.
package com.telvivo.copilot.help;

import android.media.MediaPlayer;

import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;

/** 语音播放：playAudio 播放地址；enqueue 按顺序播放合成的音频片段，播完一段回调 onTTSPlayNext。 */
public class MediaPlayerDemo {
    /**
     * Capacity reported to producers through getAudioAvailableQueueSize; enqueue itself accepts
     * chunks beyond it.
     */
    private static final int QUEUE_SIZE = 2;
    private final QCloudPlayerCallback callback;
    /**
     * Each entry is {audio bytes, text, utteranceId}; playNext and the completion listener read
     * these slots by index.
     */
    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
    private MediaPlayer player;
    /**
     * Set only for url playback, so a repeated playAudio of the same url can resume; playNext
     * clears it for chunks.
     */
    private String playingUrl;
    private Object[] current;
    public boolean pauseFlag;

    public MediaPlayerDemo(QCloudPlayerCallback callback) {
        this.callback = callback;
    }

    /** 队列还能放几段 */
    public int getAudioAvailableQueueSize() {
        // Example: with one chunk waiting, 2 - 1 = 1 free slot; max keeps the result at 0 or above
        // when the queue holds more.
        return Math.max(0, QUEUE_SIZE - queue.size());
    }

    public void enqueue(byte[] data, String text, String utteranceId) {
        if (data == null) return;
        queue.add(new Object[]{data, text, utteranceId});
        // Starts playback only when no player exists; while one is playing or paused, the
        // completion listener pulls the next chunk later.
        if (player == null) playNext();
    }

    public void playAudio(String url, boolean samePosition) {
        // Resumes instead of restarting only when the caller marks the same position, the player
        // is paused, and the url equals the one being played.
        if (samePosition && pauseFlag && url != null && url.equals(playingUrl)) {
            ResumePlay();
            return;
        }
        // Any other call drops the current player and all pending chunks before starting the url.
        release();
        queue.clear();
        playingUrl = url;
        start(url);
    }

    public void StopPlay() {
        // onTTSPlayStop fires only if a player existed, so stopping an idle player reports
        // nothing.
        boolean had = player != null;
        queue.clear();
        release();
        if (had) callback.onTTSPlayStop();
    }

    public void PausePlay() {
        if (player != null && player.isPlaying()) {
            player.pause();
            pauseFlag = true;
            callback.onTTSPlayPause();
        }
    }

    public void ResumePlay() {
        if (player != null && pauseFlag) {
            player.start();
            pauseFlag = false;
            callback.onTTSPlayResume();
        }
    }

    private void playNext() {
        // An empty queue reports onTTSPlayWait and leaves player null, so the next enqueue starts
        // playback again.
        current = queue.poll();
        if (current == null) {
            callback.onTTSPlayWait();
            return;
        }
        try {
            // The bytes are written to a temp file so MediaPlayer can be given a path;
            // deleteOnExit removes the file only when the JVM exits.
            File file = File.createTempFile("tts", ".mp3");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write((byte[]) current[0]);
            }
            // Clearing playingUrl stops playAudio from treating a chunk as a resumable url.
            playingUrl = null;
            start(file.getAbsolutePath());
        } catch (Exception e) {
            callback.onTTSPlayError(new QPlayerError(-1, String.valueOf(e.getMessage())));
        }
    }

    private void start(String source) {
        try {
            MediaPlayer mp = new MediaPlayer();
            // player is assigned before preparing so that release in the error paths frees this
            // instance.
            player = mp;
            pauseFlag = false;
            mp.setDataSource(source);
            // Playback starts from the prepared callback because prepareAsync returns before the
            // data is ready.
            mp.setOnPreparedListener(p -> {
                p.start();
                callback.onTTSPlayStart();
            });
            mp.setOnCompletionListener(p -> {
                // The finished player is released first, so player is null when onTTSPlayNext
                // runs; if that callback starts new audio, player is set again and the queue is
                // not advanced here.
                release();
                Object[] done = current;
                current = null;
                if (done != null) {
                    callback.onTTSPlayNext((String) done[1], (String) done[2]);
                    if (player == null) playNext();
                } else {
                    callback.onTTSPlayWait();
                }
            });
            mp.setOnErrorListener((p, what, extra) -> {
                // Returning true marks the error as handled, so MediaPlayer does not follow it
                // with a completion callback.
                release();
                callback.onTTSPlayError(new QPlayerError(what, "MediaPlayer error " + what + "/" + extra));
                return true;
            });
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            callback.onTTSPlayError(new QPlayerError(-1, String.valueOf(e.getMessage())));
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // pauseFlag is reset even without a player, so a later playAudio cannot take the resume
        // path.
        pauseFlag = false;
    }
}
