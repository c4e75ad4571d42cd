/* Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no registry serves: the
 * app's user that the chat is tied to. */
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
}
