/*
 * Supplies a new uid string on each call to generate.
 */
package com.cyrarix.sdk.monitors.http;

interface UidGenerator {
  String generate();
}
