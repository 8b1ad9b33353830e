package com.telvivo.vip.model

import com.by.libcommon.base.BaseViewModel

/** 点数页（PointsAct）的 ViewModel：页面只有标题栏，暂无数据 */
class PointsModel : BaseViewModel()
