// Stand-in for China Mobile's MM purchase SDK (mm.purchasesdk): the result codes of set-up and orders.
package mm.purchasesdk;

public final class PurchaseCode {
    public static final int INIT_OK = 100;
    public static final int ORDER_OK = 102;
    /** The MM service is not there: set-up and orders fail. */
    public static final int SERVICE_UNAVAILABLE = 404;

    private PurchaseCode() {
    }
}
