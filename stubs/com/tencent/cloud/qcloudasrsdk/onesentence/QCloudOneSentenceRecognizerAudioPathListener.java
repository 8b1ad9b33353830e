// Stand-in for the Tencent cloud one-sentence ASR SDK (com.tencent.cloud.qcloudasrsdk), not served here: the recorded-file callback.
package com.tencent.cloud.qcloudasrsdk.onesentence;

public interface QCloudOneSentenceRecognizerAudioPathListener {
    void callBackAudioPath(String audioPath);
}
