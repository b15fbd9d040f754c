/*
 * Exposes a directory entry for each implementing product, and is serializable.
 */
package com.ixmeto.rtd.enabler.types.itso;

import java.io.Serializable;

public interface Product extends Serializable
{
   DirEntry getDirEntry();
}
