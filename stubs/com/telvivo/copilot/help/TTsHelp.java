// Stand-in for the Tencent cloud TTS synthesis helper (TTsHelp over com.tencent.cloud.libqcloudtts), not served here: a cloud speech service, so no text is synthesized; it keeps the playback state the chat screen reads.
package com.telvivo.copilot.help;

import android.content.Context;

import java.util.ArrayList;

/**
 * 语音合成状态：回复分段文字经 addText 合成为 PlayData 放进 playByteList（边合成边播）与 playByteListSave（整段重播）。
 * 真实服务合成并上传完后会发 EventBus "typeByyuyin"；这里没有合成服务，列表保持为空。
 */
public final class TTsHelp {
    /** 当前回复是否已结束 */
    public static boolean isEnd = true;
    /** 是否处于边合成边播放 */
    public static boolean showPlayAndTTs;
    /** 是否正在合成 */
    public static boolean hechengzhong;
    /** 合成的是 refresh_contents 里第几个回答 */
    public static int selected;
    /** 合成是否已全部完成 */
    public static boolean isUpVoce;
    public static final ArrayList<PlayData> playByteList = new ArrayList<>();
    public static final ArrayList<PlayData> playByteListSave = new ArrayList<>();
    private static int answerId = -1;

    private TTsHelp() {
    }

    public static int getAnswerId() {
        return answerId;
    }

    public static void setAnswerId(int id) {
        answerId = id;
    }

    public static void initTts(Context context) {
        stopVoice();
        isEnd = true;
        showPlayAndTTs = false;
        answerId = -1;
    }

    /** 追加一段要合成的文字：没有合成服务，不产出音频 */
    public static void addText(Context context, String text, boolean isUp) {
        hechengzhong = false;
        isUpVoce = isUp;
    }

    public static void stopVoice() {
        hechengzhong = false;
        isUpVoce = false;
        playByteList.clear();
        playByteListSave.clear();
    }

    public static class PlayData {
        private final byte[] bytes;
        private final String text;

        public PlayData(byte[] bytes, String text) {
            this.bytes = bytes;
            this.text = text;
        }

        public byte[] getByte() {
            return bytes;
        }

        public String getText() {
            return text;
        }
    }
}
