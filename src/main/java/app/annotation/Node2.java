/*
 * Runtime-retained annotation with the same two flags as Element: empty is true and inline is
 * false by default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Node2 {

	public boolean empty() default true;

	public boolean inline() default false;

}
