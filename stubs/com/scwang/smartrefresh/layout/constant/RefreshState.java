// Stand-in for SmartRefreshLayout 1.x RefreshState (com.scwang.smartrefresh.layout.constant), not served here: only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * Only three of the real enum's states; drag and finish states never occur here.
 */
public enum RefreshState {
    None(false, false, false),
    Refreshing(true, false, true),
    Loading(false, true, true);

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isOpening;

    RefreshState(boolean isHeader, boolean isFooter, boolean isOpening) {
        this.isHeader = isHeader;
        this.isFooter = isFooter;
        this.isOpening = isOpening;
    }
}
