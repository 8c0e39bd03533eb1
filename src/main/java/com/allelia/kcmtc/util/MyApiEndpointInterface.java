/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method maps a relative path to a POST,
 * and the @Body object is written as the JSON request body by the Gson converter. Each path
 * resolves against the base URL of whichever Retrofit instance creates the interface. Calls typed
 * JsonObject hand the raw JSON to the caller, while the rest are parsed into model classes. No
 * method sends anything by itself; each returns a Call that the caller must execute or enqueue.
 */
package com.allelia.kcmtc.util;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyApiEndpointInterface {

    @POST("location_update.php")
    Call<JsonObject> UpdateLocation(@Body LocationData locationData);

    @POST("login.php")
    Call<LoginData> Loginrequest(@Body LoginRequestData loginRequestData);

    @POST("change_pass.php")
    Call<JsonObject> ChangePass(@Body ChangePassRequest changePassRequest);

    /**
     * Like the other JsonObject calls, the terms response has no fixed model, so the caller reads
     * its fields by name.
     */
    @POST("termcondition.php")
    Call<JsonObject> Disclaimer(@Body RequestData requestData);

    @POST("otp_verify.php")
    Call<JsonObject> otp_verify(@Body OtpVerifyData otp_verify_data);

    /**
     * LastModified and Lectionary send a POST with no body. RestManager creates these two from the
     * lectionary client, so their paths resolve against that server rather than the main API.
     */
    @POST("updateddateall.php")
    Call<JsonObject> LastModified();

    @POST("lectionary.php")
    Call<JsonObject> Lectionary();

    @POST("achans_message.php")
    Call<AchensMsgResponse> AchansMessage(@Body RequestData requestData);

    /**
     * InitLoad posts to the directory path, and its response is parsed as DirectoryData.
     */
    @POST("directory.php")
    Call<DirectoryData> InitLoad(@Body InitLoadRequest initLoadRequest);

    @POST("parish.php")
    Call<ParishData> ParishApi(@Body RequestData requestData);


    /**
     * ModifiedDateRequest is the body type here and again for the version check and logout below.
     */
    @POST("modified_date.php")
    Call<ModifiedData> ModifiedDate(@Body ModifiedDateRequest modifiedDateRequest);


    @POST("committee.php")
    Call<CommitteeData> Committee_members(@Body com.allelia.kcmtc.model.RequestData requestData);

    @POST("prayer_meetings.php")
    Call<PrayerMeetingResponse> PrayerMeeting(@Body RequestData requestData);

    @POST("parish_history.php")
    Call<HistoryData> ChurchHistory(@Body RequestData requestData);

    @POST("announcement.php")
    Call<NewsEventResponse> NewsEvents(@Body RequestData requestData);

    @POST("immanueldoothan.php")
    Call<IMDoothanResponse> IMDoothan(@Body RequestData requestData);

    @POST("flashnews.php")
    Call<FlashNewsResponse> FlashNews(@Body RequestData requestData);

    /**
     * Obituary is the only content endpoint with its own request type.
     */
    @POST("obituary.php")
    Call<ObituaryResponse> Obituary(@Body ObituaryRequest obituaryRequest);

    @POST("worshiptime.php")
    Call<WorshipTimeResponse> WorshipTime(@Body RequestData requestData);

    @POST("contact.php")
    Call<JsonObject> Contact(@Body ContactRequest contactRequest);

    @POST("version.php")
    Call<JsonObject> checkversion(@Body ModifiedDateRequest contactRequest);

    @POST("logout.php")
    Call<JsonObject> logout(@Body ModifiedDateRequest contactRequest);


}
