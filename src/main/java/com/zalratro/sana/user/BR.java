/*
 * Integer binding-variable IDs; setVariable in the bindings matches viewmodel's value 1.
 */
package com.zalratro.sana.user;

public class BR {
  public static final int _all = 0;

  public static final int viewmodel = 1;
}
