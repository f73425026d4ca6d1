/* Stand-in for the ad SDK's listener (ads are not rebuilt): what an ad slot is told. */
package lib.base.module.ad;

public interface AdListener {
    void onClick();

    void onClose();

    void onAdShown();

    void loadFail();
}
