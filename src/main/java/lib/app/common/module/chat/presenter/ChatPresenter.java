package lib.app.common.module.chat.presenter;

/** The chat screen's presenter as the message list holds it. */
public interface ChatPresenter {
}
