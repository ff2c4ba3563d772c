/*
 * Builds the market list page and runs the exchange of one item. createView inflates the page,
 * filters the shared item list into visibleItems for listType, and attaches MarketAdapter. Before
 * an exchange, checkGroupName or validatePasswords check the dialog fields in inputFields.
 * submitExchange then posts a Report built from selectedItem. MarketPageRequestListener stores the
 * parsed reply in exchangeResult and messages MarketPageHandler, which calls showExchangeResult.
 * These helper classes share the package-private fields, so createView must run before any
 * exchange, and selectedItem, dialog and inputFields must be set before submitting.
 */
package com.fensaria.wedo.view.market;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fensaria.wedo.R;
import com.fensaria.wedo.callback.ResultCallback;
import com.fensaria.wedo.json.MarketItem;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Report;
import com.fensaria.wedo.utils.DateFormatter;
import com.fensaria.wedo.utils.DelayedAction;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.IdEncoder;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public final class MarketPage extends BaseView
{
    private View             rootView       = null;

    private ListView         listView       = null;

    /**
     * Items chosen by filterItems for listType; MarketAdapter reads this list directly for count,
     * items and cells, so every element must be a MarketItem.
     */
    List visibleItems;

    /**
     * 0 selects items flagged as new; 1 to 4 select a category by serial number; any other value
     * lists nothing.
     */
    private int              listType       = 0;

    /**
     * Full item list as passed in; only read, by filterItems, with each element cast to
     * MarketItem.
     */
    private List             allItems       = null;

    /**
     * Item being exchanged; showExchangeResult reads its serial number again when the reply
     * arrives, so it must still hold the same item then.
     */
    MarketItem               selectedItem   = null;

    Intent                   intent         = null;

    /**
     * EditText fields of the open exchange dialog, by position: index 0 holds the group name or
     * old password, index 1 the first new password, index 2 the repeated one.
     */
    List    inputFields      = null;        

    EditMode mode;

    AlertDialog.Builder      dialogBuilder  = null;

    AlertDialog              dialog         = null;

    ParserFactory            dataStore      = null;

    UserPrefs                preferences    = null;

    /**
     * Written by MarketPageRequestListener before it posts message 1, then read by
     * showExchangeResult.
     */
    Report                   exchangeResult = null;

    PlatformUtils            platform       = null;

    LogHelper                logger         = null;

    /**
     * Created in createView; shown before each request and cancelled by MarketPageHandler on every
     * reply.
     */
    ProgressDialog           progressDialog = null;

    DateFormatter            timeUtils      = null;

    /**
     * Starts true; StateListener clears it in onPrimaryAction and sets it again in
     * onSecondaryAction.
     */
    boolean                  enabled        = true;

    DelayedAction            timer          = null;

    private TextView         moneyText      = null;

    /**
     * Notified after a successful exchange, once the new money balance is stored.
     */
    ResultCallback           refreshCallback = null;

    Handler              messageHandler;

    HttpOnRequestListener                requestListener;

    public MarketPage(Context context, List allItems, int listType,
                    ResultCallback refreshCallback)
    {
        super();
        visibleItems = new ArrayList();
        inputFields = new ArrayList();
        dataStore = ParserFactory.getInstance();
        logger = new LogHelper(this);
        platform = PlatformUtils.getInstance();
        timeUtils = DateFormatter.getInstance();
        timer = new DelayedAction(new StateListener(this), 1000L);
        // The handler is created here, so it is bound to the Looper of the thread that constructs
        // the page; replies then run handleMessage on that thread.
        messageHandler = new MarketPageHandler(this);
        requestListener = new MarketPageRequestListener(this);
        // Kept by reference, not copied; filterItems reads it later from createView.
        this.allItems = allItems;
        this.listType = listType;
        intent = new Intent();
        this.refreshCallback = refreshCallback;
        preferences = new UserPrefs(context);
        init(context);
    }

    /**
     * Builds one Report for selectedItem and posts it as the exchangeWeMarket command. editMode is
     * an EditMode ordinal that picks the extra fields: 0 adds none, 1 both encoded passwords, 2
     * the group name, 3 the stored group id. The exchange dialog is cancelled first, whatever
     * happens next.
     */
    void submitExchange(int editMode)
    {
        dialog.cancel();
        List fields = new ArrayList();
        Report report = new Report();
        // Serial number and prices arrive as strings; a non-numeric value makes parseInt throw
        // NumberFormatException before anything is sent.
        report.setSerialNo(Integer.parseInt(selectedItem.getSerialNo()));
        // A positive PREF_UserVipDate selects the VIP price: with getVip "80" and getAndroid
        // "100", such a user sends 80 and any other user sends 100.
        if (preferences.getInt2("PREF_UserVipDate") > 0)
            report.setPrice(Integer.parseInt(selectedItem.getVip()));
        else
            report.setPrice(Integer.parseInt(selectedItem.getAndroid()));
        report.setItemName(selectedItem.getItemName());
        switch (editMode)
        {
        case 3:
            // Uses the group id kept in preferences; no text field is read in this mode.
            report.setIdGroup(preferences.getInt2("PREF_IdGroup"));
            break;

        case 2:
            report.setGroupName(((EditText)inputFields.get(0)).getText().toString());
            break;

        case 1:
            // Both passwords go into the Report only as returned by IdEncoder.encode; this needs
            // the old password at index 0 and the new one at index 1.
            String oldPassword = IdEncoder.encode(((EditText)inputFields.get(0)).getText()
                            .toString());
            String newPassword = IdEncoder.encode(((EditText)inputFields.get(1)).getText()
                            .toString());
            report.setOldPassword(oldPassword);
            report.setNewPassword(newPassword);
            break;
        }
        fields.add(report);
        String json = ParserFactory.encode(platform.Cmd.exchangeWeMarket, fields);
        logger.logError("POST:" + json);
        // An empty encoding posts nothing and leaves the progress dialog hidden. Otherwise the
        // reply reaches requestListener, which hands it to messageHandler.
        if (!json.isEmpty())
        {
            progressDialog.show();
            platform.Post(platform.Cmd.exchangeWeMarket, json, platform.netTimeout, requestListener);
        }
    }

    /**
     * Adds to visibleItems, in allItems order, each item that belongs to listType; visibleItems is
     * not cleared here.
     */
    private void filterItems()
    {
        for (int index = 0; index < allItems.size(); index++)
        {
            MarketItem item = (MarketItem)allItems.get(index);
            String serialNo = item.getSerialNo();
            // An item with an empty serial number is never listed, not even in the new-items list.
            if (serialNo.isEmpty())
                continue;
            // The new-items list takes any flagged item whatever its serial. Unflagged items fall
            // through to the category test, which never matches listType 0.
            if (listType == 0 && item.getIsNew().equals("1"))
            {
                visibleItems.add(item);
                continue;
            }
            // Category lists take items whose serial number starts with '2'
            // and whose third digit equals the list type.
            if (serialNo.charAt(0) == '2')
            {
                // Subtracting 48, the code of '0', turns the third character into its digit:
                // serial "203001" gives 3 and is listed only when listType is 3. A digit outside 1
                // to 4 matches no list.
                switch (serialNo.codePointAt(2) - 48)
                {
                case 1:
                    if (listType == 1)
                        visibleItems.add(item);
                    break;

                case 2:
                    if (listType == 2)
                        visibleItems.add(item);
                    break;

                case 3:
                    if (listType == 3)
                        visibleItems.add(item);
                    break;

                case 4:
                    if (listType == 4)
                        visibleItems.add(item);
                    break;
                }
            }
        }

    }

    /**
     * Fills the handler's dialogBuilder from exchangeResult and returns true when the handler
     * should still show it. On result 0 it stores the money, calls refreshCallback and shows a
     * dialog of its own, so it returns false.
     */
    boolean showExchangeResult()
    {
        boolean hasError = false;
        // This title reaches the user only on error paths; the success path makes a new builder
        // and sets the title again.
        dialogBuilder.setTitle(exchangeResult.getItemName());
        switch (exchangeResult.getResult())
        {
        case 0:
            preferences.putInt("PREF_UserMoney", exchangeResult.getMoney());
            refreshCallback.onRefresh();
            // Replaces the builder from MarketPageHandler, so its DismissListener button gives way
            // to the FinishActivityListener set below.
            dialogBuilder = new AlertDialog.Builder(getContext());
            dialogBuilder.setTitle(exchangeResult.getItemName());
            // Kept as the whole message for any serial number not matched below.
            dialogBuilder.setMessage(R.string.marketlist_exchangeOK);
            // Each matched serial formats "OK text, newline, label, space, value"; for 204001 with
            // getWeTicket() returning 5, the line ends in "5".
            switch (Integer.parseInt(selectedItem.getSerialNo()))
            {
            case 201001:
                // An empty value slot leaves the label alone on the second line.
                dialogBuilder.setMessage(String.format("%s\n%s %s", new Object[] {
                                getActivity().getResources().getString(
                                                R.string.marketlist_exchangeOK),
                                getActivity().getResources().getString(
                                                R.string.marketlist_purchase_nickname),
                                ""
                }));
                break;

            case 201002:
                dialogBuilder.setMessage(String.format("%s\n%s %s", new Object[] {
                                getActivity().getResources().getString(
                                                R.string.marketlist_exchangeOK),
                                getActivity().getResources().getString(
                                                R.string.marketlist_pwd_succeed),
                                ""
                }));
                break;

            case 201003:
                dialogBuilder.setMessage(String.format("%s\n%s %s", new Object[] {
                                getActivity().getResources().getString(
                                                R.string.marketlist_exchangeOK),
                                getActivity().getResources().getString(
                                                R.string.marketlist_purchase_nickname),
                                ""
                }));
                break;

            case 202001:
                // Stores the returned group id and blanks PREF_GroupList; the second line shows
                // getGroupDate formatted by DateFormatter.
                preferences.putInt("PREF_IdGroup", exchangeResult.getIdGroup());
                preferences.putString("PREF_GroupList", "");
                Object aobj[] = new Object[3];
                aobj[0] = getActivity().getResources().getString(
                                R.string.marketlist_exchangeOK);
                aobj[1] = getActivity().getResources().getString(
                                R.string.marketlist_date_limit);
                aobj[2] = DateFormatter.formatDate(exchangeResult
                                .getGroupDate());
                dialogBuilder.setMessage(String.format("%s\n%s %s", aobj));
                break;

            case 202002:
            case 202003:
            case 202004:
            case 202005:
                // Same message as 202001, but the group id in preferences is left as it was.
                preferences.putString("PREF_GroupList", "");
                Object aobj1[] = new Object[3];
                aobj1[0] = getActivity().getResources().getString(
                                R.string.marketlist_exchangeOK);
                aobj1[1] = getActivity().getResources().getString(
                                R.string.marketlist_date_limit);
                aobj1[2] = DateFormatter.formatDate(exchangeResult
                                .getGroupDate());
                dialogBuilder.setMessage(String.format("%s\n%s %s", aobj1));
                break;

            case 202006:
                preferences.putString("PREF_GroupList", "");
                dialogBuilder.setMessage(String.format("%s\n%s %s", new Object[] {
                                getActivity().getResources().getString(
                                                R.string.marketlist_exchangeOK),
                                getActivity().getResources().getString(
                                                R.string.marketlist_groupmember_limit),
                                Integer.valueOf(exchangeResult.getMemberLimit())
                }));
                break;

            case 203001:
            case 203002:
            case 203003:
            case 203004:
                // Storing the new VIP date also makes later calls to submitExchange charge the VIP
                // price while the date stays positive.
                preferences.putInt("PREF_UserVipDate", exchangeResult.getVipDate());
                Object aobj2[] = new Object[3];
                aobj2[0] = getActivity().getResources().getString(
                                R.string.marketlist_exchangeOK);
                aobj2[1] = getActivity().getResources().getString(
                                R.string.marketlist_date_limit);
                aobj2[2] = DateFormatter.formatDate(exchangeResult
                                .getVipDate());
                dialogBuilder.setMessage(String.format("%s\n%s %s", aobj2));
                break;

            case 204001:
            case 204002:
            case 204003:
            case 204004:
                preferences.putInt("PREF_WeTicket", exchangeResult.getWeTicket());
                dialogBuilder.setMessage(String.format("%s\n%s %s", new Object[] {
                                getActivity().getResources().getString(
                                                R.string.marketlist_exchangeOK),
                                getActivity().getResources().getString(
                                                R.string.marketlist_purchase_weticket),
                                String.valueOf(exchangeResult.getWeTicket())
                }));
                break;
            }
            dialogBuilder.setPositiveButton(R.string.com_sure,
                            new FinishActivityListener(this));
            // Shown here rather than by the handler; hasError stays false, so MarketPageHandler
            // skips its own show.
            dialogBuilder.show();
            break;

        // These result codes share the generic illegal-purchase message with the default case.
        case -5:
        case -4:
        case -14:
        case -15:
        case -26:
            dialogBuilder.setMessage(R.string.marketlist_purchase_illegal);
            hasError = true;
            break;

        case -22:
            dialogBuilder.setMessage(R.string.marketlist_purchase_list_update);
            // Overrides the handler's DismissListener, so OK reloads the market list through
            // ReloadListListener.
            dialogBuilder.setPositiveButton(R.string.com_sure,
                            new ReloadListListener(this));
            hasError = true;
            break;

        case -35:
            // The exchange dialog was already cancelled in submitExchange, so OK here only closes
            // this alert.
            dialogBuilder.setMessage(R.string.marketlist_groupname_exist);
            hasError = true;
            break;

        default:
            dialogBuilder.setMessage(R.string.marketlist_purchase_illegal);
            hasError = true;
            break;
        }
        return hasError;
    }

    /**
     * Checks the group name at inputFields index 0 and returns whether it may be submitted. On
     * failure it hides the exchange dialog and shows an alert whose OK button shows that dialog
     * again.
     */
    boolean checkGroupName()
    {
        boolean isValid = true;
        int charCount = ((EditText)inputFields.get(0)).getText()
                        .toString().length();
        // Accepts 1 to 12 characters; an empty name or a 13-character name goes to the
        // length-error branch.
        if (charCount > 0 && charCount <= 12)
        {
            // A non-negative filter result marks a name the filter rejects.
            if (platform.TextFilter(((EditText)inputFields.get(0)).getText()
                            .toString()) >= 0)
            {
                // hide rather than cancel, so ShowDialogListener can show the same dialog, with
                // its typed text, again.
                dialog.hide();
                AlertDialog.Builder builder = new AlertDialog.Builder(
                                getContext());
                builder.setTitle(selectedItem.getItemName());
                builder.setMessage(R.string.marketlist_groupname_format);
                builder.setPositiveButton(R.string.com_sure,
                                new ShowDialogListener(this));
                builder.show();
                isValid = false;
            }
        }
        else
        {
            dialog.hide();
            AlertDialog.Builder builder1 = new AlertDialog.Builder(
                            getContext());
            builder1.setTitle(selectedItem.getItemName());
            builder1.setMessage(R.string.marketlist_groupname_length_error);
            builder1.setPositiveButton(R.string.com_sure,
                            new ReopenDialogListener(this));
            builder1.show();
            isValid = false;
        }
        return isValid;
    }

    /*
     * Error status codes:
     *  0: Valid input
     * -1: Invalid old password (length < 4 or > 11)
     * -2: Invalid new password1 (length < 6 or > 11)
     * -3: New password1 same as old
     * -4: Password mismatch between new1 and new2
     */
    void validatePasswords()
    {
        // Fields are checked in inputFields order and the loop stops at the first failure. Each
        // field is recognised by its view id, but the comparisons read indices 0 and 1, so the
        // fields must be ordered old, new1, new2.
        boolean isValid    = true;       // Overall validity of passwords
        int     statusCode = 0;          // Status code for current validation
        EditText field     = null;       // Current input field being validated
        
        int idx = 0;
        while (idx < inputFields.size()) {
        	statusCode = 0;
        	field = (EditText)inputFields.get(idx);
        	switch (field.getId()) {
        	    case R.id.market_buy_pwd_old:
        	    	// Example: a 3-character old password gives -1, while 4 to 11 characters pass.
        	    	statusCode = (field.length() < 4 || field.length() > 11) ? -1 : 0;
        	    	break;
        	    case R.id.market_buy_pwd_new1:
        	    	if (field.length() < 6 || field.length() > 11) { statusCode = -2; break; }
        	    	
        	    	// Field length passes the check. Make sure it's not the same as the Old password
        	    	String oldPasswd = ((EditText)inputFields.get(0)).getText().toString();
        	    	// An exact, case-sensitive text match, so "Abcdef" after an old "abcdef"
        	    	// counts as a new password.
        	    	if (field.getText().toString().equals(oldPasswd)) { statusCode = -3; break; }
        	    	break;
        	    case R.id.market_buy_pwd_new2:
        	    	String newPasswd = ((EditText)inputFields.get(1)).getText().toString();
        	    	// Example: new1 "abcd12" and new2 "abcd13" give -4 at the third field.
        	    	if (!field.getText().toString().equals(newPasswd)) { statusCode = -4; break; }
        	    	break;
        	    default:
        	    	break;
        	}
        	
        	// Make sure to set the overall validity of passwords to FALSE as well
        	if (statusCode < 0) { isValid = false; break; }
        	
        	idx += 1;   // Move to next input field
        }
        
        // Display a "Toast" message if the password was invalid
        if (!isValid || statusCode < 0) {
        	int resId = 0;
        	// Only -3 has its own message; -1, -2 and -4 all show the same password error.
        	switch(statusCode) {
        	    case -1:
        	    	resId = R.string.marketlist_error_pwd;
        	    	break;
        	    case -2:
        	    	resId = R.string.marketlist_error_pwd;
        	    	break;
        	    case -3:
        	    	resId = R.string.marketlist_error_pwd_same;
        	    	break;
        	    case -4:
        	    	resId = R.string.marketlist_error_pwd;
        	    	break;
        	    default:
        	    	resId = 0;
        	    	break;
        	}
        	Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
        
        // If passwords were valid, submit the exchange request
        if (isValid) {
        	// Ordinal 1 makes submitExchange send both encoded passwords.
        	submitExchange(EditMode.PASSWORD.ordinal());
        }
    }
    
    /**
     * Inflates the page, creates the progress dialog, shows the stored money in a header row, then
     * fills visibleItems and attaches the adapter. submitExchange, the handler and setMoneyText
     * all use objects made here, so it must run first.
     */
    @Override
    public final View createView()
    {
        logger.logError("createView:");
        rootView = getInflater().inflate(R.layout.market_page0, null);
        listView = (ListView)rootView.findViewById(R.id.market_page0_listview);
        listView.setSelector(R.drawable.list_item_selector);
        Context context = getContext();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so it stays up until MarketPageHandler cancels it on the reply.
        progressDialog.setCancelable(false);
        View view = getInflater().inflate(R.layout.market_cell0_1, null);
        moneyText = (TextView)view.findViewById(R.id.market_cell0_1_text_money);
        moneyText.setText(String.valueOf(preferences.getInt2("PREF_UserMoney")));
        // Filled before the adapter is attached, so the adapter's first count already includes the
        // filtered items.
        filterItems();
        // The header is not selectable, and it is added before setAdapter, as older Android
        // versions require.
        listView.addHeaderView(view, null, false);
        listView.setAdapter(new MarketAdapter(this));
        listView.setOnItemClickListener(new MarketItemClickListener(this));
        return rootView;
    }

    /**
     * Works only after createView has created moneyText.
     */
    public final void setMoneyText(String text) {
    	moneyText.setText(text);
    }
    
}
