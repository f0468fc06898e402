/*
 * Groups a numeric code, error flag and message with a mutable ArrayList of Data entries.
 */
package com.raldebex.rsapptivelearn.bean

import java.util.ArrayList

data class OtherAppsISBN(
    var code: Int,
    var error: Boolean,
    var message: String,
    var data: ArrayList<Data>
)
