/*
 * The gifts of a live screen: the live's gifts as a row of buttons (name and price in coins), the
 * gifts sent from this screen (LiveGiftRecordHolder rows, newest first) and the fans rank
 * (LiveFansRankHolder). A tap on a gift sends it through the screen's Sender for a signed-in user
 * whose coin balance covers it; when it does not, the recharge dialog shows its presets, a picked
 * preset goes to the pay dialog, and the chosen way is paid through PlayerMonitor, which has no
 * payment behind it and answers unpaid.
 */
package com.dravator.basic.core.gift;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.fragment.AlLivePayDialogFragment;
import com.dravator.basic.core.gift.fragment.AlLiveRechargeDialogFragment;
import com.dravator.basic.core.gift.holder.LiveFansRankHolder;
import com.dravator.basic.core.gift.holder.LiveGiftRecordHolder;
import com.dravator.basic.dao.model.params.user.LiveTopUpParams;
import com.dravator.basic.dao.model.response.allive.FansRankBean;
import com.dravator.basic.dao.model.response.allive.RechargePresetBean;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.user.PresentBean;

import java.util.List;

import app.support.NavigationHelper;
import app.user.UserManager;
import callback.PayCallback;
import helper.PlayerMonitor;
import sh.LiveHolderConfig;
import util.ToastHelper;

public class LiveGiftPanel {

    /** Sends one of the gift for the screen. */
    public interface Sender {
        void send(PresentBean gift);
    }

    public final FragmentActivity activity;
    public final Sender sender;
    /** The signed-in user's coins, as the screen's queryMyAccount gave them. */
    public int balance;
    public final LiveHolderAdapter<PresentBean> records =
            new LiveHolderAdapter<>(R.layout.item_live_gift_record, new LiveGiftRecordHolder(new LiveHolderConfig()));
    public final LiveHolderAdapter<FansRankBean> rank =
            new LiveHolderAdapter<>(R.layout.item_live_fans_rank, new LiveFansRankHolder(new LiveHolderConfig()));

    public LiveGiftPanel(FragmentActivity activity, Sender sender) {
        this.activity = activity;
        this.sender = sender;
        attach(R.id.rv_gift_records, records);
        attach(R.id.rv_fans_rank, rank);
    }

    private void attach(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = activity.findViewById(id);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
        }
    }

    public void showGifts(List<PresentBean> gifts) {
        LinearLayout strip = activity.findViewById(R.id.ll_gifts);
        strip.removeAllViews();
        if (gifts == null) {
            return;
        }
        for (PresentBean gift : gifts) {
            TextView button = new TextView(activity);
            button.setText(gift.getPresentName() + " " + gift.getPresentPrice() + "金币");
            button.setPadding(0, 8, 24, 8);
            button.setOnClickListener(v -> tap(gift));
            strip.addView(button);
        }
    }

    public void tap(PresentBean gift) {
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.toLogin(activity);
        } else if (balance < gift.getPresentPrice()) {
            showRecharge();
        } else {
            sender.send(gift);
        }
    }

    /** The sent gift joins the records with the balance left; a refused one says why. */
    public void showSent(SendGiftResponse response) {
        if (!response._success || response.status != 200 || response.present == null) {
            ToastHelper.show(response.msg);
            return;
        }
        balance = response.balance;
        records.rows.add(0, response.present);
        records.notifyDataSetChanged();
    }

    public void showRank(List<FansRankBean> fans) {
        rank.setRows(fans);
    }

    public void showRecharge() {
        AlLiveRechargeDialogFragment recharge = new AlLiveRechargeDialogFragment(true, balance);
        recharge.setOnPay(preset -> {
            AlLivePayDialogFragment pay = new AlLivePayDialogFragment(true);
            pay.setPreset(preset);
            pay.setPayCallback(new PayCallback() {
                @Override
                public void onWechatPay(RechargePresetBean preset) {
                    topUp("WXPAY_APP", preset);
                }

                @Override
                public void onAlipayPay(RechargePresetBean preset) {
                    topUp("ALIPAY_APP", preset);
                }
            });
            pay.show(activity.getSupportFragmentManager(), "pay");
        });
        recharge.show(activity.getSupportFragmentManager(), "recharge");
    }

    private void topUp(String payType, RechargePresetBean preset) {
        LiveTopUpParams params = new LiveTopUpParams();
        params.setPayType(payType);
        params.setRechargeSetId(preset.id);
        params.setPhone(UserManager.getInstance().getOrCreateUserInfo().getPhone());
        new PlayerMonitor(activity, new PlayerMonitor.Callback() {
            @Override
            public void onSuccess(CommonResponse response, boolean isWechat) {
                ToastHelper.show("充值成功");
            }

            @Override
            public void onFailure(String msg, boolean isWechat) {
                ToastHelper.show(msg);
            }
        }, true).submit(params, preset);
    }
}
