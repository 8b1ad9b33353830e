// Stand-in for the Qiniu Android SDK (com.qiniu.android), not served here: upload settings (zone only).
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

public class Configuration {
    public static final int RESUME_UPLOAD_VERSION_V2 = 2;
    final FixedZone zone;

    private Configuration(FixedZone zone) {
        this.zone = zone;
    }

    public static class Builder {
        private FixedZone zone = FixedZone.zone0;

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        /**
         * Ignored in this stub; in the Qiniu SDK it chooses between HTTPS and HTTP uploads.
         */
        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder resumeUploadVersion(int version) {
            return this;
        }

        public Configuration build() {
            return new Configuration(zone);
        }
    }
}
