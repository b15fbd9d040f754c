/*
 * Maps order status strings to enum constants: each constant carries its string in value, and
 * fromValue finds a constant through a lazily built table. Null input gives null, and any string
 * not in the table gives Unknown.
 */
package app.order

/**
 * value is the string that fromValue matches; for every constant except Unknown it equals the
 * constant's name.
 */
enum class OrderStatus(val value: String) {
    AfterSaleSmartcardInProgress("AfterSaleSmartcardInProgress"),
    AfterSaleSmartcardAdminActionRequired("AfterSaleSmartcardAdminActionRequired"),
    AwaitingAVFReply("AwaitingAVFReply"),
    AwaitingPhotoApproval("AwaitingPhotoApproval"),
    Completed("Completed"),
    CtrSavedDuplicateReference("CtrSavedDuplicateReference"),
    DirectSmartcardAcknowledged("DirectSmartcardAcknowledged"),
    Duplicate("Duplicate"),
    FailedCtrSave("FailedCtrSave"),
    FailedGeneration("FailedGeneration"),
    Fraudulent("Fraudulent"),
    FulfilmentAcknowledged("FulfilmentAcknowledged"),
    FulfilmentInProgress("FulfilmentInProgress"),
    FulfilmentLive("FulfilmentLive"),
    Generated("Generated"),
    Locked("Locked"),
    MobileDeliveryFailed("MobileDeliveryFailed"),
    OrderCancelledAfterDeferment("OrderCancelledAfterDeferment"),
    OrderDeferred("OrderDeferred"),
    OrderSuspended("OrderSuspended"),
    TicketPrintingInProgress("TicketPrintingInProgress"),
    TickedPrintingFailed("TickedPrintingFailed"),
    Ticketed("Ticketed"),
    PhotoRejected("PhotoRejected"),
    ReadyForFulfilment("ReadyForFulfilment"),
    RebookPending("RebookPending"),
    RebookWaitingRefund("RebookWaitingRefund"),
    RefundAuthorised("RefundAuthorised"),
    RefundFailed("RefundFailed"),
    RefundInProgress("RefundInProgress"),
    RefundPending("RefundPending"),
    RetryCtrSave("RetryCtrSave"),
    SmartcardApplicationFailed("SmartcardApplicationFailed"),
    SmartcardCompleted("SmartcardCompleted"),
    SmartcardError("SmartcardError"),
    TODRefundAVFDelayed("TODRefundAVFDelayed"),
    TODRefundCTRIssueFailed("TODRefundCTRIssueFailed"),
    TODRefundFailed("TODRefundFailed"),
    TODRefundInProgress("TODRefundInProgress"),
    TODRefundIssued("TODRefundIssued"),
    TransitHubFulfilmentAcknowledged("TransitHubFulfilmentAcknowledged"),
    /**
     * Fallback for unrecognised strings; its own string "_unknown" also looks up to it.
     */
    Unknown("_unknown");

    companion object {
        /**
         * Built once on first use from all constants and keyed by value, so each later lookup is a
         * hash lookup.
         */
        private val map by lazy { values().associateBy { it.value } }

        fun fromValue(value: String?): OrderStatus? {

            // Null gives null rather than Unknown, so a missing status stays distinct from an
            // unrecognised one.
            if (value == null) return null
            // Matching is case-sensitive: "Completed" gives Completed, while "completed" misses
            // and gives Unknown.
            return map[value] ?: Unknown

        }
    }
}
