/*
 * Customer-service chat, handed out by ARouter under /qiyukf/KFService; logout ends the chat
 * session of the user who is logging out.
 */
package com.dravator.basic.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface QIYUKFService extends IProvider {

    void logout();
}
