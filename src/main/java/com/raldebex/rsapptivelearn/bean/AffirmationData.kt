/*
 * Holds a response's status code, error flag, message and DataList entries.
 */
package com.raldebex.rsapptivelearn.bean

import java.util.ArrayList

data class AffirmationData(
    var code: Int,
    var error: Boolean,
    var message: String,
    var data: ArrayList<DataList>
)
