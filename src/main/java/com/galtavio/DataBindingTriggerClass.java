/*
 * An empty public class with no fields, methods or constructors declared.
 */
package com.galtavio;

public class DataBindingTriggerClass {
}
