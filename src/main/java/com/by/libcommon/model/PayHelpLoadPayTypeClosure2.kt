/*
 * Error lambda that calls the failure listener, then PayHelp.showError with the throwable.
 */
package com.by.libcommon.model

class PayHelpLoadPayTypeClosure2(
    private val fildListener: () -> Unit,
    private val help: PayHelp
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        fildListener.invoke()
        help.showError(e)
    }

}
