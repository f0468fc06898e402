/*
 * Callback that implementers receive with a message string and an ISBN string when onClickDialog
 * is called.
 */
package com.raldebex.rsapptivelearn.interfaces

interface DialogCallBack {
    fun onClickDialog(message: String,isbn:String)

}
