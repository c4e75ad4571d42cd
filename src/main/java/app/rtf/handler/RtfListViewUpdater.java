/*
 * Static entry points that each take a list view and one kind of live or on-demand result: a live
 * program, an EPG result, a VOD classification, a VOD program list or a VOD program base. As
 * written, every method returns without reading its result or touching the view.
 */
package app.rtf.handler;

import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.wrapper.rtf.RtfListWrapper;

public final class RtfListViewUpdater {

    public static void handleLiveProgram(RtfListWrapper.View view, NewsLiveProgramResponse value) {
        //直播节目
    }


    public static void handleEpgResult(RtfListWrapper.View view, EPGResult result) {

    }

    public static void handleVodClassification(RtfListWrapper.View view, VodIsClassificationResult value) {

    }

    public static void handleVodProgramList(RtfListWrapper.View view, VodProgramListResult result) {

    }

    public static void handleVodProgramBase(RtfListWrapper.View view, VodProgramBaseResult result) {

    }


}
