/*
 * Answers, from the build flavour (lj.AppFlavorConfig), how channel pages look and behave: whether
 * the home header is white or immersive (a carousel behind the status bar), whether the small-video
 * switch is offered, whether the current channel leaves out the share/comment/praise bar, the
 * channel type list pictures are shaped for, and the channel type a short-video list opens its
 * detail screen with.
 */
package common;

import android.content.Context;

import lj.AppFlavorConfig;

public final class ChannelTypeMapper {

    /** Channel type of ordinary news channels. */
    public static final int TYPE_NEWS = 1;
    /** Channel type of short-video channels. */
    public static final int TYPE_SHORT_VIDEO = 2;

    private ChannelTypeMapper() {
    }

    /** The white home header (dark text on white) of the simple-style flavours. */
    public static boolean isWhiteTheme() {
        return AppFlavorConfig.isSimpleStyle();
    }

    public static boolean isEnabled() {
        return isWhiteTheme();
    }

    /** The immersive carousel header of the headline and carousel flavours. */
    public static boolean isImmersiveHeader() {
        return AppFlavorConfig.isCarouselHeaderFlavor() || AppFlavorConfig.isHeadlineFlavor()
                || AppFlavorConfig.isLeaderSpecialFlavor();
    }

    /** The settings offer the small-video autoplay switch unless the build is news only. */
    public static boolean isSmallVideoEnabled() {
        return !AppFlavorConfig.isNewsOnly();
    }

    /** Government editions leave the share/comment/praise bar out of their lists. */
    public static boolean isExcludedChannel(Context context) {
        return AppFlavorConfig.isGovernment();
    }

    /** The channel type list pictures are shaped for: news channels. */
    public static int getChannelType() {
        return TYPE_NEWS;
    }

    /** Every short-video list (1 = the videos the user liked, others = a channel's) opens as a short-video channel. */
    public static int toChannelType(int shortVideoType) {
        return TYPE_SHORT_VIDEO;
    }
}
