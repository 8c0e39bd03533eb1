/*
 * Runs as a started, unbound service: onStartCommand spawns one thread that opens the Database,
 * hands it to each Section in a fixed order, then closes it and stops. Most sections read their
 * date from SharedPrefsUtils and call RestManager synchronously. On status 1 they upsert rows
 * (update, then insert when the update returns 0), delete rows flagged "1", or clear a table and
 * rewrite it, and they write the date last. The lectionary compares dates before downloading, and
 * dates only stores the server's worship date.
 */
package com.allelia.kcmtc.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import com.allelia.kcmtc.activities.ParishDirectory;
import com.allelia.kcmtc.database.Database;
import com.allelia.kcmtc.model.RequestData;
import com.allelia.kcmtc.model.achen_message.AchensMsgResponse;
import com.allelia.kcmtc.model.achen_message.Messages;
import com.allelia.kcmtc.model.church_history.HistoryData;
import com.allelia.kcmtc.model.committee.Commitee;
import com.allelia.kcmtc.model.committee.CommitteeData;
import com.allelia.kcmtc.model.committee.CommitteeMember;
import com.allelia.kcmtc.model.committee.Position;
import com.allelia.kcmtc.model.directory.DirectoryData;
import com.allelia.kcmtc.model.directory.Member;
import com.allelia.kcmtc.model.flashnews.FlashNewsResponse;
import com.allelia.kcmtc.model.flashnews.Flashnews;
import com.allelia.kcmtc.model.imdoothan.IMDoothanResponse;
import com.allelia.kcmtc.model.imdoothan.Immanueldoothan;
import com.allelia.kcmtc.model.modified.ModifiedData;
import com.allelia.kcmtc.model.parish.ParishData;
import com.allelia.kcmtc.model.MeetingAdapterData;
import com.allelia.kcmtc.model.prayer_meeting.PrayerMeetingResponse;
import com.allelia.kcmtc.requestModel.InitLoadRequest;
import com.allelia.kcmtc.requestModel.ModifiedDateRequest;
import com.allelia.kcmtc.util.CommonUtil;
import com.allelia.kcmtc.util.RestManager;
import com.allelia.kcmtc.util.SharedPrefsUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/**
 * Syncs the database from the church's server and the lectionary server, one section after the
 * other on a worker thread. Each request sends the date its section last saved, and a status 1
 * reply is applied and its modified_date saved for the next request, as Announcements does. A
 * section that fails leaves its rows and date as they were. Then the service stops itself.
 */
public class AutoUpdate extends Service {

