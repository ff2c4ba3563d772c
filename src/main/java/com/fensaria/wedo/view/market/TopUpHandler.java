/*
 * Handles result messages for the top-up screen on the handler's thread. Each message first
 * cancels the progress dialog and then branches on msg.what: 4 reads a purchase result, 5 an
 * item-list result, 6 a balance refresh, 7 a response that is parsed before billing is launched,
 * and 9999 an error. Every branch that sets showDialog only fills in the shared builder, which is
 * shown once at the end.
 */
package com.fensaria.wedo.view.market;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.model.Badge;

import java.util.HashMap;
import java.util.List;

final class TopUpHandler extends Handler
{
	/**
	 * Owning screen whose result fields each message reads, so those fields must be set before the
	 * message is handled.
	 */
	MarketPage1 activity;
	
	TopUpHandler(MarketPage1 activity)
	{
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) 
	{
		activity.logger.log("CmdHandler");
		boolean showDialog= false;
		AlertDialog.Builder builder= new AlertDialog.Builder(activity);
		// Cancelled for every message, including codes that no case handles.
		activity.progressDialog.cancel();
		switch(msg.what)
		{	
			case 4:
			{
				activity.logger.log("MESSAGE_PURCHASE_SUCCEED");
						
				// Purchase status comes from getStartTime: -25 and -24 clear the stored
				// transaction, 0 continues to getElapsed, and any other value shows an error
				// dialog.
				switch(activity.purchaseResult.getStartTime())
				{   
					case -25:
						activity.preferences.putString("PREF_Transaction_IAB", "");
						break;
					case -24:
						activity.preferences.putString("PREF_Transaction_IAB", "");
						break;
					case 0://購買成功	
						// Elapsed 0 or 1 saves getEndTime as the new balance, displays it, and
						// reports getInterval in the success message. Elapsed 3 either refuses the
						// purchase when remaining is 1 or asks the user to confirm a top-up.
						switch(activity.purchaseResult.getElapsed())
						{
							case 0:
							case 1:
								showDialog= true;
								activity.preferences.putInt("PREF_UserMoney", activity.purchaseResult.getEndTime());//儲存我的錢
								activity.moneyText.setText(Integer.toString(activity.purchaseResult.getEndTime()));
								// Result code 202 goes to whichever screen started this one for a
								// result.
								activity.setResult(202);
								builder.setTitle(R.string.marketlist_purchase_succeed_title);
								builder.setMessage(String.format(activity.getString(R.string.marketlist_purchase_succeed_msg), String.valueOf(activity.purchaseResult.getInterval())));
								builder.setPositiveButton(R.string.com_sure, null);
								break;
							case 3:
								if(activity.purchaseResult.getRemaining()==1)
								{
									showDialog= true;
									builder.setTitle(R.string.marketlist_purchase_failed);
									builder.setMessage("有未交易完成的商品，24小時內無法交易！");
									builder.setPositiveButton(R.string.com_sure, null);
								}
								else
								{
									showDialog= true;
									View v2 = activity.getLayoutInflater().inflate(R.layout.market_buy_alertdialog, null);
									
									RelativeLayout layoutl2= (RelativeLayout) v2.findViewById(R.id.market_buy_alert_layout2);
									layoutl2.setVisibility(View.VISIBLE);
									
									TextView tv4 = (TextView)v2.findViewById(R.id.market_buy_alert_des);
									TextView tv5 = (TextView)v2.findViewById(R.id.market_buy_alert_title);
									tv5.setText("是否確定要購買？");
									// Reads the item at selectedIndex in items, so selectedIndex
									// must be within range.
									String vs1= String.valueOf(((MarketItem)activity.items.get(activity.selectedIndex)).getItemName());
									tv4.setText(String.format("%s ARKO幣   NT$%s", vs1, vs1));
									
									builder.setTitle("ARKO幣儲值");
									builder.setView(v2);
									builder.setNegativeButton(R.string.com_cancel, new CancelDialogListener());
									// Confirming passes control to TopUpConfirmListener, which is
									// given this handler.
									builder.setPositiveButton(R.string.com_sure, new TopUpConfirmListener(this));
								}
								break;				
							default:
								break;		
						}
						break;
					default://購買商品失敗	
						showDialog= true;
						builder.setTitle(R.string.com_error);
						break;				
				}
				
			}
			break;
			case 5:
				// Billing starts only for result 0 with purchaseType 1, and only while purchasing
				// is false. Result -27 is ignored without any dialog.
				switch(activity.itemListResult.getResult())
				{
					case -27:
						break;
					case 0:
						switch(activity.purchaseType)
						{
							case 1:
								if(!activity.purchasing)
								{
									activity.billingHelper.start(Integer.valueOf(activity.selectedIndex));
								}
								break;
						}
						break;
					default://錯誤
						showDialog= true;
						builder.setTitle(R.string.com_error);
						break;	
				}
				break;		
			case 6://更新自己的錢
				// Any nonzero result leaves both the label and the stored balance unchanged and
				// shows no dialog.
				if(activity.moneyResult.getResult()==0)//0正確
				{
					activity.moneyText.setText(Integer.toString(activity.moneyResult.getMoney()));
					activity.preferences.putInt("PREF_UserMoney", activity.moneyResult.getMoney());//儲存我的錢
				}
				break;
				
				
			case 7:
				activity.logger.log(msg.getData().getString("RESPONSE"));
				
				HashMap<String, String> map= new HashMap<String, String>();
				int c= msg.getData().getInt("CODE");
				// Only code 200 is parsed; any other code shows a short toast.
				if(c == 200)
				{
					List<Badge> list= activity.parser.parse(activity.platform.Cmd.transactionShenzhoufu, msg.getData().getString("RESPONSE"));
					// Only the first parsed Badge counts. Result 0 supplies the consume order ID,
					// the selection and the key to launchPurchase; any other result shows a toast,
					// and a null entry shows nothing.
					if(list.get(0)!=null)
					{
						if(list.get(0).getResult()==0)
						{
							map.put("consumeOrderID", list.get(0).getConsumeOrderId());
							// The selection is sent as a decimal string, so index 2 becomes "2".
							map.put("selection", Integer.toString(activity.selectedIndex));
							map.put("key", "YOUR_API_KEY");
							activity.billingHelper.launchPurchase(map);
						}
						else Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
					}
				}
				else Toast.makeText(activity, "请稍后再试", Toast.LENGTH_SHORT).show();
				
				break;
				
			case 9999:
				activity.logger.log("ReturnCodeManager.ERROR");
				//如果上次交易未完成
				
				if(activity.preferences.getString("PREF_Transaction_IAB").length()>0 && !activity.transactionRetried)
				{
					// When a stored transaction exists and has not been retried, transactionTimer
					// restarts first; both paths show the same error title.
					showDialog= true;
					activity.transactionTimer.restart();
					builder.setTitle(R.string.com_error);
				}
				else
				{
					showDialog= true;
					builder.setTitle(R.string.com_error);
				}
				break;
			default:
				break;
		}	
		
		if(showDialog)
		{
			// Any exception from show() is discarded, so super.handleMessage still runs.
			try{builder.show();}
			catch(Exception e) {}
		}
		super.handleMessage(msg);
	}
	
}
