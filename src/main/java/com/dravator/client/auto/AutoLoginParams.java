/*
 * The two values of a mall auto-login link: the application the user comes from and the page
 * to open after login (ryredirect).
 */
package com.dravator.client.auto;

public class AutoLoginParams {

    private final String application;
    private final String ryredirect;

    public AutoLoginParams(String application, String ryredirect) {
        this.application = application;
        this.ryredirect = ryredirect;
    }

    public String getApplication() {
        return application;
    }

    public String getRyredirect() {
        return ryredirect;
    }
}
