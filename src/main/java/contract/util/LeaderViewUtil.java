/*
 * Offers one static hook taking a LeaderWrapper view and a count; its body is empty.
 */
package contract.util;

import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

public final class LeaderViewUtil {

    public static void bindCount(LeaderWrapper.View view, int count) {

    }
}
