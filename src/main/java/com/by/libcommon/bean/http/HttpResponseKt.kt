/*
 * Chainable helpers: next runs its block only when exception is null and returns the response;
 * catchException handles the exception otherwise.
 */
@file:JvmName("HttpResponseKt")

package com.by.libcommon.bean.http

fun <T> HttpResponse<T>.next(bloc: (HttpResponse<T>) -> Unit): HttpResponse<T> {
    if (this.exception==null){
        bloc(this)
    }
    return this
}
fun <T> HttpResponse<T>.catchException(bloc: (Throwable) -> Unit) {
    if (this.exception != null) {
        bloc(this.exception!!)
    }
}
