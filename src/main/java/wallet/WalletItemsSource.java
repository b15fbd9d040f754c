/*
 * Streams wallet ticket responses as a Kotlin Flow.
 */
package wallet;

import app.order.GetFttTicketsResponse;

import kotlinx.coroutines.flow.Flow;

public interface WalletItemsSource {
    Flow<GetFttTicketsResponse> observeWalletItems();
}
