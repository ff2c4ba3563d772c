package com.fensaria.wedo.view;

import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;

final class PaymentInitializer {
	
	public PaymentInitializer() {
		String[] keys = {"","","ordernumber","writeoffnumber","amount_NT","amount_USD","amount_RMB","paymemo"};
		PlatformUtils.getInstance();
		ParserFactory.getInstance();
	    new LogHelper(this);
	}
}
