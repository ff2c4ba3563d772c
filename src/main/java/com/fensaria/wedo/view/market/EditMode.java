package com.fensaria.wedo.view.market;

/**
 * Kinds of exchange request; the ordinal selects which input fields are
 * sent with the request.
 */
enum EditMode {
	/**
	 * Ordinals are the values submitExchange switches on; NORMAL (0) adds no input fields.
	 */
	NORMAL, PASSWORD, CREATEBAND, VABAND;
}
