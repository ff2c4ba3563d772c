package com.fensaria.commonmodel;

public final class InventoryState {
}
