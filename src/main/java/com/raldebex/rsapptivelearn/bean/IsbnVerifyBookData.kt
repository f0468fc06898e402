/*
 * Mutable data holder for a book's code, name, grade, app type, upcoming date and integer isLive
 * value.
 */
package com.raldebex.rsapptivelearn.bean

data class IsbnVerifyBookData(
    var bookCode: String,
    var bookName: String,
    var grade: String,
    var appType: String,
    var upcomingDate: String,
    var isLive: Int
)
