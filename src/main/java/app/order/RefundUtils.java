package app.order;

public final class RefundUtils {

    /**
     * Treats a missing status the same as a declined one.
     */
    public static final boolean isNullOrDeclined(RefundStatus2 status) {
        return status == null || status == RefundStatus2.REFUND_DECLINED;
    }
}
