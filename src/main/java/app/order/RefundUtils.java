/*
 * Treats a missing refund status the same as a declined one.
 */
package app.order;

public final class RefundUtils {

    public static final boolean isNullOrDeclined(KmmRefundStatus status) {
        return status == null || status == KmmRefundStatus.REFUND_DECLINED;
    }
}
