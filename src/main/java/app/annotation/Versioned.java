/*
 * Runtime-retained annotation that carries a revision number, which is 1.0 unless one is given.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Versioned {
    double revision() default 1.0;
}
