/*
 * Stand-in for the kongzue BaseFramework @Layout annotation (library not served).
 * Names the layout resource that BaseActivity / BaseFragment inflate for the annotated class.
 */
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
