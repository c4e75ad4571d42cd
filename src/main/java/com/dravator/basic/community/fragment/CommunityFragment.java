/*
 * The neighbourhood communities (the community foot tab and the lighthouse screen's community
 * page, /community/fragment/community): the user's subscribed communities, the plates of the one
 * picked (the first at start) and the posts of the plate picked, with the button that publishes to
 * it; below, the groups of communities and the communities of the group picked, each with its
 * subscribe button (signed out, it opens the log-in). A post opens NeighborDetailedActivity.
 * Opened by the search screen (/community/fragment/CommunitySearchFragment, search_key) it shows
 * only the posts that hold the keyword.
 */
package com.dravator.basic.community.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.community.activity.CommunityPublicActivity;
import com.dravator.basic.community.activity.NeighborDetailedActivity;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.StreetGroupListResponse;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.presenter.community.CommunityPresenter;
import com.dravator.basic.dao.wrapper.community.CommunityWrapper;

import java.util.List;
import java.util.function.Function;

import app.user.UserManager;
import util.ToastHelper;

@Route(path = "/community/fragment/community")
public class CommunityFragment extends BasePresenterFragment<CommunityPresenter> implements CommunityWrapper.View {

    /**
     * Request code for the publish screen; onActivityResult reloads posts only for this code.
     */
    public static final int REQUEST_PUBLISH = 17;

    public final NameAdapter<StreetListResponse> myAdapter = new NameAdapter<>(StreetListResponse::getName, null);
    public final NameAdapter<CommunityChannelBean> plateAdapter = new NameAdapter<>(CommunityChannelBean::getName, null);
    public final NameAdapter<StreetGroupListResponse> groupAdapter = new NameAdapter<>(StreetGroupListResponse::getName, null);
    /**
     * Only this adapter gets a subscribed function, so only community rows show and deliver taps
     * on the subscribe button.
     */
    public final NameAdapter<StreetListResponse> communityAdapter = new NameAdapter<>(StreetListResponse::getName, StreetListResponse::isSubscribed);
    public final PostAdapter postAdapter = new PostAdapter();
    /**
     * Current picks: communityId is set by pickCommunity, plateCode by pickPlate and groupId by
     * pickGroup. Null means nothing is picked yet, or the pick was cleared.
     */
    public String communityId;
    public String plateCode;
    public String groupId;
    /**
     * Non-null only in search mode, read from the arguments once in initView.
     */
    public String searchKey;

    /** Rows of names; with subscribed given, each row also shows its subscribe button. */
    public static class NameAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        private final Function<T, String> name;
        /**
         * Null for name-only lists; convert and the constructor both check it.
         */
        private final Function<T, Boolean> subscribed;

        NameAdapter(Function<T, String> name, Function<T, Boolean> subscribed) {
            super(R.layout.community_item_name);
            this.name = name;
            this.subscribed = subscribed;
            // Without this registration, taps on tv_action never reach
            // setOnItemChildClickListener.
            if (subscribed != null) {
                addChildClickViewIds(R.id.tv_action);
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, T item) {
            holder.setText(R.id.tv_name, name.apply(item));
            if (subscribed != null) {
                // Name-only rows never touch tv_action, so it keeps whatever visibility the layout
                // gives it.
                holder.setVisible(R.id.tv_action, true);
                // The Boolean is unboxed here, so the function must not return null.
                holder.setText(R.id.tv_action, subscribed.apply(item) ? R.string.community_subscribed : R.string.community_subscribe);
            }
        }
    }

