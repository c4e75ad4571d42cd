/*
 * Told the title of the page a web client has loaded, to show it in the screen's title bar.
 */
package com.dravator.client.ui.listener;

public interface OnReceiveWebTitleListener {

    void onReceiveWebTitle(String title);
}
