// Stand-in for the Qoppa PDF viewer: a plain view that holds the document and renders nothing.
package com.qoppa.viewer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qoppa.android.pdfProcess.PDFDocument;

public class QPDFViewerView extends View {
	private Activity activity;
	private PDFDocument document;

	public QPDFViewerView(Context context) {
		super(context);
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setDocument(PDFDocument document) {
		this.document = document;
	}
}
