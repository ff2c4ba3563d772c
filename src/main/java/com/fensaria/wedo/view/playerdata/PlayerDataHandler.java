/*
 * Runs on the looper of the thread that created it and applies the result codes
 * PlayerDataRequestListener sends: refreshing the pages, showing a lock dialog, offering an
 * update, or just stopping the loading animation. Every case then passes the message on to
 * Handler's own handleMessage.
 */
package com.fensaria.wedo.view.playerdata;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fensaria.wedo.R;

final class PlayerDataHandler extends Handler {
	private PlayerDataView owner = null;
	PlayerDataHandler(PlayerDataView owner){
		this.owner = owner;
	}
		
	public final void handleMessage(Message rmsg){
		// 由PlayerDataRequestListener的RequestCompleted傳來的rmsg.what
		switch(rmsg.what){
			default: break;
			// The listener replaced owner.items before sending this code, so refreshItems pushes
			// the new list.
			case 513: { //onUpdate
				owner.refreshItems();
				owner.loadingView.setVisibility(View.GONE);
				break;
			}
			case 514: { //鎖 
				
				String dialogTitle = owner.getActivity().getString(R.string.playerdata_dialog_title_lock);
				String dialogMSG = owner.getActivity().getString(R.string.playerdata_dialog_msg_lock);
				
				AlertDialog.Builder alertDialog;
				alertDialog = new AlertDialog.Builder(owner.getContext());
				alertDialog.setIcon(android.R.drawable.ic_dialog_info);
				alertDialog.setTitle(dialogTitle);
			
				// An empty message string leaves the dialog with a title only.
				if(dialogMSG.length() > 0) alertDialog.setMessage(dialogMSG);
				alertDialog.setPositiveButton(owner.getActivity().getResources().getString(R.string.com_sure), new DismissClickListener());
				
				// Exceptions from show are ignored; the loading view is hidden either way.
				try{ 
					alertDialog.show();
				}catch(Exception e) {}
				
				owner.loadingView.setVisibility(View.GONE);
				break;
			}
			
			case 515: { //版本檢查
				
				// A version string that VersionParser cannot split into three numbers throws
				// inside this try and ends the case without a dialog.
				try{
					if(owner.versionInfo.getResult() == 0){
			
						AlertDialog.Builder d;
						d = new AlertDialog.Builder(owner.getContext());
				        d.setTitle(R.string.version_update);
				        d.setNegativeButton(R.string.com_close, new CancelClickListener());
				        d.setPositiveButton(R.string.com_sure, new OpenUrlClickListener(owner));
				        
						String sourceVer = owner.platform.softVer;
						String targetVer = owner.versionInfo.getCurVer();
						
						// Parts compare in order, major first: 1.2.3 against 1.3.0 ties on 1, then
						// 2 < 3 shows the dialog; equal versions show nothing.
						int [] sourcePart = new VersionParser(sourceVer).toVersionParts();
						int [] targetPart = new VersionParser(targetVer).toVersionParts();
						
						// 軟體來源版本比目標版本舊，詢問是否更新
						if(sourcePart[0] < targetPart[0]){
							d.show();
						}else if(sourcePart[0] == targetPart[0]){
							
							if(sourcePart[1] < targetPart[1]){
								d.show();
								
							}else if(sourcePart[1] == targetPart[1]){
								
								if(sourcePart[2] < targetPart[2]){
									d.show();
								}
							}
						}
					}
				}catch(Exception e){
					
				}
				break;
			}

			case 2305: {
				owner.loadingView.setLoading(false);
				break;
			}
		}

		super.handleMessage(rmsg);
	}
}
