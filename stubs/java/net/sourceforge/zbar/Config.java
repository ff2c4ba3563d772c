// Stand-in for ZBar's Android binding: scanner settings (decoding is done by zxing, which needs none).
package net.sourceforge.zbar;

public final class Config {

	public static final int X_DENSITY = 0x100;
	public static final int Y_DENSITY = 0x101;

	private Config() {
	}
}
