// Stand-in for the Tencent cloud TTS SDK (com.tencent.cloud.libqcloudtts), not served here: a player error.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public class QPlayerError {
    public final int code;
    public final String message;

    public QPlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "QPlayerError(" + code + ", " + message + ")";
    }
}
