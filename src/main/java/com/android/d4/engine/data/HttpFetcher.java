/*
 * Fetches text from the results server and carries the answer back to the UI. fetchInBackground
 * shows a progress dialog and starts a FetchThread, which calls request. request builds the URL
 * from host, "/mobile/", path and query, posts it through openStream, and keeps the whole reply in
 * response, setting success accordingly. The handler then calls answer, which closes the dialog
 * and passes the fetcher on only when the reply starts with "OK"; otherwise it shows the error.
 * body strips the status line from the reply.
 */
package com.android.d4.engine.data;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.d4.R;
import com.android.d4.engine.ui.MessageDialog;
import com.android.d4.engine.ui.ProgressDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class HttpFetcher implements Serializable {
   /**
    * Set true only after a whole reply has been read.
    */
   public boolean success;
   private Activity activity;
   public String host;
   public String path;
   public String response;

   public HttpFetcher(Activity activity) {
      this.activity = activity;
      this.response = "";
      this.host = "";
      this.path = "";
      this.success = false;
      // The host is the saved item_url value followed by a fixed domain, so that value decides
      // which server is contacted.
      this.host = AppSession.getItemUrl(activity) + ".results-server.example";
   }

   // Sends the query part of the URL as form fields in a POST request.
   private static InputStream openStream(String pathAndQuery) {
      try {
          HttpParams httpParameters = new BasicHttpParams();
          // Both connecting and reading time out after 30000 ms, that is 30 seconds.
          HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
          HttpConnectionParams.setSoTimeout(httpParameters, 30000);
          String[] fields = StringUtil.split(pathAndQuery.substring(pathAndQuery.indexOf("?") + 1, pathAndQuery.length()), "&");
          String url = pathAndQuery.substring(0, pathAndQuery.indexOf("?"));
          //创建HttpClient对象
          HttpClient httpClient = new DefaultHttpClient(httpParameters);
          //通过post方式发送请求
          HttpPost httppost = new HttpPost(url);
          //封装要发送的数据
          List <NameValuePair> params = new ArrayList<NameValuePair>();
          for (int i = 0; i < fields.length; i++) {
              String[] pair = StringUtil.split(fields[i], "=");
              String name = "";
              String value = "";
              if(pair.length>0)
              {
                  // Values arrive percent-encoded by UrlEncoder, and UrlEncodedFormEntity encodes
                  // them again, so decoding here avoids double encoding: "a%40b" is posted as
                  // "a%40b", not "a%2540b". A field without "=" gets an empty value.
                  name = URLDecoder.decode(pair[0], "UTF-8");
              }
              if(pair.length>1)
              {
                  value = URLDecoder.decode(pair[1], "UTF-8");
              }
              params.add(new BasicNameValuePair(name, value));
          }
          //封装
          httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
          return httpClient.execute(httppost).getEntity().getContent();
      } catch (Exception e) {
          // On any failure this returns null; request then fails to build its reader and reports
          // the server as unreachable.
          return null;
      }
   }

   /**
    * Shows a dialog, so it must run on the UI thread; the dialog stays up until answer dismisses
    * it. request appends query directly after path, so one of the two must supply the "?" that
    * openStream splits on.
    */
   public static void fetchInBackground(Activity activity, Handler handler, int requestCode, String path, String query) {
      String title = "";
      String message = activity.getResources().getString(R.string.loading);
      ProgressDialog.show(activity, title, message);
      new FetchThread(activity, path, query, requestCode, handler).start();
   }

   public final void request(String path, String query) {
      try {
         this.path = path;
         String fullUrl = "http://" + this.host + "/mobile/" + this.path + query;
        Log.v("URL", "http://" + this.host + "/mobile/" + this.path);
         InputStream data = openStream(fullUrl);
         BufferedReader bufread = new BufferedReader(new InputStreamReader(data, "UTF-8"));
         StringBuilder sb = new StringBuilder();
         // Reads the reply in chunks of 8192 characters until the end of the stream.
         char[] buffer = new char[8192];
         while (true) {
            int read = bufread.read(buffer);
            if (read == -1) {
               break;
            }
            sb.append(buffer, 0, read);
         }
            bufread.close();
         this.response = sb.toString();
         Log.v("Content", this.response);
         this.success = true;
      } catch (Exception e) {
         // On any failure, response holds the localized unreachable message instead of server
         // text, so answer can show it.
         this.response = this.activity.getResources().getString(R.string.server_unreachable);
         this.success = false;
      }

   }

   // The server answers a first line OK or ERR, then the data or the message to show.
   public final String body() {
      // Example: "OK\n1: 1234" gives "1: 1234". With no newline, indexOf gives -1 and the whole
      // response is returned.
      return this.response.substring(this.response.indexOf("\n") + 1);
   }

   // Dismisses the progress dialog; returns the fetcher when the server accepted the request,
   // else shows the error or the server's message and returns null.
   public static HttpFetcher answer(Activity activity, Message msg) {
      ProgressDialog.dismiss();
      // On the error path no fetcher was stored and this is null, which is why what is checked
      // before the fetcher is used.
      HttpFetcher fetcher = (HttpFetcher)msg.getData().getSerializable("droWeb");
      if (msg.what == -1) {
         MessageDialog.show(activity, msg.getData().getString("error_-1"));
         return null;
      }
      if (!fetcher.response.startsWith("OK")) {
         MessageDialog.show(activity, fetcher.body());
         return null;
      }
      return fetcher;
   }
}
