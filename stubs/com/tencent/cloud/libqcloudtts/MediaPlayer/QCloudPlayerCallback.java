// Stand-in for the Tencent cloud TTS SDK player callback (com.tencent.cloud.libqcloudtts), not served here: the events the chat adapter handles.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayWait();

    void onTTSPlayResume();

    void onTTSPlayPause();

    void onTTSPlayStop();

    void onTTSPlayError(QPlayerError error);

    void onTTSPlayProgress(String currentWord, int currentIndex);

    void onTTSPlayNext(String text, String utteranceId);
}
