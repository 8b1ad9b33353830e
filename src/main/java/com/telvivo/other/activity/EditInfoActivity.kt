/*
 * Lets the cached user edit avatar, nickname, sex and birthday through EditInfoModel. initView
 * registers with EventBus, loads the "user" cache entry and passes it to setUI, or finishes when
 * none exists. onClick sends taps on the four rows to the model, and the avatar row opens a
 * chooser whose listener belongs to the model. onActivityResult passes a PictureSelector result's
 * path to setIMgPath. When an avatar upload event arrives, event() writes the new URL into the
 * user and sends all four fields to updaUser; the registration lasts until onDestroy.
 */
package com.telvivo.other.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telvivo.other.R
import com.telvivo.other.databinding.ActEditInfoBinding
import com.telvivo.other.modle.EditInfoModel
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.StatusBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 编辑资料
 *
 */
class EditInfoActivity : BaseVmActivity<EditInfoModel, ActEditInfoBinding>(), View.OnClickListener {

    //用户信息
    var user: User? = null


    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind() = ActEditInfoBinding.inflate(layoutInflater)

    override fun initListener() {

        mDataBinding?.titelLayout?.titel?.let {
            it.text = "编辑资料"
        };
        mDataBinding?.titelLayout?.back?.setOnClickListener { finish() }
        mDataBinding?.editAvtar?.setOnClickListener(this)
        mDataBinding?.nickSetting?.setOnClickListener(this)
        mDataBinding?.llSex?.setOnClickListener(this)
        mDataBinding?.llBirthday?.setOnClickListener(this)

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration comes before the user check, so the unregister in onDestroy still has a
        // matching register even when finish() follows.
        EventBus.getDefault().register(this)
        user = CacheManager.getCache("user") as User?
        if (user != null) {
            mViewModel?.setUI(this, mDataBinding, user)
        } else {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edit_avtar -> {
                CommonUtils.getInstance().showAvatr(this, mViewModel?.clickListener)
            }
            R.id.nick_setting -> {
                mViewModel?.showNickName()
            }
            R.id.ll_sex -> {
                mViewModel?.showSex()
            }
            R.id.ll_birthday -> {
                mViewModel?.updaBirthday()
            }

        }
    }

    override fun createViewModel(): EditInfoModel {
        return EditInfoModel()
    }

    override fun createObserver() {

    }

    /**
     * 头像上传到七牛云后更新用户头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun event(eventBusMsg: EventData) {
        // The subscription is sticky, so the last sticky EventData is also delivered at
        // registration. Only type "typeQiNiuAvtar" is handled, and the URL is the token's domain,
        // a slash, then the event path: domain d with path a.jpg gives d/a.jpg.
        if ("typeQiNiuAvtar" == eventBusMsg.type) {
            LogUtils.e("头像上传成功：${mViewModel?.qiNiuToken?.domain}/${eventBusMsg.path}")
            user?.avatar = "${mViewModel?.qiNiuToken?.domain}/${eventBusMsg.path}"
            // Gives the model the same user object that now carries the new avatar.
            mViewModel?.user = user
            //上传到服务器
            mViewModel?.updaUser(user?.avatar, user?.sex, user?.name, user?.birthday)

        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * 选择图片结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked here, so any result that comes back with RESULT_OK is read as
        // a picker result.
        if (resultCode == RESULT_OK) {
            // 获取选择器返回的数据
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)!!
            val media = selectList[0]

            // A cropped image that is not compressed uses cutPath, and any compressed image uses
            // compressPath whether or not it was cropped; otherwise the original path is used. For
            // example, isCut=true with isCompressed=true gives compressPath.
            val path = if (media!!.isCut && !media!!.isCompressed) {
                // 裁剪过且未压缩
                media!!.cutPath
            } else if (media!!.isCompressed || media!!.isCut && media!!.isCompressed) {// 压缩过,使用压缩过的图片路径
                media!!.compressPath
            } else {
                media!!.path
            }

            mViewModel?.setIMgPath(path)

        }
    }
}
