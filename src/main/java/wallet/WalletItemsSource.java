package wallet;

import app.order.FttTicketsResponse;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes wallet items as a stream that callers collect for updates.
 */
public interface WalletItemsSource {
    Flow<FttTicketsResponse> observeWalletItems();
}
