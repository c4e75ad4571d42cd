/*
 * The options of the current pick or shot, set through PictureSelectionModel and read by
 * PictureSelectorActivity. There is one shared instance, reset each time a selection is started.
 */
package com.dravator.luck.picture.lib.config;

import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionConfig {

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    public int chooseMode = PictureMimeType.ofImage();
    public boolean camera;
    public int maxSelectNum = 9;
    public int minSelectNum = 0;
    /**
     * 1 = single choice, 2 = multiple choice.
     */
    public int selectionMode = 2;
    public boolean compress;
    /**
     * Pictures smaller than this many kilobytes are used as they are when compressing.
     */
    public int minimumCompressSize = 100;
    public int recordVideoSecond;
    public int videoMinSecond;
    public int videoMaxSecond;
    public boolean enableCrop;
    public final List<String> mimeTypeConditions = new ArrayList<>();
    public final List<LocalMedia> selectionMedias = new ArrayList<>();

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    public static PictureSelectionConfig reset() {
        instance = new PictureSelectionConfig();
        return instance;
    }
}
