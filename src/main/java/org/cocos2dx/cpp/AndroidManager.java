/*
 * Sends an HTTP POST to a fixed HTTPS host plus a path, encodes an "a=1&b=2" style string as a
 * UTF-8 form body, and returns the response body as a string. A 200 status yields the body, while
 * any other status or a transport failure surfaces as an unchecked RuntimeException. Each call
 * builds and shuts down its own client.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class AndroidManager{
    
    private static final String TAG = "AndroidManager";
    /**
     * Read once at class load, so BASE_URL cannot change after startup.
     */
    private static String YOUR_DOMAIN = System.getProperty("game.domain", "api.game-server.example");    
    private static final String BASE_URL = "https://"+YOUR_DOMAIN;

 
    
    public  String post(String uri, String paramStr){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String ret = "";
        // An empty string skips parsing. "id=7&name=x" gives pairs (id,7) and (name,x). A piece
        // without "=" makes keyval[1] throw, and "a=b=c" keeps only "b".
        if(paramStr.length() > 0){
            String[] keyvals = paramStr.split("&");
            for(int i=0;i<keyvals.length;i++){
                String keyval[] = keyvals[i].split("=");
                params.add(new BasicNameValuePair(keyval[0], keyval[1]));
                Log.d(TAG, "param "+keyval[0]+" = "+keyval[1]);
            }
        }
        DefaultHttpClient httpclient = new DefaultHttpClient();
        // The uri is appended verbatim, so it needs its own leading "/".
        String url = BASE_URL + uri;
        HttpPost httpost = new HttpPost(url);
	Log.d(TAG, "url: "+url);
        
        try {
            // Without pairs the POST goes out with no body.
            if(params.size() > 0 )
                httpost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            // Create a response handler
            ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
                public String handleResponse(final HttpResponse response)
                        throws ClientProtocolException, IOException {
                    String retVal = "";
                    // A 404 throws "not data" and every other non-200 status throws "error".
                    switch(response.getStatusLine().getStatusCode()) {
                        case 200:
                            retVal = EntityUtils
                                    .toString(response.getEntity(), "utf-8");
                            break;
                        case 404:
                            throw new RuntimeException("not data");
                        default:
                            throw new RuntimeException("error");
                    }
                    return retVal;
                }
            };
            ret = httpclient.execute(httpost, responseHandler);
            Log.d(TAG, "post result:"+ret);
        } catch (ClientProtocolException e) {
            // Checked failures are wrapped, while the handler's RuntimeExceptions pass through
            // unchanged.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // Runs on success and failure alike, releasing this call's connections.
            httpclient.getConnectionManager().shutdown();
        }

        return ret ;
    }
    
};
