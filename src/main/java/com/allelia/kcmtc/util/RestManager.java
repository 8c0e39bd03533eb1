/*
 * Builds Retrofit clients and hands out ready-to-run Call objects, one wrapper per backend
 * endpoint. getRetrofit targets the main API base URL and getRetrofit1 the lectionary server; both
 * use lenient Gson and 60-second read and connect timeouts. Each public method builds a fresh
 * Retrofit and OkHttpClient, creates the endpoint interface from it and returns the Call without
 * running it, so the caller chooses execute or enqueue and handles failure. Only LastModified and
 * Lectionary go to the lectionary server; every other method uses the main API.
 */
package com.allelia.kcmtc.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.allelia.kcmtc.model.ChangePassRequest;
import com.allelia.kcmtc.model.ContactRequest;
import com.allelia.kcmtc.model.LocationData;
import com.allelia.kcmtc.model.OtpVerifyData;
import com.allelia.kcmtc.model.RequestData;
import com.allelia.kcmtc.model.achen_message.AchensMsgResponse;
import com.allelia.kcmtc.model.church_history.HistoryData;
import com.allelia.kcmtc.model.committee.CommitteeData;
import com.allelia.kcmtc.model.directory.DirectoryData;
import com.allelia.kcmtc.model.flashnews.FlashNewsResponse;
import com.allelia.kcmtc.model.imdoothan.IMDoothanResponse;
import com.allelia.kcmtc.model.login.LoginData;
import com.allelia.kcmtc.model.login.LoginRequestData;
import com.allelia.kcmtc.model.modified.ModifiedData;
import com.allelia.kcmtc.model.news_event.NewsEventResponse;
import com.allelia.kcmtc.model.obituary.ObituaryResponse;
import com.allelia.kcmtc.model.parish.ParishData;
import com.allelia.kcmtc.model.prayer_meeting.PrayerMeetingResponse;
import com.allelia.kcmtc.model.worshiptime.WorshipTimeResponse;
import com.allelia.kcmtc.requestModel.InitLoadRequest;
import com.allelia.kcmtc.requestModel.ModifiedDateRequest;
import com.allelia.kcmtc.requestModel.ObituaryRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;

public class RestManager {
    /**
     * Both base URLs are public and mutable. The builders read them on every call, so a change
     * affects only Calls created afterwards. Retrofit needs the trailing slash so that the
     * relative endpoint paths append to it.
     */
    public static String url = "https://backend.example/app/api/";
    public static String lectionaryUrl = "http://lectionary.example/api/public/";

    private static Retrofit getRetrofit() {
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder().setLenient().create();
        // Connecting and each read may wait up to 60 seconds before the Call fails with a timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        return retrofit;
    }


    // client for the separate lectionary server
    private static Retrofit getRetrofit1(Context context) {

        Gson gson = new GsonBuilder().setLenient().create();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // Uses the same Gson and timeout settings as getRetrofit. Only the base URL differs, and
        // that difference is what sends the two lectionary calls to another server.
        return new Retrofit.Builder()
                .baseUrl(lectionaryUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }


    /**
     * Like every wrapper here, this builds a new Retrofit and OkHttpClient per request, so no
     * connection pool or cache carries over from one Call to the next.
     */
    public static Call<JsonObject> UpdateLocation(Context context, @Body LocationData locationData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<JsonObject> call = apiService.UpdateLocation(locationData);
        // The returned Call has not run yet. A Retrofit Call can run only once, so a retry needs
        // call.clone().
        return call;
    }


    /**
     * The login response is parsed straight into LoginData. A body that doesn't fit it is reported
     * as a failure of the Call rather than returned half-filled.
     */
    public static Call<LoginData> Loginrequest(Context context, @Body LoginRequestData loginRequestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<LoginData> call = apiService.Loginrequest(loginRequestData);
        return call;
    }


    /**
     * Change-password, disclaimer and OTP responses stay raw JsonObject, so the caller reads their
     * fields by name.
     */
    public static Call<JsonObject> ChangePass(Context context, @Body ChangePassRequest changePassRequest) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<JsonObject> call = apiService.ChangePass(changePassRequest);
        return call;
    }

    public static Call<JsonObject> Disclaimer(Context context, @Body RequestData requestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<JsonObject> call = apiService.Disclaimer(requestData);
        return call;
    }


    public static Call<JsonObject> otp_verify(Context context, @Body OtpVerifyData otpVerifyData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<JsonObject> call = apiService.otp_verify(otpVerifyData);
        return call;
    }

