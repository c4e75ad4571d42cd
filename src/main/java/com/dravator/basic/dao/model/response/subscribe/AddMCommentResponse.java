/*
 * The reply to adding a comment or a reply on media-account content: the new comment as the server
 * gives it back, which the screens hand on whole.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class AddMCommentResponse extends MNewsCommentResponse {
    public AddMCommentResponse() {
    }
}
