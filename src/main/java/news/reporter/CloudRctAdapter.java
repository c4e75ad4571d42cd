/*
 * Binds recruitment rows, each showing a wage range with its pay unit, the post and business
 * names, the business logo, industry tags and two badges. convert formats both wage bounds, picks the
 * unit from the salary type and fills the wage_format string. It then gives the row a fresh
 * TagAdapter filled from the comma-separated industry text, and a tap on a tag is passed on
 * through onTagItemClick.
 */
package news.reporter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudRctBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CloudRctAdapter extends BaseQuickAdapter<CloudRctBean, XYBaseViewHolder> {

    public CloudRctAdapter() {
        super(R.layout.item_cloud_rct);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, CloudRctBean item) {
        String minWage = formatWage(item.getMinimumWage());
        String maxWage = formatWage(item.getMaximumWage());
        String uint;
        // Salary types 1 and 2 pick their own units; any other value, including 0, falls through
        // to the hourly unit.
        switch (item.getSalaryType()) {
            case 1:
                uint = "月";
                break;
            case 2:
                uint = "天";
                break;
            default:
                uint = "小时";
                break;
        }
        String wageStr = getContext().getString(R.string.wage_format, minWage, maxWage, uint);

        RecyclerView rvTags = helper.getView(R.id.rv_tags);
        List<String> tagList = splitIndustry(item.getIndustryInfo());
        BaseQuickAdapter tagAdapter = new TagAdapter();
        rvTags.setAdapter(tagAdapter);
        tagAdapter.setList(tagList);
        tagAdapter.setOnItemClickListener((adapter, view, position) -> onTagItemClick(helper, item, adapter, view, position));

        helper.setTextOrHide(R.id.tv_treatment, wageStr);
        helper.setTextOrHide(R.id.tv_position, item.getPostName());
        helper.setTextOrHide(R.id.tv_enterprise_name, item.getBusinessName());
        ImageView ivLogo = helper.getImageView(R.id.iv_enterprise_logo);
        ImageLoader.with(getContext())
                .placeholder(R.drawable.ic_circle_replace)
                .load(item.getLogo())
                .into(ivLogo);
        // Each badge shows only when its flag is exactly 1.
        helper.setViewVisible(R.id.iv_recommend, item.getRecommend() == 1);
        helper.setViewVisible(R.id.iv_famous_business, item.getFamousBusiness() == 1);
    }

    public final List<String> splitIndustry(String industry) {
        if (TextUtils.isEmpty(industry)) {
            return new ArrayList<>();
        }
        // Splitting "IT,Retail" gives [IT, Retail]; String.split drops trailing empty pieces, so
        // "IT," gives just [IT].
        String[] values = industry.split(",");
        if (values == null || values.length == 0) {
            return new ArrayList<>();
        }
        // Arrays.asList returns a fixed-size list over the array, so tags cannot be added to or
        // removed from it.
        return Arrays.asList(values);
    }

    public final String formatWage(int wage) {
        String wageStr = String.valueOf(wage);
        // Only amounts above 1000 are shortened: 2500 becomes 2.5 and then "2.5k", while 1000 and
        // 800 stay as plain digits.
        if (wage > 1000) {
            float value = wage / 1000f;
            DecimalFormat format = new DecimalFormat("#.0");
            String formatWage = format.format(value);
            wageStr = formatWage + "k";
        }
        return wageStr;
    }

    private void onTagItemClick(XYBaseViewHolder helper, CloudRctBean item, BaseQuickAdapter ad, View v, int position) {
        if (getOnItemClickListener() != null) {
            // The tag's own position is not passed on; the call uses this adapter, the row's
            // convertView and getItemPosition(item) instead.
            getOnItemClickListener().onItemClick(CloudRctAdapter.this, helper.convertView, getItemPosition(item));
        }
    }
}
