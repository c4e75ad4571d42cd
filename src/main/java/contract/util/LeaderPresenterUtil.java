/*
 * Offers one static hook taking a LeaderWrapper presenter; its body is empty.
 */
package contract.util;

import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

public final class LeaderPresenterUtil {

    public static void bindPresenter(LeaderWrapper.Presenter presenter) {

    }
}
