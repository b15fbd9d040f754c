/*
 * Runtime-retained container for an array of Alias annotations, empty by default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Aliases {

    public Alias[] value() default {};
}
