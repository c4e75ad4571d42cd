/*
 * The common reply of the recommendation service, read from a fetched page's JSON; nothing of it is
 * read yet.
 */
package com.dravator.module_uar.bean.response;

public class UarBaseResponse {
    public UarBaseResponse() {
    }
}
