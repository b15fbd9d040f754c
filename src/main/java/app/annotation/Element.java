/*
 * Runtime-retained annotation with two flags: empty defaults to true and inline defaults to false.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Element {
	
	public boolean empty() default true;
	
	public boolean inline() default false;

}
