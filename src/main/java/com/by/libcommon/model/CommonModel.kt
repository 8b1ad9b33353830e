/*
 * Declares a view model with no members beyond what BaseViewModel provides.
 */
package com.by.libcommon.model

import com.by.libcommon.base.BaseViewModel

class CommonModel : BaseViewModel()
