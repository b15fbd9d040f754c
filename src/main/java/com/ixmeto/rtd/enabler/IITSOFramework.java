package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.IDetectCardCallback;
import com.ixmeto.rtd.enabler.callback.IITSOFrameworkCallback;
import com.ixmeto.rtd.enabler.types.card.CardInformation;
import com.ixmeto.rtd.enabler.types.itso.DirEntry;
import com.ixmeto.rtd.enabler.types.itso.Product;

import java.util.List;

public interface IITSOFramework {

    /**
     * A null filter array, meaning no filtering, as opposed to an empty array.
     */
    final static int[] READ_ALL = null;

    /**
     * Detects the presence of an ITSO card on the device.
     *
     * @param autoMobileAuthenticationEnabled true if Mobile Issuer Certificates should be loaded by the library
     * @param filters                         additional detection values
     * @return the detected @CardInformation object
     */
    CardInformation detectCard(boolean autoMobileAuthenticationEnabled, String... filters);

    /**
     * Detects the presence of an ITSO card on the device. The card is available the callback.
     *
     * @param callback                        The callback for async return of the @{@link CardInformation} object
     * @param autoMobileAuthenticationEnabled true if Mobile Issuer Certificates should be loaded by the library
     * @param filters                         additional detection values
     */
    void detectCard(final IDetectCardCallback callback, boolean autoMobileAuthenticationEnabled, String... filters);

    /**
     * Returns a list of products.
     *
     * @param entries All the directory entries of products which shall be returned
     * @return the list of products
     */
    List<Product> getProducts(DirEntry... entries);

    /**
     * Returns a list of products.
     *
     * @param callback List of @Product is passed in the callback
     * @param entries  All the directory entries of products which shall be returned
     */
    void getProducts(IITSOFrameworkCallback callback, DirEntry... entries);

    /**
     * Returns a list of products with the given parameters.
     *
     * @param applicationAuthorityRefFilter the filter using the ApplicationAuthorityReference. Set it to an empty array for no filtering
     * @param productCode                   the filter using the productCode. Set it to an empty array for no filtering
     * @param locationIdFilter              the filter using the locationId Set it to an empty array for no filtering
     * @return the list of products which match the filter requirements
     */
    List<Product> searchProducts(int[] applicationAuthorityRefFilter,
                                 int[] productCode,
                                 int[] locationIdFilter);

    /**
     * Returns a list of products with the given parameters.
     *
     * @param callback                      List of @Product is passed in the callback
     * @param applicationAuthorityRefFilter the filter using the ApplicationAuthorityReference. Set it to an empty array for no filtering
     * @param productCode                   the filter using the productCode. Set it to an empty array for no filtering
     * @param locationIdFilter              the filter using the locationId Set it to an empty array for no filtering
     */
    void searchProducts(IITSOFrameworkCallback callback,
                        int[] applicationAuthorityRefFilter,
                        int[] productCode,
                        int[] locationIdFilter);

}
