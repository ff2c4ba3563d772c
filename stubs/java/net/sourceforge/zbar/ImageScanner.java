// Stand-in for ZBar's Android binding: scans a Y800 frame by handing it to zxing.
package net.sourceforge.zbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ImageScanner {

	private SymbolSet results = new SymbolSet();

	public ImageScanner() {
	}

	public void setConfig(int symbology, int config, int value) {
	}

	// the number of codes read from the frame: 0 when none
	public int scanImage(Image image) {
		results = new SymbolSet();
		if (image.data == null || image.data.length < image.width * image.height)
			return 0;
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
				0, 0, image.width, image.height, false);
		try {
			Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
			results.add(result.getText());
		} catch (ReaderException e) {
			return 0;
		}
		return results.size();
	}

	public SymbolSet getResults() {
		return results;
	}
}
