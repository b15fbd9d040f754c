/*
 * Runtime-retained annotation that lists element names and attribute names, both empty arrays by
 * default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mapping {

    public String[] elements() default {};

    public String[] attributes() default {};

}
