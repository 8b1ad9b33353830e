/*
 * Carries one mutable type code, which defaults to 0.
 */
package com.telvivo.copilot.bean

class ViewPagerBean( var type: Int = 0) {
}
