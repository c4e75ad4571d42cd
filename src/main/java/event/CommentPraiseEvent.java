/*
 * Posted on the event bus when the user praises a comment or takes the praise back, so every
 * open list of that comment can show the new state and count.
 */
package event;

public class CommentPraiseEvent {

    private final String commentId;
    private final int praiseNum;
    private final boolean praise;

    public CommentPraiseEvent(String commentId, int praiseNum, boolean praise) {
        this.commentId = commentId;
        this.praiseNum = praiseNum;
        this.praise = praise;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /** True for a praise, false for taking it back. */
    public boolean isPraise() {
        return praise;
    }
}
