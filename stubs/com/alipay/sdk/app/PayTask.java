// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), not served here: no payment can be made, so every
// payment ends as cancelled by the user (resultStatus 6001) and nothing is paid. Only a test's own call may set
// resultStatus otherwise (e.g. "9000", the SDK's paid answer); the server's order status still says unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", "unpaid");
        return result;
    }
}
