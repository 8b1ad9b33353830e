/*
 * Loads the privacy policy entries for a paged list. Only page 1 sends a request, with 50 entries
 * per page. Any later page publishes an empty list at once, so paging stops after the first page.
 * Retrofit hands over a typed list, which goes to refreshListData, or an empty list when the body
 * is null or empty. Non-200 responses go to toEEor; thrown errors and transport failures go to
 * showError.
 */
package com.telvivo.other.modle

import com.by.libcommon.base.AbsViewModel
import com.by.libcommon.bean.PrivacyBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProtectionInformationModel : AbsViewModel<PrivacyBean>() {
    override fun load(page: Int) {

        launch({


            val map = HashMap<String,Any>()
            map["page"]=page
            map["per_page"] = 50



            // For example, load(2) sets moreListData to an empty list and makes no network
            // request.
            if (page > 1) {

                moreListData.value = ArrayList<PrivacyBean>()
            } else {
                httpUtil().getPrivacyPolicy(map).enqueue(object : Callback<List<PrivacyBean>> {
                    override fun onResponse(
                        call: Call<List<PrivacyBean>>,
                        response: Response<List<PrivacyBean>>
                    ) {
                        try {
                            if (200 == response.code()) {
                                val list = response.body()

                                val volist:ArrayList<PrivacyBean>? = list as ArrayList<PrivacyBean>?
                                if (list!=null&&list.size>0){
                                    if (page == 1) {
                                        refreshListData.value = volist
                                    } else {

                                        moreListData.value = volist
                                    }
                                }else{
                                    // A null or empty body still publishes an empty list, so
                                    // observers see the load finish.
                                    if (page == 1) {
                                        refreshListData.value = ArrayList<PrivacyBean>()
                                    } else {

                                        moreListData.value = ArrayList<PrivacyBean>()
                                    }
                                }


                            } else {
                                // The status code and error body text are handed to the shared
                                // error handler.
                                toEEor(response.code(), response.errorBody()?.string())
                            }
                        } catch (e: java.lang.Exception) {
                            showError(e)
                        }
                    }

                    // Network or conversion failures reported by Retrofit end here.
                    override fun onFailure(call: Call<List<PrivacyBean>>, t: Throwable) {
                        showError(t)
                    }
                })
            }
        }, { e ->
            showError(e)
        })

    }


}
