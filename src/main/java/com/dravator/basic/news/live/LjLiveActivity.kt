/*
 * The news live room of the other flavour: the same room as LiveActivity, filled from the same
 * extras (contentId, detailJsonPath, liveState, channelId, channelName).
 */
package com.dravator.basic.news.live

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/news/LjLiveActivity")
class LjLiveActivity : LiveActivity()
