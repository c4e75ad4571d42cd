/*
 * Offers two static hooks taking a CqljPolicyWrapper view and an item list; both bodies are empty.
 */
package contract.util;

import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

import java.util.List;

public final class CqljPolicyViewUtil {

    public static void bindItems(CqljPolicyWrapper.View view, List items) {

    }

    public static void bindRefresh(CqljPolicyWrapper.View view, List items) {

    }
}
