/*
 * Holds two nullable Int fields: img defaults to 0 and text to null.
 */
package com.telvivo.copilot.bean

class MyBean {
    var img: Int? = 0
    var text: Int? = null

    constructor()
}
