// Stand-in for the Qoppa PDF library's exception: thrown when a stream is not a PDF.
package com.qoppa.android.pdf;

public class PDFException extends Exception {

	public PDFException(String message) {
		super(message);
	}
}
