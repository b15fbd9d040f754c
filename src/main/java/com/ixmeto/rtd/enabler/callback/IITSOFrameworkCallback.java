/*
 * Reports the result of a read: the products found, or an outcome code when reading fails.
 */
package com.ixmeto.rtd.enabler.callback;

import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.itso.Product;

import java.util.List;

public interface IITSOFrameworkCallback {

    void onReadComplete(List<Product> products);
    void onReadError(Outcome.Code code);
}
