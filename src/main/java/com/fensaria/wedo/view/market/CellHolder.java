package com.fensaria.wedo.view.market;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds the views of one market list cell.
 */
final class CellHolder {
    /**
     * Filled once when a cell is inflated, then reused through the view's tag.
     */
    public TextView titleText;
    public TextView priceText;
    public Button   exchangeButton;
}
