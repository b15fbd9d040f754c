/*
 * The two access kinds, FIELD and PROPERTY, that AccessBinding's value picks from.
 */
package app.annotation;

public enum AccessType {
	FIELD,
	PROPERTY
}
