/*
 * Plain mutable holder for a selection's start, end and selected text.
 */
package com.by.libcommon.textcopay;

public class SelectionInfo {
    public int mStart,mEnd;
    public String mSelectionContent;
}
