package com.fendabex.comlib.net.http;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that counts the bytes read from it (its position).
 */
class InputStreamPo extends FilterInputStream {

	private int pos = 0;

	InputStreamPo(InputStream in) {
		super(in);
	}

	public int getPos() {
		return pos;
	}

	@Override
	public int read() throws IOException {
		int b = super.read();
		if (b != -1) {
			pos++;
		}
		return b;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int n = super.read(b, off, len);
		if (n > 0) {
			pos += n;
		}
		return n;
	}

	@Override
	public long skip(long n) throws IOException {
		long s = super.skip(n);
		pos += (int) s;
		return s;
	}
}
