/*
 * Supplies fixed label lists for feedback categories and report reasons. Both getters rebuild the
 * shared searchResult list and return it.
 */
package com.telvivo.other

object FeedBackData {

    /**
     * Each getter replaces this list instead of clearing it, so a list a caller got earlier keeps
     * its old entries.
     */
    var searchResult: MutableList<String> = arrayListOf()

    fun getData(): List<String> {
        searchResult = arrayListOf()
        searchResult.add("功能 Bug")
        searchResult.add("产品建议")
        searchResult.add("其他")
        return searchResult
    }

    fun getReportData(): List<String> {
        searchResult = arrayListOf()
        searchResult.add("涉黄/毒/赌")  //1
        searchResult.add("暴力/血腥")  //2
        searchResult.add("涉政/恐怖组织")  //3
        searchResult.add("侵权")  //4
        searchResult.add("其他")  //5
        return searchResult
    }

}
