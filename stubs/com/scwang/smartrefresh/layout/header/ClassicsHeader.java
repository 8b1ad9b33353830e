// Stand-in for SmartRefreshLayout 1.x ClassicsHeader (com.scwang.smartrefresh.layout.header), not served here: only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A plain header row; SmartRefreshLayout shows it while refreshing and hides it otherwise. */
public class ClassicsHeader extends LinearLayout {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * The text stays fixed, where the real header's text follows the refresh state.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        TextView text = new TextView(context);
        text.setText("正在刷新...");
        addView(text);
    }
}
