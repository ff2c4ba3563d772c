package com.fensaria.wedo.view.market;

import com.fensaria.wedo.view.ViewAction;

final class TransactionRetryTask extends ViewAction
{
	private MarketPage1 page;

	TransactionRetryTask(MarketPage1 page)
	{
		this.page = page;
	}

	@Override
	public final void onPrimaryAction()
	{
		page.transactionRetried = true;
	}

	@Override
	public final void onSecondaryAction()
	{
		page.postTransaction();
	}
}
