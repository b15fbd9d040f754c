/*
 * Runtime-retained annotation with a single empty flag, true by default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Leaf {

	public boolean empty() default true;

}
