// Stand-in for the outside payment service (Alipay / WeChat Pay are billing services and are not
// rebuilt). It takes the order and answers unpaid, always: no order is ever paid through it.
// The app's pay screen hands it the order and posts the answer's code as PayResultEvent, whose
// listeners treat only 9000 as paid. A test may put a paying channel in place from test code.
package payment;

public final class PaymentGateway {

    /** The code of an order left unpaid. */
    public static final int RESULT_UNPAID = 6001;

    /** Pays one order and answers the result code. */
    public interface Channel {
        int pay(String orderInfo);
    }

    private static final Channel UNPAID = orderInfo -> RESULT_UNPAID;
    private static Channel channel = UNPAID;

    private PaymentGateway() {
    }

    /** Asks the channel to pay the order; the stand-in's own channel answers {@link #RESULT_UNPAID}. */
    public static int pay(String orderInfo) {
        return channel.pay(orderInfo);
    }

    /** Puts a channel in place; null puts the unpaid answer back. */
    public static void setChannel(Channel newChannel) {
        channel = newChannel == null ? UNPAID : newChannel;
    }
}
