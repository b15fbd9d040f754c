/*
 * Fixes SingleBackendData's type parameter to DeleteBasketResultModel, giving a named response
 * type.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import com.selridex.app.model.backend.SingleBackendData;

public final class DeleteBasketResponse extends SingleBackendData<DeleteBasketResultModel> {
    public static final int $stable = 0;
}
