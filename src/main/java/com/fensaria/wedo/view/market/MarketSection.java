/*
 * Ordinals 0 to 4 pick a page's section and match pager order.
 */
package com.fensaria.wedo.view.market;

enum MarketSection {
	news, playerinfo, group, vip, we,
}
