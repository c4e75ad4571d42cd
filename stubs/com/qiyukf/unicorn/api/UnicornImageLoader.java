/* Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no registry serves: the
 * app's picture loader for the chat (null takes the SDK's own); the stand-in loads none. */
package com.qiyukf.unicorn.api;

public interface UnicornImageLoader {
}
