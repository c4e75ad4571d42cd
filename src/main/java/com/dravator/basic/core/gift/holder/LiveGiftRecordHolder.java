/*
 * Renders a gift record as a single line, "name:  送出<gift> ★ xN", in the tv_user_name text view,
 * with the gift icon also loaded into its own image view. setGiftContentText builds the styled
 * text: it colours the part after the name and attaches a UserNameClickSpan, built from the gift
 * icon URL and that text view, to each star.
 */
package com.dravator.basic.core.gift.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import utils.AppContext;
import util.ImageLoader;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.PresentBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ji.UserNameClickSpan;

import sh.LiveHolderConfig;

import itemholder.BaseItemHolder;

public class LiveGiftRecordHolder extends BaseItemHolder<LiveHolderConfig, XYBaseViewHolder, PresentBean> {

    public LiveGiftRecordHolder(LiveHolderConfig config) {
        super(config);
    }

    /**
     * Joins name and message with two spaces, colours everything after the name with color_gift,
     * and marks every ★ in the joined text with its own span.
     */
    private void setGiftContentText(XYBaseViewHolder itemViewHolder,String userName, String message,String giftIcon) {
        String content = userName + "  " + message;
        SpannableString spannableString = new SpannableString(content);
        // The colour starts at userName.length(). For "Ann:" (length 4) it covers index 4 to the
        // end, including the two separator spaces.
        spannableString.setSpan(new ForegroundColorSpan(AppContext.getInstance().getResources().getColor(R.color.color_gift)), userName.length(), content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        Pattern urlPattern = Pattern.compile("\u2605");
        Matcher urlMatcher = urlPattern.matcher(content);
        // Every match gets a separate span, and the search runs over the whole content, so a ★
        // inside the user name is marked too.
        while (urlMatcher.find()) {
            UserNameClickSpan myURLSpan = new UserNameClickSpan(giftIcon,itemViewHolder.getTextView(R.id.tv_user_name));
            spannableString.setSpan(myURLSpan, urlMatcher.start(), urlMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        itemViewHolder.getTextView(R.id.tv_user_name).setText(spannableString);
    }
    @Override
    public void bindData(XYBaseViewHolder holder, PresentBean item, final int position) {
        ImageLoader.loadImage(ImageLoader.TYPE_PLAIN,holder.getContext(),holder.getImageView(R.id.iv_gift_icon),item.getPresentIcon());

        // The colon is added to the name here, so the coloured range begins right after it.
        setGiftContentText(holder, item.getUserName() + ":", "送出" + item.getPresentName() +" \u2605 x"+item.getPresentNum(), item.getPresentIcon());

    }
}