    /**
     * The directory request has its own InitLoadRequest body rather than the shared RequestData.
     */
    public static Call<DirectoryData> InitLoad(Context context, @Body InitLoadRequest initLoadRequest) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<DirectoryData> call = apiService.InitLoad(initLoadRequest);
        return call;
    }


    /**
     * Sends no request body. This method and Lectionary are the only ones built on getRetrofit1,
     * so both reach the lectionary server rather than the main API.
     */
    public static Call<JsonObject> LastModified(Context context) {
        MyApiEndpointInterface apiService = getRetrofit1(context).create(MyApiEndpointInterface.class);
        Call<JsonObject> call = apiService.LastModified();
        return call;
    }

    public static Call<JsonObject> Lectionary(Context context) {
        MyApiEndpointInterface apiService = getRetrofit1(context).create(MyApiEndpointInterface.class);
        Call<JsonObject> call = apiService.Lectionary();
        return call;
    }


    /**
     * From here to WorshipTime, the content endpoints take the shared RequestData body, except
     * ModifiedDate and Obituary, which have their own request types.
     */
    public static Call<AchensMsgResponse> AchansMessage(Context context, @Body RequestData requestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<AchensMsgResponse> call = apiService.AchansMessage(requestData);
        return call;
    }


    public static Call<ParishData> ParishApi(Context context, @Body RequestData requestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<ParishData> call = apiService.ParishApi(requestData);
        return call;
    }

    /**
     * ModifiedDateRequest also serves as the body for checkversion and logout below.
     */
    public static Call<ModifiedData> ModifiedDate(Context context, @Body ModifiedDateRequest modifiedDateRequest) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<ModifiedData> call = apiService.ModifiedDate(modifiedDateRequest);
        return call;
    }

    public static Call<CommitteeData> Committee_members(Context context, @Body RequestData requestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<CommitteeData> call = apiService.Committee_members(requestData);
        return call;
    }


    public static Call<PrayerMeetingResponse> PrayerMeeting(Context context, @Body RequestData requestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<PrayerMeetingResponse> call = apiService.PrayerMeeting(requestData);
        return call;
    }

    public static Call<HistoryData> ChurchHistory(Context context, @Body RequestData requestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<HistoryData> call = apiService.ChurchHistory(requestData);
        return call;
    }

    /**
     * News, Immanuel Doothan and flash news each parse into their own response model, though they
     * are built the same way.
     */
    public static Call<NewsEventResponse> NewsEvents(Context context, @Body RequestData requestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<NewsEventResponse> call = apiService.NewsEvents(requestData);
        return call;
    }

    public static Call<IMDoothanResponse> IMDoothan(Context context, @Body RequestData requestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<IMDoothanResponse> call = apiService.IMDoothan(requestData);
        return call;
    }

    public static Call<FlashNewsResponse> FlashNews(Context context, @Body RequestData requestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<FlashNewsResponse> call = apiService.FlashNews(requestData);
        return call;
    }

    public static Call<ObituaryResponse> Obituary(Context context, @Body ObituaryRequest obituaryRequest) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<ObituaryResponse> call = apiService.Obituary(obituaryRequest);
        return call;
    }

    public static Call<WorshipTimeResponse> WorshipTime(Context context, @Body RequestData requestData) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<WorshipTimeResponse> call = apiService.WorshipTime(requestData);
        return call;
    }

    /**
     * Contact posts a ContactRequest and gets raw JSON back.
     */
    public static Call<JsonObject> Contact(Context context, @Body ContactRequest contactRequest) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<JsonObject> call = apiService.Contact(contactRequest);
        return call;
    }


    public static Call<JsonObject> checkversion(Context context, @Body ModifiedDateRequest modifiedDateRequest) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        // The request is serialized here only for an error-level log under the tag "version"; the
        // converter serializes it again for the actual body.
        Log.e("version", new Gson().toJson(modifiedDateRequest));
        Call<JsonObject> call = apiService.checkversion(modifiedDateRequest);
        return call;
    }


    /**
     * Logout sends the same ModifiedDateRequest shape as the version check and returns raw JSON.
     */
    public static Call<JsonObject> logout(Context context, @Body ModifiedDateRequest modifiedDateRequest) {
        MyApiEndpointInterface apiService = getRetrofit().create(MyApiEndpointInterface.class);
        Call<JsonObject> call = apiService.logout(modifiedDateRequest);
        return call;
    }

}
