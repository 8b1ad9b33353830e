// Stand-in for the Tencent cloud TTS SDK (com.tencent.cloud.libqcloudtts), not served here and a cloud speech service:
// only the members TTsHelp calls. It turns text into 16 kHz 16-bit mono PCM, one short tone a character (its pitch
// from the character), so the audio's length follows the text.
package com.tencent.cloud.libqcloudtts;

public class TtsController {
    public static final int SAMPLE_RATE = 16000;
    private static final int MS_PER_CHARACTER = 120;
    private static final TtsController INSTANCE = new TtsController();

    public static TtsController getInstance() {
        return INSTANCE;
    }

    public void synthesize(String text, String utteranceId, TtsResultListener listener) {
        int perCharacter = SAMPLE_RATE * MS_PER_CHARACTER / 1000;
        byte[] pcm = new byte[text.length() * perCharacter * 2];
        for (int c = 0; c < text.length(); c++) {
            double hz = 200 + text.charAt(c) % 400;
            for (int i = 0; i < perCharacter; i++) {
                short sample = (short) (8000 * Math.sin(2 * Math.PI * hz * i / SAMPLE_RATE));
                int at = (c * perCharacter + i) * 2;
                pcm[at] = (byte) sample;
                pcm[at + 1] = (byte) (sample >> 8);
            }
        }
        listener.onSynthesizeData(pcm, utteranceId, text);
    }
}
