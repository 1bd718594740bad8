/*
 * Holds the single constant _all, fixed at zero.
 */
package com.pelnotra.sumiao;

public class BR {
  public static final int _all = 0;
}
