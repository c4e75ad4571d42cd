/*
 * EventBus event carrying the praise state of a question to a media account: its position in the
 * list, its id, its praise count and its state (praiseState, 1 praised).
 */
package com.dravator.basic.dao.model.events;

public class QuestionPraiseEvent {
    public int position;
    public String questionId;
    public int count;
    public int praiseState;

    public QuestionPraiseEvent(int position, String questionId, int count, int praiseState) {
        this.position = position;
        this.questionId = questionId;
        this.count = count;
        this.praiseState = praiseState;
    }
}
