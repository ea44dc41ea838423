/*
 * Closes the WebViewDialog it was built with when the attached view is clicked.
 */
package com.lantetix.sdk.webView;

import android.view.View;

import com.lantetix.sdk.systeminfo.SystemInfoLogger;

final class WebViewCloseListener implements View.OnClickListener {
   private WebViewDialog dialog;

   WebViewCloseListener(WebViewDialog dialog) {
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      SystemInfoLogger.log("你点击了关闭");
      // Hands the stored dialog to WebViewDialog's static close method, after logging the click.
      WebViewDialog.close(this.dialog);
   }
}
