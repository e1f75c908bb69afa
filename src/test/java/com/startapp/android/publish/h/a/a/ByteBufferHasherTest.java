package com.startapp.android.publish.h.a.a;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ByteBufferHasherTest {

	/** 13 bytes 0xF0 to 0xFC: one whole word and a tail of 5 bytes with their high bit set. */
	private static final byte[] DATA = new byte[13];
	static {
		for (int i = 0; i < DATA.length; i++) {
			DATA[i] = (byte) (0xF0 + i);
		}
	}

	// Expected values come from a separate MurmurHash64A written from its description, with the
	// seed cut to 32 bits and sign-extended tail bytes.
	@Test
	public void hashesWordsAndTailAsWritten() {
		ByteBuffer buffer = ByteBuffer.wrap(DATA);
		assertEquals(-3724186510892627737L, ByteBufferHasher.hash(buffer, 0, 8, 42));
		assertEquals(2829586491794960284L, ByteBufferHasher.hash(buffer, 0, 13, 42));
		assertEquals(-7565064217037800332L, ByteBufferHasher.hash(buffer, 0, 0, 42));
		// Bit 40 of the seed is dropped, so this gives the same hash as seed 42.
		assertEquals(2829586491794960284L, ByteBufferHasher.hash(buffer, 0, 13, 42 + (1L << 40)));
	}

	@Test
	public void rangeInsideALargerBufferHashesAloneAndKeepsThePosition() {
		ByteBuffer buffer = ByteBuffer.allocate(24);
		buffer.position(5);
		buffer.put(DATA);
		// The position is set away from the range, so the hash must use absolute offsets and leave
		// the position unchanged.
		buffer.position(3);
		assertEquals(2829586491794960284L, ByteBufferHasher.hash(buffer, 5, 13, 42));
		assertEquals(3, buffer.position());
	}
}
