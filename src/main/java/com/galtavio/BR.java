/*
 * Integer ids for data-binding variables, one per name, numbered from 0 in alphabetical order of
 * the names. Each value is a distinct compile-time constant.
 */
package com.galtavio;

/**
 * A data binding class that exports integer constants of the variable names.
 */
public class BR {
  /**
   * _all takes 0, below every named id; the named ids run from 1 to 18 with no gaps or repeats.
   */
  public static final int _all = 0;

  public static final int addPinViewModel = 1;

  public static final int auditParentDto = 2;

  public static final int holeUnitMeasure = 3;

  public static final int inputType = 4;

  public static final int isColorViewVisible = 5;

  public static final int isFilterViewVisible = 6;

  public static final int item_name = 7;

  public static final int listInstallationGuide = 8;

  public static final int locationModel = 9;

  public static final int loginViewModel = 10;

  public static final int notesModel = 11;

  public static final int operativeDto = 12;

  public static final int pinModel = 13;

  public static final int projectModel = 14;

  public static final int setupDeviceRequestModel = 15;

  public static final int size = 16;

  public static final int toolType = 17;

  public static final int visible = 18;
}
