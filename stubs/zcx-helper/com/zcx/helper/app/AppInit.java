// Stand-in for the com.zcx.helper framework (not served by any registry): only the members this app calls.
package com.zcx.helper.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Read by AppApplication.onCreate: name = log tag, scale = factor applied on top of the screen
 * scaling (ScaleScreenHelperFactory), log = request logging, crash = log uncaught exceptions.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppInit {
    String name() default "";

    float scale() default 1.0f;

    boolean log() default false;

    boolean crash() default false;
}
