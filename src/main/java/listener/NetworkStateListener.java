/*
 * Told when the device's network changes; the state is a code of NetworkStateCallback (e.g. no
 * network, Wi-Fi, mobile data).
 */
package listener;

public interface NetworkStateListener {

    void onStateChanged(int state);
}
