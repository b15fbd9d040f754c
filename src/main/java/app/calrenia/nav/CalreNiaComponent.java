/*
 * Empty interface extending Closeable; it adds no members of its own.
 */
package app.calrenia.nav;

import app.ui.Closeable;

public interface CalreNiaComponent extends Closeable {
}
