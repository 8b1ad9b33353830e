/*
 * Supplies list data for one pager page. setUI records which index this model serves, and load
 * posts results to the refresh or more fields it inherits from AbsViewModel.
 */
package com.telvivo.photo.model

import android.content.Context
import com.by.libcommon.base.AbsViewModel
import com.by.libcommon.bean.http.PassportPhotoBean

class PassportPhotoViewPagerModel : AbsViewModel<PassportPhotoBean>() {

    var index = 0
    var list = ArrayList<PassportPhotoBean>()
    fun setUI(requireContext: Context, index: Int) {
        this.index = index
    }

    override fun load(page: Int) {
        launch({
            // Page 1 yields six beans sharing one photo address and replaces the list; any later
            // page adds an empty list.
            if (page == 1){
                val list = java.util.ArrayList<PassportPhotoBean>()
              for(i in 0 until 6){
                  val passportPhotoBean = PassportPhotoBean()
                  passportPhotoBean.photo  = "https://img0.baidu.com/it/u=1318541766,1632186299&fm=253&app=120&f=JPEG?w=480&h=600"
                  list.add(passportPhotoBean)
              }
                refreshListData.value = list
            }else{
                val list = java.util.ArrayList<PassportPhotoBean>()
                moreListData.value = list
            }
        },{
            showError(it)
        })
    }
}
