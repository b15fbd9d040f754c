/*
 * Contract for writing an object out, either to a Writer or to a File.
 */
package app.annotation;

import java.io.File;
import java.io.Writer;

public interface Persister
{
    void writeTo(Object source, Writer writer);
    void writeToFile(Object source, File file);
}
