/*
 * Mutable data holder for an id, name, image URL, color code and update timestamp string.
 */
package com.raldebex.rsapptivelearn.bean

data class DataList(
    var id: Int,
    var name: String,
    var imageUrl: String,
    var colorCode: String,
    var updated_at: String
)
