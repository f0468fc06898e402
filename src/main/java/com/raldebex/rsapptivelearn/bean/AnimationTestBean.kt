/*
 * Describes one test question with options, answer, media and timing; every field defaults, so it
 * can be built without arguments.
 */
package com.raldebex.rsapptivelearn.bean

import java.util.ArrayList

data class AnimationTestBean(
    val question:String="",
    val optionList:ArrayList<String> = ArrayList(),
    val rightAnswer:String="",
    val imageLink:String="",
    var videoName:String="",
    val testTime:Int=0,
    val seekTo:Int=0
)
