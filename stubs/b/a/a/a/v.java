// Stand-in for the billing client's BillingResults constants.
package b.a.a.a;

public class v {
    public static final g c = make(3, "Billing service unavailable on device.");
    public static final g d = make(5, "Client is already in the process of connecting to billing service.");
    public static final g g_2 = make(5, "Invalid SKU type.");
    public static final g h = make(-2, "Client does not support extra params.");
    public static final g j = make(6, "An internal error occurred.");
    public static final g k = make(0, "");
    public static final g l = make(-1, "Service connection is disconnected.");
    public static final g m = make(-3, "Timeout communicating with service.");
    public static final g n = make(-2, "Client does not support subscriptions.");
    public static final g o = make(-2, "Client does not support subscriptions update.");

    private static g make(int code, String message) {
        g.a_2 builder = g.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
