/*
 * The detail of a news entry, one part per kind of content: the article detail (articles and
 * activities), the topic detail, the news live, or, for any other type, the comment list. The
 * data layer makes sure the part matching the requested type is never null by putting in a
 * placeholder built with false. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

public class NewsDetailResult extends BaseResponse {

    private ArticleDetailResult articleDetailResult;
    private TopicDetailResult topicDetailResult;
    private NewsLiveBean liveDetailResult;
    private CommentListResult commentListResult;

    public NewsDetailResult() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected NewsDetailResult(Parcel in) {
        super(in);
        this.articleDetailResult = (ArticleDetailResult) in.readValue(ArticleDetailResult.class.getClassLoader());
        this.topicDetailResult = (TopicDetailResult) in.readValue(TopicDetailResult.class.getClassLoader());
        this.liveDetailResult = (NewsLiveBean) in.readValue(NewsLiveBean.class.getClassLoader());
        this.commentListResult = (CommentListResult) in.readValue(CommentListResult.class.getClassLoader());
    }

    public ArticleDetailResult getArticleDetailResult() {
        return articleDetailResult;
    }

    public void setArticleDetailResult(ArticleDetailResult articleDetailResult) {
        this.articleDetailResult = articleDetailResult;
    }

    public TopicDetailResult getTopicDetailResult() {
        return topicDetailResult;
    }

    public void setTopicDetailResult(TopicDetailResult topicDetailResult) {
        this.topicDetailResult = topicDetailResult;
    }

    public NewsLiveBean getLiveDetailResult() {
        return liveDetailResult;
    }

    public void setLiveDetailResult(NewsLiveBean liveDetailResult) {
        this.liveDetailResult = liveDetailResult;
    }

    public CommentListResult getCommentListResult() {
        return commentListResult;
    }

    public void setCommentListResult(CommentListResult commentListResult) {
        this.commentListResult = commentListResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.articleDetailResult);
        dest.writeValue(this.topicDetailResult);
        dest.writeValue(this.liveDetailResult);
        dest.writeValue(this.commentListResult);
    }

    public static final Creator<NewsDetailResult> CREATOR = new Creator<NewsDetailResult>() {
        @Override
        public NewsDetailResult createFromParcel(Parcel source) {
            return new NewsDetailResult(source);
        }

        @Override
        public NewsDetailResult[] newArray(int size) {
            return new NewsDetailResult[size];
        }
    };
}