    /** The posts of a plate: title, then writer, time and comment count. */
    public static class PostAdapter extends BaseQuickAdapter<CommunityListBean, BaseViewHolder> {
        PostAdapter() {
            super(R.layout.community_item_post);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CommunityListBean item) {
            holder.setText(R.id.tv_title, item.getTitle());
            // Joins writer, time and the community_comments text filled with the comment count,
            // with two spaces between each part.
            holder.setText(R.id.tv_info, item.getUserName() + "  " + item.getCreatetime() + "  "
                    + getContext().getString(R.string.community_comments, item.getCommentCount()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_fragment_community;
    }

    @Override
    public void setPresenter(CommunityWrapper.Presenter presenter) {
        // A presenter of any other type throws ClassCastException here.
        this.presenter = (CommunityPresenter) presenter;
    }

    @Override
    public void initView() {
        // Communities, plates and groups scroll across as strips. Posts and the group's
        // communities scroll down.
        list(R.id.rv_my_communities, myAdapter, true);
        list(R.id.rv_plates, plateAdapter, true);
        list(R.id.rv_posts, postAdapter, false);
        list(R.id.rv_groups, groupAdapter, true);
        list(R.id.rv_communities, communityAdapter, false);
        myAdapter.setOnItemClickListener((a, v, position) -> pickCommunity(myAdapter.getItem(position).getId()));
        plateAdapter.setOnItemClickListener((a, v, position) -> pickPlate(plateAdapter.getItem(position).getCode()));
        groupAdapter.setOnItemClickListener((a, v, position) -> pickGroup(groupAdapter.getItem(position).getId()));
        // Only tv_action is registered as a child view, so this runs only for the subscribe
        // button.
        communityAdapter.setOnItemChildClickListener((a, v, position) -> {
            StreetListResponse community = communityAdapter.getItem(position);
            if (!UserManager.getInstance().hasUserId()) {
                ARouter.getInstance().build("/me/loginByPhone").navigation(getContext());
                return;
            }
            // Asks for the opposite of the current state. The row does not change until
            // handleSubscribe reloads the lists.
            presenter.subscribe(community.getId(), !community.isSubscribed());
        });
        postAdapter.setOnItemClickListener((a, v, position) -> startActivity(new Intent(getContext(), NeighborDetailedActivity.class)
                .putExtra(NeighborDetailedActivity.KEY_CONTENT_ID, postAdapter.getItem(position).getId())));
        // Taps do nothing until a plate is picked, because publishing needs a plate code.
        rootView.findViewById(R.id.tv_publish).setOnClickListener(v -> {
            if (plateCode != null) {
                startActivityForResult(new Intent(getContext(), CommunityPublicActivity.class)
                        .putExtra(CommunityPublicActivity.KEY_COMMUNITY_ID, communityId)
                        .putExtra(CommunityPublicActivity.KEY_PLATE_CODE, plateCode), REQUEST_PUBLISH);
            }
        });
        searchKey = getArguments() != null ? getArguments().getString("search_key") : null;
        if (searchKey != null) {
            // Hides every sibling of rv_posts in its parent and shows only the post list. This
            // relies on all the sections sharing one parent.
            ViewGroup sections = (ViewGroup) rootView.findViewById(R.id.rv_posts).getParent();
            for (int i = 0; i < sections.getChildCount(); i++) {
                sections.getChildAt(i).setVisibility(sections.getChildAt(i).getId() == R.id.rv_posts ? View.VISIBLE : View.GONE);
            }
            // The plate code is null and the keyword is set. The return skips the subscribed and
            // group loads, so no community, plate or group is ever picked in this mode.
            presenter.requestPosts(null, searchKey);
            return;
        }
        // The two loads run independently. Each response starts its own chain of picks:
        // subscribed, then plates, then posts; and groups, then communities.
        presenter.requestSubscribed();
        presenter.requestGroups();
    }

    private void list(int id, RecyclerView.Adapter<?> adapter, boolean across) {
        RecyclerView list = rootView.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getContext(), across ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
    }

    /**
     * plateCode is left as it is here; handlePlates replaces or clears it once the plates arrive.
     */
    private void pickCommunity(String id) {
        communityId = id;
        presenter.requestPlates(id);
    }

    private void pickPlate(String code) {
        plateCode = code;
        presenter.requestPosts(code, null);
    }

    private void pickGroup(String id) {
        groupId = id;
        presenter.requestCommunities(id);
    }

    @Override
    public void handleGroups(StreetGroupListResponse response) {
        groupAdapter.setList(response.getList());
        // Only the first group is picked, and only while no group is picked. Later reloads keep
        // groupId even if that group is gone from the list.
        if (groupId == null && !groupAdapter.getData().isEmpty()) {
            pickGroup(groupAdapter.getItem(0).getId());
        }
    }

    @Override
    public void handleCommunities(StreetListResponse response) {
        communityAdapter.setList(response.getList());
    }

    @Override
    public void handleSubscribed(StreetListResponse response) {
        List<StreetListResponse> mine = response.getList();
        myAdapter.setList(mine);
        boolean kept = false;
        // Checks whether the picked community is still subscribed. For example, with communityId
        // "7" and a new list of ids 3 and 7, kept is true, so plates and posts are not reloaded.
        for (StreetListResponse community : myAdapter.getData()) {
            kept |= community.getId().equals(communityId);
        }
        // If the pick is gone, the first subscribed community is picked. If nothing is subscribed,
        // the picks are cleared and plates and posts are emptied.
        if (!kept && !myAdapter.getData().isEmpty()) {
            pickCommunity(myAdapter.getItem(0).getId());
        } else if (!kept) {
            communityId = null;
            plateCode = null;
            plateAdapter.setList(null);
            postAdapter.setList(null);
        }
    }

    @Override
    public void handleSubscribe(String id, boolean on) {
        // The toast shows the label of the new state. Both lists are then reloaded, so the
        // subscribe buttons and the user's communities match the server.
        ToastHelper.show(getString(on ? R.string.community_subscribed : R.string.community_subscribe));
        presenter.requestSubscribed();
        // The group's communities are reloaded only when a group is picked.
        if (groupId != null) {
            presenter.requestCommunities(groupId);
        }
    }

    @Override
    public void handlePlates(CommunityChannelBean response) {
        plateAdapter.setList(response.getList());
        // Always picks the first plate of the community just loaded, even if an earlier plate code
        // was set. With no plates, publishing stays off.
        if (!plateAdapter.getData().isEmpty()) {
            pickPlate(plateAdapter.getItem(0).getCode());
        } else {
            plateCode = null;
            postAdapter.setList(null);
        }
    }

    @Override
    public void handlePosts(CommunityListBean response) {
        postAdapter.setList(response.getList());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a publish returns RESULT_OK, this reloads the current plate's posts. It does
        // nothing if the plate was cleared while the publish screen was open.
        if (requestCode == REQUEST_PUBLISH && resultCode == Activity.RESULT_OK && plateCode != null) {
            presenter.requestPosts(plateCode, null);
        }
    }

    @Override
    public void handleError(boolean isStatusError, String logicName, int code, String message) {
        // Only the server's message is shown; the lists and picks stay as they were.
        ToastHelper.show(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter can still be null if none was ever set. Releasing it is left to this
        // fragment.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
