/*
 * Declares SwitchRegistrationActivity as an empty class with no members or superclass.
 */
package com.raldebex.rsapptivelearn.ui;

public class SwitchRegistrationActivity {}
