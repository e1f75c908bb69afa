/*
 * Hashes a byte range of a ByteBuffer with 64-bit MurmurHash mixing, reading each byte by absolute
 * index, so the caller must keep offset through offset+length-1 inside the buffer.
 */
package com.startapp.android.publish.h.a.a;

import java.nio.ByteBuffer;

/**
 * Hash functions for a ByteBuffer.<br/>
 */
public class ByteBufferHasher {
	/**
	 * Computes a MurmurHash64 hash of a range of a ByteBuffer, reading the bytes little-endian.
	 * The ByteBuffer's position does not change.
	 *
	 */
	public static long hash(ByteBuffer buffer, int offset, int length, long seed) {
		// Number of whole 8-byte blocks; for length 11 this is 1 block, and 11 & 7 = 3 tail bytes.
		int longs = length >> 3;

		final long m = 0xc6a4a7935bd1e995L;
		final int r = 47;
		// Only the low 32 bits of the seed are used, so the seeds -1 and 0xffffffffL give the same
		// hash.
		long h = seed & 0xffffffffL;
		h ^= length * m;

		for (int i = 0; i < longs; i++) {
			final int i8 = i<<3;
			
			long k = (long) buffer.get(offset+i8+0)&0xff;
			k += ((long) buffer.get(offset+i8+1)&0xff) << 8;
			k += ((long) buffer.get(offset+i8+2)&0xff) << 16;
			k += ((long) buffer.get(offset+i8+3)&0xff) << 24;
			k += ((long) buffer.get(offset+i8+4)&0xff) << 32;
			k += ((long) buffer.get(offset+i8+5)&0xff) << 40;
			k += ((long) buffer.get(offset+i8+6)&0xff) << 48;
			k += ((long) buffer.get(offset+i8+7)&0xff) << 56;
			
			k *= m;
			k ^= k >>> r;
			k *= m;
			
			h ^= k;
			h *= m;
		}

		// the trailing bytes are sign-extended
		switch (length & 0x7) {
		// The tail starts at offset + length - (length & 7), just after the last block, and the
		// cases fall through; with 3 tail bytes, bytes 2, 1 and 0 are mixed in, followed by one
		// multiply.
		case 7:
			h ^= (long) buffer.get(offset+length - (length & 0x7) + 6) << 48;
		case 6:
			h ^= (long) buffer.get(offset+length - (length & 0x7) + 5) << 40;
		case 5:
			h ^= (long) buffer.get(offset+length - (length & 0x7) + 4) << 32;
		case 4:
			h ^= (long) buffer.get(offset+length - (length & 0x7) + 3) << 24;
		case 3:
			h ^= (long) buffer.get(offset+length - (length & 0x7) + 2) << 16;
		case 2:
			h ^= (long) buffer.get(offset+length - (length & 0x7) + 1) << 8;
		case 1:
			h ^= buffer.get(offset+length - (length & 0x7));
			h *= m;
		}

		// The final shifts and multiply carry differences in the high bits down into the low bits.
		h ^= h >>> r;
		h *= m;
		h ^= h >>> r;
		return h;
	}
	
	

}
