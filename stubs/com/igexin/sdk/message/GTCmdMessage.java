/* Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves: the result of a
 * command as handed to GTIntentService.onReceiveCommandResult (the app only logs it). */
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + "}";
    }
}
