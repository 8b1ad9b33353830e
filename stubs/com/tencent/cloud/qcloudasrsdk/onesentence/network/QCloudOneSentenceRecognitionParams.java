// Stand-in for the Tencent cloud one-sentence ASR SDK (com.tencent.cloud.qcloudasrsdk), not served here: the request parameters.
package com.tencent.cloud.qcloudasrsdk.onesentence.network;

public class QCloudOneSentenceRecognitionParams {
    public Integer filterDirty;
    public Integer filterModal;
    public Integer filterPunc;
    public Integer convertNumMode;
    public String hotwordId;
    public String customizationId;
    public Integer reinforceHotword;
}
