// Stand-in for the Tencent cloud TTS SDK (com.tencent.cloud.libqcloudtts), not served here: the synthesis callback.
package com.tencent.cloud.libqcloudtts;

public interface TtsResultListener {
    void onSynthesizeData(byte[] pcm, String utteranceId, String text);
}
