/*
 * Mutable record of one book: code, name, grade, type, is_live integer, ISBN and date.
 */
package com.raldebex.rsapptivelearn.bean

data class Data(
    var book_code: String,
    var book_name: String,
    var grade: String,
    var app_type: String,
    var is_live: Int,
    var isbn: String,
    var upcomming_date: String
)
