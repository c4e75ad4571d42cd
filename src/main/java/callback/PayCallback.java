/*
 * The pay dialog's choice of how to pay for a recharge preset: WeChat Pay or Alipay.
 */
package callback;

import com.dravator.basic.dao.model.response.allive.RechargePresetBean;

public interface PayCallback {

    void onWechatPay(RechargePresetBean preset);

    void onAlipayPay(RechargePresetBean preset);
}
