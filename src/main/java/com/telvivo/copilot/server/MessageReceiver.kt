/*
 * Declares an empty class with no members or behavior.
 */
package com.telvivo.copilot.server

class MessageReceiver
