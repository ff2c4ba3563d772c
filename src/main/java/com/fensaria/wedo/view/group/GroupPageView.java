/*
 * Hosts the group list page: it builds the layout, requests the group list from the server and
 * puts a GroupInfoView in place once data arrives. The request listener stores parsed data in the
 * shared package fields and posts to pageHandler, which calls showGroups or ends the loading
 * state. The action listener reads groups and groupId to open a group. createView has to run
 * before showGroups or the handler messages, because it sets container and loadingView.
 */
package com.fensaria.wedo.view.group;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.fensaria.wedo.R;
import com.fensaria.wedo.callback.ResultCallback;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;
import com.fensaria.wedo.view.CustomView.LoadingView;

import java.util.List;

/**
 * 群組頁面集合主頁
 */
public final class GroupPageView extends BaseView {

    private View rootView = null;
    private GroupInfoView panel = null;
    private RelativeLayout container = null;
    private ResultCallback callback;
    /**
     * Parsed group-list result; the listeners read element 0 as a Registry.
     */
    List groups = null;
    /**
     * Group id from preferences; a value of 0 makes openGroupPage send status 0.
     */
    int groupId = 0;
    LoadingView loadingView = null;
    private HttpOnRequestListener requestListener;
    Handler handler, pageHandler;
    ParserFactory dataManager = null;
    PlatformUtils platform = null;
    LogHelper logger = null;
    /**
     * Message code sent to the outer handler each time a request completes; the constructor sets
     * it to 1.
     */
    int status;

    public GroupPageView(Context context, Handler h) {
        dataManager = ParserFactory.getInstance();
        platform = PlatformUtils.getInstance();
        logger = new LogHelper(this);
        callback = new GroupPageActionListener(this);
        requestListener = new GroupPageRequestListener(this);
        pageHandler = new GroupPageHandler(this);
        new GroupReloadClickListener(this);

        handler = h;
        status = 1;
        init(context);
    }

    @Override
    public final View createView() {
        rootView = getInflater().inflate(R.layout.group_view, null);

        container = (RelativeLayout) rootView.findViewById(R.id.group_view_layout0);

        // Read once per createView, so later changes to the preference are not seen until the view
        // is built again.
        groupId = new UserPrefs(getContext()).getInt2("PREF_IdGroup");

        loadingView = (LoadingView) rootView.findViewById(R.id.group_view_loadingView);
        // The retry button on the loading view sends the group-list request again.
        loadingView.bindViews().setSendListener(new GroupRetryClickListener(this));

        requestGroups();

        return rootView;
    }

    /**
     * Does nothing until the first showGroups call has created the panel.
     */
    public final void filterPanel(String tag) {
        if (panel != null) {
            panel.filterRows(tag);
        }
    }

    public final void showGroups() {
        loadingView.setVisibility(View.GONE);
        dismissProgress();
        // The first call clears the container and builds the panel from groups; later calls pass
        // the new list to the existing panel.
        if (panel == null) {
            container.removeAllViews();
            panel = new GroupInfoView(getContext(), callback, groups);
            container.addView(panel.getView());
        } else {
            panel.onDataChanged(groups);
        }
    }

    public final void requestGroups() {
        // Sends an empty JSON object as the body; the reply reaches requestListener together with
        // the command name, which selects how the reply is parsed.
        platform.Post(platform.Cmd.fetchWeGroupList, "{}", platform.netTimeout, requestListener);
    }

    private ProgressDialog progressDialog = null;

    /**
     * Creates the non-cancelable dialog on the first call and then cancels it, so progressDialog
     * is non-null after that first call.
     */
    public final void dismissProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getContext().getString(R.string.loading));
            progressDialog.setCancelable(false);
        }
        progressDialog.cancel();
    }
}
