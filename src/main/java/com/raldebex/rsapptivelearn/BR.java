/*
 * Holds the binding variable id table, whose only entry, _all, is zero.
 */
package com.raldebex.rsapptivelearn;

public class BR {
   public static final int _all = 0;
}
