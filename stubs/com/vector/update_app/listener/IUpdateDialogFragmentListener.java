/* Stand-in for update_app (com.vector.update_app), which no registry serves: told when the user
 * declines the update offer. */
package com.vector.update_app.listener;

import com.vector.update_app.UpdateAppBean;

public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(UpdateAppBean updateApp);
}
