/*
 * Holds process-wide session state in static fields and builds the credential query strings sent
 * with server requests. Both builders read currentUser, deviceInfo and languageInfo, so all three
 * must be set before either is called. buildAuthQuery gives a fragment starting with "&" for
 * appending after other parameters, while buildQuery gives a standalone string starting with
 * "user=". Username and password are percent-encoded through UrlEncoder; the device id and
 * language number are appended as they are.
 */
package com.android.d4.engine.data;

import android.content.Context;

import java.io.Serializable;

public final class AppSession implements Serializable {
    public static UserAccount currentUser;
    public static int screenWidth;
    public static int screenHeight;
    public static String authToken;
    public static int pageIndex;
    public static String sessionKey;
    public static ServerInfo serverInfo;
    public static DeviceInfo deviceInfo;
    public static AppSettings settings;
    public static BalanceInfo balanceInfo;
    public static String baseUrl;
    public static LanguageInfo languageInfo;
    static {
        screenWidth = 0;
        screenHeight = 0;
        authToken = "";
        pageIndex = 0;
        sessionKey = "";
    }

    public static String buildAuthQuery() {
        StringBuilder sb = new StringBuilder();
        sb.append("&user=");
        sb.append(UrlEncoder.encodeUrl(currentUser.username));
        sb.append("&pass=");
        sb.append(UrlEncoder.encodeUrl(currentUser.password));
        sb.append("&reqId=");
        sb.append(deviceInfo.getDeviceId());
        sb.append("&lang=");
        sb.append(Integer.toString(languageInfo.getLanguage()));
        return sb.toString();
    }

    /**
     * Reads the "item_url" entry of the "PREF_LOGIN" preferences through PrefsHelper; HttpFetcher
     * builds its host from this value.
     */
    public static String getItemUrl(Context context) {
        return PrefsHelper.getString(context,"PREF_LOGIN", "item_url");
    }

    public static String buildQuery() {

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("user=");
        queryBuilder.append(UrlEncoder.encodeUrl(currentUser.username));
        queryBuilder.append("&pass=");
        queryBuilder.append(UrlEncoder.encodeUrl(currentUser.password));
        queryBuilder.append("&reqId=");
        queryBuilder.append(deviceInfo.getDeviceId());
        queryBuilder.append("&lang=");
        queryBuilder.append(Integer.toString(languageInfo.getLanguage()));
        return queryBuilder.toString();
    }
}
