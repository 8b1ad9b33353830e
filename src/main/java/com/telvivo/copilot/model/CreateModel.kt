/*
 * An empty view model that adds nothing to BaseViewModel.
 */
package com.telvivo.copilot.model

import com.by.libcommon.base.BaseViewModel

class CreateModel : BaseViewModel() {

}
