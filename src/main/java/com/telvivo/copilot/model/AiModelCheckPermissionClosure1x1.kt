/*
 * When getQiNiuToken returns null, calls Qiniuyun(true); otherwise goes straight to showVoice.
 */
package com.telvivo.copilot.model

class AiModelCheckPermissionClosure1x1(private val model: AiModel) : Function0<Unit> {
    override fun invoke() {
        if (model.getQiNiuToken() == null) {
            model.Qiniuyun(true)
        } else {
            model.showVoice()
        }
    }
}
