package com.solvovo;

/**
 * A data binding class that exports integer constants of the variable names; the values are the
 * app's (com.galtavio.BR).
 */
public class BR {
  public static int _all = 0;

  public static int isColorViewVisible = 5;

  public static int isFilterViewVisible = 6;

  public static int toolType = 17;
}
