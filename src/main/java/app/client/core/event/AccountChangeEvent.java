package app.client.core.event;

/** Posted on the bus after the signed-in account changed. */
public class AccountChangeEvent {
}
