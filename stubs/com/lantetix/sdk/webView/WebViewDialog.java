/*
 * Stand-in for the Ader ad SDK's web view dialog (com.lantetix.sdk), which is not served: a
 * WebView and a close button whose click listener is WebViewCloseListener.
 */
package com.lantetix.sdk.webView;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

public class WebViewDialog extends Dialog {
	private final WebView webView;

	public WebViewDialog(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		Button close = new Button(context);
		close.setText("关闭");
		close.setOnClickListener(new WebViewCloseListener(this));
		layout.addView(close);
		webView = new WebView(context);
		layout.addView(webView);
		setContentView(layout);
	}

	public void loadData(String html) {
		webView.loadData(html, "text/html", "UTF-8");
	}

	public static void close(WebViewDialog dialog) {
		dialog.dismiss();
	}
}
