/*
 * Holds the LiveData channels that the list screens observe: refresh results replace the list,
 * more results append, and colse only ends the indicator. Subclasses implement load(page).
 */
package com.by.libcommon.base;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public abstract class AbsViewModel<T> extends BaseViewModel {
    /**
     * 刷新得到的列表数据
     */
    public MutableLiveData<ArrayList<T>> refreshListData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<T>> moreListData = new MutableLiveData<>();

    public MutableLiveData<Boolean> colse = new MutableLiveData<>();

    public MutableLiveData<Boolean> noSearch = new MutableLiveData<>();


    /**
     * 加载数据
     *
     * @param page 分页页数
     */
    public abstract void load(int page);
}
