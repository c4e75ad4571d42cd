/* Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), which no registry serves: the
 * chat's settings (null takes the defaults); the stand-in has none. */
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
