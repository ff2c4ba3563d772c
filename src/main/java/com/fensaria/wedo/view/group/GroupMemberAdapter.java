/*
 * Adapts GroupDetailView.memberRows to list rows that show each member's name, subtitle and
 * avatar. Avatars are cached on the detail view by photoKey. A stored bitmap is shown at once, a
 * known URL is fetched again only if its last request is over 7 seconds old, and otherwise a fetch
 * starts according to loaderType. Downloads run on their own threads through ImageDownloadTask,
 * which stores the bitmap and sends message 1 to imageHandler so the list redraws. Messages 2 and
 * 3 carry a profile URL that is turned into a download.
 */
package com.fensaria.wedo.view.group;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fensaria.wedo.R;
import com.fensaria.wedo.social.FacebookLogin;
import com.fensaria.wedo.social.SinaLogin;
import com.fensaria.wedo.social.TencentLogin;

import java.util.Date;
import java.util.Map;

public final class GroupMemberAdapter extends BaseAdapter {

    GroupDetailView detailView;

	GroupMemberAdapter(GroupDetailView view) {
        detailView = view;
    }

    /**
     * Records the URL, key and request time before the thread starts. getView calls made while the
     * download runs then find the key in imageUrlMap and wait out the 7-second window instead of
     * starting another download.
     */
    public void loadImage(final String dataKey, String streamUrl, final Handler imageHandler) {
    	detailView.imageUrlMap.put(dataKey, streamUrl);
    	detailView.requestedIds.add(dataKey);
    	detailView.requestTimeMap.put(dataKey, new Date().getTime());
        ImageDownloadTask downloadTask = new ImageDownloadTask(this, streamUrl, dataKey, imageHandler);
        new Thread(downloadTask).start();
    }
    
    public int getCount() {
        return detailView.memberRows.size();
    }

    public Object getItem(int position) {
        return detailView.memberRows.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Created along with the adapter, so its messages are handled on the thread that built the
     * adapter.
     */
    Handler imageHandler = new ImageLoadHandler(this);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	GroupMemberViewHolder memberHolder;
        if (convertView == null) {
            // Creates new row if it does not exist.
            RowViewFactory rowFactory = new RowViewFactory(detailView.getContext());
            // New rows get a fresh holder stored as the view's tag; recycled rows reuse theirs.
            memberHolder = rowFactory.attachHolder(new GroupMemberViewHolder());
            convertView = rowFactory.createView();            
            convertView.setTag(memberHolder);
        }
        else {
            memberHolder = (GroupMemberViewHolder) convertView.getTag();
        }

        // Gets item position from data
        Map row = (Map) detailView.memberRows.get(position);
        GroupMemberInfo memberInfo = (GroupMemberInfo) row.get("Info");
        memberHolder.titleText.setText(memberInfo.name);
        // Reset to the default picture first so a recycled row does not keep the previous member's
        // avatar while this one loads.
        memberHolder.avatarView.setImageResource(R.drawable.pic_default01);
        // The leader's subtitle is the fixed group_cell_post string. Others show their own title,
        // or a single space when it is empty.
        if (memberInfo.isLeader) {
            memberHolder.subtitleText.setText(
                    memberInfo.isLeader ? detailView.getContext().getString(R.string.group_cell_post) : memberInfo.subtitle);
            
        } else {
            memberHolder.subtitleText.setText(
                memberInfo.subtitle.length() == 0 ? " " : memberInfo.subtitle);
        }
        if (detailView.imageBitmapMap.containsKey(memberInfo.photoKey)) {
        	// set image
        	memberHolder.avatarView.setImageBitmap((Bitmap)detailView.imageBitmapMap.get(memberInfo.photoKey));
        }
        else if (detailView.imageUrlMap.containsKey(memberInfo.photoKey)) {
        	// Retry the download when the previous request is older than 7 seconds
        	Long now = new Date().getTime();
        	// For example, a request made at 10000 ms that still has no bitmap at 17500 ms starts
        	// a new download.
        	if (now - (Long)detailView.requestTimeMap.get(memberInfo.photoKey) > 7000L)
            loadImage(memberInfo.photoKey, (String)detailView.imageUrlMap.get(memberInfo.photoKey), imageHandler);
        }
        else {
            // Type 1 builds the avatar URL from photoKey and downloads it directly. Types 2 and 3
            // hand the token and key, along with imageHandler, to a loader object. Any other type
            // keeps the default picture.
            switch (memberInfo.loaderType) {
                case 1:
                	new FacebookLogin(detailView.getContext());
                    loadImage(memberInfo.photoKey, FacebookLogin.buildAvatarUrl(memberInfo.photoKey), imageHandler);
                    break;
                case 2:
                	TencentLogin tencentLoader = new TencentLogin(detailView.getContext());
                	tencentLoader.fetchProfile(memberInfo.token, memberInfo.photoKey, imageHandler);
                	break;
                	
                case 3:
                    SinaLogin sinaLoader = new SinaLogin(detailView.getContext());
                    sinaLoader.requestUserInfo(memberInfo.token, memberInfo.photoKey, imageHandler);
                    break;
                    
                default:
                    break;
            }
        }
             
        return convertView;
    }
}
