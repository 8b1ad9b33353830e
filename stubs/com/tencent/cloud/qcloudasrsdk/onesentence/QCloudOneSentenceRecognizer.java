// Stand-in for the Tencent cloud one-sentence ASR SDK (com.tencent.cloud.qcloudasrsdk), not served here: a cloud speech service, so no audio is recognized; it only runs the recorder callbacks the app waits for.
package com.tencent.cloud.qcloudasrsdk.onesentence;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.onesentence.network.QCloudOneSentenceRecognitionParams;

/** 一句话识别：recognizeWithRecorder() 开始，stopRecognizeWithRecorder() 结束并回调结果与录音路径。 */
public class QCloudOneSentenceRecognizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final QCloudOneSentenceRecognitionParams defaultParams = new QCloudOneSentenceRecognitionParams();
    private QCloudOneSentenceRecognizerListener callback;
    private QCloudOneSentenceRecognizerAudioPathListener audioPathListener;
    private boolean recording;

    public QCloudOneSentenceRecognizer(Context context, String appId, String secretId, String secretKey) {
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
            if (callback != null) {
                callback.didStopRecord();
                callback.recognizeResult(this, "", new Exception("speech recognition service not available"));
            }
            if (audioPathListener != null) audioPathListener.callBackAudioPath(null);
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
