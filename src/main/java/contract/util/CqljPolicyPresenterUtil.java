/*
 * Offers one static hook taking a CqljPolicyWrapper presenter; its body is empty.
 */
package contract.util;

import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

public final class CqljPolicyPresenterUtil {

    public static void bindPresenter(CqljPolicyWrapper.Presenter presenter) {

    }
}
