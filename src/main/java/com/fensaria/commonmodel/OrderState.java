package com.fensaria.commonmodel;

public final class OrderState {
}
