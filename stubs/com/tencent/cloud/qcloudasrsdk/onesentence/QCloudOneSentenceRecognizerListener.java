// Stand-in for the Tencent cloud one-sentence ASR SDK (com.tencent.cloud.qcloudasrsdk), not served here: the recognizer callbacks.
package com.tencent.cloud.qcloudasrsdk.onesentence;

public interface QCloudOneSentenceRecognizerListener {
    void didStartRecord();

    void didStopRecord();

    void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception exception);
}
