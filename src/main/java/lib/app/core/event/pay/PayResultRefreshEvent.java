package lib.app.core.event.pay;

/** Posted when a payment's result asks the pages showing money to reload. */
public class PayResultRefreshEvent {
}
