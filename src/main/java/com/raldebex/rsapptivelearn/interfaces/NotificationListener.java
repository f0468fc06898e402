package com.raldebex.rsapptivelearn.interfaces;

public interface NotificationListener {

    /**
     * position is the adapter position of the notification the message refers to.
     */
    void onNotification(String message, int position);
}
