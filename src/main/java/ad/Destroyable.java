/*
 * Single teardown contract; BannerAd implements it by releasing, then optionally logging.
 */
package ad;

public interface Destroyable {
    void destroy();
}
