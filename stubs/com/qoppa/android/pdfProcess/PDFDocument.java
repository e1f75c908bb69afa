// Stand-in for the Qoppa PDF library's document: it reads the stream and accepts only data that
// starts with the PDF header; nothing is parsed or rendered.
package com.qoppa.android.pdfProcess;

import com.qoppa.android.pdf.PDFException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFDocument {
	private final byte[] data;

	public PDFDocument(InputStream in, String password) throws PDFException, IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		data = out.toByteArray();
		if (!new String(data, 0, Math.min(5, data.length), "ISO-8859-1").equals("%PDF-")) {
			throw new PDFException("Not a PDF document");
		}
	}
}
