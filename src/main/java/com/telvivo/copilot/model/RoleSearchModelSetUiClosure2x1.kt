/*
 * Callback that hides the model's loading indicator each time it is invoked.
 */
package com.telvivo.copilot.model

internal class RoleSearchModelSetUiClosure2x1(private val model: RoleSearchModel) : () -> Unit {
      override operator fun invoke() {
        model.dismissLoading()
      }
    }
