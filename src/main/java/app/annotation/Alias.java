/*
 * Runtime-retained annotation that holds a prefix string and a reference string, both empty by
 * default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Alias {

    public String prefix() default "";
 
    public String reference() default "";

}
