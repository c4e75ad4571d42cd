/* Stand-in for the X5 document reader view (tbssdk's TbsReaderView), which needs the X5 core that
 * the SDK downloads at run time and that no registry serves (the served tbssdk versions either
 * refuse to build the view or cannot open a file without that core); the build leaves the
 * library's own class out (pom.xml, unpack-tbssdk). It renders nothing: preOpen accepts the
 * office and text types, and openFile reports the opened file to the log ("openFile <path>") and
 * shows its name. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object arg1, Object arg2);
    }

    private final TextView name;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        name = new TextView(context);
        addView(name);
    }

    public boolean preOpen(String fileType, boolean download) {
        return Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt").contains(fileType);
    }

    public void openFile(Bundle params) {
        String path = params.getString("filePath");
        Log.i("TbsReaderView", "openFile " + path);
        name.setText(new File(String.valueOf(path)).getName());
    }

    public void onStop() {
        Log.i("TbsReaderView", "onStop");
    }
}
