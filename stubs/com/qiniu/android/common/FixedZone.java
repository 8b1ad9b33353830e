// Stand-in for the Qiniu Android SDK (com.qiniu.android), not served here: the upload zone. Its upload URL comes from
// the system property qiniu.upload.url (the backend stand-in sets it to itself), else Qiniu's zone 0 host.
package com.qiniu.android.common;

public class FixedZone {
    public static final FixedZone zone0 = new FixedZone("https://upload.qiniup.com");
    private final String defaultUrl;

    public FixedZone(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public String uploadUrl() {
        return System.getProperty("qiniu.upload.url", defaultUrl);
    }
}
