// Stand-in for ZBar's Android binding: the codes read from the last frame.
package net.sourceforge.zbar;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SymbolSet extends AbstractCollection<Symbol> {

	private final List<Symbol> symbols = new ArrayList<Symbol>();

	SymbolSet() {
	}

	void add(String data) {
		symbols.add(new Symbol(data));
	}

	@Override
	public Iterator<Symbol> iterator() {
		return symbols.iterator();
	}

	@Override
	public int size() {
		return symbols.size();
	}
}
