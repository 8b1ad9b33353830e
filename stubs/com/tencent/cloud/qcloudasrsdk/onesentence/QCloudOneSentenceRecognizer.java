// Stand-in for the Tencent cloud one-sentence ASR SDK (com.tencent.cloud.qcloudasrsdk), not served here: a cloud speech
// service over the device's microphone. The speaker's part is played by say(sentence) before the recording stops (a test
// or a run): the recording is a short audio file whose length follows that sentence, and the sentence is the result
// (empty when nothing was said).
package com.tencent.cloud.qcloudasrsdk.onesentence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;

/** 一句话识别：recognizeWithRecorder() 开始，stopRecognizeWithRecorder() 结束并回调结果与录音路径。 */
public class QCloudOneSentenceRecognizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final QCloudOneSentenceRecognitionParams defaultParams = new QCloudOneSentenceRecognitionParams();
    private QCloudOneSentenceRecognizerListener callback;
    private QCloudOneSentenceRecognizerAudioPathListener audioPathListener;
    private static String spoken = "";
    private final File recordings;
    private boolean recording;

    /**
     * appId, secretId and secretKey are ignored here; the real recognizer needs them for its cloud
     * requests.
     */
    public QCloudOneSentenceRecognizer(Context context, String appId, String secretId, String secretKey) {
        recordings = context.getCacheDir();
    }

    /** the speaker's part: what is said into the microphone while it records */
    public static void say(String sentence) {
        spoken = sentence;
    }

    public void setDefaultParams(Integer filterDirty, Integer filterModal, Integer filterPunc, Integer convertNumMode,
                                 String hotwordId, String customizationId) {
        defaultParams.filterDirty = filterDirty;
        defaultParams.filterModal = filterModal;
        defaultParams.filterPunc = filterPunc;
        defaultParams.convertNumMode = convertNumMode;
        defaultParams.hotwordId = hotwordId;
        defaultParams.customizationId = customizationId;
    }

    public QCloudOneSentenceRecognitionParams getDefaultParams() {
        return defaultParams;
    }

    public void setCallback(QCloudOneSentenceRecognizerListener callback) {
        this.callback = callback;
    }

    public void setQCloudOneSentenceRecognizerAudioPathListener(QCloudOneSentenceRecognizerAudioPathListener listener) {
        this.audioPathListener = listener;
    }

    public void recognizeWithRecorder() {
        if (recording) return;
        recording = true;
        main.post(() -> {
            if (callback != null) callback.didStartRecord();
        });
    }

    public void stopRecognizeWithRecorder() {
        if (!recording) return;
        recording = false;
        main.post(() -> {
            String sentence = spoken;
            spoken = "";
            File file = new File(recordings, "asr_" + System.currentTimeMillis() + ".pcm");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[3200 * (1 + sentence.length())]);
            } catch (IOException e) {
                if (callback != null) callback.recognizeResult(this, "", e);
                return;
            }
            if (callback != null) {
                callback.didStopRecord();
                callback.recognizeResult(this, sentence, null);
            }
            if (audioPathListener != null) audioPathListener.callBackAudioPath(file.getPath());
        });
    }

    public void clear() {
        recording = false;
    }

    public void unBindAudioAudioService() {
        recording = false;
        main.removeCallbacksAndMessages(null);
    }
}
