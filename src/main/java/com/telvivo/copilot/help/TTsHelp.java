/*
 * Turns a streamed answer's text into speech one sentence at a time on a single background thread.
 * Each synthesised clip is stored as a WAV PlayData in two shared lists: one is consumed by
 * playback and the other is kept whole. addText captures the current answerId and skips sentences
 * once setAnswerId has moved on. When the last pending batch finishes and the answer has ended,
 * the kept clips are joined into one WAV and uploaded with a server token. The result is then
 * posted as a sticky EventBus event. initTts and stopVoice reset the flags and lists between
 * answers.
 */
package com.telvivo.copilot.help;

import android.content.Context;

import com.by.libcommon.bean.EventData;
import com.by.libcommon.bean.http.QiNiuToken;
import com.by.libcommon.http.HttpUtil;
import com.by.libcommon.utils.UploadUtils;
import com.tencent.cloud.libqcloudtts.TtsController;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 语音合成：回复分段文字经 addText 逐句合成为 PlayData 放进 playByteList（边合成边播）与 playByteListSave（整段重播）；
 * 回复结束后整段音频上传七牛云，发 EventBus "typeByyuyin"（path、duration、position）。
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
    /** 合成的回答在列表里的位置 */
    public static int position;
    /** 合成线程添加、主线程播放和清空，两个列表都同步 */
    public static final List<PlayData> playByteList = Collections.synchronizedList(new ArrayList<>());
    public static final List<PlayData> playByteListSave = Collections.synchronizedList(new ArrayList<>());
    /**
     * -1 means no answer; addText compares its captured copy with this value to drop stale work.
     */
    private static int answerId = -1;
    /**
     * Incremented once per sentence to give each synthesis call its own utterance id; it is only
     * touched on the synthesis thread.
     */
    private static int utterance;
    /**
     * Number of addText batches queued but not yet finished; the upload step waits for it to
     * return to zero.
     */
    private static final AtomicInteger pending = new AtomicInteger();
    /**
     * A single thread, so batches are synthesised in the order addText was called.
     */
    private static final ExecutorService synthesis = Executors.newSingleThreadExecutor();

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

    /** 逐句合成一段回复文字（合成线程上）；回复结束（isUp 或 isEnd）且没有待合成的文字时整段上传 */
    public static void addText(Context context, String text, boolean isUp) {
        hechengzhong = true;
        int answer = answerId;
        pending.incrementAndGet();
        synthesis.execute(() -> {
            // Splits after each sentence-ending mark or newline and keeps the mark: "Hi。OK？" gives
            // "Hi。" and "OK？".
            for (String sentence : text.split("(?<=[。！？!?；;\n])")) {
                if (sentence.trim().isEmpty() || answer != answerId) continue;
                // The callback adds a WAV header to each clip so it plays on its own, then stores
                // the same PlayData in both lists.
                TtsController.getInstance().synthesize(sentence, String.valueOf(++utterance), (pcm, utteranceId, said) -> {
                    PlayData data = new PlayData(wav(pcm), said);
                    playByteList.add(data);
                    playByteListSave.add(data);
                });
            }
            // Only the batch that brings pending to zero goes on. It then polls every 100 ms until
            // the answer ends, a newer answer starts, or another batch arrives; in the last case
            // the newer batch takes over the upload step.
            if (pending.decrementAndGet() > 0) return;
            while (!isUp && !isEnd && answer == answerId && pending.get() == 0) sleep();
            // Uploads only if the answer is still current and no batch came in while waiting.
            if (answer == answerId && pending.get() == 0) upload();
        });
    }

    public static void stopVoice() {
        hechengzhong = false;
        isUpVoce = false;
        playByteList.clear();
        playByteListSave.clear();
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException ignored) {
        }
    }

    /** 整段音频上传七牛云后发 "typeByyuyin" */
    private static void upload() {
        // Set before the clips are joined, marking synthesis as complete for callers that read it.
        isUpVoce = true;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        synchronized (playByteListSave) {
            // Skips each clip's 44-byte header so only raw samples are joined; the lock is needed
            // because the synchronized list wrapper does not lock iteration.
            for (PlayData data : playByteListSave) pcm.write(data.bytes, 44, data.bytes.length - 44);
        }
        byte[] audio = wav(pcm.toByteArray());
        // Converts bytes to milliseconds at 2 bytes per sample: at 16000 Hz, 64000 bytes give
        // 64000 * 1000 / 32000 = 2000 ms.
        long duration = pcm.size() * 1000L / (TtsController.SAMPLE_RATE * 2);
        // position is copied now because a newer answer may change it before the upload replies.
        int at = position;
        HttpUtil.Companion.getInstance().getService().qiNiuToken(Collections.singletonMap("disk", "qiniu_public")).enqueue(new Callback<QiNiuToken>() {
            @Override
            public void onResponse(Call<QiNiuToken> call, Response<QiNiuToken> response) {
                QiNiuToken token = response.body();
                // If the token response has no body, the upload ends without posting an event.
                if (token == null) return;
                UploadUtils.INSTANCE.upLoad2(at, duration, audio, token.getToken(), (id, length, json) -> {
                    EventData data = new EventData();
                    data.setType("typeByyuyin");
                    // The playable url is the token's domain joined with the key returned by the
                    // upload.
                    data.setPath(token.getDomain() + "/" + json.optString("key"));
                    data.setDuration(length);
                    data.setPosition(id);
                    EventBus.getDefault().postSticky(data);
                    return null;
                });
            }

            @Override
            public void onFailure(Call<QiNiuToken> call, Throwable t) {
            }
        });
    }

    /** 16 kHz 单声道 16 位 PCM 加上 WAV 头 */
    private static byte[] wav(byte[] pcm) {
        int rate = TtsController.SAMPLE_RATE;
        // Output is a 44-byte little-endian WAV header followed by the samples: PCM format 1, one
        // channel, byte rate rate * 2, block align 2, 16 bits per sample.
        byte[] wav = new byte[44 + pcm.length];
        java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // 36 + data length is the RIFF chunk size, which is the file size minus its first 8 bytes.
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length);
        System.arraycopy(pcm, 0, wav, 44, pcm.length);
        return wav;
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
