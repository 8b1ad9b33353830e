/*
 * Serializable group of history entries under one title; the list field starts as an empty
 * ArrayList.
 */
package com.telvivo.copilot.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 历史记录分组：title 为日期分组名（今天、昨天…），list 为该组下的条目 */
public class HistoryParent<T> implements Serializable {
    public String title;
    public List<T> list = new ArrayList<>();
}
