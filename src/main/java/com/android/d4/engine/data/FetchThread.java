/*
 * Runs one HttpFetcher request off the UI thread and reports back to the handler with a single
 * Message. On success, what is the caller's requestCode and the fetcher itself is stored under
 * "droWeb". If request throws, what is -1 and the exception text goes under "error_-1".
 * HttpFetcher.answer reads these same keys, so the two must change together.
 */
package com.android.d4.engine.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class FetchThread extends Thread {
	private final Activity activity;
	private final String path;
	private final String query;
	private final int requestCode;
   private final Handler handler;

   FetchThread(Activity activity, String path, String query, int requestCode, Handler handler) {
      super();
      this.activity = activity;
      this.path = path;
      this.query = query;
      this.requestCode = requestCode;
      this.handler = handler;
   }

   @Override
   public final void run() {
      Message msg = Message.obtain();
      HttpFetcher fetcher = new HttpFetcher(this.activity);
     try {
         fetcher.request(this.path, this.query);
         msg.what = this.requestCode;
         Bundle bundle = new Bundle();
         bundle.putSerializable("droWeb", fetcher);
         msg.setData(bundle);
     } catch (Exception e) {
         msg.what = -1;
         Bundle bundle = new Bundle();
         bundle.putString("error_-1", e.toString());
         msg.setData(bundle);
     }
     // sendMessage delivers the result on the thread the handler belongs to, where answer can
     // update the UI.
     this.handler.sendMessage(msg);

   }

}