    /**
     * One sync step working on the shared open Database; it may throw, and the caller catches per
     * step, so later steps still run.
     */
    private interface Section {
        void sync(Database db) throws IOException;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new thread is needed because onStartCommand runs on the main thread and execute()
        // blocks on the network.
        new Thread(() -> {
            Database db = new Database(this);
            // Opened once for writing and closed only after every section, so no section may close
            // it itself.
            db.openToWrite();
            // Sections run one at a time in this order; an exception in one ends only that
            // section.
            for (Section section : new Section[]{this::members, this::parish, this::committee, this::meetings,
                    this::history, this::messages, this::flashNews, this::publications, this::lectionary, this::dates}) {
                try {
                    section.sync(db);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            db.close();
            // stopSelf(startId) stops the service only if no newer start arrived meanwhile; a
            // later start runs its own thread and stops the service when that thread finishes.
            stopSelf(startId);
        }).start();
        // START_NOT_STICKY: if the process is killed mid-sync the system does not restart the
        // service, and the next start begins again from the saved dates.
        return START_NOT_STICKY;
    }

    /**
     * Common request body: platform, device id, key (which CommonUtil.generateKey makes equal to
     * the device id) and the section's saved date, which is empty on the first run.
     */
    private RequestData request(String date) {
        return new RequestData("android", CommonUtil.getDeviceId(this), CommonUtil.generateKey(this), date);
    }

    private void members(Database db) throws IOException {
        // The directory uses InitLoadRequest, which carries the same four values that request()
        // builds.
        DirectoryData data = RestManager.InitLoad(this, new InitLoadRequest("android", CommonUtil.getDeviceId(this),
                CommonUtil.generateKey(this), SharedPrefsUtils.get_directory_date(this))).execute().body();
        // Any status other than 1 writes nothing and keeps the saved date, so the same date is
        // sent next time.
        if (data.getStatus() == 1) {
            for (Member m : data.getMembers()) {
                // Rows flagged "1" are deleted by id. Others are updated, and when Member_Update
                // returns 0 they are inserted with the same values in the same order, so a new id
                // gets a row and a known id is overwritten in place.
                if (m.getDelStatus().equals("1")) {
                    db.Delete_Members(m.getId());
                } else if (db.Member_Update(m.getId(), m.getMembershipNo(), m.getName(), m.getPetname(), m.getRelationid(),
                        m.getRelationship(), m.getRelationSortOrder(), m.getMobile(), m.getEmail(), m.getCivilId(), m.getDob(),
                        m.getDom(), m.getBloodGroup(), m.getInKuwait(), m.getPrayerGroupId(), m.getPrayerGroup(),
                        m.getResidenceLocation(), m.getBldgNo(), m.getFloorNo(), m.getFlatNo(), m.getAddressIndia(),
                        m.getTelephoneIndia(), m.getMobileIndia(), m.getMotherParish(), m.getNativeParish(),
                        m.getTelephoneKuwait(), m.getImage(), m.getFamilyPhoto(), m.getLatitude(), m.getLongitude(),
                        m.getLastModified(), m.getDelStatus()) == 0) {
                    db.Member_Insert(m.getId(), m.getMembershipNo(), m.getName(), m.getPetname(), m.getRelationid(),
                            m.getRelationship(), m.getRelationSortOrder(), m.getMobile(), m.getEmail(), m.getCivilId(), m.getDob(),
                            m.getDom(), m.getBloodGroup(), m.getInKuwait(), m.getPrayerGroupId(), m.getPrayerGroup(),
                            m.getResidenceLocation(), m.getBldgNo(), m.getFloorNo(), m.getFlatNo(), m.getAddressIndia(),
                            m.getTelephoneIndia(), m.getMobileIndia(), m.getMotherParish(), m.getNativeParish(),
                            m.getTelephoneKuwait(), m.getImage(), m.getFamilyPhoto(), m.getLatitude(), m.getLongitude(),
                            m.getLastModified(), m.getDelStatus());
                }
            }
            // The A-Z index of the current members, in the order ParishDirectory lists them.
            ArrayList<String> names = new ArrayList<>();
            // Read after all changes, so deleted members drop out of the index and new ones enter
            // it.
            Cursor c = db.getallMembers();
            while (c.moveToNext()) {
                names.add(c.getString(c.getColumnIndex("name")));
            }
            c.close();
            // Each letter's value is updated, or inserted when the update returns 0; the value is
            // stored as its decimal string.
            for (Map.Entry<String, Integer> letter : ParishDirectory.calculateIndexesForName(names).entrySet()) {
                if (db.update_directory_mapindex(letter.getKey(), String.valueOf(letter.getValue())) == 0) {
                    db.insert_directory_mapindex(letter.getKey(), String.valueOf(letter.getValue()));
                }
            }
            // Saved last, after the rows and the index, so a throw anywhere above keeps the old
            // date and the next run asks from it again.
            SharedPrefsUtils.set_directory_date(this, data.getModified_date());
        }
    }

    private void parish(Database db) throws IOException {
        ParishData p = RestManager.ParishApi(this, request(SharedPrefsUtils.get_parish_date(this))).execute().body();
        if (p.getStatus() == 1) {
            // The parish is replaced rather than upserted: its rows are deleted and one row is
            // inserted from this reply.
            db.delete_parish();
            db.insert_parish(p.getParish_id(), p.getParish_name(), p.getParish_vicar_id(), p.getParish_address(),
                    p.getParish_image(), p.getParish_email(), p.getParish_website(), p.getParish_phone(),
                    p.getParish_phone1(), p.getParish_landline1(), p.getParish_landline2(), p.getParish_latitude(),
                    p.getParish_longitude(), p.getParish_last_modified());
            SharedPrefsUtils.set_parish_date(this, p.getModified_date());
        }
    }

    private void committee(Database db) throws IOException {
        CommitteeData data = RestManager.Committee_members(this, request(SharedPrefsUtils.get_committee_date(this))).execute().body();
        if (data.getStatus() == 1) {
            // All committee rows are deleted and rebuilt by walking category, then position, then
            // member. Each row repeats its category's and position's id, name and sort order, so a
            // member in two positions gets two rows.
            db.delete_Committee();
            for (Commitee category : data.getCommitee()) {
                for (Position position : category.getPosition()) {
                    for (CommitteeMember m : position.getMember()) {
                        db.insertCommittee(m.getId(), m.getName(), m.getPhone(), m.getPhone1(), m.getEmail1(), m.getEmail2(),
                                category.getId(), category.getName(), position.getId(), position.getName(),
                                category.getCat_sort_order(), position.getPos_sort_order());
                    }
                }
            }
            SharedPrefsUtils.set_committee_date(this, data.getModified_date());
        }
    }

    private void meetings(Database db) throws IOException {
        PrayerMeetingResponse data = RestManager.PrayerMeeting(this, request(SharedPrefsUtils.get_meeting_date(this))).execute().body();
        if (data.getStatus() == 1) {
            for (MeetingAdapterData m : data.getMeeting()) {
                // Deleted meetings are removed and skipped before the date is parsed, so their
                // date needs no format.
                if (m.getDel_status().equals("1")) {
                    db.Delete_Meeting(m.getPm_id());
                    continue;
                }
                // pm_date is dd-MM-yyyy; PrayerMeeting marks the meeting while now is before the end
                // of its day, in seconds.
                long timestamp = CommonUtil.getTimeStamp(Integer.parseInt(m.getPm_date().substring(6, 10)),
                        Integer.parseInt(m.getPm_date().substring(3, 5)), Integer.parseInt(m.getPm_date().substring(0, 2)), 23, 59);
                // The timestamp comes from fixed characters of pm_date (6-9 year, 3-4 month, 0-1
                // day). A date shorter than ten characters, or with non-digits there, throws and
                // ends the section before its date is saved. Otherwise the meeting is updated, or
                // inserted when the update returns 0.
                if (db.updateMeeting(m.getPm_id(), m.getHof_id(), m.getHof_name(), m.getPrayer_group(), m.getHof_image(),
                        m.getPm_date(), timestamp, m.getHof_address(), m.getHof_phone1(), m.getHof_phone2(), m.getLat(),
                        m.getLon(), m.getLast_modified()) == 0) {
                    db.insertMeeting(m.getPm_id(), m.getHof_id(), m.getHof_name(), m.getPrayer_group(), m.getHof_image(),
                            m.getPm_date(), timestamp, m.getHof_address(), m.getHof_phone1(), m.getHof_phone2(), m.getLat(),
                            m.getLon(), m.getLast_modified());
                }
            }
            // Saved only after every meeting in the reply has been applied.
            SharedPrefsUtils.set_meeting_date(this, data.getModified_date());
        }
    }

    private void history(Database db) throws IOException {
        HistoryData data = RestManager.ChurchHistory(this, request(SharedPrefsUtils.get_history_date(this))).execute().body();
        if (data.getStatus() == 1) {
            // History holds one entry: the old one is deleted and the reply's single history
            // object is inserted.
            db.DeleteHistory();
            db.insert_history(data.getHistory().getId(), data.getHistory().getHistory_text(), data.getHistory().getLast_modified());
            SharedPrefsUtils.set_history_date(this, data.getModified_date());
        }
    }

    private void messages(Database db) throws IOException {
        AchensMsgResponse data = RestManager.AchansMessage(this, request(SharedPrefsUtils.get_message_date(this))).execute().body();
        if (data.getStatus() == 1) {
            Messages m = data.getMessages();
            // Messages are replaced as one row: delete first, then insert the reply's single
            // object.
            db.delete_message();
            db.insert_message(m.getId(), m.getVicar(), m.getAssistant_vicar(), m.getLast_modified(), m.getSecretary(),
                    m.getVicar_schedule());
            SharedPrefsUtils.set_message_date(this, data.getModified_date());
        }
    }

    private void flashNews(Database db) throws IOException {
        FlashNewsResponse data = RestManager.FlashNews(this, request(SharedPrefsUtils.get_flashnews_date(this))).execute().body();
        if (data.getStatus() == 1) {
            for (Flashnews f : data.getFlashnews()) {
                // Flash news follows the members pattern: delete by id on flag "1", otherwise
                // update, and insert when the update returns 0.
                if (f.getDel_status().equals("1")) {
                    db.delete_flashnews(f.getId());
                } else if (db.update_flashnews(f.getId(), f.getNews(), f.getDisplay_status(), f.getLast_modified()) == 0) {
                    db.insert_flashnews(f.getId(), f.getNews(), f.getDisplay_status(), f.getLast_modified());
                }
            }
            SharedPrefsUtils.set_flashnews_date(this, data.getModified_date());
        }
    }

    private void publications(Database db) throws IOException {
        IMDoothanResponse data = RestManager.IMDoothan(this, request(SharedPrefsUtils.get_imdoothan_date(this))).execute().body();
        if (data.getStatus() == 1) {
            for (Immanueldoothan item : data.getImmanueldoothan()) {
                if (item.getDel_status().equals("1")) {
                    db.delete_imdoothan(item.getId());
                    continue;
                }
                // Same character positions as the meetings, but set to 12:01 of the day and stored
                // as a string rather than a long.
                long timestamp = CommonUtil.getTimeStamp(Integer.parseInt(item.getDate().substring(6, 10)),
                        Integer.parseInt(item.getDate().substring(3, 5)), Integer.parseInt(item.getDate().substring(0, 2)), 12, 1);
                if (db.update_imdoothan(item.getId(), item.getDate(), item.getTitle(), item.getUrl(), item.getLast_modified(),
                        String.valueOf(timestamp)) == 0) {
                    db.insert_imdoothan(item.getId(), item.getDate(), item.getTitle(), item.getUrl(), item.getLast_modified(),
                            String.valueOf(timestamp));
                }
            }
            SharedPrefsUtils.set_imdoothan_date(this, data.getModified_date());
        }
    }

    // The lectionary server takes no date: its lectionary is fetched whole when its date changed.
    private void lectionary(Database db) throws IOException {
        // LastModified returns a JSON object whose modified_date is compared with the saved one;
        // on the first run the saved value is empty, so any server date triggers the download.
        String date = RestManager.LastModified(this).execute().body().get("modified_date").getAsString();
        if (date.equals(SharedPrefsUtils.get_lectionary_date(this))) {
            return;
        }
        // Fetched whole, with no date in the request.
        JsonObject data = RestManager.Lectionary(this).execute().body();
        if (data.get("status").getAsInt() == 1) {
            // Both tables are cleared and refilled from the reply's lectionary and
            // special_occasion arrays.
            db.delete_lectionary();
            for (JsonElement e : data.getAsJsonArray("lectionary")) {
                JsonObject w = e.getAsJsonObject();
                db.insert_lectionary(text(w, "month"), text(w, "date"), text(w, "title"), text(w, "lesson1"), text(w, "lesson2"),
                        text(w, "gospel1"), text(w, "gospel2"), text(w, "reading1"), text(w, "reading2"));
            }
            db.Delete_SpecialOccasion();
            for (JsonElement e : data.getAsJsonArray("special_occasion")) {
                db.insert_speciloccasion(text(e.getAsJsonObject(), "title"), text(e.getAsJsonObject(), "readings"));
            }
            // The saved date is the one from LastModified, not from the Lectionary reply, so the
            // next comparison uses the value that call returns.
            SharedPrefsUtils.set_lectionary_date(this, date);
        }
    }

    /**
     * Reads a key as a string; a missing key or a JSON null throws, which ends the lectionary
     * section before its date is saved.
     */
    private static String text(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    // The server's date per section; FragmentWorshipTime fetches when its worship date is newer.
    private void dates(Database db) throws IOException {
        // This request carries no date, so the server's dates come back on every run.
        ModifiedData data = RestManager.ModifiedDate(this, new ModifiedDateRequest("android", CommonUtil.getDeviceId(this),
                CommonUtil.generateKey(this))).execute().body();
        if (data.getStatus() == 1) {
            // Only the worship date is kept; the database is not touched here.
            SharedPrefsUtils.set_worship_server(this, data.getWorship_date());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service works only through start requests.
        return null;
    }
}
