/*
 * Runtime-retained annotation with a name, empty by default, and a strict flag that defaults to
 * true.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Named {

    String name() default "";
    
    boolean strict() default true;
}
