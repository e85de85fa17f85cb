/*
 * Runtime-retained method annotation naming a method instruction by owner class, name and
 * descriptor, in JVM internal form.
 */
package com.cyrarix.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@interface ReplaceMethodInsn {
    String owner();
    String name();
    String desc();
}
