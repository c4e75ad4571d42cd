/*
 * EventBus event posted after a comment was sent.
 */
package com.dravator.basic.dao.model.events;

public class CommentSuccessEvent {
    public CommentSuccessEvent() {
    }
}
