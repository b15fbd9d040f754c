/*
 * Marker annotation with no members, kept at runtime for reflective lookup.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Marker2 {

}
