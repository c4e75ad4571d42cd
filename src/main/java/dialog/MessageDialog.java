/*
 * A centred message dialog with a negative and a positive button, as ConfirmDialog; created with
 * new MessageDialog(context).build().
 */
package dialog;

import android.content.Context;

public class MessageDialog extends ConfirmDialog {

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog build() {
        init();
        return this;
    }
}
