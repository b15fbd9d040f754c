/*
 * Lists three fare classes, pairing each with a short string code returned by getValue and a
 * display label returned by getClassName.
 */
package com.selridex.app.provider.model;

public enum FareClassType
{
    STANDARD("1", "Standard Class"),
    STANDARD_PREMIUM("2", "Standard Premium"),
    FIRST_CLASS("3", "First Class");

    private final String value;
    private final String className;

    FareClassType(final String value, String className)
    {
        this.value = value;
        this.className = className;
    }

    public final String getClassName()
    {
        return className;
    }

    public final String getValue()
    {
        return value;
    }
}
