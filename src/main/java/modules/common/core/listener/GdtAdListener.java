package modules.common.core.listener;

/** What a GDT splash ad reports. */
public interface GdtAdListener {

    void onClick();

    void onClose();

    void onADPresent();

    void onADDismissed();

    void onADTick(long millisUntilFinished);

    void onNoAD();
}
