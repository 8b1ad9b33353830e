package com.by.libcommon.textcopay;

/**
 * 文本选择复制助手。聊天条目只把它当作类型持有（ChatMessage / ChatAiAdapter 里置空），
 * 选中回调见 {@link OnSelectListener}，选区见 {@link SelectionInfo}。
 */
public class SelectableTextHelper {
}
