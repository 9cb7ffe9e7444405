package com.ixlevex.util.codec;

import java.io.InputStream;

/**
 * Stand-in for the level file decoder: the level files here are plain XML, so it decodes nothing
 * and hands the stream on unchanged.
 */
public class StreamDecoder {
	public StreamDecoder(String key, String iv) {
	}

	public InputStream decode(InputStream in) {
		return in;
	}
}
