/*
 * Declares two fixed integer identifiers: _all is zero and item is one.
 */
package com.veldedor.presentation;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
