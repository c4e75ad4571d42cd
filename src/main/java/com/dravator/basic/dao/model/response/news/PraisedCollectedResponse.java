/*
 * The ids of everything the user praised or collected, by kind: contents, media account contents,
 * questions to media accounts and lives. The data layer puts them into the local praise and
 * collect cache at login. Parcelable after the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/**
 * Holds six separate lists of id strings, one per kind, which callers can only read, with no
 * setters. It moves them through a Parcel right after the BaseResponse fields so an instance can
 * be passed between components.
 */
public class PraisedCollectedResponse extends BaseResponse {

    private List<String> contentCollectList;
    private List<String> contentPraiseList;
    private List<String> mpContentCollectList;
    private List<String> mpContentPraiseList;
    private List<String> mpQuestionPraiseList;
    private List<String> livePraiseList;

    public PraisedCollectedResponse() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PraisedCollectedResponse(Parcel in) {
        // The parent reads first because its writeToParcel runs first. The six lists follow in one
        // fixed order. Every value is a string list, so a swap on one side only fails silently and
        // hands ids to the wrong kind.
        super(in);
        // A list written as null reads back as null, so any getter may return null and callers
        // must check before iterating.
        this.contentCollectList = in.createStringArrayList();
        this.contentPraiseList = in.createStringArrayList();
        this.mpContentCollectList = in.createStringArrayList();
        this.mpContentPraiseList = in.createStringArrayList();
        this.mpQuestionPraiseList = in.createStringArrayList();
        this.livePraiseList = in.createStringArrayList();
    }

    public List<String> getContentCollectList() {
        return contentCollectList;
    }

    public List<String> getContentPraiseList() {
        return contentPraiseList;
    }

    public List<String> getMpContentCollectList() {
        return mpContentCollectList;
    }

    public List<String> getMpContentPraiseList() {
        return mpContentPraiseList;
    }

    public List<String> getMpQuestionPraiseList() {
        return mpQuestionPraiseList;
    }

    public List<String> getLivePraiseList() {
        return livePraiseList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each list is written whole, empty or null alike, in the same order the constructor
        // reads.
        dest.writeStringList(this.contentCollectList);
        dest.writeStringList(this.contentPraiseList);
        dest.writeStringList(this.mpContentCollectList);
        dest.writeStringList(this.mpContentPraiseList);
        dest.writeStringList(this.mpQuestionPraiseList);
        dest.writeStringList(this.livePraiseList);
    }

    public static final Creator<PraisedCollectedResponse> CREATOR = new Creator<PraisedCollectedResponse>() {
        @Override
        public PraisedCollectedResponse createFromParcel(Parcel source) {
            return new PraisedCollectedResponse(source);
        }

        @Override
        public PraisedCollectedResponse[] newArray(int size) {
            return new PraisedCollectedResponse[size];
        }
    };
}
