// Stand-in for the Qiniu Android SDK (com.qiniu.android), not served here: per-upload options (none are used).
package com.qiniu.android.storage;

public class UploadOptions {
}
