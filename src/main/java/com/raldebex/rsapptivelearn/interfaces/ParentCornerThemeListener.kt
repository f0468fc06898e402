/*
 * Listener contract for playing a video from a path with a cam name, plus paired register and
 * unregister service hooks.
 */
package com.raldebex.rsapptivelearn.interfaces

interface ParentCornerThemeListener {

    fun playVideoPath(videoCmpltPath: String, camName: String)

    fun ParentRegisterService()

    fun ParentUnRegisterService()

}
