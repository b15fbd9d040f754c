/*
 * Eager singleton whose private constructor allows only INSTANCE; also holds DEFAULT_VALUE.
 */
package app.helpers;

public final class SharedInstance {

    public static final SharedInstance INSTANCE = new SharedInstance();

    public static final int DEFAULT_VALUE = 1;
    
    private SharedInstance() {}
}
