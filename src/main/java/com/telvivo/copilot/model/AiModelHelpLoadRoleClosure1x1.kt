/*
 * Loads a role record and hands it to success as a HomeDataBean. On a 200 reply the "row" object
 * is mapped to the bean, and fields from its nested ai_prompt_template then overwrite the id,
 * name, remark, rights and usage figures. Any other code, a transport failure or a parse exception
 * calls fild and then an error handler on context. dismissLoading runs at the start of onResponse
 * whatever the code, but onFailure does not call it.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.bean.http.RightsInterest
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class AiModelHelpLoadRoleClosure1x1(private val context: AiModelHelp,
                                  private val success: (HomeDataBean) -> Unit, private val fild: () -> Unit
) : Callback<JsonObject> {
        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
            fild.invoke()
            context.showError(t)
        }

        override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
            try {

                context.dismissLoading()
               if( HttpURLConnection.HTTP_OK==response.code()){
                   val json=JSON.parseObject("${response.body()}")
                   val row=json.getJSONObject("row")
                   var home= JSON.parseObject(row.toString(), HomeDataBean::class.java)
                   val template=row.getJSONObject("ai_prompt_template")
                   // Without a template, the bean keeps only what row supplied and is still passed
                   // on.
                   if(template!=null&&home!=null){
                       // Assignments stop at the first exception; for example, a missing
                       // rights_interest makes toString throw and leaves the later fields
                       // unchanged. The error is logged and success still runs.
                       try {
                           home.rights_interest= JSON.parseObject(template.getJSONObject("rights_interest").toString(), RightsInterest::class.java)
                           home.id=template.getInteger("id")
                           home.name=template.getString("name")
                           home.remark=template.getString("remark")
                           home.used=template.getString("used")
                           home.daily_active=template.getInteger("daily_active")
                           home.satisfaction=template.getString("satisfaction")
                       }catch (e:Exception){
                           LogUtils.e("为空："+e)
                       }
                   }
                   success.invoke(home)
               }else{
                   fild.invoke()
                   context.toEEor(response.code(), response.errorBody()?.string())
               }
          } catch (e: Exception) {
               fild.invoke()
             context.showError(e)
          }
        }
    }
