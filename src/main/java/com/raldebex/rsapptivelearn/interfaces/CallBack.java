/*
 * Single callback that passes the int position of a clicked exercise item.
 */
package com.raldebex.rsapptivelearn.interfaces;

public interface CallBack {

    void onExerciseItemClick(int position);
}
