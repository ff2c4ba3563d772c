/*
 * Builds and shows the purchase dialog for a tapped market button. Clicks are ignored while the
 * page is disabled. Otherwise it picks the VIP or regular price, and if the stored balance covers
 * that price, it fills the dialog according to the item serial number and sets page.mode for the
 * later submit. If the balance is too low, a top-up dialog is offered instead. After show(), two
 * serials get their positive button rewired so that validation runs before the dialog can close.
 */
package com.fensaria.wedo.view.market;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.MarketItem;

final class ExchangeClickListener implements View.OnClickListener
{
	/**
	 * Shared page whose mode, selectedItem, inputFields and dialog the follow-up listeners read
	 * through this field.
	 */
	final MarketPage page;
	
	ExchangeClickListener(MarketPage page)
	{
		this.page = page;
	}
	@Override
	@SuppressWarnings("unchecked")
	public final void onClick(View v) 
	{
		if(page.enabled)
		{
			page.timer.restart();
			// inputFields is reused across dialogs, so entries from an earlier dialog are dropped
			// before this one adds its own.
			page.inputFields.clear();
			Button btn = (Button) v;
			// The button's tag must hold an Integer index into visibleItems; any other tag type
			// fails this cast.
			page.selectedItem = (MarketItem) (page.visibleItems.get((Integer) btn.getTag()));
			page.dialogBuilder = new AlertDialog.Builder(page.getContext());
			page.dialogBuilder.setTitle(page.selectedItem.getItemName());
			boolean enable= true;
			View v2 = page.getInflater().inflate(R.layout.market_buy_alertdialog, null);
			RelativeLayout layout2= (RelativeLayout) v2.findViewById(R.id.market_buy_alert_layout2);
			int price;
			// A positive PREF_UserVipDate marks a VIP user, who is charged the VIP price shown in
			// layout2. Example: vip "80" and android "100" give price 80 for a VIP user and 100
			// otherwise.
			if(page.preferences.getInt("PREF_UserVipDate")>0){
				//vip用戶的動作
				layout2.setVisibility(View.VISIBLE);
				// Prices arrive as strings, so a non-numeric value throws NumberFormatException
				// here.
				price= Integer.parseInt(page.selectedItem.getVip());
				TextView priceText= (TextView) v2.findViewById(R.id.market_buy_alert_price);
				priceText.setText(page.selectedItem.getVip());
			}		
			else price= Integer.parseInt(page.selectedItem.getAndroid());
			
			// Example: a balance of 90 against a price of 100 goes to the top-up branch, while a
			// balance of exactly 100 passes because the check is >=.
			if(page.preferences.getInt("PREF_UserMoney")>=price)
			{
				// The serial number picks the dialog content and the mode whose ordinal is
				// submitted later.
				switch(Integer.parseInt(page.selectedItem.getSerialNo()))
				{
					case 201002://變更密碼
						{
							// This serial uses its own layout, and its three fields enter
							// inputFields in a fixed order: old password, then the new one twice.
							View pwdView = page.getInflater().inflate(R.layout.market_buy_pwd, null);
							page.inputFields.add((EditText) pwdView.findViewById(R.id.market_buy_pwd_old));
							page.inputFields.add((EditText) pwdView.findViewById(R.id.market_buy_pwd_new1));
							page.inputFields.add((EditText) pwdView.findViewById(R.id.market_buy_pwd_new2));
							// VIP is checked again here because pwdView has its own price row,
							// separate from layout2 in v2.
							boolean vip= (page.preferences.getInt("PREF_UserVipDate")>0);
							
							
							if(vip)//vip用戶的動作
							{
								TextView priceText3= (TextView) pwdView.findViewById(R.id.market_buy_pwd_price);
								priceText3.setText(page.selectedItem.getVip());
								RelativeLayout layout= (RelativeLayout) pwdView.findViewById(R.id.market_buy_pwd_layout2);
								layout.setVisibility(View.VISIBLE);
							}
							page.dialogBuilder.setView(pwdView);
						}
						break;	
					case 202001://創建樂團
						{
							page.mode = EditMode.CREATEBAND;
							
							// The name field is created in code and capped at 12 characters by
							// LengthFilter.
							EditText et = new EditText(page.getContext());
							et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
							RelativeLayout layout = (RelativeLayout)v2.findViewById(R.id.market_buy_alert_layout3);
							layout.addView(et, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
							
							TextView tv = (TextView)v2.findViewById(R.id.market_buy_alert_title);
							tv.setText(R.string.marketlist_groupname_limit);
							et.setHint(R.string.marketlist_groupname);
							page.inputFields.add(et);
							
							// A positive PREF_IdGroup means the user already has a group. In that
							// case the dialog shows a refusal message instead of the name view and
							// later gets only a dismiss button.
							enable = (page.preferences.getInt("PREF_IdGroup") > 0 ? false : true);
							if(enable)
							{
								page.mode = EditMode.CREATEBAND;
								page.dialogBuilder.setView(v2);
							}
							else
							{
								page.dialogBuilder.setMessage(R.string.marketlist_purchase_illegal);
							}
						}
						break;
					case 202002:
					case 202003:
					case 202004:
					case 202005:
					case 202006:
						page.mode = EditMode.VABAND;
						page.dialogBuilder.setView(v2);
						break;
					case 203001:
					case 203002:
					case 203003:
					case 203004:
						page.mode = EditMode.NORMAL;
						// These serials hide the price row even for VIP users.
						layout2.setVisibility(View.GONE);
						page.dialogBuilder.setView(v2);
						break;
					default:
						page.mode = EditMode.NORMAL;
						page.dialogBuilder.setView(v2);
						break;
				}
	
				// In the funded branch, enable is false only when a group already exists.
				if(enable)
				{
					page.dialogBuilder.setPositiveButton(R.string.com_sure, new ConfirmPurchaseListener(this));
					page.dialogBuilder.setNegativeButton(R.string.com_cancel, new CancelDialogListener());
				}
				else
				{
					page.dialogBuilder.setPositiveButton(R.string.com_sure, new DismissDialogListener());
				}
			}
			else
			//no money
			{
				// Clearing enable also skips the button rewiring after show().
				enable= false;
				page.dialogBuilder.setTitle(R.string.marketlist_nomoney);
				page.dialogBuilder.setMessage(R.string.marketlist_nomoney_purchase);
				page.dialogBuilder.setPositiveButton(R.string.com_sure, new TopUpListener(this));
				page.dialogBuilder.setNegativeButton(R.string.com_cancel, new CancelNoMoneyListener());
			}
			// With cancelable off, back presses and outside touches do not close the dialog; only
			// its buttons do.
			page.dialogBuilder.setCancelable(false);
			// The shown dialog is kept because getButton returns the buttons only after show().
			page.dialog = page.dialogBuilder.show();
			
			if(enable)
			{
				switch(Integer.parseInt(page.selectedItem.getSerialNo()))
				{   
				    case 201002://做新密碼的防呆
						// Setting the listener after show() overrides AlertDialog's auto-dismiss,
						// so the dialog stays open unless the new handler closes it.
						page.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PasswordSubmitListener(this));
					    break;
					case 202001://做新樂團名稱的防呆
						page.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ConfirmPurchaseClickListener(this));
					    break;
					default:
						break;
				}
			}
		}
	}
}
