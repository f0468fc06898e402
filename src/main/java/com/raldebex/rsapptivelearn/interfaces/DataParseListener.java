package com.raldebex.rsapptivelearn.interfaces;

/**
 * Receives the result of parsing a server answer, tagged with its request code.
 */
public interface DataParseListener {

    void onParseSuccess(int responseCode);

    void onParseError(int responseCode);
}
