/*
 * Runtime-retained annotation that carries an AccessType, FIELD by default, and a required flag
 * that is true unless set to false.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AccessBinding {
	public AccessType value() default AccessType.FIELD;
	public boolean required() default true;
}
