/*
 * Single callback through which an implementer receives one text string.
 */
package com.raldebex.rsapptivelearn.interfaces;

public interface OnFragmentInteractionListener {

    void onFragmentInteraction(String text);
}
